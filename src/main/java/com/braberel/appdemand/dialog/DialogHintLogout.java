/*
 * Shows a logout prompt built like the exit dialog: the confirm button passes "1" to the
 * IDialogCallBack and closes, and the close icon only closes. Callers get it from create, which
 * sets a radius of 10 and a transparent background, then attach the callback.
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

public class DialogHintLogout extends AbsBaseCircleDialog {
    public static DialogHintLogout create() {
        DialogHintLogout dialog = new DialogHintLogout();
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
        View v = inflater.inflate(R.layout.dialog_hint_logout, parent, false);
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
        // The callback runs before dismiss, while the dialog is still showing, and it must be set
        // before the tap.
        callback.ok("1");
        dismiss();
    }
}
