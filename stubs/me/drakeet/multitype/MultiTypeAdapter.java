// Stand-in for MultiType 3.x's MultiTypeAdapter (me.drakeet:multitype, not served by Maven; see
// ItemViewBinder for why it does not hand on to MultiType 4): a RecyclerView adapter over a list of
// items of mixed classes, each class bound by the ItemViewBinder registered for it (one-to-many
// registrations choose the binder per item through a Linker or ClassLinker).
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One registered (class, binder) pair; one-to-many pairs share the linker of their class. */
    private static final class Entry {
        final Class<?> clazz;
        final ItemViewBinder<?, ?> binder;
        final Linker<?> linker;

        Entry(Class<?> clazz, ItemViewBinder<?, ?> binder, Linker<?> linker) {
            this.clazz = clazz;
            this.binder = binder;
            this.linker = linker;
        }
    }

    private List<?> items;
    private final List<Entry> entries = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public MultiTypeAdapter(@NonNull List<?> items, int initialCapacity) {
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        unregisterAll(clazz);
        add(clazz, binder, null);
    }

    @NonNull
    public <T> OneToManyFlow<T> register(@NonNull final Class<? extends T> clazz) {
        unregisterAll(clazz);
        return new OneToManyFlow<T>() {
            @NonNull
            @Override
            @SafeVarargs
            public final OneToManyEndpoint<T> to(@NonNull final ItemViewBinder<T, ?>... binders) {
                return new OneToManyEndpoint<T>() {
                    @Override
                    public void withLinker(@NonNull Linker<T> linker) {
                        for (ItemViewBinder<T, ?> binder : binders) {
                            add(clazz, binder, linker);
                        }
                    }

                    @Override
                    public void withClassLinker(@NonNull final ClassLinker<T> classLinker) {
                        withLinker(new Linker<T>() {
                            @Override
                            public int index(int position, @NonNull T t) {
                                Class<?> binderClass = classLinker.index(position, t);
                                for (int i = 0; i < binders.length; i++) {
                                    if (binders[i].getClass() == binderClass) {
                                        return i;
                                    }
                                }
                                throw new IndexOutOfBoundsException("ClassLinker gave " + binderClass
                                        + ", which is not among the binders of " + clazz.getName());
                            }
                        });
                    }
                };
            }
        };
    }

    private void add(Class<?> clazz, ItemViewBinder<?, ?> binder, Linker<?> linker) {
        binder.adapter = this;
        entries.add(new Entry(clazz, binder, linker));
    }

    private void unregisterAll(Class<?> clazz) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).clazz.equals(clazz)) {
                entries.remove(i);
            }
        }
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    private int firstIndexOf(Class<?> clazz) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).clazz.equals(clazz)) {
                return i;
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).clazz.isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new IllegalStateException("Have you registered the " + clazz.getName()
                + " type and its binder to the adapter or types?");
    }

    @SuppressWarnings("unchecked")
    private int indexInTypesOf(int position, @NonNull Object item) {
        int index = firstIndexOf(item.getClass());
        Linker<Object> linker = (Linker<Object>) entries.get(index).linker;
        return linker == null ? index : index + linker.index(position, item);
    }

    @SuppressWarnings("unchecked")
    private ItemViewBinder<Object, RecyclerView.ViewHolder> binderAt(int viewType) {
        return (ItemViewBinder<Object, RecyclerView.ViewHolder>) entries.get(viewType).binder;
    }

    @Override
    public final int getItemViewType(int position) {
        return indexInTypesOf(position, items.get(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder = binderAt(viewType);
        return binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        binderAt(holder.getItemViewType()).onBindViewHolder(holder, items.get(position), payloads);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return binderAt(getItemViewType(position)).getItemId(items.get(position));
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        binderAt(holder.getItemViewType()).onViewRecycled(holder);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return binderAt(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        binderAt(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        binderAt(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }
}
