// Stand-in for MultiType 3.x's OneToManyEndpoint (me.drakeet:multitype, not served by Maven): ends a
// one-to-many registration with the linker that chooses the binder per item.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public interface OneToManyEndpoint<T> {
    void withLinker(@NonNull Linker<T> linker);

    void withClassLinker(@NonNull ClassLinker<T> classLinker);
}
