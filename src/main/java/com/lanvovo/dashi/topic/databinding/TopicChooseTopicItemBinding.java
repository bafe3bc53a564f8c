/*
 * Gives typed access to the views of one topic_choose_topic_item layout, a LinearLayout root
 * holding ivCover, tvPopularity and tvTopic. inflate creates a fresh copy of the layout and passes
 * its root to bind, while bind alone can wrap a view that already exists. Either way all three
 * views must be found, or construction fails with the first missing id in the message.
 */
package com.lanvovo.dashi.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class TopicChooseTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvTopic;

  /**
   * Stores only references, so changes made through a field show on the live view inside the root.
   */
  private TopicChooseTopicItemBinding(@NonNull LinearLayout rootView, @NonNull LImageView ivCover,
      @NonNull TextView tvPopularity, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvPopularity = tvPopularity;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicChooseTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicChooseTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the method still returns the item's own root; a caller that attaches the view later should
    // pass false for attachToParent to avoid adding it twice.
    View root = inflater.inflate(R.layout.topic_choose_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicChooseTopicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The three lookups run in field order, so when several views are missing the message names
    // only the earliest of ivCover, tvPopularity, tvTopic.
    missingId: {
      id = R.id.ivCover;
      LImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only after ivCover, tvPopularity and tvTopic were all found; the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new TopicChooseTopicItemBinding((LinearLayout) rootView, ivCover, tvPopularity,
          tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
