/*
 * Builds a fixed brand slogan ad locally, with no network request, and wraps it in an HttpModel.
 * The four slogan texts come from string resources, so they follow the app's locale resources.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;

import com.lanvovo.dashi.answer.enums.AskTeacherAdEnum;
import com.lanvovo.dashi.answer.main.model.MainAdModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class AskTeacherAdManager {
    private AskTeacherAdManager() {
    }

    /**
     * The body runs once per subscription on the subscribing thread. Each run builds a fresh
     * model, emits exactly one item and then completes.
     */
    public static Observable<HttpModel<MainAdModel>> loadBrandSloganAds(final Context context) {
        return Observable.create(new ObservableOnSubscribe<HttpModel<MainAdModel>>() {
            @Override
            public void subscribe(ObservableEmitter<HttpModel<MainAdModel>> e) throws Exception {
                HttpModel<MainAdModel> baseModel = new HttpModel<>();
                MainAdModel adModel = new MainAdModel();
                // Only the type and the list are set on the ad model, and only data is set on the
                // HttpModel; every other field keeps its default.
                adModel.setType(AskTeacherAdEnum.BRAND_SLOGAN.getCode());
                ArrayList<MainAdModel.ListBean> data = new ArrayList<>();
                data.add(new MainAdModel.ListBean(context.getString(R.string.answer_ask_teacher_brand_slogan_1)));
                data.add(new MainAdModel.ListBean(context.getString(R.string.answer_ask_teacher_brand_slogan_2)));
                data.add(new MainAdModel.ListBean(context.getString(R.string.answer_ask_teacher_brand_slogan_3)));
                data.add(new MainAdModel.ListBean(context.getString(R.string.answer_ask_teacher_brand_slogan_4)));
                adModel.setList(data);
                baseModel.setData(adModel);
                e.onNext(baseModel);
                e.onComplete();
            }
        });
    }
}
