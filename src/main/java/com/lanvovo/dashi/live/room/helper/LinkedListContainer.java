/*
 * Wraps one private LinkedList and exposes it through both the ListContainer operations and the
 * full java.util.List contract, with every method delegating to that same list. push and poll work
 * at the head, while offer, pushAll and pollLast work at the tail. So push/poll give
 * last-in-first-out order and offer/poll give first-in-first-out order. Methods that exist under
 * two names (size/getSize, get/getAt, add/insertAt, remove/removeAt) are interchangeable views of
 * the same storage.
 */
package com.lanvovo.dashi.live.room.helper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Desc: 基于LinkedList的列表容器
 */
public class LinkedListContainer<T> implements ListContainer<T>, List<T> {

    /**
     * The only store. Every read and write goes here, so the List view and the ListContainer view
     * always see the same elements in the same order.
     */
    private final LinkedList<T> items =
            new LinkedList<>();

    @Override
    public void removeItem(T item) {

        // Because item is typed T, this resolves to remove(Object) even when T is Integer, so it
        // removes the first equal element rather than an index; nothing happens if it is absent.
        items.remove(item);
    }

    @Override
    public T poll() {
        // remove(0) throws IndexOutOfBoundsException on an empty container, whereas peekFirst
        // returns null.
        return items.remove(0);
    }

    @Override
    public void push(T item) {
        // Inserting at index 0 makes this element the next one poll returns.
        items.add(0, item);
    }

    @Override
    public void pushAll(List<T> list) {
        // Appends at the tail in the argument's order, so pushAll([a, b]) on [x] gives [x, a, b],
        // whereas push would have put a single item in front of x.
        items.addAll(list);
    }


    @Override
    public boolean add(T t) {
        return items.add(t);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        return items.addAll(c);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return items.containsAll(c);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public List<T> getAll() {
        // Returns a snapshot copy: later changes to the container do not show in it, and edits to
        // it do not reach the container.
        return new ArrayList<>(items);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // Goes through hasItems, then size, then getSize, so all three stay consistent with the
        // backing list's size.
        return !hasItems();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    @Override
    public T peekFirst() {
        // Returns null when empty instead of throwing, unlike poll.
        return items.peekFirst();
    }

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return items.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return items.retainAll(c);
    }

    @Override
    public T set(int index, T element) {
        return items.set(index, element);
    }

    @Override
    public int size() {
        return getSize();
    }

    @NonNull
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // Returns a view backed by the list; structural changes made through other methods
        // afterwards make that view fail with ConcurrentModificationException.
        return items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public int indexOfItem(T item) {
        return items.indexOf(item);
    }

    @Override
    public void pollLast() {
        // removeLast throws NoSuchElementException when empty; the removed element is discarded.
        items.removeLast();
    }

    @Override
    public void offer(T item) {
        // Adds at the tail, so items offered first come out of poll first.
        items.add(item);
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> elements) {
        return items.addAll(index, elements);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public T remove(int index) {
        return items.remove(index);
    }

    @Override
    public <T1> T1[] toArray(T1[] a) {
        return items.toArray(a);
    }

    @Override
    public T getAt(int index) {
        return items.get(index);
    }

    @Override
    public void insertAt(int index, T item) {
        items.add(index, item);
    }

    @Override
    public void replaceWith(List<T> item) {
        // Clearing first means the container ends up holding exactly the given list, in its order.
        clear();
        pushAll(item);
    }

    @Override
    public void removeAt(int index) {
        // Removes by position, unlike removeItem, which removes by equality.
        items.remove(index);
    }

    @Override
    public boolean hasItems() {
        return size() > 0;
    }

    @Override
    public void swapItems(int fromPos, int toPos) {
        // Collections.swap throws IndexOutOfBoundsException if either position is out of range;
        // equal positions leave the list unchanged.
        Collections.swap(items, fromPos, toPos);
    }
}
