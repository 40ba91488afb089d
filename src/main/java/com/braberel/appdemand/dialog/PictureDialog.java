/*
 * Shows a sheet at the bottom of the screen offering two choices. Each choice is reported to the
 * IDialogCallBack as "1" or "2" and is followed by closing the sheet. The close icon, back press
 * and outside taps close it without a callback. Callers use create, then setCallback before the
 * user can tap.
 */
package com.braberel.appdemand.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.yyddappdemandnew.appdemandnew.R;

public class PictureDialog extends AbsBaseCircleDialog {
    public static PictureDialog create() {
        PictureDialog dialog = new PictureDialog();
        dialog.setWidth(1.0F);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setRadius(15);
        dialog.setBackgroundColor(Color.parseColor("#edf4ff"));
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public IDialogCallBack callback;

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_picture, parent, false);

        v.findViewById(R.id.tvClickPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" identifies the tvClickPic option, and the caller tells the two choices apart
                // by this value.
                callback.ok("1");
                dismiss();
            }
        });
        v.findViewById(R.id.tvClickCarema).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "2" identifies the tvClickCarema option; like the other choice it calls back
                // before dismissing, so callback must be set.
                callback.ok("2");
                dismiss();
            }
        });



        v.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling back, so the caller gets no result.
                dismiss();
            }
        });




        return v;

    }

}
