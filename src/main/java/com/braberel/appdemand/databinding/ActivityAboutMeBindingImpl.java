/*
 * Builds the about-screen binding from an inflated root: a static table maps view ids to array
 * slots, the inherited mapBindings fills the array from the root, and the private constructor
 * casts each slot to its typed field.
 */
package com.braberel.appdemand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds layout activity_about_me. Slot 0 is the root; ids fill the other slots.
 * Slot 2 is the include_bar root (tag binding_2), so no id maps there.
 */
public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logoImage, 1);
        viewIdMap.put(R.id.appNameText, 3);
        viewIdMap.put(R.id.versionText, 4);
        viewIdMap.put(R.id.qqText, 5);
        viewIdMap.put(R.id.adLayout, 6);
    }

    public ActivityAboutMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length and covers slots 0 through 6; adLayout's slot 6 is the highest
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityAboutMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 6 comes first as
        // adLayout, and slot 1 comes third as logoImage.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
