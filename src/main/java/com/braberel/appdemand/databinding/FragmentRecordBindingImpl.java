/*
 * Creates the record tab binding. mapBindings collects the refresh wrapper, list, empty view and
 * ad row from the inflated tree into five slots, and the private constructor casts them in reverse
 * slot order into FragmentRecordBinding, tags the root and requests the first pass.
 */
package com.braberel.appdemand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds layout fragment_record. Slot 0 is the root; ids fill the other slots.
 */
public class FragmentRecordBindingImpl extends FragmentRecordBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.refreshLayout, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.emptyView, 3);
        viewIdMap.put(R.id.adContainer, 4);
    }

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 1, refreshLayout, is cast to SmartRefreshLayout and passed last; if the
        // view with that id has another type, ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
