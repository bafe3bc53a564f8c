/*
 * Binds the question-info dialog content: a ConstraintLayout root holding a Group, ten TextViews,
 * two RecyclerViews (infoPicList and tarotCardList) and a Divider. inflate inflates the layout and
 * hands its root to bind, which checks the fourteen ids one at a time in a fixed order. The object
 * is built only if every lookup succeeds. Otherwise the first missing id, in that order, is
 * reported in a NullPointerException. So a returned binding never has a null field, and code using
 * it can touch any view without null checks.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.Divider;

/**
 * Immutable holder. Each field is set once in the private constructor, and instances come only
 * from bind.
 */
public final class LiveRoomDialogQuestionInfoContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group has no content of its own. Changing its visibility applies to the
     * views it references, so a referenced view's own visibility setting can be overridden by the
     * group.
     */
    @NonNull
    public final Group actionGroup;
    @NonNull
    public final TextView baZiPaiPanAction;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView dispositionAnalyzeAction;
    @NonNull
    public final TextView drawTarotCard;
    /**
     * One of two RecyclerViews in this layout. Each one shows rows only after a caller gives it an
     * adapter.
     */
    @NonNull
    public final RecyclerView infoPicList;
    @NonNull
    public final TextView loveAnalyzeAction;
    @NonNull
    public final TextView lunar;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView solar;
    /**
     * Typed as Divider, so the view under this id in the layout must be a Divider or a subclass
     * for the lookup to succeed at runtime.
     */
    @NonNull
    public final Divider tarotCardDivider;
    @NonNull
    public final RecyclerView tarotCardList;
    @NonNull
    public final TextView tenYearLuckAction;
    @NonNull
    public final TextView workAnalyzeAction;

    /**
     * The parameters follow the same order as the fields. Most of them are TextViews, so swapping
     * two arguments in the call from bind would still compile but would bind the wrong views
     * silently.
     */
    private LiveRoomDialogQuestionInfoContentBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
            @NonNull TextView baZiPaiPanAction, @NonNull TextView content,
            @NonNull TextView dispositionAnalyzeAction, @NonNull TextView drawTarotCard,
            @NonNull RecyclerView infoPicList, @NonNull TextView loveAnalyzeAction, @NonNull TextView lunar,
            @NonNull TextView name, @NonNull TextView solar, @NonNull Divider tarotCardDivider,
            @NonNull RecyclerView tarotCardList, @NonNull TextView tenYearLuckAction,
            @NonNull TextView workAnalyzeAction) {
        this.rootView = rootView;
        this.actionGroup = actionGroup;
        this.baZiPaiPanAction = baZiPaiPanAction;
        this.content = content;
        this.dispositionAnalyzeAction = dispositionAnalyzeAction;
        this.drawTarotCard = drawTarotCard;
        this.infoPicList = infoPicList;
        this.loveAnalyzeAction = loveAnalyzeAction;
        this.lunar = lunar;
        this.name = name;
        this.solar = solar;
        this.tarotCardDivider = tarotCardDivider;
        this.tarotCardList = tarotCardList;
        this.tenYearLuckAction = tenYearLuckAction;
        this.workAnalyzeAction = workAnalyzeAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomDialogQuestionInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogQuestionInfoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which is what bind
        // needs, while the parent, if any, supplies layout params. Attaching happens on the next
        // lines, so a null parent with attachToParent true would fail there.
        View root = inflater.inflate(R.layout.live_room_dialog_question_info_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogQuestionInfoContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup breaks out, id names the view that
        // was missing.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first failure. For example, if both
            // lunar and solar are absent, only lunar is reported, because it is checked first.
            id = R.id.action_group;
            Group actionGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }

            id = R.id.ba_zi_pai_pan_action;
            TextView baZiPaiPanAction = ViewBindings.findChildViewById(rootView, id);
            if (baZiPaiPanAction == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.disposition_analyze_action;
            TextView dispositionAnalyzeAction = ViewBindings.findChildViewById(rootView, id);
            if (dispositionAnalyzeAction == null) {
                break missingId;
            }

            id = R.id.draw_tarot_card;
            TextView drawTarotCard = ViewBindings.findChildViewById(rootView, id);
            if (drawTarotCard == null) {
                break missingId;
            }

            id = R.id.info_pic_list;
            // A view of another type under this id fails with ClassCastException on assignment
            // instead of returning null.
            RecyclerView infoPicList = ViewBindings.findChildViewById(rootView, id);
            if (infoPicList == null) {
                break missingId;
            }

            id = R.id.love_analyze_action;
            TextView loveAnalyzeAction = ViewBindings.findChildViewById(rootView, id);
            if (loveAnalyzeAction == null) {
                break missingId;
            }

            id = R.id.lunar;
            TextView lunar = ViewBindings.findChildViewById(rootView, id);
            if (lunar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.solar;
            TextView solar = ViewBindings.findChildViewById(rootView, id);
            if (solar == null) {
                break missingId;
            }

            id = R.id.tarot_card_divider;
            Divider tarotCardDivider = ViewBindings.findChildViewById(rootView, id);
            if (tarotCardDivider == null) {
                break missingId;
            }

            id = R.id.tarot_card_list;
            RecyclerView tarotCardList = ViewBindings.findChildViewById(rootView, id);
            if (tarotCardList == null) {
                break missingId;
            }

            id = R.id.ten_year_luck_action;
            TextView tenYearLuckAction = ViewBindings.findChildViewById(rootView, id);
            if (tenYearLuckAction == null) {
                break missingId;
            }

            id = R.id.work_analyze_action;
            TextView workAnalyzeAction = ViewBindings.findChildViewById(rootView, id);
            if (workAnalyzeAction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The argument order must
            // match the constructor exactly.
            return new LiveRoomDialogQuestionInfoContentBinding((ConstraintLayout) rootView, actionGroup,
                    baZiPaiPanAction, content, dispositionAnalyzeAction, drawTarotCard, infoPicList,
                    loveAnalyzeAction, lunar, name, solar, tarotCardDivider, tarotCardList, tenYearLuckAction,
                    workAnalyzeAction);
        }
        // Converts the numeric id of the first missing view into its resource name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
