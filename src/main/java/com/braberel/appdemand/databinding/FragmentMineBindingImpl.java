/*
 * Creates the profile tab binding. The public constructor lets mapBindings collect the inflated
 * fragment_mine views into 15 slots by id. The private one casts them into FragmentMineBinding's
 * alphabetical parameter list, marks the root as owned by this binding and starts the first pass,
 * which StaticLayoutBinding reduces to clearing its dirty flag.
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
 * Binds layout fragment_mine. Slot 0 is the root; ids fill the other slots.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {
    /**
     * Fourteen ids take slots 1..14; the root keeps slot 0, hence the count of 15 below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.avatar, 1);
        viewIdMap.put(R.id.userNameText, 2);
        viewIdMap.put(R.id.loginButton, 3);
        viewIdMap.put(R.id.loginLayout, 4);
        viewIdMap.put(R.id.historyRecord, 5);
        viewIdMap.put(R.id.feedback, 6);
        viewIdMap.put(R.id.privacyPolicy, 7);
        viewIdMap.put(R.id.userAgreement, 8);
        viewIdMap.put(R.id.shareApp, 9);
        viewIdMap.put(R.id.aboutUs, 10);
        viewIdMap.put(R.id.accountLayout, 11);
        viewIdMap.put(R.id.deleteAccount, 12);
        viewIdMap.put(R.id.logout, 13);
        viewIdMap.put(R.id.adContainer, 14);
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: the first argument, aboutUs, is slot 10; avatar, the fourth and the only
        // ImageView cast, is slot 1; userNameText, the last, is slot 2. Mixing up two TextView
        // slots would compile and silently swap the views.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
