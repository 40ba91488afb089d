/*
 * Gives screens a data-binding layout, an optional ad controller, an optional EventBus
 * registration and one loading dialog at a time. onCreate sets the status bar style, inflates the
 * layout the subclass names, creates the optional helpers according to the subclass's flags, and
 * then hands control to init; onDestroy undoes the same steps. Subclasses opt in by overriding
 * isUserADControl, isUserEvent and getImmersionTag. ossInit fetches storage credentials into the
 * application instance and broadcasts a refresh once the token arrives.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dialog.core.LoadingDialog;
import com.library.core.AdControl;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.braberel.appdemand.MyApplication;
import com.braberel.appdemand.entity.RefreshEventbus;
import com.braberel.appdemand.net.NRequestManager;
import com.braberel.appdemand.net.common.vo.OssInfoVO;
import com.braberel.appdemand.net.common.vo.OssTokenVO;
import com.yyddappdemandnew.appdemandnew.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * The loading dialog currently tracked; each show method dismisses it before replacing it.
     */
    private BaseCircleDialog circleDialog;
    public V viewBinding;
    /**
     * Null unless isUserADControl returns true, so subclasses that touch it must override that
     * flag.
     */
    public AdControl adControl;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    public boolean isUserADControl() {
        return false;
    }

    public boolean isUserEvent() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getImmersionTag defaults to 5, which gives a transparent bar with dark icons; subclasses
        // override it to pick another branch of setImmersion.
        setImmersion(getImmersionTag());
        // viewBinding is assigned before init runs, so init can reach views through it.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()){
            adControl = new AdControl();
        }
        if (isUserEvent()) {
            // Guards against a second register call, which EventBus rejects with an exception for
            // an already registered subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // Called last, after the binding, the ad controller and the event registration exist.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.release();
        }
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    /**
     * Dismisses the dialog and drops the reference, so a later hideLoadDialog or dismissDialog
     * call does nothing.
     */
    public void destroyProgress() {
        hideLoadDialog();
        circleDialog = null;
    }


    /**
     * The cancelable flag governs both back press and outside touch; any current dialog is
     * dismissed first so only one is tracked.
     */
    public void showLoadDialog(boolean isCancelable) {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        LoadingDialog.LoadingBuilder builder = new LoadingDialog.LoadingBuilder();
        builder.dimAmount(0.5F);
        builder.cancelable(isCancelable);
        builder.canceledOnTouchOutside(isCancelable);
        builder.text("努力加载中");
        builder.style(1);
        circleDialog = builder.show(getSupportFragmentManager());
    }

    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }

        LoadingDialog.LoadingBuilder builder = new LoadingDialog.LoadingBuilder();
        builder.dimAmount(0.5F);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.text("图片上传中...");
        builder.style(1);
        circleDialog = builder.show(getSupportFragmentManager());
    }


    /**
     * Requests storage credentials asynchronously; the two callback overloads fill separate fields
     * on the application object.
     */
    public void ossInit() {
        NRequestManager.getOssToken(new NRequestManager.OSSCallBack() {
            @Override
            public void callBackData(OssInfoVO vo) {
                MyApplication.getInstance().ossInfo = vo;
            }

            @Override
            public void callBackData(OssTokenVO vo) {
                MyApplication.getInstance().ossToken = vo;
                // Posted only after the token is stored, so subscribers reading ossToken on
                // refresh see the new value.
                EventBus.getDefault().post(new RefreshEventbus());
            }
        });
    }

    public void dismissDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    /**
     * Type 0 gives a colored bar with light icons and type 4 a white bar with dark icons, and both
     * fit system windows so content starts below the bar. Types 2 and 3 give a transparent bar
     * with light icons, and type 5 a transparent bar with dark icons. Any other value leaves the
     * system default.
     */
    private void setImmersion(int type) {
        if (type == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .statusBarColor(R.color.c6a2f6a)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)
                    .init();
        } else if (type == 2) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)
                    .init();
        } else if (type == 3) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0f)
                    .navigationBarEnable(false)
                    .init();
        } else if (type == 4) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (type == 5) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .init();
        }

    }

    public int getImmersionTag() {
        return 5;
    }

    /**
     * Looks up the shared title bar views by id; either may be absent from a layout, so each is
     * null-checked and skipped when missing.
     */
    public void setCustomTitle(String strTitle) {
        TextView mTitle = this.findViewById(R.id.mTitle);
        ImageView imgClickFinish = this.findViewById(R.id.imgClickFinish);
        if (mTitle != null) {
            mTitle.setText(strTitle);
        }
        if (imgClickFinish != null) {
            imgClickFinish.setOnClickListener(this::onCloseClick);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }
}
