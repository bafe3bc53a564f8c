/*
 * Shows the teachers of one category who offer free chat, under an auto-match card, for a question
 * asked through the fast-ask flow. newInstance packs the question text, avatar, category label and
 * category id into arguments. initData reads those arguments back and looks up the answer and
 * user-centre services. loadData fetches pages of twenty teachers, drops those without free chat
 * and keeps the rest in teacherItems, from which startAutoMatch later draws a random online
 * teacher. Both a consult click and an auto-match go through createConsultingRoom, which sends the
 * question text only the first time a room is opened for a given teacher.
 */
package com.lanvovo.dashi.answer.fastask;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerNavigator;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.CateListViewBinder;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.fastask.item.AutoMatchViewBinder;
import com.lanvovo.dashi.answer.fastask.item.CateListItemViewBinder;
import com.lanvovo.dashi.answer.fastask.item.CateListTitleViewBinder;
import com.lanvovo.dashi.answer.fastask.model.AutoMatchModel;
import com.lanvovo.dashi.answer.fastask.model.CateListTitleModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.item.DividerViewBinder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.DividerModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

/**
 * <p>
 * describe：快速提问进入的老师列表页
 * </p>
 */

public class ChooseTeaFragment extends BaseRvFragment {

    private String content;
    private String avatar;
    private String type;
    /**
     * Category id, sent to the teacher query as a string; it is 0 when the argument was never set,
     * since Bundle.getInt defaults to 0.
     */
    private int typeId;
    /**
     * 已创建的咨询室对应的老师ID
     */
    private Map<String, Boolean> createdRoomIds = new LinkedHashMap<>();
    private UCenterService uCenterService;
    private AnswerService answerService;
    /**
     * Free-chat teachers from every page loaded so far; after the first page it is the very list
     * the server returned, filtered in place.
     */
    private List<ServerCategoryTeacherListModel.CategoryItem> teacherItems = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // These keys must match the ones written by newInstance, or the fields stay null.
        content = getArguments().getString("content");
        avatar = getArguments().getString("avatar");
        type = getArguments().getString("type");
        typeId = getArguments().getInt("typeId");
        answerService = (AnswerService) RouterUtils.navigate("/answers/main");
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Pull-to-refresh is turned off, so the list is filled only by the first load and by
        // load-more paging.
        pageController.setEnableRefresh(false);
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        // Tapping the auto-match card runs startAutoMatch on this fragment.
        adapter.register(AutoMatchModel.class, new AutoMatchViewBinder(getActivity(), this::startAutoMatch));
        adapter.register(DividerModel.class, new DividerViewBinder());
        adapter.register(CateListTitleModel.class, new CateListTitleViewBinder());
        adapter.register(ServerCategoryTeacherListModel.CategoryItem.class,
                new CateListItemViewBinder(getActivity(), new CateListViewBinder.OnTeacherClickListener() {
                    @Override
                    public void onConsultClick(String teacherId, String teacherName) {
                        // A room is created first, carrying the question on the first visit to
                        // this teacher, and then the teacher's consult page is opened.
                        createConsultingRoom(teacherId);
                        AnswerNavigator.onConsultTeacher(teacherId);
                    }

                    @Override
                    public void onUCenterClick(String teacherId, String teacherName) {
                        // The service comes from a router lookup in initData, so a missing service
                        // just makes the tap do nothing.
                        if (uCenterService != null) {
                            uCenterService.goUCenter(teacherId);
                        }
                    }
                }));
    }

    @Override
    protected void loadData() {
        AutoMatchModel autoMatchModel = new AutoMatchModel();
        autoMatchModel.setAvatar(avatar);
        // Requests page number `page`, twenty teachers per page, for this category, sorted by the
        // combined ordering in descending order; results arrive on the main thread and are bound
        // to this page's tag.
        AnswerApi.getCategoryTeachers(getActivity(), ChooseTeaFragment.class.getName(), page, 20,
                String.valueOf(typeId), SortEnum.SYNTHESIZE, OrderEnum.DESC)
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindUntilEvent(getPageTag()))
                .subscribe(new HttpObserver<HttpModel<ServerCategoryTeacherListModel>>() {

                    @Override
                    public void onNext(HttpModel<ServerCategoryTeacherListModel> model) {
                        // A non-success response is handled the same way as a network error.
                        if (!HttpUtils.isSuccess(model)) {
                            pageLoader.loadFailed();
                            return;
                        }
                        ServerCategoryTeacherListModel data = model.getData();
                        if (data != null) {
                            Pager pager = data.getPager();
                            if (pager != null) {
                                // totalPage changes only when the server sends a pager; otherwise
                                // the old value is kept.
                                totalPage = pager.getTotalPage();
                            }
                            if (StringUtils.isEmpty(data.getList())) {
                                // An empty page ends paging, and nothing already on screen is
                                // changed.
                                pageController.setEnableLoadMore(false);
                            } else {
                                List<ServerCategoryTeacherListModel.CategoryItem> list = data.getList();
                                if (page == 1) {
                                    // filterFreeChat works in place, so after this line
                                    // teacherItems and list are the same object.
                                    teacherItems = filterFreeChat(list);
                                    // Header order is a 10-unit divider, the auto-match card,
                                    // another divider, the category title and a 1-unit divider,
                                    // followed by the teachers.
                                    ArrayList items = new Items();
                                    items.add(new DividerModel(10));
                                    items.add(autoMatchModel);
                                    items.add(new DividerModel(10));
                                    items.add(new CateListTitleModel(type));
                                    items.add(new DividerModel(1));
                                    items.addAll(teacherItems);
                                    showItems(items);
                                } else {
                                    teacherItems.addAll(filterFreeChat(list));
                                    // The previous line already filtered list in place, so only
                                    // free-chat teachers are shown here as well.
                                    showItems(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pageLoader.loadFailed();
                    }
                });
    }

    /**
     * 开启自动分配咨询师
     */
    private void startAutoMatch() {
        // A candidate must be both online and open to free chat, so a listed teacher who is
        // offline is skipped.
        if (!StringUtils.isEmpty(teacherItems)) {
            List<ServerCategoryTeacherListModel.CategoryItem> items = new ArrayList<>();
            for (ServerCategoryTeacherListModel.CategoryItem item : teacherItems) {
                if (item.isOnline() && item.enableFreeChat()) {
                    items.add(item);
                }
            }
            if (!StringUtils.isEmpty(items)) {
                ToastUtil.showToast(getContext(), R.string.answer_fast_ask_auto_match_ing);
                Random random = new Random();
                // The pick is uniform: with three candidates, nextInt(3) returns 0, 1 or 2.
                int index = random.nextInt(items.size());
                final String teacherId = items.get(index).getTeacher().getId();
                // The teacher is chosen now, but the room opens one second later on the main
                // thread, with the wait tied to this page's tag.
                RxUtil.timer(1000, TimeUnit.MILLISECONDS)
                        .compose(RxSchedulerUtil.ioToMain())
                        .compose(RxLifecycleUtil.bindUntilEvent(getPageTag()))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                createConsultingRoom(teacherId);
                                AnswerNavigator.onAutoMatchTeacher(teacherId);
                            }
                        });
                return;
            }
        }
        // Reached when no teachers are loaded or when none of them is online with free chat.
        ToastUtil.show(getContext(), R.string.answer_fast_ask_no_tea);
    }

    /**
     * 创建咨询室
     *
     * @param teacherId 老师ID
     */
    private void createConsultingRoom(String teacherId) {
        //创建咨询室
        if (answerService != null) {
            // A teacher not yet in the map gets the question content as an auto-sent message.
            // Later calls for the same teacher pass no messages, so the question is not sent
            // twice.
            if (createdRoomIds.get(teacherId) == null) {
                //首次进入该老师的咨询室时带上提问内容
                createdRoomIds.put(teacherId, true);
                ArrayList<AutoSendMsgModel> messageList = new ArrayList<>();
                messageList.add(new AutoSendMsgModel(content));
                answerService.routerFreeConsultingRoomAutoCreate(getPageTag(), teacherId, messageList, null);
            } else {
                answerService.routerFreeConsultingRoomAutoCreate(getPageTag(), teacherId, null, null);
            }
        }
    }

    /**
     * 只需要显示免费咨询的老师
     *
     * @param list 老师列表
     */
    private List<ServerCategoryTeacherListModel.CategoryItem> filterFreeChat(
            List<ServerCategoryTeacherListModel.CategoryItem> list) {
        //只需要显示免费咨询的老师
        for (int i = list.size() - 1; i >= 0; i--) {
            // The loop walks backwards so that indices stay valid after a removal. For [A, B, C],
            // where B and C lack free chat, a forward pass would remove B at index 1, shift C into
            // index 1 and skip it.
            if (!list.get(i).enableFreeChat()) {
                list.remove(i);
            }
        }
        // The argument list itself is returned, holding only free-chat teachers; an empty list
        // stays empty.
        return list;
    }

    /**
     * Stores the four values under the same keys that initData reads.
     */
    public static ChooseTeaFragment newInstance(String content, String avatar, String type, int typeId) {
        ChooseTeaFragment fragment = new ChooseTeaFragment();
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        arguments.putString("avatar", avatar);
        arguments.putString("type", type);
        arguments.putInt("typeId", typeId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
