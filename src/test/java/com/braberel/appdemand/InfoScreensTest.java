package com.braberel.appdemand;

import static com.braberel.appdemand.AppTestSupport.dialog;
import static com.braberel.appdemand.AppTestSupport.logInNewUser;
import static com.braberel.appdemand.AppTestSupport.waitForStartedActivity;
import static com.braberel.appdemand.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.PopupMenu;

import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.net.InterfaceManager.LoginNet;
import com.braberel.appdemand.net.util.SharePreferenceUtils;
import com.braberel.appdemand.ui.AboutMeActivity;
import com.braberel.appdemand.ui.CorrelationDocActivity;
import com.braberel.appdemand.ui.DetailsActivity;
import com.braberel.appdemand.ui.DocDetails1Activity;
import com.braberel.appdemand.ui.DocDetails2Activity;
import com.braberel.appdemand.ui.DocDetails3Activity;
import com.braberel.appdemand.ui.DocDetails4Activity;
import com.braberel.appdemand.ui.DocDetails5Activity;
import com.braberel.appdemand.ui.FeekCommitActivity;
import com.braberel.appdemand.ui.HttpPrivacy3Activity;
import com.braberel.appdemand.ui.MainActivity;
import com.braberel.appdemand.ui.ShareAppActivity;
import com.braberel.appdemand.ui.SplashActivity;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lib.base.listener.AdCallback;
import com.library.core.AdControl;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.yyddappdemandnew.appdemandnew.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Ads, analytics, sharing and the information screens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends AppTestSupport {
    private static final Duration STEP = Duration.ofMillis(100);

    /** The splash with a counting ad control; everything else is the app's. */
    public static class CountingSplash extends SplashActivity {
        int asks;

        @Override
        public void init() {
            adControl = new AdControl() {
                @Override
                public void showSplash(Activity a, ViewGroup container, View skip, AdCallback callback) {
                    asks++;
                    super.showSplash(a, container, skip, callback);
                }
            };
            super.init();
        }
    }

    @Test
    public void adSlotsStayEmptyAndSplashRetriesThreeTimesThenOpensMain() {
        Class<?>[] screens = {DetailsActivity.class, CorrelationDocActivity.class, DocDetails3Activity.class,
                FeekCommitActivity.class, AboutMeActivity.class, ShareAppActivity.class, HttpPrivacy3Activity.class,
                MainActivity.class, MainActivity.class};
        int[] slots = {R.id.adLayout, R.id.adVoLayout, R.id.adLayout, R.id.adLayout, R.id.adLayout,
                R.id.adLinearLayout, R.id.addLine, R.id.adLinearLayout, R.id.firstLayout};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) screens[i]).setup();
            assertEquals(0, ((ViewGroup) c.get().findViewById(slots[i])).getChildCount());
            c.destroy();
        }

        SharePreferenceUtils.put("isReadPrivacy", true);
        ActivityController<CountingSplash> c = Robolectric.buildActivity(CountingSplash.class).setup();
        Intent next = waitForStartedActivity(c.get(), STEP);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, c.get().asks);
        c.destroy();
    }

    @Test
    public void splashDestroyedBeforeTheAdAnswersGoesNowhere() {
        SharePreferenceUtils.put("isReadPrivacy", true);
        ActivityController<CountingSplash> c = Robolectric.buildActivity(CountingSplash.class).create().destroy();
        waitUntil(() -> c.get().asks > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, c.get().asks);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void consentStartsUmengOnChannelC360AndBuglyAndStillOpensMain() {
        SharePreferenceUtils.put("isReadPrivacy", true);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(),
                waitForStartedActivity(c.get(), STEP).getComponent().getClassName());
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("c360", UMConfigure.sChannel);
        assertEquals("appkey-placeholder", UMConfigure.sAppkey);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        c.destroy();
    }

    @Test
    public void shareAppShowsTheQrOfTheDefaultOrConfiguredUrlAndSharesTextOrImage() throws Exception {
        ActivityController<ShareAppActivity> c = Robolectric.buildActivity(ShareAppActivity.class).setup();
        String store = "market://details?id=" + c.get().getPackageName();
        assertEquals(store, qrShown(c.get()));
        Intent send = sharedBy(c.get());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        c.destroy();

        String url = "http://127.0.0.1/app-" + System.nanoTime() + ".apk";
        System.setProperty("backend.app_download_url", url);
        try {
            LoginNet.loadConfigs();
            waitUntil(() -> url.equals(CacheUtils.getLoginData().getConfig("app_download_url", "")));
        } finally {
            System.clearProperty("backend.app_download_url");
        }
        c = Robolectric.buildActivity(ShareAppActivity.class).setup();
        assertEquals(url, qrShown(c.get()));
        AppTestSupport.forgetFileProviderRoots();
        send = sharedBy(c.get());
        assertEquals("image/png", send.getType());
        assertEquals("com.braberel.appdemand.fileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        c.destroy();
    }

    @Test
    public void aboutShowsIconQqVersionNameAndLabel() {
        ActivityController<AboutMeActivity> c = Robolectric.buildActivity(AboutMeActivity.class).setup();
        AboutMeActivity a = c.get();
        assertEquals(R.mipmap.ic_launcher, glideRequest(a.findViewById(R.id.logoImage), "model"));
        assertEquals("客服QQ：800012345", text(a, R.id.qqText));
        assertEquals("1.2.7", text(a, R.id.appNameText));
        assertEquals("V1.2.7", text(a, R.id.versionText));
        c.destroy();
    }

    @Test
    public void aSecondLoadingDialogReplacesTheFirstSoHidingClosesIt() {
        ActivityController<AboutMeActivity> c = Robolectric.buildActivity(AboutMeActivity.class).setup();
        AboutMeActivity a = c.get();
        a.showLoadDialog(true);
        a.showLoadDialog(true);
        a.hideLoadDialog();
        assertNull(dialog(a, "CircleDialog"));
        c.destroy();
    }

    @Test
    public void agreementLoadsTheAssetPagePrivacyTheRemoteOneAndTheBridgeAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent type = new Intent(app, HttpPrivacy3Activity.class);
        ActivityController<HttpPrivacy3Activity> c =
                Robolectric.buildActivity(HttpPrivacy3Activity.class, type.putExtra("type", 1)).setup();
        ShadowWebView web = shadowOf((WebView) c.get().findViewById(R.id.webView));
        assertEquals("用户协议", text(c.get(), R.id.mTitle));
        assertEquals("file:///android_asset/user_agreement.html", web.getLastLoadedUrl());
        String page;
        try (InputStream in = app.getAssets().open("user_agreement.html")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String call : new String[] {"getAppName()", "getCompany()", "getKefuQQ()"}) {
            assertTrue(call, page.contains(call));
        }
        HttpPrivacy3Activity.PrivacyJsBridge bridge =
                (HttpPrivacy3Activity.PrivacyJsBridge) web.getJavascriptInterface("DuanZiObject");
        assertEquals("APP需求发布", bridge.getAppName());
        assertEquals("应用需求服务工作室", bridge.getCompany());
        assertEquals("QQ800012345", bridge.getKefuQQ());
        c.destroy();

        c = Robolectric.buildActivity(HttpPrivacy3Activity.class, type.putExtra("type", 2)).setup();
        assertEquals("隐私政策", text(c.get(), R.id.mTitle));
        assertEquals("https://privacy.example/privacy.html?n=APP需求发布&gs=应用需求服务工作室&qq=800012345",
                shadowOf((WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl());
        c.destroy();
    }

    @Test
    public void homeAndCooperationCardsOpenTheirDetailsAndDocuments() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        int[] cards = {R.id.relClick1, R.id.relClick2, R.id.relClick3,
                R.id.thirdLayout, R.id.fourthLayout, R.id.fifthLayout, R.id.sixthLayout};
        int[] types = {1, 2, 3, 1, 2, 6, 4};
        String[] words = {"积分商城", "收入分成", "长期推广合作", "积分商城", "收入分成", "运营推广", "福利商城"};
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < cards.length; i++) {
            Intent open = click(main, cards[i]);
            assertEquals(types[i], open.getIntExtra("type", 0));
            ActivityController<DetailsActivity> d = Robolectric.buildActivity(DetailsActivity.class, open).setup();
            String body = text(d.get(), R.id.textView);
            assertTrue(body, body.contains(words[i]));
            texts.add(body);
            d.destroy();
        }
        assertEquals(5, texts.size());

        Intent more = click(main, R.id.docMoreClick);
        ActivityController<CorrelationDocActivity> list = Robolectric.buildActivity(CorrelationDocActivity.class, more).setup();
        Class<?>[] docs = {DocDetails1Activity.class, DocDetails2Activity.class, DocDetails3Activity.class,
                DocDetails4Activity.class, DocDetails5Activity.class};
        int[] rows = {R.id.docDetails1, R.id.docDetails2, R.id.docDetails3, R.id.docDetails4, R.id.docDetails5};
        texts.clear();
        for (int i = 0; i < rows.length; i++) {
            texts.add(openDoc(list.get(), rows[i], docs[i], text(list.get(), rows[i])));
        }
        assertEquals(5, texts.size());
        list.destroy();

        int[] homeDocs = {R.id.relMain1, R.id.relMain2, R.id.relMain3, R.id.relMain4};
        Class<?>[] homeTargets = {DocDetails2Activity.class, DocDetails1Activity.class, DocDetails5Activity.class,
                DocDetails4Activity.class};
        for (int i = 0; i < homeDocs.length; i++) {
            ViewGroup card = main.findViewById(homeDocs[i]);
            openDoc(main, homeDocs[i], homeTargets[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
        c.destroy();
    }

    @Test
    public void feedbackIsCutAt200AndBlankIsRefusedElseSubmittedAndClosed() {
        ActivityController<FeekCommitActivity> c = Robolectric.buildActivity(FeekCommitActivity.class).setup();
        FeekCommitActivity f = c.get();
        EditText remark = f.findViewById(R.id.remarkEditText);
        remark.setText("好".repeat(250));
        assertEquals(200, remark.length());
        assertEquals("200/200", text(f, R.id.countText));

        remark.setText("   ");
        f.findViewById(R.id.clickLayout).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        remark.setText("希望能保存草稿");
        assertEquals("7/200", text(f, R.id.countText));
        f.findViewById(R.id.clickLayout).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
        c.destroy();
    }

    @Test
    public void mainTabsSwitchPagesAndColoursGatedEntriesNeedNetworkAndBackExits() {
        logInNewUser("info");

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        View[] tabs = {main.viewBinding.line1, main.viewBinding.line2, main.viewBinding.line3, main.viewBinding.line4};
        TextView[] labels = {main.viewBinding.t1, main.viewBinding.t2, main.viewBinding.t3, main.viewBinding.t4};
        for (int pos : new int[] {2, 1, 3, 0}) {
            tabs[pos].performClick();
            assertEquals(pos, main.viewBinding.vp2.getCurrentItem());
            for (int i = 0; i < labels.length; i++) {
                assertEquals(Color.parseColor(i == pos ? "#66582F" : "#515151"), labels[i].getCurrentTextColor());
            }
        }

        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.viewBinding.edit.performClick();
        for (View gate : new View[] {main.findViewById(R.id.linkLayout), main.findViewById(R.id.relClickSj),
                PopupMenu.getInstance().topLayout, PopupMenu.getInstance().bottomLayout}) {
            int shown = ShadowToast.shownToastCount();
            gate.performClick();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        PopupMenu.getInstance().dismiss();

        main.onBackPressed();
        assertFalse(main.isFinishing());
        dialog(main, "MainDIAlog").findViewById(R.id.tvClickYes).performClick();
        assertTrue(main.isFinishing());
        c.destroy();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens a document from an entry: the screen of its own, whose text is on the entry's topic. */
    private static String openDoc(Activity from, int entry, Class<?> doc, String topic) {
        Intent open = click(from, entry);
        assertEquals(doc.getName(), open.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) doc, open).setup();
        String body = text(c.get(), R.id.docText);
        assertTrue(body, body.startsWith(topic + "\n") && body.length() > 150);
        c.destroy();
        return body;
    }

    /** A field of the Glide request behind the image view, once its image is set. */
    private static Object glideRequest(ImageView view, String field) {
        waitUntil(() -> view.getDrawable() != null);
        return ReflectionHelpers.getField(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), field);
    }

    /**
     * The text of the QR code shown, with the rounded corners checked. Robolectric's legacy graphics
     * draw no pixels (native graphics has no Linux Arm build), so the QR bitmap handed to Glide is decoded.
     */
    private static String qrShown(ShareAppActivity a) throws Exception {
        ImageView view = a.findViewById(R.id.ivIcon);
        Bitmap qr = (Bitmap) glideRequest(view, "model");
        BaseRequestOptions<?> options = (BaseRequestOptions<?>) glideRequest(view, "requestOptions");
        assertEquals(new RoundedCorners(SmartUtil.dp2px(12)), options.getTransformations().get(Bitmap.class));
        int w = qr.getWidth();
        int h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    /** Taps share and returns the intent handed to the system chooser. */
    private static Intent sharedBy(ShareAppActivity a) {
        Intent chooser = click(a, R.id.btnShared);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
