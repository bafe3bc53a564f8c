// Stand-in for MultiType 3.x's Linker (me.drakeet:multitype, not served by Maven): picks, for an
// item of a class registered one-to-many, the index of its binder in the to(...) list.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public interface Linker<T> {
    int index(int position, @NonNull T t);
}
