/*
 * Shows an exit confirmation. The confirm button reports "1" to the IDialogCallBack set through
 * setCallback and closes the dialog; the close icon dismisses it without calling back. It is built
 * through create, which gives a transparent background so the layout draws its own frame.
 */
package com.braberel.appdemand.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.yyddappdemandnew.appdemandnew.R;

public class DialogExit extends AbsBaseCircleDialog {
    public static DialogExit create() {
        DialogExit dialog = new DialogExit();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public IDialogCallBack callback;

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_exit, parent, false);

        v.findViewById(R.id.imgclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        v.findViewById(R.id.tvClickYes).setOnClickListener(v1 -> confirm(v1));
        return v;

    }

    private void confirm(View view) {
        // The fixed value "1" only signals confirmation; callback must be set before the button is
        // tapped.
        callback.ok("1");
        dismiss();

    }
}
