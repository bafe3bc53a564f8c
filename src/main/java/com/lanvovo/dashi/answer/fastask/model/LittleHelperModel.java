/*
 * Holds the data behind the quick paid-question helper: an opening tip, an assistant profile, a
 * list of birth-data entries and a list of quick replies. The three selectable item types all
 * implement TagModel, so one tag view can render each of them through getDisply and track its
 * checked and clickable flags. The fields tied to JSON carry Gson @SerializedName keys. clone
 * makes a shallow copy, so a copy shares its lists and nested models with its source.
 */
package com.lanvovo.dashi.answer.fastask.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import java.io.Serializable;
import java.util.List;

/**
 * 快速付费提问信息对应的实体.
 */
public class LittleHelperModel implements Serializable, Cloneable {

  private static final long serialVersionUID = 3815253671413560551L;

  @SerializedName("first_tips")
  private String firstTips;
  @SerializedName("assistant")
  private AssistantModel assistant;
  @SerializedName("user_mess")
  private List<BaziInfoModel> userMess;
  @SerializedName("quick_reply")
  private List<QuickReplyModel> quickReply;

  private GenderTipModel genderModelTip;
  private BaziTipModel baziTipModel;

  /**
   * Kept only through getReceiverStep and setReceiverStep and read nowhere in this class; it stays
   * 0 until set.
   */
  private int mReceiverStep;

  public AssistantModel getAssistant() {
    return assistant;
  }

  public BaziTipModel getBaziTipModel() {
    return baziTipModel;
  }

  public String getFirstTips() {
    return firstTips;
  }

  public GenderTipModel getGenderModelTip() {
    return genderModelTip;
  }

  public List<QuickReplyModel> getQuickReply() {
    return quickReply;
  }

  public int getReceiverStep() {
    return mReceiverStep;
  }

  public List<BaziInfoModel> getUserMess() {
    return userMess;
  }

  public void setAssistant(AssistantModel assistant) {
    this.assistant = assistant;
  }

  public void setBaziTipModel(BaziTipModel baziTipModel) {
    this.baziTipModel = baziTipModel;
  }

  public void setFirstTips(String firstTips) {
    this.firstTips = firstTips;
  }

  public void setGenderModelTip(GenderTipModel genderModelTip) {
    this.genderModelTip = genderModelTip;
  }

  public void setQuickReply(List<QuickReplyModel> quickReply) {
    this.quickReply = quickReply;
  }

  public void setReceiverStep(int mReceiverStep) {
    this.mReceiverStep = mReceiverStep;
  }

  public void setUserMess(List<BaziInfoModel> userMess) {
    this.userMess = userMess;
  }

  /**
   * super.clone copies field by field, so both objects point at the same lists: setting a quick
   * reply's checked flag through the copy also changes it in the original.
   */
  @Override
  public LittleHelperModel clone() {
    try {
      return (LittleHelperModel) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    // Reached only when super.clone throws; the caller then gets this same instance back, not a
    // copy.
    return this;
  }

  /**
   * 助教显示的内容 选择八字.
   */
  public static class BaziTipModel implements Serializable {

    private static final long serialVersionUID = 1936670204755678177L;
    private String content;

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }
  }

  /**
   * 快捷提问性别选择实体.
   */
  public static class GenderModel implements TagModel, Serializable {

    private static final long serialVersionUID = -1395706989639105911L;
    private String gender;
    /**
     * A new gender option starts checked and clickable until setChecked or setCanClick changes it.
     */
    private boolean isChecked = true;
    private boolean canClick = true;

    public GenderModel(String gender) {
      this.gender = gender;
    }

    @Override
    public boolean canClick() {
      return canClick;
    }

    /**
     * The tag label is the gender text given to the constructor or to setGender.
     */
    @Override
    public String getDisply() {
      return getGender();
    }

    public String getGender() {
      return gender;
    }

    @Override
    public boolean isChecked() {
      return isChecked;
    }

    @Override
    public void setCanClick(boolean canClick) {
      this.canClick = canClick;
    }

    @Override
    public void setChecked(boolean checked) {
      isChecked = checked;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }
  }

  /**
   * 助教提示性别实体。
   */
  public static class GenderTipModel implements Serializable {

    private static final long serialVersionUID = -3184577864759930539L;
    /**
     * 提示内容
     */
    private String content;
    /**
     * 性别选择列表
     */
    private List<GenderModel> genders;

    public String getContent() {
      return content;
    }

    public List<GenderModel> getGenders() {
      return genders;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setGenders(List<GenderModel> genders) {
      this.genders = genders;
    }
  }

