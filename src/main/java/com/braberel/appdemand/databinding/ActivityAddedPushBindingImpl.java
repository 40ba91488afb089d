/*
 * Builds the publish-screen binding from an inflated root: a static table maps nineteen view ids
 * to slots 3 through 21, the inherited mapBindings fills a twenty-two-slot array from the root,
 * and the constructor casts each slot into the matching parent field before clearing the root's
 * tag, calling setRootTag and invalidateAll.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds activity_added_push; nothing is data-bound, so the binding pass only clears the flag.
 */
public class ActivityAddedPushBindingImpl extends ActivityAddedPushBinding {

    /**
     * Null, so mapBindings receives no included-layout table for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        // Slot 0 is the root and slot 2 the included bar (its root is tagged binding_2); slot 1 is
        // unused. The ids follow in the parent's constructor order.
        viewIdMap = new android.util.SparseIntArray();
        // Ids take consecutive slots from 3 in the parent's field order; a new id needs an unused
        // slot and a larger array length below.
        viewIdMap.put(R.id.adContainer, 3);
        viewIdMap.put(R.id.btnSubmit, 4);
        viewIdMap.put(R.id.etAppName, 5);
        viewIdMap.put(R.id.etIntroduction1, 6);
        viewIdMap.put(R.id.etIntroduction2, 7);
        viewIdMap.put(R.id.etIntroduction3, 8);
        viewIdMap.put(R.id.ivFunctionTip, 9);
        viewIdMap.put(R.id.ivProductTip, 10);
        viewIdMap.put(R.id.llClassify, 11);
        viewIdMap.put(R.id.rvFunctionImages, 12);
        viewIdMap.put(R.id.rvProductImages, 13);
        viewIdMap.put(R.id.tvAppTitle, 14);
        viewIdMap.put(R.id.tvClassify, 15);
        viewIdMap.put(R.id.tvClassifyHint, 16);
        viewIdMap.put(R.id.tvFunctionImageCount, 17);
        viewIdMap.put(R.id.tvIntroduction1Count, 18);
        viewIdMap.put(R.id.tvIntroduction2Count, 19);
        viewIdMap.put(R.id.tvIntroduction3Count, 20);
        viewIdMap.put(R.id.tvProductImageCount, 21);
    }

    public ActivityAddedPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This is the array length: 22 covers slots 0 through 21, the highest being
        // tvProductImageCount at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, viewIdMap));
    }
    /**
     * Public, so a caller may hand in its own array; a non-null entry of the wrong type at slots 3
     * to 21 makes its cast throw ClassCastException.
     */
    public ActivityAddedPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        // Clears the layout/activity_added_push_0 tag of the root.
        root.setTag(null);
        setRootTag(root);
        // Runs last, after the super call has assigned every final field and the root is tagged.
        invalidateAll();
    }
}
