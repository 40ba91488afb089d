package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds activity_classify_app; nothing is data-bound, so the binding pass only clears the flag.
 */
public class ActivityClassifyAppBindingImpl extends ActivityClassifyAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static  {
        // Slot 0 is the root. The ids follow in the parent's constructor order.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.adLayout, 1);
        viewIdMap.put(R.id.finishImage, 2);
        viewIdMap.put(R.id.okText, 3);
        viewIdMap.put(R.id.tabRecycler, 4);
    }

    public ActivityClassifyAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }
    public ActivityClassifyAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // Clears the layout/activity_classify_app_0 tag of the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
