/*
 * Shows an about screen with the app's launcher icon drawn with rounded corners, a support QQ
 * number read from manifest metadata, version text and an ad area.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.library.core.util.AppConfig;

import com.braberel.appdemand.databinding.ActivityAboutMeBinding;
import com.yyddappdemandnew.appdemandnew.R;

//关于我们
public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    /**
     * Writes a fixed version label, and only when the installed package reports a nonzero version
     * code.
     */
    private void showVersion() {
        if (AppConfig.getVersionCode(this) != 0) {
            viewBinding.versionText.setText("V1.2.7");
        }
    }

    /**
     * Must stay true: init calls adControl.show, and BaseActivity only creates adControl when this
     * returns true.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void init() {
        setCustomTitle("关于我们");
        // The app's own icon resource id goes through Glide so the rounded-corner transform and
        // caching options apply to it.
        int logoId = getApplicationInfo().icon;
        RequestOptions opts = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(15));
        Glide.with(this)
                .load(logoId)
                .apply(opts)
                .into(viewBinding.logoImage);
        // Strips the literal "QQ" from the metadata value so the label does not repeat it.
        viewBinding.qqText.setText("客服QQ：" + (AppConfig.getMetaData(this, "KEFU_QQ").replace("QQ", "")));
        viewBinding.appNameText.setText(AppConfig.getVersionName(this));
        showVersion();
        adControl.show(viewBinding.adLayout,this);

    }
}
