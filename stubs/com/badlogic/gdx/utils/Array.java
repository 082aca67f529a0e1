// Stand-in for libGDX's growable array (no GL).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class Array<T> {

    private final List<T> items = new ArrayList<>();

    public void add(T value) {
        items.add(value);
    }

    /**
     * Removes the first occurrence of value, compared with == when identity is true and with
     * equals otherwise; returns whether one was removed.
     */
    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (identity ? item == value : value == null ? item == null : value.equals(item)) {
                items.remove(i);
                return true;
            }
        }
        return false;
    }
}
