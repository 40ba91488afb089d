/*
 * Shows a notice whose single button only closes it; no callback or result goes back to the
 * caller.
 */
package com.braberel.appdemand.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yyddappdemandnew.appdemandnew.R;

public class DialogHttp extends AbsBaseCircleDialog {
    public static DialogHttp create() {
        DialogHttp dialog = new DialogHttp();
        dialog.setRadius(10);

        // Transparent, so the dialog_http layout supplies its own background.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_http, parent, false);

        v.findViewById(R.id.tvClickYes).setOnClickListener(v1 -> confirm(v1));
        return v;

    }

    /**
     * Nothing is reported to the caller; tapping the button has the same effect as dismissing.
     */
    private void confirm(View view) {


        dismiss();
    }
}
