/*
 * Runs one screen that switches between login and registration, validates the fields, and sends
 * the credentials to NetManager.logNet or HttpManager.regis behind a progress dialog the user
 * cannot cancel. mTag holds the mode and mFlagIsCheck holds the agreement checkbox; the submit
 * handler reads both. A successful registration posts an EventRegister, and onRegisterEvent turns
 * it into an automatic login with the same credentials. Login results arrive as AutoLoginEvent on
 * the main thread. onAutoLoginEvent then dismisses whatever dialog circleDialog holds and closes
 * the screen on success.
 */
package com.braberel.appdemand.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.core.util.AppConfig;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import common.module.app.util.ToastUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.braberel.appdemand.databinding.ActivityLoginDaohang19Binding;
import com.braberel.appdemand.dialog.DialogHttp;
import com.braberel.appdemand.net.HttpManager;
import com.braberel.appdemand.net.NetManager;
import com.braberel.appdemand.net.event.AutoLoginEvent;
import com.braberel.appdemand.net.event.EventRegister;
import com.yyddappdemandnew.appdemandnew.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login activity design19
 */
public class LoginDH19Activity extends BaseActivity<ActivityLoginDaohang19Binding> {
    /**
     * Starts at 0, so the screen opens in login mode. Only the x1 and x2 listeners write it. The
     * submit handler reads it to choose the extra checks, the progress text and which request to
     * send.
     */
    private int mTag;//登录注册区分 0登录 1注册

    /**
     * False by default, so a submit before anyone taps checkLayout shows DialogHttp and sends
     * nothing.
     */
    private boolean mFlagIsCheck;

    /**
     * Null until the first submit. Each submit and each onRegisterEvent replaces it, so only the
     * most recent progress dialog can still be dismissed.
     */
    private BaseCircleDialog circleDialog;

    /**
     * These three messages are shared by the submit handler and onRegisterEvent.
     */
    private String emptyUsernameMsg = "用户名不能为空";
    private String emptyPasswordMsg = "密码不能为空";
    private String emptyConfirmMsg = "确认密码不能为空";



    @Override
    public boolean isUserEvent() {
        // Returns true, unlike MainActivity, because this screen declares the two @Subscribe
        // handlers further down.
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_daohang19;
    }

