/*
 * Builds one full-screen guide page for each model it is given. It inflates the page layout, shows
 * the model's image, and shows the enter button only when the model is the last page. Clicks on
 * that button go to the listener passed in at construction.
 */
package com.lanvovo.dashi.home_app.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvovo.dashi.home_app.R;
import com.talvavan.lingjidashi.base.lib.listener.BaseClickListener;
import com.talvavan.lingjidashi.base.lib.view.tab.ViewCreator;

public class GuidePageHolder implements ViewCreator<GuideModel> {

    /**
     * These two fields are overwritten on every createView call, so they only ever hold the views
     * of the most recently created page.
     */
    private ImageView guideImage;
    private View enterView;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    GuidePageHolder(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public View createView(Context context, int position, GuideModel data) {
        // The inflater is created from the first context and reused on later calls, even if a
        // different context is passed.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The layout is inflated without a parent, so layout params that fill the container are
        // set by hand below.
        View view = inflater.inflate(R.layout.home_guide_page, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        guideImage = view.findViewById(R.id.guide_img);
        enterView = view.findViewById(R.id.enter);
        guideImage.setImageResource(data.getGuideImgResId());
        // GONE rather than INVISIBLE, so on pages that are not the last, the hidden button takes
        // no space.
        enterView.setVisibility(data.isLast() ? View.VISIBLE : View.GONE);
        enterView.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // With a null listener the click does nothing.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return view;
    }
}
