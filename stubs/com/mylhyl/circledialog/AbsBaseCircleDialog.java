/* Stand-in for the CircleDialog library (com.mylhyl:circleDialog, not served): the base DialogFragment its dialogs extend. */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose content comes from {@link #createView}. The settings are kept in the
 * arguments (so they survive re-creation) and applied to the window when the dialog starts.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private static final String RADIUS = "circle:radius";
    private static final String COLOR = "circle:color";
    private static final String TOUCH_OUTSIDE = "circle:touchOutside";
    private static final String GRAVITY = "circle:gravity";
    private static final String WIDTH = "circle:width";
    private static final String DIM = "circle:dim";

    public AbsBaseCircleDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Bundle p = params();
        // Dialog.setCanceledOnTouchOutside(true) would make the dialog cancelable again.
        dialog.setCanceledOnTouchOutside(isCancelable() && p.getBoolean(TOUCH_OUTSIDE, true));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        GradientDrawable background = new GradientDrawable();
        background.setColor(p.getInt(COLOR, Color.WHITE));
        background.setCornerRadius(p.getInt(RADIUS, 10) * dm.density);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = p.getInt(GRAVITY, Gravity.CENTER);
        lp.width = (int) (dm.widthPixels * p.getFloat(WIDTH, 0.8F));
        if (p.containsKey(DIM)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = p.getFloat(DIM);
        }
        window.setAttributes(lp);
    }

    /**
     * Safe at any time: right after show() (the pending add is undone), after state was saved, or
     * once the host is gone (then there is nothing left to dismiss).
     */
    @SuppressWarnings("deprecation")
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /** Corner radius in dp. */
    protected void setRadius(int radius) {
        params().putInt(RADIUS, radius);
    }

    /** Window background colour; a transparent colour lets the layout's own background show. */
    protected void setBackgroundColor(int color) {
        params().putInt(COLOR, color);
    }

    protected void setCanceledOnTouchOutside(boolean cancel) {
        params().putBoolean(TOUCH_OUTSIDE, cancel);
    }

    protected void setGravity(int gravity) {
        params().putInt(GRAVITY, gravity);
    }

    /** Width as a fraction of the screen width (1 = full width). */
    protected void setWidth(float width) {
        params().putFloat(WIDTH, width);
    }

    protected void setDimAmount(float dimAmount) {
        params().putFloat(DIM, dimAmount);
    }

    Bundle params() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }
}
