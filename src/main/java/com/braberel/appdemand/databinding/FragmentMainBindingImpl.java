/*
 * Creates the home tab binding from an inflated fragment_main view. mapBindings fills a 12-slot
 * array from viewIdMap, and the private constructor casts the slots into FragmentMainBinding's
 * fields and tags the root with this binding. It then calls invalidateAll, which through
 * StaticLayoutBinding sets the dirty flag and requests a rebind whose pass only clears it.
 */
package com.braberel.appdemand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds layout fragment_main. Slot 0 is the root; ids fill the other slots.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.linkLayout, 1);
        viewIdMap.put(R.id.relClickSj, 2);
        viewIdMap.put(R.id.relClick1, 3);
        viewIdMap.put(R.id.relClick2, 4);
        viewIdMap.put(R.id.relClick3, 5);
        viewIdMap.put(R.id.docMoreClick, 6);
        viewIdMap.put(R.id.relMain1, 7);
        viewIdMap.put(R.id.relMain2, 8);
        viewIdMap.put(R.id.relMain3, 9);
        viewIdMap.put(R.id.relMain4, 10);
        viewIdMap.put(R.id.adLinearLayout, 11);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is alphabetical by field: adLinearLayout comes from slot 11, docMoreClick
        // from 6 and linkLayout from 1. relClickSj is mapped to slot 2 but is the seventh
        // argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[11]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
