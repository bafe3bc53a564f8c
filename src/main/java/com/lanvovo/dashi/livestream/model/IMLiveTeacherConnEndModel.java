package com.lanvovo.dashi.livestream.model;

/**
 * A PK between teachers has ended: the result, its animation and the tip to show.
 */
public class IMLiveTeacherConnEndModel extends IIMBaseModel {

    private TeacherConnInfoModel result;
    private String pkResultAnimation;
    private int pkResultValue;
    private String popTip;

    public TeacherConnInfoModel getResult() {
        return result;
    }

    public void setResult(TeacherConnInfoModel result) {
        this.result = result;
    }

    public String getPkResultAnimation() {
        return pkResultAnimation;
    }

    public void setPkResultAnimation(String pkResultAnimation) {
        this.pkResultAnimation = pkResultAnimation;
    }

    public int getPkResultValue() {
        return pkResultValue;
    }

    public void setPkResultValue(int pkResultValue) {
        this.pkResultValue = pkResultValue;
    }

    public String getPopTip() {
        return popTip;
    }

    public void setPopTip(String popTip) {
        this.popTip = popTip;
    }
}
