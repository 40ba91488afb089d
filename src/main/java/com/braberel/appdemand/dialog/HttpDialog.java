/*
 * Shows a consent dialog that can be left only through its two buttons. Its message makes the
 * user-agreement and privacy-policy titles tappable links. createView builds the message from the
 * app name, finds each title with a regex, and attaches a ClickableSpan that opens
 * HttpPrivacy3Activity with 1 or 2, plus a blue colour span. Each button dismisses the dialog
 * first and then reports to the optional ResultListener.
 */
package com.braberel.appdemand.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.library.core.util.AppConfig;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.braberel.appdemand.ui.HttpPrivacy3Activity;
import com.yyddappdemandnew.appdemandnew.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpDialog extends AbsBaseCircleDialog {

    public static HttpDialog create() {
        HttpDialog dialog = new HttpDialog();
        dialog.setRadius(15);
        // Back press and outside taps are both disabled, so only the two buttons close the dialog
        // and reach the listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    public ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_spl_http, parent, false);

        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onCancelClick(v));
        String name = AppConfig.getAppName(context);
        TextView tvHttps = view.findViewById(R.id.tvHttps);
        // The two bracketed titles in this string are the exact texts the patterns below search
        // for; changing one without the other leaves that title unlinked.
        String text = "欢迎您使用" + name + "，请您充分阅读并理解《用户协议》和《隐私政策》，点击同意按钮表示您已阅读并同意以上协议 :";
        SpannableString spanString = new SpannableString(text);
        Pattern userProgram = Pattern.compile("《用户协议》");
        Pattern privary = Pattern.compile("《隐私政策》");
        Matcher mUserProgram = userProgram.matcher(text);
        Matcher mPrivary = privary.matcher(text);

        // find takes the first match. The privacy link, setText and the movement method all sit
        // inside this branch, so if the first title is not found the view keeps its layout text.
        if (mUserProgram.find()) {
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens HttpPrivacy3Activity with 1 for this title; the privacy link passes 2.
                    // getContext is read at tap time.
                    HttpPrivacy3Activity.startIntent(getContext(), 1);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Uses the paint's link colour and drops the underline that ClickableSpan
                    // draws by default.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, mUserProgram.start(), mUserProgram.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#005EFF")), mUserProgram.start(),
                    mUserProgram.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mPrivary.find()) {
                spanString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        HttpPrivacy3Activity.startIntent(getContext(), 2);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, mPrivary.start(), mPrivary.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#005EFF")),
                        mPrivary.start(),
                        mPrivary.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            tvHttps.setText(spanString);
            // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the
            // links would not respond.
            tvHttps.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return view;
    }

    private void onCancelClick(View view) {

        // The dialog closes before the listener runs; with no listener set, the tap just closes
        // it.
        dismiss();

        if (listener != null) {
            listener.onCancel();
        }

    }

    private void onConfirmClick(View view) {

        dismiss();

        if (listener != null) {
            listener.onConfirm();
        }

    }

    /**
     * Tells the caller which button closed the dialog; each button tap calls exactly one of the
     * two methods.
     */
    public interface ResultListener {
        void onConfirm();

        void onCancel();
    }

}
