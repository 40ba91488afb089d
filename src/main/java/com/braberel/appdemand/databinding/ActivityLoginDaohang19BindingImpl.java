/*
 * Connects an inflated layout's views to the typed fields of ActivityLoginDaohang19Binding without
 * binding any data. The static table gives twenty view ids slots 1 to 20. The first constructor
 * collects the views into a 21-slot array with the root in slot 0, and the second casts each slot
 * to its widget type for the parent. mDirtyFlags, guarded by the binding's lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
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

public class ActivityLoginDaohang19BindingImpl extends ActivityLoginDaohang19Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        viewIdMap = new android.util.SparseIntArray();
        // Slots must stay within 1 to 20 and match the casts in the second constructor; for
        // example imgLoginVisible lands in slot 6, which is the first ImageView passed to the
        // parent.
        viewIdMap.put(R.id.viewAlg1, 1);
        viewIdMap.put(R.id.imgReturn, 2);
        viewIdMap.put(R.id.ivIcon, 3);
        viewIdMap.put(R.id.linClick1, 4);
        viewIdMap.put(R.id.tvLogin, 5);
        viewIdMap.put(R.id.imgLoginVisible, 6);
        viewIdMap.put(R.id.linClick2, 7);
        viewIdMap.put(R.id.tvregis, 8);
        viewIdMap.put(R.id.imgRegisVisible, 9);
        viewIdMap.put(R.id.name, 10);
        viewIdMap.put(R.id.pass, 11);
        viewIdMap.put(R.id.passLin2, 12);
        viewIdMap.put(R.id.pass2, 13);
        viewIdMap.put(R.id.linHttp333, 14);
        viewIdMap.put(R.id.switchCb, 15);
        viewIdMap.put(R.id.tvChecks, 16);
        viewIdMap.put(R.id.tvAgr, 17);
        viewIdMap.put(R.id.tvPri, 18);
        viewIdMap.put(R.id.btnClicks, 19);
        viewIdMap.put(R.id.adLinearLayout, 20);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Fills 21 entries, slots 0 to 20, from root's view tree, then hands the array to the other
     * constructor.
     */
    public ActivityLoginDaohang19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, viewIdMap));
    }
    public ActivityLoginDaohang19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observables are tracked; a view of the wrong type
        // in any slot fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[20]
            , (TextView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (com.xw.repo.XEditText) bindings[10]
            , (com.xw.repo.XEditText) bindings[11]
            , (com.xw.repo.XEditText) bindings[13]
            , (LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call lowers it to 1, which still counts as
        // pending until executeBindings clears it.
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
     * Any nonzero value, such as 1 after invalidateAll, counts as pending; only 0 reads as
     * settled.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view properties; it only resets the flags to 0.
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
