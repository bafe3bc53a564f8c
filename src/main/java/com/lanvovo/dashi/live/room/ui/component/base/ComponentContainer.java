/*
 * Keeps a container component's direct children in a tag-keyed map and passes room events on to
 * them in the order they were added. Visibility changes reach every child, while activity results
 * and back presses stop at the first child that reports them consumed. Because of @CallSuper, a
 * subclass that overrides any of these three must call the super method or its children stop
 * receiving the event.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Intent;

import androidx.annotation.CallSuper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 可以包含其他组件的组件
 */
public abstract class ComponentContainer implements RoomComponent {

    /**
     * Insertion order decides which child gets the first chance to consume an event, and each tag
     * is a unique key, which addComponent enforces.
     */
    private Map<String, RoomComponent> components = new LinkedHashMap<>();

    @Override
    public RoomComponent findComponent(String tag) {
        // Only direct children are searched, not the children of a child container, and an unknown
        // tag gives null.
        return components.get(tag);
    }

    @CallSuper
    @Override
    public void dispatchVisibilityChanged(boolean isVisible) {
        for (Map.Entry<String, RoomComponent> componentEntry : components.entrySet()) {
            componentEntry.getValue().dispatchVisibilityChanged(isVisible);
        }
    }

    @Override
    public void addComponent(RoomComponent component) {
        if (component == null)
            return;
        // A repeated tag fails at once instead of silently replacing the earlier child. The
        // default tag is the class name, so two instances of one class collide unless one
        // overrides getTag.
        if (components.containsKey(component.getTag())) {
            throw new IllegalArgumentException("Component的Tag重复，请检查Component的Tag是否唯一");
        }
        components.put(component.getTag(), component);
    }

    @Override
    public void removeComponent(RoomComponent component) {
        if (component == null)
            return;
        // Removal goes by tag alone, so whichever child holds that tag is dropped, even if it is a
        // different instance.
        components.remove(component.getTag());
    }

    @CallSuper
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<String, RoomComponent> componentEntry : components.entrySet()) {
            // With children A then B, if A returns true, B never sees the result.
            if (componentEntry.getValue().onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @CallSuper
    @Override
    public boolean onBackPressed() {
        for (Map.Entry<String, RoomComponent> componentEntry : components.entrySet()) {
            if (componentEntry.getValue().onBackPressed()) {
                return true;
            }
        }
        return false;
    }

}
