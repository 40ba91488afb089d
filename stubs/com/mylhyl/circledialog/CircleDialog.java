/* Stand-in for the CircleDialog library (com.mylhyl:circleDialog, not served): its builder, progress dialog only. */
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

/**
 * This stub's builder offers only progress-dialog settings, whereas the library's
 * CircleDialog.Builder also builds title, text, item-list and input dialogs.
 */
public final class CircleDialog {

    /** Builds and shows a {@link BaseCircleDialog} progress dialog. */
    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setWidth(float width) {
            dialog.setWidth(width);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.setDimAmount(dimAmount);
            return this;
        }

        public Builder setProgressText(String text) {
            dialog.params().putString(BaseCircleDialog.PROGRESS_TEXT, text);
            return this;
        }

        /** 0 = horizontal bar, 1 = spinner. */
        public Builder setProgressStyle(int style) {
            dialog.params().putInt(BaseCircleDialog.PROGRESS_STYLE, style);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
