/*
 * Turns the inflated feedback layout into a binding: the public constructor has mapBindings
 * collect views into a six-slot array using viewIdMap, and the private constructor casts those
 * slots into the superclass fields and tags the root.
 */
package com.braberel.appdemand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds layout activity_feed_back. Slot 0 is the root; ids fill the other slots.
 * Slot 2 is the include_bar root (tag binding_2), so no id maps there.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    /**
     * Resource id to slot index, e.g. the view with id countText lands in bindings[3].
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.remarkEditText, 1);
        viewIdMap.put(R.id.countText, 3);
        viewIdMap.put(R.id.clickLayout, 4);
        viewIdMap.put(R.id.adLayout, 5);
    }

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run adLayout, clickLayout, countText, remarkEditText; a view whose type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
}
