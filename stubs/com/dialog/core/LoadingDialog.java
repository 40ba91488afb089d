/* Stand-in for the maker's in-house dialog helper (not published): a loading dialog built on CircleDialog. */
package com.dialog.core;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

public class LoadingDialog {

    /** Collects the settings and shows a CircleDialog progress dialog. */
    public static class LoadingBuilder {
        private final CircleDialog.Builder builder = new CircleDialog.Builder();

        public LoadingBuilder dimAmount(float dimAmount) {
            builder.setDimAmount(dimAmount);
            return this;
        }

        public LoadingBuilder cancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public LoadingBuilder canceledOnTouchOutside(boolean cancel) {
            builder.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public LoadingBuilder text(String text) {
            builder.setProgressText(text);
            return this;
        }

        public LoadingBuilder style(int style) {
            builder.setProgressStyle(style);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            return builder.show(manager);
        }
    }
}
