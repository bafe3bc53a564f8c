/*
 * Shows a section heading row. It inflates comment_title_item and, on each bind, sets the
 * comment_title text from CommentTitleModel.getTitle(). It extends MultiType's ItemViewBinder
 * directly rather than RItemViewBinder.
 */
package com.lanvovo.dashi.comment.viewbinder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentTitleModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <p>Description   : 评论标题数据构造器
 * </p>
 */
public class CommentTitleViewBinder extends ItemViewBinder<CommentTitleModel, CommentTitleViewBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    final View view = inflater.inflate(R.layout.comment_title_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentTitleModel model) {
    // The text is replaced on every bind, so a recycled holder never keeps an old title.
    holder.title.setText(model.getTitle());
  }

  /**
   * Looks up the title TextView once when the holder is created.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

    ViewHolder(View itemView) {
      super(itemView);
      findViews(itemView);
    }

    private void findViews(View itemView){
      title = itemView.findViewById(R.id.comment_title);
    }
  }

}
