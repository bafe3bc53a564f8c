/*
 * Holds typed references to the views of the answer_chat_fragment layout so callers need not look
 * them up one by one. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by ID and throws a NullPointerException naming the first ID that is absent;
 * otherwise it calls the private constructor. The root must be a SoftKeyBoardObserveLayout, and it
 * is exposed both through getRoot and the keyboardLayout field.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AnswerChatFragmentBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; bind passes this same object as
   * keyboardLayout too, so the two fields always refer to one view.
   */
  @NonNull
  private final SoftKeyBoardObserveLayout rootView;

  @NonNull
  public final LinearLayout clMenuContainer;

  @NonNull
  public final SoftKeyBoardObserveLayout keyboardLayout;

  @NonNull
  public final LinearLayout llToolsContainer;

  @NonNull
  public final View mask;

  @NonNull
  public final BLTextView menuServiceTv;

  @NonNull
  public final BLTextView menuTeacherTv;

  @NonNull
  public final ChatBottomView teaChatBottom;

  @NonNull
  public final RecyclerView teaList;

  @NonNull
  public final SmartRefreshLayout teaRefreshLayout;

  @NonNull
  public final BLTextView tvFreeInquiry;

  @NonNull
  public final BLTextView tvGuessYourLike;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private AnswerChatFragmentBinding(@NonNull SoftKeyBoardObserveLayout rootView,
      @NonNull LinearLayout clMenuContainer, @NonNull SoftKeyBoardObserveLayout keyboardLayout,
      @NonNull LinearLayout llToolsContainer, @NonNull View mask,
      @NonNull BLTextView menuServiceTv, @NonNull BLTextView menuTeacherTv,
      @NonNull ChatBottomView teaChatBottom, @NonNull RecyclerView teaList,
      @NonNull SmartRefreshLayout teaRefreshLayout, @NonNull BLTextView tvFreeInquiry,
      @NonNull BLTextView tvGuessYourLike) {
    this.rootView = rootView;
    this.clMenuContainer = clMenuContainer;
    this.keyboardLayout = keyboardLayout;
    this.llToolsContainer = llToolsContainer;
    this.mask = mask;
    this.menuServiceTv = menuServiceTv;
    this.menuTeacherTv = menuTeacherTv;
    this.teaChatBottom = teaChatBottom;
    this.teaList = teaList;
    this.teaRefreshLayout = teaRefreshLayout;
    this.tvFreeInquiry = tvFreeInquiry;
    this.tvGuessYourLike = tvGuessYourLike;
  }

  @Override
  @NonNull
  public SoftKeyBoardObserveLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from one and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens separately below, and bind receives the layout root either way.
    View root = inflater.inflate(R.layout.answer_chat_fragment, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerChatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing ID in this fixed order; for example, if cl_menu_container is found but
    // ll_tools_container is not, id ends as R.id.ll_tools_container and the later IDs are never
    // checked.
    missingId: {
      id = R.id.cl_menu_container;
      // The cast is the only type check: a view that has this ID but a different class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout clMenuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMenuContainer == null) {
        break missingId;
      }

      // No search here: the keyboard layout is the root itself, so this cast throws
      // ClassCastException if the layout's root is any other type.
      SoftKeyBoardObserveLayout keyboardLayout = (SoftKeyBoardObserveLayout) rootView;

      id = R.id.ll_tools_container;
      LinearLayout llToolsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolsContainer == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.menuServiceTv;
      BLTextView menuServiceTv = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (menuServiceTv == null) {
        break missingId;
      }

      id = R.id.menuTeacherTv;
      BLTextView menuTeacherTv = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (menuTeacherTv == null) {
        break missingId;
      }

      id = R.id.tea_chat_bottom;
      ChatBottomView teaChatBottom = (ChatBottomView) ViewBindings.findChildViewById(rootView, id);
      if (teaChatBottom == null) {
        break missingId;
      }

      id = R.id.tea_list;
      RecyclerView teaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (teaList == null) {
        break missingId;
      }

      id = R.id.tea_refresh_layout;
      SmartRefreshLayout teaRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (teaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_free_inquiry;
      BLTextView tvFreeInquiry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeInquiry == null) {
        break missingId;
      }

      id = R.id.tv_guess_your_like;
      BLTextView tvGuessYourLike = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuessYourLike == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new AnswerChatFragmentBinding((SoftKeyBoardObserveLayout) rootView, clMenuContainer,
          keyboardLayout, llToolsContainer, mask, menuServiceTv, menuTeacherTv, teaChatBottom,
          teaList, teaRefreshLayout, tvFreeInquiry, tvGuessYourLike);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
