/*
 * Connects an inflated layout's views to the typed fields of ActivityMainBinding with no data
 * bound. Seventeen view ids map to slots 1 to 17 of an 18-slot array whose slot 0 holds the
 * RelativeLayout root. The array constructor casts the slots and passes them to the parent in its
 * parameter order, which differs from slot order. The dirty-flag long ties the rebind methods
 * together under the binding's lock.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        viewIdMap = new android.util.SparseIntArray();
        // Each slot must match a cast below: img1 takes slot 5 and is the first ImageView
        // argument, while viewPager2 in slot 1 is passed last.
        viewIdMap.put(R.id.viewPager2, 1);
        viewIdMap.put(R.id.linRootAlg, 2);
        viewIdMap.put(R.id.tabLines, 3);
        viewIdMap.put(R.id.lin1, 4);
        viewIdMap.put(R.id.img1, 5);
        viewIdMap.put(R.id.tv1, 6);
        viewIdMap.put(R.id.lin2, 7);
        viewIdMap.put(R.id.img2, 8);
        viewIdMap.put(R.id.tv2, 9);
        viewIdMap.put(R.id.lin3, 10);
        viewIdMap.put(R.id.img3, 11);
        viewIdMap.put(R.id.tv3, 12);
        viewIdMap.put(R.id.lin4, 13);
        viewIdMap.put(R.id.img4, 14);
        viewIdMap.put(R.id.tv4, 15);
        viewIdMap.put(R.id.rlclick, 16);
        viewIdMap.put(R.id.ivimg, 17);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 18 so that slot 17, the highest mapped index, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, viewIdMap));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Slot 0 is the root; its cast assumes the layout's outer view is a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a fresh binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is nonzero; reading under the lock pairs with the writes in
     * invalidateAll and executeBindings.
     */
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
     * Takes no variables yet answers true for every id.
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
