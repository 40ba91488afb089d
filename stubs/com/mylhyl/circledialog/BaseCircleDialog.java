/* Stand-in for the CircleDialog library (com.mylhyl:circleDialog, not served): the dialog CircleDialog.Builder shows. */
package com.mylhyl.circledialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A progress dialog: an indeterminate bar (style 0 horizontal, otherwise a spinner) above a text. */
public final class BaseCircleDialog extends AbsBaseCircleDialog {
    static final String PROGRESS_TEXT = "circle:progressText";
    static final String PROGRESS_STYLE = "circle:progressStyle";

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        Bundle p = params();
        boolean horizontal = p.getInt(PROGRESS_STYLE, 1) == 0;
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        ProgressBar bar = horizontal
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        bar.setIndeterminate(true);
        root.addView(bar, new LinearLayout.LayoutParams(horizontal ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText(p.getString(PROGRESS_TEXT));
        text.setTextColor(0xFF222222);
        text.setPadding(0, pad / 2, 0, 0);
        root.addView(text);
        return root;
    }
}
