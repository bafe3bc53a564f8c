package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.item.SortViewBinder;
import com.lanvovo.dashi.answer.main.model.SortModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

/**
 * The sort bar above a teacher list: overall, reputation and most answers. Tapping another option
 * selects it; tapping the selected option of a field that has an order flips between descending
 * and ascending. Each change is reported with the sort field and the order.
 */
public class SortBarView extends FrameLayout implements SortViewBinder.OnSelectChangeListener {

    private final Items items = new Items();
    private final RAdapter adapter = new RAdapter(items);
    private OnSelectChangeCallback callback;

    public SortBarView(@NonNull Context context) {
        this(context, null);
    }

    public SortBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        SortModel synthesize = new SortModel(SortEnum.SYNTHESIZE, OrderEnum.DESC,
                context.getString(R.string.answer_ask_sort_synthesize), false, false);
        synthesize.setSelected(true);
        items.add(synthesize);
        items.add(new SortModel(SortEnum.STAR, OrderEnum.DESC,
                context.getString(R.string.answer_ask_sort_star), false, true));
        items.add(new SortModel(SortEnum.ANSWERS, OrderEnum.DESC,
                context.getString(R.string.answer_ask_sort_answers), false, true));
        adapter.register(SortModel.class, new SortViewBinder(this));
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new GridLayoutManager(context, items.size()));
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectChangeCallback(OnSelectChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelectChanged(int position, boolean selected) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        SortModel model = (SortModel) items.get(position);
        if (selected) {
            if (!model.isUrgent()) {
                return;
            }
            model.setOrderType(model.getOrderType() == OrderEnum.DESC ? OrderEnum.ASC : OrderEnum.DESC);
        } else {
            for (Object item : items) {
                ((SortModel) item).setSelected(item == model);
            }
        }
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectChange(model.getSortType(), model.getOrderType());
        }
    }

    public interface OnSelectChangeCallback {
        void onSelectChange(SortEnum sort, OrderEnum order);
    }
}
