/*
 * Shows a confirmation dialog with a text field. The confirm button hands the typed text to the
 * caller's IDialogCallBack and closes the dialog; the other button only closes it. Callers build
 * it with create, attach a callback with setCallback, then show it.
 */
package com.braberel.appdemand.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.yyddappdemandnew.appdemandnew.R;

public class DialogCancel extends AbsBaseCircleDialog {
    public static DialogCancel create() {
        DialogCancel dialog = new DialogCancel();
        dialog.setRadius(10);
        // A fully transparent background lets the inflated layout draw its own shape.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public IDialogCallBack callback;

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_cancel, parent, false);
        EditText editText=v.findViewById(R.id.password);
        v.findViewById(R.id.tvClickYes).setOnClickListener(v1 -> confirm(editText,v1));
        v.findViewById(R.id.tvClickno).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return v;
    }

    private void confirm(EditText editText,View view) {
        // The text is read at tap time and passed on as is, so an empty field gives an empty
        // string; callback must be set before this runs.
        callback.ok(editText.getText().toString());
        dismiss();

    }
}
