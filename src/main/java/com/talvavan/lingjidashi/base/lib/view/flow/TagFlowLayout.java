package com.talvavan.lingjidashi.base.lib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter; each tag sits in a TagView and reports taps. A tap that
 * the tag click listener does not consume selects or unselects the tag (up to the max select
 * count) and tells the select listener the selected positions.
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
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** -1 for no limit, 0 for no selection. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        TagAdapter raw = adapter;
        selected.addAll(raw.getPreCheckedList());
        for (int i = 0; i < raw.getCount(); i++) {
            Object item = raw.getItem(i);
            View tagView = raw.getView(this, i, item);
            TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                container.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
            } else {
                MarginLayoutParams mlp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                mlp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(mlp);
            }
            tagView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            if (raw.setSelected(i, item)) {
                selected.add(i);
            }
            if (selected.contains(i)) {
                container.setChecked(true);
                raw.onSelected(i, tagView);
            }
            final int position = i;
            container.setOnClickListener(v -> onTagTapped(container, position));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onTagTapped(TagView container, int position) {
        if (onTagClickListener != null && onTagClickListener.onTagClick(container, position, this)) {
            return;
        }
        if (maxSelectCount == 0) {
            return;
        }
        TagAdapter raw = adapter;
        if (selected.contains(position)) {
            selected.remove(position);
            container.setChecked(false);
            raw.unSelected(position, container.getTagView());
        } else {
            if (maxSelectCount == 1 && !selected.isEmpty()) {
                Integer old = selected.iterator().next();
                selected.clear();
                TagView oldView = (TagView) getChildAt(old);
                if (oldView != null) {
                    oldView.setChecked(false);
                    raw.unSelected(old, oldView.getTagView());
                }
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            container.setChecked(true);
            raw.onSelected(position, container.getTagView());
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
