/*
 * Builds the binding for the cooperation-information fragment. The public constructor has
 * mapBindings walk the inflated tree into a 20-slot array keyed by viewIdMap. The private
 * constructor casts each slot to its widget type, hands the views to the superclass, moves the
 * root's tag to this binding and requests a first pass. Slot numbers and the order of the super
 * arguments are independent, so each cast must name the slot of the intended id.
 */
package com.braberel.appdemand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * Binds layout fragment_cooperationinformation. Slot 0 is the root; ids fill the other slots.
 */
public class FragmentCooperationinformationBindingImpl extends FragmentCooperationinformationBinding {
    /**
     * Nineteen ids map to slots 1..19; slot 0 is left for the root, which gives the array size of
     * 20 below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.secondLayout, 1);
        viewIdMap.put(R.id.textView10, 2);
        viewIdMap.put(R.id.tvContent, 3);
        viewIdMap.put(R.id.currentLayout, 4);
        viewIdMap.put(R.id.thirdLayout, 5);
        viewIdMap.put(R.id.imgWait, 6);
        viewIdMap.put(R.id.tvCompony, 7);
        viewIdMap.put(R.id.fourthLayout, 8);
        viewIdMap.put(R.id.imgReject, 9);
        viewIdMap.put(R.id.tvName, 10);
        viewIdMap.put(R.id.fifthLayout, 11);
        viewIdMap.put(R.id.imgEnd, 12);
        viewIdMap.put(R.id.tvPhone, 13);
        viewIdMap.put(R.id.sixthLayout, 14);
        viewIdMap.put(R.id.imgCall, 15);
        viewIdMap.put(R.id.tvEmail, 16);
        viewIdMap.put(R.id.imageButton4, 17);
        viewIdMap.put(R.id.tvTime, 18);
        viewIdMap.put(R.id.firstLayout, 19);
    }

    public FragmentCooperationinformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    private FragmentCooperationinformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: the first argument is bindings[19], the view with id firstLayout. The four
        // RelativeLayout casts take slots 5, 8, 11 and 14, and the five ImageView casts take 17,
        // 6, 9, 12 and 15. A view of another type in any slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[17]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // Runs after the line above has cleared the root's plain tag; the binding is stored under
        // its own tag key.
        setRootTag(root);
        invalidateAll();
    }
}