    @Override
    public void init() {
        //背景
        int imgResId = AppConfig.getBackgroundRes(this);
        // Crops the background to fill the view and rounds its corners with a 24-pixel radius. The
        // resource id comes from AppConfig.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH)
                .transform(new RoundedCorners(24));

        Glide.with(this)
                .load(imgResId)
                .apply(options)
                .into(viewBinding.imgBg);


        // Selects login mode. btn1 turns opaque white and btn2 drops to 0x99 alpha white, about
        // 60% opacity; line1 becomes the visible underline.
        viewBinding.x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.btn1.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.btn2.setTextColor(Color.parseColor("#99ffffff"));
                viewBinding.line1.setVisibility(View.VISIBLE);
                viewBinding.line2.setVisibility(View.INVISIBLE);
                // GONE takes the confirm-password field out of the layout, not just out of sight.
                viewBinding.passeditSure.setVisibility(View.GONE);
                // The fields are cleared only on a real switch, so tapping the tab that is already
                // selected keeps what the user typed.
                if (mTag != 0){
                    //发生了切换
                    viewBinding.usernameEdit.setText("");
                    viewBinding.passwordEdit.setText("");
                    viewBinding.editAgian.setText("");
                }
                viewBinding.btnLogin.setText("登录");
                mTag = 0;
            }
        });
        // Mirror of the x1 listener for register mode. It also brings back the confirm-password
        // field that login mode removed.
        viewBinding.x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.btn1.setTextColor(Color.parseColor("#99ffffff"));
                viewBinding.btn2.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.line1.setVisibility(View.INVISIBLE);
                viewBinding.line2.setVisibility(View.VISIBLE);
                viewBinding.passeditSure.setVisibility(View.VISIBLE);

                if (mTag != 1){
                    //发生了切换
                    viewBinding.usernameEdit.setText("");
                    viewBinding.passwordEdit.setText("");
                    viewBinding.editAgian.setText("");
                }
                viewBinding.btnLogin.setText("注册");
                mTag = 1;//表示注册
            }
        });

        findViewById(R.id.imgReturn).setOnClickListener(v->onBackClick(v));

        //用户协议
        viewBinding.userAgreement.setOnClickListener(v -> onUserAgreementClick(v));
        //隐私政策
        viewBinding.privacyPolicy.setOnClickListener(v -> onPrivacyPolicyClick(v));

        //勾选框
        viewBinding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and swaps the checkbox icon so the two always match.
                mFlagIsCheck = !mFlagIsCheck;
               viewBinding.imgCheck.setImageResource(mFlagIsCheck ? R.mipmap.check_s_login : R.mipmap.check_n_login);
            }
        });

        //登录/注册
        viewBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            // runOnUiThread lets HttpManager.regis call this from any thread, because the dialog
            // and toast work below must run on the UI thread.
            private void handleRegister(String username, String password) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // circleDialog is always set here, because it is assigned before regis is
                        // called.
                        circleDialog.dismiss();
                        // An empty username means failure, and password then carries the text to
                        // show. For example, ("", "x") shows the toast "x", while ("", "") falls
                        // back to the generic "注册失败".
                        if (TextUtils.isEmpty(username)) {
                            ToastUtils.showToast(LoginDH19Activity.this, TextUtils.isEmpty(password) ? "注册失败" : password, Toast.LENGTH_SHORT);
                        } else {
                            // Posted from the main thread, so any MAIN-mode subscriber such as
                            // onRegisterEvent runs inside post(), before finish() below.
                            EventBus.getDefault().post(new EventRegister(username, password));
                            ToastUtils.showToast(LoginDH19Activity.this, "注册成功", Toast.LENGTH_SHORT);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: username, password, then confirm-not-empty and
                // match for registration, then the agreement. The first one that fails shows a
                // toast and returns, so at most one message appears per tap.
                if (TextUtils.isEmpty(viewBinding.usernameEdit.getText().toString())){
                    ToastUtils.showToast(LoginDH19Activity.this, emptyUsernameMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.passwordEdit.getText().toString())){
                    ToastUtils.showToast(LoginDH19Activity.this, emptyPasswordMsg, Toast.LENGTH_SHORT);
                    return;
                }

                //如果是注册
                if (mTag == 1){
                    if (TextUtils.isEmpty(viewBinding.editAgian.getText().toString())){
                        ToastUtils.showToast(LoginDH19Activity.this, emptyConfirmMsg, Toast.LENGTH_SHORT);
                        return;
                    }
                    // The comparison is exact, so "abc" and "abc " count as different.
                    if (!viewBinding.passwordEdit.getText().toString().equals(viewBinding.editAgian.getText().toString())){
                        ToastUtils.showToast(LoginDH19Activity.this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
                        return;
                    }
                }

                //未勾选协议
                if (!mFlagIsCheck){
                    // An unticked agreement stops the submit here, after the field checks have
                    // already passed.
                    DialogHttp.create().show(getSupportFragmentManager(),"DialogHttp");
                    return;
                }

                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setWidth(0.5F);
                // Not cancellable, so nothing can be resubmitted while a request is pending;
                // onAutoLoginEvent or handleRegister dismisses it.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                // The progress text follows mTag: 0 gives the login text and 1 gives the
                // registration text.
                builder.setProgressText(mTag == 0 ? "正在登陆..." : "正在注册...");
                builder.setProgressStyle(1);
                circleDialog = builder.show(getSupportFragmentManager());
                // logNet takes no callback. The screen learns the outcome only through
                // onAutoLoginEvent, which also dismisses this dialog.
                if (mTag == 0) {
                    // 登录
                    NetManager.logNet(viewBinding.usernameEdit.getText().toString(), viewBinding.passwordEdit.getText().toString());
                } else {
                    // The two-argument lambda sends the registration result to handleRegister
                    // above.
                    HttpManager.regis(viewBinding.usernameEdit.getText().toString(), viewBinding.passwordEdit.getText().toString(),
                            (username, password) -> handleRegister(username, password)
                    );
                }
            }
        });

    }

    private void onBackClick(View v){
        finish();
    }

    //用户协议
    private void onUserAgreementClick(View v){
        // The agreement and the privacy policy both open HttpPrivacy3Activity, told apart only by
        // the argument: 1 here and 2 below.
        HttpPrivacy3Activity.startIntent(this,1);
    }

    //隐私政策
    private void onPrivacyPolicyClick(View v){
        HttpPrivacy3Activity.startIntent(this,2);
    }


    //提示
    private void showToast(String msg){
        // Only onAutoLoginEvent uses this helper, for its failure message.
        ToastUtils.showToast(this,msg,Toast.LENGTH_SHORT);
    }

    //回调
    public interface RegisterCallback {
        /**
         * As handleRegister reads it, an empty username signals failure and password then holds
         * the message to display.
         */
        void onResult(String username, String password);
    }

    //注册结果处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(EventRegister event){
        //拿到用户密码，登录
        String username = event.name;
        // A null name ignores the event completely. An empty name or password shows a toast and
        // starts no login.
        if (username != null){
            if (TextUtils.isEmpty(username)){
                ToastUtils.showToast(this,emptyUsernameMsg,Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(event.password)){
                ToastUtils.showToast(this,emptyPasswordMsg,Toast.LENGTH_SHORT);
                return;
            }
            // Uses the same settings as the submit dialog, so the automatic login cannot be
            // cancelled either.
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setWidth(0.5F);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.setProgressText("正在登陆...");
            builder.setProgressStyle(1);
            // This replaces circleDialog, so onAutoLoginEvent dismisses this auto-login dialog.
            circleDialog = builder.show(getSupportFragmentManager());
            // 登录
            NetManager.logNet(event.name, event.password);
        }
    }

    //结果处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event){
        // The null check covers an event that arrives before this screen ever showed a dialog.
        if (circleDialog != null){
            circleDialog.dismiss();
        }
        // A null event only dismisses the dialog. On failure, string concatenation shows a null
        // message as the text "null" rather than passing a null reference to the toast.
        if (event != null ){
            if (!event.isSuccess()) {
                showToast("" + event.getMsg());
                return;
            }
            // On success the login screen closes and the user returns to the screen that opened
            // it.
            finish();
        }
    }


}
