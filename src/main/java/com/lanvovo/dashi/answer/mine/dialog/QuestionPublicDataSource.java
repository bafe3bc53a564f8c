/*
 * Builds the two visibility choices for a question, public and private, and emits them as one list
 * from an Observable. The display texts come from application resources, and the public option
 * comes first and is preselected.
 */
package com.lanvovo.dashi.answer.mine.dialog;

import android.content.res.Resources;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开/非公开选项的数据来源
 *
 */
public class QuestionPublicDataSource {

    public Observable<List<QuestionPublicOptionModel>> getPublicOptions() {
        // Resources are fetched when getPublicOptions is called, not when the Observable is
        // subscribed.
        final Resources resources = ContextProvider.getInstance().getApplication().getResources();
        return Observable.create(new ObservableOnSubscribe<List<QuestionPublicOptionModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionPublicOptionModel>> emitter) throws Exception {
                // Each subscription builds a new list of new models, so selection changes made on
                // one emitted list do not show up in another.
                List<QuestionPublicOptionModel> list = new ArrayList<>();
                list.add(new QuestionPublicOptionModel(R.id.answer_ask_question_public_option_public,
                        resources.getString(R.string.answer_ask_question_public_option),
                        resources.getString(R.string.answer_ask_question_public_desc),
                        true, true)
                );
                list.add(new QuestionPublicOptionModel(R.id.answer_ask_question_public_option_private,
                        resources.getString(R.string.answer_ask_question_private_option),
                        resources.getString(R.string.answer_ask_question_private_desc),
                        false, false)
                );
                // Exactly one list is emitted, then the stream completes.
                emitter.onNext(list);
                emitter.onComplete();
            }
        });
    }

}
