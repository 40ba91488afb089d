/*
 * Builds the document-list binding: a static table maps six view ids to slots, the inherited
 * mapBindings fills an eight-slot array, and the private constructor casts those slots into the
 * parent's fields.
 */
package com.braberel.appdemand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds layout activity_correlation_doc. Slot 0 is the root; ids fill the other slots.
 * Slot 2 is the include_bar root (tag binding_2), so no id maps there.
 */
public class ActivityCorrelationDocBindingImpl extends ActivityCorrelationDocBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // docDetails1 takes slot 1 and the rest resume at 3, running through docDetails5 at 6,
        // with adVoLayout at 7.
        viewIdMap.put(R.id.docDetails1, 1);
        viewIdMap.put(R.id.docDetails2, 3);
        viewIdMap.put(R.id.docDetails3, 4);
        viewIdMap.put(R.id.docDetails4, 5);
        viewIdMap.put(R.id.docDetails5, 6);
        viewIdMap.put(R.id.adVoLayout, 7);
    }

    public ActivityCorrelationDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length and covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivityCorrelationDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adVoLayout leads the parent's parameter list, so slot 7 is passed first even though it
        // is the last slot.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
