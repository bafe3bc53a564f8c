// Stand-in for MultiType 3.x's OneToManyFlow (me.drakeet:multitype, not served by Maven): the first
// step of registering one item class to several binders.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public interface OneToManyFlow<T> {
    @NonNull
    @SuppressWarnings("unchecked")
    OneToManyEndpoint<T> to(@NonNull ItemViewBinder<T, ?>... binders);
}
