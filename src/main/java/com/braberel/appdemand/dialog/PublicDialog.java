/*
 * Shows a shared confirmation whose title, message and button text depend on a type code passed to
 * create. createView picks the texts by that code and leaves the layout's own texts for any other
 * value. The confirm button sends "1" to the IDialogCallBack before closing; the close icon closes
 * without a callback.
 */
package com.braberel.appdemand.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.yyddappdemandnew.appdemandnew.R;

public class PublicDialog extends AbsBaseCircleDialog {
    // Chooses the texts shown: 7 login prompt, 12 logout, 2 delete picture
    public static int type;
    public static PublicDialog create(int i) {
        type=i;
        PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public IDialogCallBack callback;

    /**
     * Returns this so create(...).setCallback(...) can be chained.
     */
    public PublicDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_public, parent, false);

        v.findViewById(R.id.imgclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvNew = v.findViewById(R.id.tvNew);
        TextView algin3 = v.findViewById(R.id.algin3);
         TextView tvClickYes = v.findViewById(R.id.tvClickYes);
       // Only these three codes change the texts; any other value shows the dialog_public layout
       // unchanged.
       if(type==7){
           tvNew.setText("提示");
           algin3.setText("还未登陆，是否立即登录？");
           tvClickYes.setText("登录");
       }else if(type==12){
           algin3.setText("是否退出账户？");
           tvNew.setText("退出账号");
           tvClickYes.setText("退出");
       }else if(type==2){
           algin3.setText("是否删除图片？");
           tvNew.setText("删除图片");
           tvClickYes.setText("是");
       }
        v.findViewById(R.id.tvClickYes).setOnClickListener(v1 -> confirm(v1));
        return v;

    }

    private void confirm(View view) {
        // Every type reports the same "1", so the caller has to know which type it opened.
        callback.ok("1");
        dismiss();
    }
}
