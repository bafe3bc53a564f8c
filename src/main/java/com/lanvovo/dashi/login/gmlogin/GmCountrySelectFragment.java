/*
 * Country and dialing-code picker that shows the countries from one of two resource array sets,
 * filters them as the user types and returns the picked country to the host activity.
 * initArguments loads the arrays and the current selection, onBindView binds the views and creates
 * the list, map and adapter, and loadData fills the list and the code-to-index map, so loadData
 * depends on onBindView having run. A click maps the country's code back to its index, sends it on
 * RxBus, sets result 10002 and finishes the host activity.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.login.LoginUtils;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.item.CountryItemBinder;
import com.lanvovo.dashi.login.gmlogin.model.CountryModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;

import oms.mmc.util.SafeClickListener;

/**
 * 海外国家选择
 */
public class GmCountrySelectFragment extends BaseLingJiStackFragment {
    private static final String TAG = GmCountrySelectFragment.class.getName();
    private ImageView backView;
    private EditText searchInput;
    private RecyclerView recyclerView;

    /**
     * Parallel arrays: the same index in countryNames, countryCodes and showNames describes one
     * country. Loops run to countryNames.length, so the other two arrays must be at least that
     * long.
     */
    private String[] countryNames;
    private int[] countryCodes;
    private String[] showNames;
    /**
     * Handed to CountryItemBinder once, at registration. Because an int is passed, later changes
     * here do not reach the binder.
     */
    private int selectedPosition;
    private Items items;
    private RAdapter adapter;
    /**
     * Makes LoginUtils.onSearchInputTouched run only on the first touch of the search field per
     * fragment instance.
     */
    private boolean firstTouch = true;

    // 区号与列表位置对应表
    private Map<Integer, Integer> codeToPosition;

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        backView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                pop();
            }
        });
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (firstTouch) {
                    firstTouch = false;
                    LoginUtils.onSearchInputTouched(getContext());
                }
                // Returning false lets the EditText still handle the touch itself, such as taking
                // focus and placing the cursor.
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String content = charSequence.toString();
                // The list is rebuilt on each change. Matching is a case-sensitive substring test
                // on countryNames, not on the display names.
                items.clear();
                if (!TextUtils.isEmpty(content)) {
                    String name;
                    int code;
                    String showName;
                    CountryModel model;
                    for (int index = 0; index < countryNames.length; index++) {
                        name = countryNames[index];
                        if (name.contains(content)) {
                            code = countryCodes[index];
                            showName = showNames[index];
                            model = new CountryModel();
                            model.setName(name);
                            model.setCode(code);
                            model.setShow(showName);

                            items.add(model);
                        }
                    }
                } else {
                    // An empty query restores every country in array order.
                    for (int index = 0; index < countryNames.length; index++) {
                        String name = countryNames[index];
                        int code = countryCodes[index];
                        String showName = showNames[index];
                        CountryModel model = new CountryModel();
                        model.setName(name);
                        model.setCode(code);
                        model.setShow(showName);

                        items.add(model);
                    }
                }
                // codeToPosition is not rebuilt, so a click in a filtered list still reports the
                // country's index in the full arrays.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Created empty here and filled in loadData.
        codeToPosition = new HashMap<>();
        items = new Items();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RAdapter(items);
        // selectedPosition holds a dialing code, not a list index. See initArguments.
        adapter.register(CountryModel.class, new CountryItemBinder(selectedPosition, new CountryItemBinder.OnCountrySelectListener() {
            @Override
            public void onCountryClick(CountryModel selectModel) {
                adapter.notifyDataSetChanged();

                Activity activity = getHostActivity();

                // An unknown code gives null; then nothing is posted and the activity stays open.
                Integer position = codeToPosition.get(selectModel.getCode());
                if (activity != null && position != null) {
                    // The index goes out twice: as a string on the action_select_area event, and
                    // as an int extra under result code 10002, which GmBindPhoneActivity reads.
                    RxBus.getDefault().post("action_select_area", position.toString());

                    Intent intent = new Intent();
                    intent.putExtra("key_country_position", position.intValue());
                    activity.setResult(10002, intent);

                    activity.finish();
                }
            }
        }));
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View root) {
        backView = root.findViewById(R.id.login_back);
        searchInput = root.findViewById(R.id.login_country_select_input);
        recyclerView = root.findViewById(R.id.login_country_select_rv);
    }

    public static GmCountrySelectFragment newInstance(Bundle bundle) {
        GmCountrySelectFragment fragment = new GmCountrySelectFragment();
        // A null bundle leaves the arguments unset, and initArguments then falls back to position
        // 2.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public boolean isAnimationEnabled() {
        return super.isAnimationEnabled();
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        int selectCountryPosition = 2;
        if (bundle != null) {
            selectCountryPosition = bundle.getInt("key_country_position", 2);
        }

        Context context = getHostActivity();
        if (null == context) {
            return;
        }
        // isGmLogin picks the gm-prefixed set of the three arrays; otherwise the plain set is
        // used.
        if (AppConfig.getInstance().isGmLogin()) {
            countryNames = context.getResources().getStringArray(R.array.login_gm_country_array);
            countryCodes = context.getResources().getIntArray(R.array.login_gm_country_num_array);
            showNames = context.getResources().getStringArray(R.array.login_gm_country_show_array);
        } else {
            countryNames = context.getResources().getStringArray(R.array.login_country_array);
            countryCodes = context.getResources().getIntArray(R.array.login_country_num_array);
            showNames = context.getResources().getStringArray(R.array.login_country_show_array);
        }

        // Stores a code, not an index: with the default position 2 this is countryCodes[2]. The
        // position must be a valid index, or this throws ArrayIndexOutOfBoundsException.
        selectedPosition = countryCodes[selectCountryPosition];
    }


    @Override
    public void loadData() {
        for (int index = 0; index < countryNames.length; index++) {
            String name = countryNames[index];
            int code = countryCodes[index];
            String showName = showNames[index];
            CountryModel model = new CountryModel();
            model.setName(name);
            model.setCode(code);
            model.setShow(showName);
            items.add(model);

            codeToPosition.put(code, index);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_country_select_layout;
    }

}
