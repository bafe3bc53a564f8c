package com.velviria.core.action.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter, whose tags can be tapped and selected. A tap first goes
 * to the OnTagClickListener; then, unless the max select count is 0, it toggles the tag's
 * selection (with max 1 a new tag replaces the old one) and the OnSelectListener hears the
 * selected positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** -1 for no limit, 0 for no selection. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        changeAdapter();
    }

    @Override
    public void onChanged() {
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            final int position = i;
            final View tagView = raw.getView(this, i, raw.getItem(i));
            addView(tagView);
            if (selected.contains(i)) {
                raw.onSelected(i, tagView);
            }
            tagView.setOnClickListener(v -> onTagTapped(tagView, position));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onTagTapped(View tagView, int position) {
        if (onTagClickListener != null && onTagClickListener.onTagClick(tagView, position, this)) {
            return;
        }
        if (maxSelectCount == 0) {
            return;
        }
        TagAdapter raw = adapter;
        if (selected.contains(position)) {
            selected.remove(position);
            raw.unSelected(position, tagView);
        } else {
            if (maxSelectCount == 1 && !selected.isEmpty()) {
                Integer old = selected.iterator().next();
                selected.clear();
                View oldView = getChildAt(old);
                if (oldView != null) {
                    raw.unSelected(old, oldView);
                }
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            raw.onSelected(position, tagView);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