  /**
   * 八字信息标签实体，存储单个出生八字数据.
   */
  public static class BaziInfoModel extends UserBaziInfoModel implements TagModel, Serializable {

    private static final long serialVersionUID = 6887254135814582355L;
    /**
     * Apart from the inherited birth data, these flags only store view state and none is read
     * inside this class; an entry starts checked and clickable, the other flags start false and
     * add starts null.
     */
    private boolean needAdd;
    private String add;
    private boolean isChecked1 = true;
    private boolean canClick = true;
    private boolean addEnable;
    private boolean emptyHolder;
    private boolean hideDel;

    public BaziInfoModel() {
    }

    /**
     * Copies twelve fields of the given record one by one through its getters and the inherited
     * setters. Any other inherited field stays at its default, and the tag flags keep their
     * initial values. A null model throws NullPointerException on the first getter.
     */
    public BaziInfoModel(UserBaziInfoModel model) {
      setBirthday(model.getBirthday());
      setBirTimestamp(model.getBirTimestamp());
      setCity(model.getCity());
      setCounty(model.getCounty());
      setGender(model.getGender());
      setHours(model.getHours());
      setId(model.getId());
      setIsCalendar(model.getIsCalendar());
      setProvince(model.getProvince());
      setStatus(model.getStatus());
      setUserId(model.getUserId());
      setUserName(model.getUserName());
    }

    @Override
    public boolean canClick() {
      return canClick;
    }

    public String getAdd() {
      return add;
    }

    @Override
    public String getDisply() {
      // A timestamp of 0 yields an empty label, and no formatter is called.
      if (getBirTimestamp() == 0) {
        return "";
      }
      // The calendar flag picks the formatter. When it equals the SOLAR code, the timestamp goes
      // through formatSolar and gets the 阳历 suffix. Any other value, including an unknown code,
      // goes to formatLunar with 阴历.
      return CalendarTypeEnum.SOLAR.getCode() == getIsCalendar() ?
          TimeUtil.formatSolar(getBirTimestamp(), false) + " 阳历" :
          TimeUtil.formatLunar(getBirTimestamp(), false) + " 阴历";
    }

    public boolean isAddEnable() {
      return addEnable;
    }

    @Override
    public boolean isChecked() {
      return isChecked1;
    }

    public boolean isEmptyHolder() {
      return emptyHolder;
    }

    public boolean isHideDel() {
      return hideDel;
    }

    public boolean isNeedAdd() {
      return needAdd;
    }

    public void setAdd(String add) {
      this.add = add;
    }

    public void setAddEnable(boolean addEnable) {
      this.addEnable = addEnable;
    }

    @Override
    public void setCanClick(boolean canClick) {
      this.canClick = canClick;
    }

    @Override
    public void setChecked(boolean checked) {
      isChecked1 = checked;
    }

    public void setEmptyHolder(boolean emptyHolder) {
      this.emptyHolder = emptyHolder;
    }

    public void setHideDel(boolean hideDel) {
      this.hideDel = hideDel;
    }

    public void setNeedAdd(boolean needAdd) {
      this.needAdd = needAdd;
    }
  }

  /**
   * 快速提问快捷标签对象.
   */
  public static class QuickReplyModel implements TagModel, Serializable {

    private static final long serialVersionUID = 942882464605315245L;

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("tip_suggest")
    private String tipSuggest;

    /**
     * These flags have no JSON key and start checked and clickable.
     */
    private boolean isChecked = true;
    private boolean canClick = true;

    @Override
    public boolean canClick() {
      return canClick;
    }

    public String getDescription() {
      return description;
    }

    /**
     * The tag label is the title read under the "title" key.
     */
    @Override
    public String getDisply() {
      return getTitle();
    }

    public int getId() {
      return id;
    }

    public String getTipSuggest() {
      return tipSuggest;
    }

    public String getTitle() {
      return title;
    }

    @Override
    public boolean isChecked() {
      return isChecked;
    }

    @Override
    public void setCanClick(boolean canClick) {
      this.canClick = canClick;
    }

    @Override
    public void setChecked(boolean checked) {
      isChecked = checked;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setTipSuggest(String tipSuggest) {
      this.tipSuggest = tipSuggest;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }

  /**
   * 助教实体。
   */
  public static class AssistantModel implements Serializable {

    private static final long serialVersionUID = 30437545252851022L;
    /**
     * 助教头像
     */
    @SerializedName("avatar")
    private String avatar;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;

    public String getAvatar() {
      return avatar;
    }

    public String getNickname() {
      return nickname;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }
  }
}
