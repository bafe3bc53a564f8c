/*
 * Gives typed access to the five child views of a topic_more_topic_item layout with a LinearLayout
 * root: ivCover, ivTopicLabel, tvPopularity, tvRank and tvTopic. inflate builds a new copy of the
 * layout and passes its root to bind. bind finds the five views in that fixed order, then either
 * returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.lanvovo.dashi.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class TopicMoreTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final ImageView ivTopicLabel;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTopic;

  private TopicMoreTopicItemBinding(@NonNull LinearLayout rootView, @NonNull LImageView ivCover,
      @NonNull ImageView ivTopicLabel, @NonNull TextView tvPopularity, @NonNull TextView tvRank,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTopicLabel = ivTopicLabel;
    this.tvPopularity = tvPopularity;
    this.tvRank = tvRank;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMoreTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicMoreTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the item root; attaching, when
    // asked, is a separate addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.topic_more_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicMoreTopicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with ivCover and ivTopicLabel present but tvPopularity missing, the break leaves id
    // at R.id.tvPopularity, tvRank and tvTopic are skipped, and the message names tvPopularity.
    missingId: {
      id = R.id.ivCover;
      LImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTopicLabel;
      ImageView ivTopicLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicLabel == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new TopicMoreTopicItemBinding((LinearLayout) rootView, ivCover, ivTopicLabel,
          tvPopularity, tvRank, tvTopic);
    }
    // getResourceName gives the id's full resource name for the message rather than the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
