/*
 * Inflates a layout using the parent's context. Following LayoutInflater rules, it returns the
 * container when attachToParent is true and the container is non-null, and the inflated root
 * otherwise.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layoutResId, ViewGroup container, boolean attachToParent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, container, attachToParent);
    }
}
