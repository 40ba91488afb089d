/*
 * Fills ActivityRecordBinding's fields from an inflated layout without binding data. The id table
 * covers slots 3 to 7 of an 8-slot array. Slot 0 goes to the parent as contentLayout, slot 1
 * becomes rootLayout here, and slot 2 holds an included bar that is bound on the spot. The
 * constructor ends with a pending rebind that executeBindings clears.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yyddappdemandnew.appdemandnew.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        viewIdMap = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts below: refreshLayout at 3 becomes the parent's
        // SmartRefreshLayout, and adLinearLayout at 7 becomes its first view argument.
        viewIdMap.put(R.id.refreshLayout, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.notdates, 5);
        viewIdMap.put(R.id.relimg, 6);
        viewIdMap.put(R.id.adLinearLayout, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }
    public ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // contentLayout was set by the parent from slot 0, so its tag can only be cleared after
        // super returns.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The included bar is bound but not kept
        if (bindings[2] != null) {
            IncludeBarBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        // Lowers the flags from all bits set to 1 and requests a rebind.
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
     * Answers true for any id without keeping the value.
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

    /**
     * Only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
