// Stand-in for MultiType 3.x's ClassLinker (me.drakeet:multitype, not served by Maven): picks, for an
// item of a class registered one-to-many, the class of its binder among those given to to(...).
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public interface ClassLinker<T> {
    @NonNull
    Class<? extends ItemViewBinder<T, ?>> index(int position, @NonNull T t);
}
