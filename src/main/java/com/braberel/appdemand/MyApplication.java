/*
 * Application subclass that installs MultiDex, keeps a static reference to itself, and on creation
 * runs SDK, cache and app setup before applying a StrictMode VM policy. It also has helpers that
 * start Umeng analytics from manifest metadata and that build an Alibaba Cloud OSS client from
 * temporary STS credentials.
 */
package com.braberel.appdemand;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import core.base.app.startup.SdkInitializer;
import core.lib.app.setup.AppSetup;
import com.library.core.util.AppConfig;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.net.NetApplication;
import com.braberel.appdemand.net.common.vo.AppRequirementVO;
import com.braberel.appdemand.net.common.vo.OssInfoVO;
import com.braberel.appdemand.net.common.vo.OssTokenVO;

public class MyApplication extends NetApplication {

    /**
     * Null until onCreate runs, since that is the only place it is assigned; getInstance returns
     * null if called earlier, for example during attachBaseContext.
     */
    public static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }

    public AppRequirementVO appRequirement;
    public OssInfoVO ossInfo;
    public OssTokenVO ossToken;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super.attachBaseContext because MultiDex needs the attached base context
        // to load secondary dex files.
        MultiDex.install(this);
    }

    /**
     * 友盟分析服务
     */
    public void initAnalytics() {

        //获取应用渠道标识
        String ch = AppConfig.getMetaData(this, "UMENG_CHANNEL");
        // A channel value of "360" is sent to UMConfigure as "c360"; any other value, including
        // null, passes through unchanged.
        if ("360".equals(ch)) {
            ch = "c360";
        }

        //初始化友盟分析SDK
        UMConfigure.init(
                this.getApplicationContext(),  //上下文
                AppConfig.getMetaData(this, "UMENG_APPKEY"),  //友盟appKey
                ch,  //渠道标识
                UMConfigure.DEVICE_TYPE_PHONE,  //来源类型
                null);

        //开启自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //关闭调试日志
        UMConfigure.setLogEnabled(false);
    }

    /**
     * 创建阿里云oss客户端对象
     * @param endPoint 服务端点
     * @param accessKeyId accessKeyId
     * @param accessKeySecret accessKeySecret
     * @param securityToken 临时访问凭证
     */
    public OSSClient createOssClient(String endPoint, String accessKeyId, String accessKeySecret, String securityToken) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        // Each call creates a new client bound to the application context rather than to any
        // activity.
        return new OSSClient(getApplicationContext(), endPoint, credentialProvider);
    }

    public final void setupStrictMode() {

        //获取默认的虚拟机策略
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        //设置新虚拟机策略
        StrictMode.setVmPolicy(builder.build());

        // detectFileUriExposure exists only from API 24 (N), hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned after super.onCreate and before the init calls below, so code they run can
        // already reach getInstance.
        instance = this; //设置App对象实例

        SdkInitializer.init(this);
        CacheUtils.init(this);  //初始化CacheUtils(缓存读写)
        AppSetup.init(this);
        setupStrictMode();  //设置严格模式策略
    }
}
