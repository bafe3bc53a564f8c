/*
 * Holds typed references to the views of the topic_add_tree_hold_activity layout so callers reach
 * them as fields instead of repeated lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root that was already inflated. bind looks up all seventeen child views by id in a fixed order.
 * It then either builds the binding with all of them or throws, naming the first id it could not
 * find. Every field is final and set once, in the private constructor.
 */
package com.lanvovo.dashi.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.topic.R;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; the
 * child views are public fields, while the root stays private behind getRoot.
 */
public final class TopicAddTreeHoldActivityBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to ConstraintLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below mirror the layout's child views, one per id, and are never null once
   * construction succeeds, because bind refuses to build the object if any lookup fails.
   */
  @NonNull
  public final ImageView addPhotoIv;

  @NonNull
  public final BLTextView addVoteTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final BLTextView cancelVoteTv;

  @NonNull
  public final BLCheckBox checkbox;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final ImageView ivChooseArrow;

  @NonNull
  public final BLLinearLayout llChooseTopic;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final BLTextView publishTv;

  @NonNull
  public final BLTextView tagTv;

  @NonNull
  public final ConstraintLayout titleLay;

  @NonNull
  public final ImageView voteIv;

  @NonNull
  public final RecyclerView voteList;

  @NonNull
  public final ImageView voteTextIv;

  @NonNull
  public final BLLinearLayout voteView;

  /**
   * Private so that an instance only comes from bind, which has already checked that each argument
   * is non-null; it only stores the references.
   */
  private TopicAddTreeHoldActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhotoIv, @NonNull BLTextView addVoteTv, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLay, @NonNull BLTextView cancelVoteTv,
      @NonNull BLCheckBox checkbox, @NonNull EditText contentEdt, @NonNull ImageView ivChooseArrow,
      @NonNull BLLinearLayout llChooseTopic, @NonNull RecyclerView photoRv,
      @NonNull BLTextView publishTv, @NonNull BLTextView tagTv, @NonNull ConstraintLayout titleLay,
      @NonNull ImageView voteIv, @NonNull RecyclerView voteList, @NonNull ImageView voteTextIv,
      @NonNull BLLinearLayout voteView) {
    this.rootView = rootView;
    this.addPhotoIv = addPhotoIv;
    this.addVoteTv = addVoteTv;
    this.backIv = backIv;
    this.bottomLay = bottomLay;
    this.cancelVoteTv = cancelVoteTv;
    this.checkbox = checkbox;
    this.contentEdt = contentEdt;
    this.ivChooseArrow = ivChooseArrow;
    this.llChooseTopic = llChooseTopic;
    this.photoRv = photoRv;
    this.publishTv = publishTv;
    this.tagTv = tagTv;
    this.titleLay = titleLay;
    this.voteIv = voteIv;
    this.voteList = voteList;
    this.voteTextIv = voteTextIv;
    this.voteView = voteView;
  }

  /**
   * Returns the root that was handed to bind, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so its layout_
   * attributes are dropped; use the three-argument form when a parent is known.
   */
  @NonNull
  public static TopicAddTreeHoldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicAddTreeHoldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, while a non-null parent still supplies the root's layout params; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.topic_add_tree_hold_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicAddTreeHoldActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block is left by break as soon as one lookup returns null, and id still holds
    // the id that failed, so the code after the block reports it. Example: if the layout has no
    // backIv, id is set to R.id.backIv, the lookup gives null, the block breaks, and the exception
    // names backIv; bottomLay and the later views are never looked up.
    missingId: {
      id = R.id.addPhotoIv;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which is the only failure each step here tests for.
      ImageView addPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoIv == null) {
        break missingId;
      }

      id = R.id.addVoteTv;
      BLTextView addVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (addVoteTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.cancelVoteTv;
      BLTextView cancelVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelVoteTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      BLCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentEdt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.ivChooseArrow;
      ImageView ivChooseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseArrow == null) {
        break missingId;
      }

      id = R.id.llChooseTopic;
      BLLinearLayout llChooseTopic = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTopic == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.publishTv;
      BLTextView publishTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      BLTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.titleLay;
      ConstraintLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.voteIv;
      ImageView voteIv = ViewBindings.findChildViewById(rootView, id);
      if (voteIv == null) {
        break missingId;
      }

      id = R.id.voteList;
      RecyclerView voteList = ViewBindings.findChildViewById(rootView, id);
      if (voteList == null) {
        break missingId;
      }

      id = R.id.voteTextIv;
      ImageView voteTextIv = ViewBindings.findChildViewById(rootView, id);
      if (voteTextIv == null) {
        break missingId;
      }

      id = R.id.voteView;
      BLLinearLayout voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast of rootView to
      // ConstraintLayout throws ClassCastException if the root has another type.
      return new TopicAddTreeHoldActivityBinding((ConstraintLayout) rootView, addPhotoIv, addVoteTv,
          backIv, bottomLay, cancelVoteTv, checkbox, contentEdt, ivChooseArrow, llChooseTopic,
          photoRv, publishTv, tagTv, titleLay, voteIv, voteList, voteTextIv, voteView);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
