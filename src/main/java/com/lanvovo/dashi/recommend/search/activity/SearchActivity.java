package com.lanvovo.dashi.recommend.search.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.page.DefaultStatusSearchPage;
import com.lanvovo.dashi.recommend.search.page.ISearchInterface;
import com.lanvovo.dashi.recommend.search.page.ISearchStatusPage;
import com.lanvovo.dashi.recommend.search.page.NoneStatusSearchPage;
import com.lanvovo.dashi.recommend.search.page.ResultStatusSearchPage;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;

/**
 * 搜索页: 输入为空时显示热门和历史搜索, 搜索后显示结果(用户、话题), 没有结果时显示推荐搜索
 */
@Route(path = "/recom/search")
public class SearchActivity extends BaseLingJiActivity implements ISearchInterface, SearchClient.SearchResultListener {

    private static final String TAG = SearchActivity.class.getName();

    private EditText inputView;
    private RecyclerView recyclerView;
    private SearchClient searchClient;

    private final DefaultStatusSearchPage defaultPage = new DefaultStatusSearchPage();
    private final ResultStatusSearchPage resultPage = new ResultStatusSearchPage();
    private final NoneStatusSearchPage nonePage = new NoneStatusSearchPage();
    private final Map<ISearchStatusPage, RAdapter> adapters = new HashMap<>();
    private ISearchStatusPage currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_search_activity;
    }

    @Override
    public void onBindView(View rootView) {
        inputView = findViewById(R.id.recommend_search_input);
        recyclerView = findViewById(R.id.recommend_search_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.recommend_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.recommend_search_go).setOnClickListener(v -> search(inputView.getText().toString()));
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(inputView.getText().toString());
                return true;
            }
            return false;
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 清空输入回到热门和历史
                if (TextUtils.isEmpty(s.toString().trim()) && currentPage != defaultPage) {
                    showDefault();
                }
            }
        });

        searchClient = new SearchClient(this);
        searchClient.setListener(this);
        setupPage(defaultPage);
        setupPage(resultPage);
        setupPage(nonePage);
    }

    private void setupPage(ISearchStatusPage page) {
        Items items = new Items();
        RAdapter adapter = new RAdapter(items);
        adapters.put(page, adapter);
        page.attach(this, this, this);
        page.setupList(recyclerView, adapter, items);
    }

    @Override
    public void loadData() {
        showDefault();
    }

    private void showDefault() {
        show(defaultPage);
        defaultPage.showResult(null, null);
    }

    private void show(ISearchStatusPage page) {
        if (currentPage != null && currentPage != page) {
            currentPage.onHide();
        }
        currentPage = page;
        recyclerView.setAdapter(adapters.get(page));
        page.onShow();
    }

    private void search(String keyword) {
        String key = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // 默认页记下搜索历史
        defaultPage.search(key);
        searchClient.search(TAG, key, 1);
    }

    @Override
    public void onKeywordSelected(String tag) {
        inputView.setText(tag);
        inputView.setSelection(inputView.getText().length());
        search(tag);
    }

    @Override
    public void onSearchResult(String keyword, HttpModel<SearchResultModel> searchResult) {
        SearchResultModel result = searchResult.getData();
        boolean hasUsers = result.getUserResult() != null && result.getUserResult().getList() != null
                && !result.getUserResult().getList().isEmpty();
        boolean hasTopics = result.getTopicResult() != null && result.getTopicResult().getList() != null
                && !result.getTopicResult().getList().isEmpty();
        ISearchStatusPage page = hasUsers || hasTopics ? resultPage : nonePage;
        show(page);
        page.showResult(keyword, searchResult);
    }

    @Override
    public void onTopicLoaded(HttpModel<SearchResultModel> searchModel) {
        // 结果页自己加载后续页
    }
}
