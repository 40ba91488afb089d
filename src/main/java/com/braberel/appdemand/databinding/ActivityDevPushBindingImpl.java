package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds activity_dev_push; nothing is data-bound, so the binding pass only clears the flag.
 */
public class ActivityDevPushBindingImpl extends ActivityDevPushBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        // Slot 0 is the root and slot 2 the included bar (its root is tagged binding_2); slot 1 is
        // unused. The ids follow in the parent's constructor order.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.adContainer, 3);
        viewIdMap.put(R.id.btnSubmit, 4);
        viewIdMap.put(R.id.editHintBottom, 5);
        viewIdMap.put(R.id.editHintTop, 6);
        viewIdMap.put(R.id.etAppName, 7);
        viewIdMap.put(R.id.etIntroduction1, 8);
        viewIdMap.put(R.id.etIntroduction2, 9);
        viewIdMap.put(R.id.layoutClassify, 10);
        viewIdMap.put(R.id.rvImages, 11);
        viewIdMap.put(R.id.tvAppTitle, 12);
        viewIdMap.put(R.id.tvClassify, 13);
        viewIdMap.put(R.id.tvClassifyHint, 14);
        viewIdMap.put(R.id.tvImageCount, 15);
        viewIdMap.put(R.id.tvIntroduction1Count, 16);
        viewIdMap.put(R.id.tvIntroduction2Count, 17);
    }

    public ActivityDevPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, viewIdMap));
    }
    public ActivityDevPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // Clears the layout/activity_dev_push_0 tag of the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
