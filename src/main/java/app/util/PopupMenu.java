/*
 * A full-screen popup menu shared through one instance. show builds a new PopupWindow, records the
 * item listener, shows it at the parent's top-left and runs expand, which rotates the icon and
 * slides two item layouts through the translations keyframes. Tapping the icon area runs collapse,
 * which reverses the rotation, slides both layouts down and dismisses after 300 ms. Tapping an
 * item layout reports index 1 or 2 to the listener. Offsets are computed once, from the density of
 * the first context.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.yyddappdemandnew.appdemandnew.R;

public class PopupMenu {

    public PopupWindow popupWindow;
    public View menuView;
    /**
     * Also serves as a flag: null means the offsets have not been computed yet.
     */
    public float[] translations = null;

    public static PopupMenu getInstance() {
        return InstanceHolder.instance;
    }

    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                // popupWindow is cleared only after a window that was showing has been dismissed.
                popupWindow = null;
            }
        }
    }

    public static class InstanceHolder {
        public static PopupMenu instance = new PopupMenu();
    }

    public final void initPopup(Context context) {
        menuView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        if (translations == null) {
            // Computed on the first initPopup only. At density 3.0, collapseOffset is 630 px and
            // expandOffset is 930 px. The keyframes run from collapseOffset through 60, -30 and
            // -30 raw pixels to 0, so the items rise to their layout place with a small overshoot.
            expandOffset = dp2px(context, 100 + 210);
            collapseOffset = dp2px(context, 210);
            translations = new float[]{collapseOffset, 60, -30, -30, 0};
        }

        initViews(context);
    }

    public int expandOffset = 0;
    public int collapseOffset = 0;

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 120 dp at density
        // 3.0 gives 360.5, which becomes 360.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void expand() {
        // 旋转
        ObjectAnimator animator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 45 * 3);
        animator.setDuration(200);
        animator.start();
        animateTranslation(topLayout, 500, translations);
        animateTranslation(bottomLayout, 500, translations);
    }

    public final void animateTranslation(View view, int duration, float[] values) {
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(duration);
        animator.start();
    }

    public void collapse() {
        // Does nothing until initViews has bound the views.
        if (iconView != null && clickLayout != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(iconView, "rotation", 45 * 3, 0f);
            animator.setDuration(300);
            animator.start();
            // Both layouts animate from translation 0 down to expandOffset, starting from 0
            // wherever they were.
            animateTranslateY(topLayout, 300, expandOffset);
            animateTranslateY(bottomLayout, 200, expandOffset);
            // Dismissal waits 300 ms, the length of the longest collapse animation; the bottom
            // layout's animation takes 200 ms.
            clickLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 300);
        }
    }

    public final void animateTranslateY(View view, int duration, int expandOffset) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, expandOffset);
        animator.setDuration(duration);
        animator.start();
    }

    public RelativeLayout clickLayout;
    public ImageView iconView;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;

    public final void initViews(Context context) {
        clickLayout = menuView.findViewById(R.id.pop_rl_click);
        iconView = menuView.findViewById(R.id.pop_iv_img);
        // Index 0 is the icon area and 1 and 2 are the two item layouts; MenuClickListener
        // branches on this index.
        clickLayout.setOnClickListener(new MenuClickListener(0, context));
        topLayout = menuView.findViewById(R.id.rel1);
        bottomLayout = menuView.findViewById(R.id.rel2);
        topLayout.setOnClickListener(new MenuClickListener(1, context));
        bottomLayout.setOnClickListener(new MenuClickListener(2, context));
    }

    public OnItemSelectListener itemListener;

    public void show(Context context, View parent, OnItemSelectListener listener) {
        // A new window and new views are built on every show, replacing any earlier popupWindow
        // reference.
        initPopup(context);

        this.itemListener = listener;
        if (popupWindow != null && !popupWindow.isShowing()) {
            // A full-size window placed at 0,0 with no gravity, so it covers the parent's window.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            expand();
        }
    }

    public class MenuClickListener implements View.OnClickListener {
        public int index;

        public MenuClickListener(int index, Context context) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (index == 0) {
                collapse();
            } else {
                // Reports to the listener from the latest show; the menu stays open after a
                // selection.
                itemListener.onItemSelected(index);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

}
