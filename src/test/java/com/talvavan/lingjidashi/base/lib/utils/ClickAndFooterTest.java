package com.talvavan.lingjidashi.base.lib.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterView;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadState;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Debounced clicks, the list footer's load-more states and the list's status view. */
@RunWith(RobolectricTestRunner.class)
public class ClickAndFooterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void secondClickWithinTheWindowIsIgnoredAndALaterOnePasses() throws Exception {
        AtomicInteger clicks = new AtomicInteger();
        View button = new View(context);
        button.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                clicks.incrementAndGet();
            }
        });
        button.performClick();
        button.performClick();
        assertEquals(1, clicks.get());
        Thread.sleep(350);
        button.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void windowStartsWhenASlowHandlerReturns() throws Exception {
        AtomicInteger clicks = new AtomicInteger();
        DelayOnClickListener slow = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (clicks.incrementAndGet() == 1) {
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        };
        slow.onClick(null);
        slow.onClick(null);
        assertEquals(1, clicks.get());
    }

    @Test
    public void footerShowsOneStateViewAndRoutesTapsToLoadMoreOrRetry() {
        AtomicInteger loadMore = new AtomicInteger();
        AtomicInteger retry = new AtomicInteger();
        FooterViewBinder binder = new FooterViewBinder(retry::incrementAndGet);
        binder.setLoadMoreListener(loadMore::incrementAndGet);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(LoadState.class, binder);
        LoadState state = new LoadState();
        adapter.setItems(new ArrayList<>(Arrays.asList(state)));
        RecyclerView parent = new RecyclerView(context);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        View footer = holder.itemView;
        View wait = footer.findViewById(R.id.load_more_load_wait_view);
        View loading = footer.findViewById(R.id.load_more_loading_view);
        View fail = footer.findViewById(R.id.load_more_load_fail_view);
        View end = footer.findViewById(R.id.load_more_load_end_view);
        List<View> all = Arrays.asList(wait, loading, fail, end);

        // A new LoadState shows loading.
        adapter.bindViewHolder(holder, 0);
        assertEquals(Arrays.asList(false, true, false, false), visible(all));

        int[] states = {LoadState.STATE_WAIT, LoadState.STATE_LOADING, LoadState.STATE_FAIL, LoadState.STATE_END};
        for (int i = 0; i < states.length; i++) {
            state.setState(states[i]);
            adapter.bindViewHolder(holder, 0);
            List<Boolean> expected = new ArrayList<>(Arrays.asList(false, false, false, false));
            expected.set(i, true);
            assertEquals("state " + states[i], expected, visible(all));
        }

        state.setState(LoadState.STATE_WAIT);
        adapter.bindViewHolder(holder, 0);
        wait.performClick();
        assertEquals(1, loadMore.get());
        assertEquals(0, retry.get());

        state.setState(LoadState.STATE_FAIL);
        adapter.bindViewHolder(holder, 0);
        fail.performClick();
        assertEquals(1, loadMore.get());
        assertEquals(1, retry.get());

        // A footer whose binder has no retry listener ignores the tap.
        FooterView bare = new FooterView(context);
        bare.setState(LoadState.STATE_FAIL);
        bare.findViewById(R.id.load_more_load_fail_view).performClick();
    }

    @Test
    public void scrollingDownToTheLastItemAsksForTheNextPage() {
        AtomicInteger loadMore = new AtomicInteger();
        OnLoadMoreListener listener = new OnLoadMoreListener(loadMore::incrementAndGet);

        RecyclerView shortList = list(3);
        listener.onScrolled(shortList, 0, 10);
        assertEquals(1, loadMore.get());
        listener.onScrolled(shortList, 0, -10);
        listener.onScrolled(shortList, 0, 0);
        assertEquals(1, loadMore.get());

        RecyclerView longList = list(100);
        listener.onScrolled(longList, 0, 10);
        assertEquals(1, loadMore.get());
        longList.scrollToPosition(99);
        layout(longList);
        listener.onScrolled(longList, 0, 10);
        assertEquals(2, loadMore.get());
    }

    @Test
    public void anEmptyLayoutOfItsOwnShowsInPlaceOfTheDefaultEmptyState() {
        StatusView status = new StatusView(context);
        View content = new View(context);
        status.addView(content);
        status.showEmpty();

        status.addEmptyView(R.layout.base_empty_view_wrap,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), null);
        status.showContent();
        status.showEmpty();

        View custom = status.getChildAt(status.getChildCount() - 1);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
    }

    private RecyclerView list(int count) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new FrameLayout(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        layout(rv);
        return rv;
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 500, 1000);
    }

    private static List<Boolean> visible(List<View> views) {
        List<Boolean> out = new ArrayList<>();
        for (View v : views) {
            out.add(v.getVisibility() == View.VISIBLE);
        }
        return out;
    }
}
