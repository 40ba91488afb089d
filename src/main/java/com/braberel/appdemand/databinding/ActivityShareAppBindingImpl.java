/*
 * Fills ActivityShareAppBinding's fields from an inflated layout and binds no data. The id table
 * covers slots 2 to 5 of a six-slot array. Slots 0 and 1 hold RelativeLayouts kept here as
 * rootLayout and secondaryLayout, and slot 2 is turned into an IncludeBarBinding before it reaches
 * the parent. A single dirty-flag long, guarded by the binding's lock, tracks pending rebinds.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yyddappdemandnew.appdemandnew.R;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        viewIdMap = new android.util.SparseIntArray();
        // alg555 and the include both use slot 2, which the constructor reads as the included
        // bar's root view.
        viewIdMap.put(R.id.alg555, 2);
        viewIdMap.put(R.id.ivIcon, 3);
        viewIdMap.put(R.id.btnShared, 4);
        viewIdMap.put(R.id.adLinearLayout, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout secondaryLayout;

    public ActivityShareAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }
    public ActivityShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 2 yields a null IncludeBarBinding instead of a failed bind.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , bindings[2] != null ? IncludeBarBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 is the outer view; both RelativeLayout casts throw ClassCastException if the
        // layout's view types change.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (android.widget.RelativeLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so the binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id; no value is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
