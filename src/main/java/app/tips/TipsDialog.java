/*
 * A centered dialog with a message, an optional tag text and confirm and cancel buttons. The
 * constructor inflates the layout, sizes the window and makes this object the click handler of
 * both buttons. Chained setters then fill in the texts. A tap on either button calls the matching
 * listener method and then dismisses the dialog.
 */
package app.tips;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yyddappdemandnew.appdemandnew.R;

import common.util.DisplayUtils;

public class TipsDialog extends Dialog implements View.OnClickListener {
    public TextView messageTv;
    /**
     * confim and cancel are the two buttons that onClick tells apart by view id; newTipTv is the
     * tag text that setNewText fills in and shows.
     */
    public TextView confim, cancel,newTipTv;
    public TipsDialogListener listener;

    /**
     * 默认的构造方法
     *
     */
    public TipsDialog(@NonNull Context context) {
        // initView runs inside the constructor, so every setter can assume the views are already
        // bound.
        super(context, R.style.dialogTheme);
        initView();
    }


    public final void initView() {
        this.setContentView(R.layout.dialog_tips);
        Window dialogWindow = this.getWindow();
        // Touches outside the window do not close it, so the two buttons are the way a user
        // answers the dialog.
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams p = null;

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            p = dialogWindow.getAttributes();
        }

        // p stays null when there is no window, and then sizing is skipped. For example, a 1080 px
        // screen gives a 972 px wide dialog whose height follows its content.
        if (p != null) {
            // 宽度为屏幕宽度的 90%
            p.width = (int) (DisplayUtils.getScreenWidth() * 0.9);
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
        }

        // The ids tvClickY and tvClickN must stay in step with the ids that onClick compares
        // against.
        confim = findViewById(R.id.tvClickY);
        cancel = findViewById(R.id.tvClickN);
        cancel.setOnClickListener(this);
        confim.setOnClickListener(this);
        newTipTv = findViewById(R.id.tvNew);
        messageTv = findViewById(R.id.algin3);

    }

    /**
     * 输入取消按钮内容
     *
     */
    public TipsDialog setCancelText(String text) {
        // An empty or null label hides the cancel button, which leaves a single-button dialog.
        if (!TextUtils.isEmpty(text)) {
            cancel.setText(text);
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 输入标题内容
     *
     */
    public TipsDialog setMessage(String message) {
        // An empty message leaves the layout's own text in place rather than clearing it.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        return this;
    }

    /**
     * 输入确定按钮内容
     *
     */
    public TipsDialog setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confim.setText(text);
        }
        return this;
    }

    /**
     * 设置监听器
     *
     */
    public TipsDialog setListener(TipsDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 输入新版本标识内容
     *
     */
    public TipsDialog setNewText(String newText) {
        // The tag is shown only for non-empty text, and nothing here hides it again, so its
        // starting visibility comes from the layout.
        if (!TextUtils.isEmpty(newText)) {
            newTipTv.setText(newText);
            newTipTv.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public interface TipsDialogListener {
        void onCancel();

        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The listener is optional; the dialog dismisses either way, after the callback has run.
        if (i == R.id.tvClickN) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            this.dismiss();
        } else if (i == R.id.tvClickY) {
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            this.dismiss();
        }

    }
}
