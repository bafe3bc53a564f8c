/*
 * List item binder that shows one EvaluateTagModel as a flow of tag chips, each labelled with its
 * tag text and count, and reports a chosen tag to the listener given at construction.
 * createViewHolder inflates the item layout into a ViewHolder that finds its TagFlowLayout once.
 * bindItem casts the holder and item and calls bindTags, which installs a new Adapter and
 * selection listener on every bind. On a selection, only the first position in the selected set is
 * reported, as an id and tag text.
 */
package com.lanvovo.dashi.service.answer.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.service.R;
import com.lanvovo.dashi.service.answer.model.EvaluateTagModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EvaluateTagViewBinder extends RItemViewBinder {

    /**
     * Can be null; it is checked before each call, so selections are then dropped.
     */
    private OnSelectTagListener listener;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newTagViewHolder(inflater, parent);
    }

    @Override
    protected void bindItem(
            @NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts need this binder to receive only EvaluateTagModel items and holders it
        // created, or they throw ClassCastException.
        bindTags((ViewHolder) holder, (EvaluateTagModel) item);
    }

    public EvaluateTagViewBinder(OnSelectTagListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ViewHolder newTagViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(
                        R.layout.base_evaluate_tags_item,
                        parent, false));
    }

    protected void bindTags(@NonNull ViewHolder holder,
                            @NonNull EvaluateTagModel tagModel) {
        Context context = holder.itemView.getContext();
        // The adapter is rebuilt on every bind from the model's tag list, so the positions it
        // reports index that same list.
        Adapter adapter = new Adapter(context, tagModel.getTags());
        holder.tagLayout.setAdapter(adapter);
        holder.tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set is copied to a list so its first element can be read; with several
                // selected, the first in the set's iteration order wins, and an empty set reports
                // nothing.
                List<Integer> positions = new ArrayList<>(selectPosSet);
                if (positions.size() > 0) {
                    int pos = positions.get(0);
                    // Looks the tag up in the list the adapter was built from, so pos stays in
                    // range while that list is unchanged.
                    TeacherEvaluateTagModel tag = tagModel.getTags().get(pos);

                    if (listener != null) {
                        listener.onTagSelected(tag.getId(), tag.getTag());
                    }
                }
            }
        });
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * Field initializers run after super(context, view) returns, so the lookup happens once
         * the base holder is constructed.
         */
        private final TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }

    private static class Adapter extends TagAdapter<TeacherEvaluateTagModel> {

        private final LayoutInflater inflater;

        public Adapter(Context context, List<TeacherEvaluateTagModel> mDataList) {
            super(mDataList);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position,
                            TeacherEvaluateTagModel tag) {
            Context context = parent.getContext();
            // The cast needs the chip layout's root to be a TextView; it is not attached here
            // because the flow layout adds the returned view.
            TextView textView = (TextView) inflater.inflate(
                    R.layout.base_evaluate_tag_item, parent, false);

            // Each chip text is formatted from the tag text and its count.
            String text = context.getResources().getString(
                    R.string.base_evaluate_tag_text, tag.getTag(), tag.getNum());
            textView.setText(text);
            return textView;
        }
    }

    /**
     * Receives the id and text of the first selected tag.
     */
    public interface OnSelectTagListener {
        void onTagSelected(int id, String tag);
    }
}
