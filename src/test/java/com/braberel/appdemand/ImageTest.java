package com.braberel.appdemand;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.braberel.appdemand.AppTestSupport.dialog;
import static com.braberel.appdemand.AppTestSupport.forgetFileProviderRoots;
import static com.braberel.appdemand.AppTestSupport.logInNewUser;
import static com.braberel.appdemand.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.appdemand.AppTestSupport.Received;
import com.braberel.appdemand.entity.StrBean;
import com.braberel.appdemand.net.NRequestManager;
import com.braberel.appdemand.net.common.dto.PageQueryDto;
import com.braberel.appdemand.net.common.vo.AppRequirementListVO;
import com.braberel.appdemand.net.common.vo.AppRequirementVO;
import com.braberel.appdemand.net.common.vo.CountryVO;
import com.braberel.appdemand.ui.PushAddedActivity;
import com.braberel.appdemand.ui.PushDevActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yyddappdemandnew.appdemandnew.R;

import app.tips.TipsDialog;
import app.util.HashUtils;
import app.util.OssUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Album, camera and crop, permissions, OSS upload and download, delete, on both publish screens. */
@RunWith(RobolectricTestRunner.class)
public class ImageTest extends AppTestSupport {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    @After
    public void cleanUp() {
        opened.forEach(ActivityController::close);
        forgetFileProviderRoots();
    }

    @Test
    public void albumAsksStorageThenPicksCropsUploadsAndShowsTheImageFirst() throws Exception {
        for (Activity a : screens()) {
            shadowOf(MyApplication.getInstance()).denyPermissions(STORAGE);
            RecyclerView rv = a.findViewById(grid(a));
            tapAdd(a, rv, R.id.tvClickPic);
            TipsDialog ask = tips("权限申请");
            assertTrue(ask.messageTv.getText().toString().contains("存储权限"));
            ask.confim.performClick();
            answer(a, true);
            playPicker(a, 20);
            waitUntil(() -> rv.getAdapter().getItemCount() == 2);
            assertEquals("1/9", text(a, counter(rv)));
            assertEquals(View.GONE, tile(rv, 0).findViewById(R.id.tvAdd).getVisibility());
            assertEquals(View.VISIBLE, tile(rv, 1).findViewById(R.id.tvAdd).getVisibility());
        }
    }

    @Test
    public void cameraAsksCameraPermissionThenCapturesCropsAndUploads() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        for (Activity a : screens()) {
            shadowOf(MyApplication.getInstance()).denyPermissions(Manifest.permission.CAMERA);
            RecyclerView rv = a.findViewById(grid(a));
            tapAdd(a, rv, R.id.tvClickCarema);
            TipsDialog ask = tips("权限申请");
            assertTrue(ask.messageTv.getText().toString().contains("相机权限"));
            ask.confim.performClick();
            answer(a, true);
            assertNull(shadowOf(a).getNextStartedActivityForResult());

            tapAdd(a, rv, R.id.tvClickCarema);
            ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
            assertEquals(1111, capture.requestCode);
            Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.braberel.appdemand.fileProvider", out.getAuthority());
            try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
                o.write(Files.readAllBytes(image(21).toPath()));
            }
            shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
            playCrop(a, 69);
            waitUntil(() -> rv.getAdapter().getItemCount() == 2);
            assertEquals(View.GONE, tile(rv, 0).findViewById(R.id.tvAdd).getVisibility());
        }
    }

    @Test
    public void cameraOnAndroid7WritesThroughTheFileProvider() {
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        Activity a = open(PushDevActivity.class, 0);
        // below API 30 the photo goes to the shared Pictures folder, which lies in external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            tapAdd(a, a.findViewById(R.id.rvImages), R.id.tvClickCarema);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Uri out = shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.braberel.appdemand.fileProvider", out.getAuthority());
    }

    @Test
    public void pickWithoutAFilePathOrCaptureIntoARecreatedScreenIsToldAndAddsNothing() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(PushDevActivity.class, PushAddedActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent()).setup();
            opened.add(c);
            ShadowToast.reset();
            Uri noPath = FileProvider.getUriForFile(c.get(), "com.braberel.appdemand.fileProvider", image(30));
            result(c.get(), 15351, new Intent().setData(noPath));
            assertEquals("读取图片失败，请重试！", ShadowToast.getTextOfLatestToast());
            c.recreate();
            result(c.get(), 808079, null);
            assertEquals("onCropSuccess :  uri=null", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void refusedStorageLeadsToTheAppSettingsPage() {
        for (Activity a : screens()) {
            tapAdd(a, a.findViewById(grid(a)), R.id.tvClickPic);
            tips("权限申请").confim.performClick();
            answer(a, false);
            tips("权限手动设置").confim.performClick();
            ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
            assertEquals("package:" + a.getPackageName(), settings.intent.getDataString());
            assertEquals(9007, settings.requestCode);
        }
    }

    @Test
    public void deletedImageLeavesTheGridAndTheSubmittedRecord() throws Exception {
        logInNewUser("img");
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        for (Activity a : screens()) {
            RecyclerView rv = a.findViewById(grid(a));
            album(a, rv, 41);
            album(a, rv, 42);
            tile(rv, 0).findViewById(R.id.ivDelete).performClick();
            dialog((FragmentActivity) a, a.getClass().getSimpleName() + "tag")
                    .findViewById(R.id.tvClickYes).performClick();
            waitUntil(() -> rv.getAdapter().getItemCount() == 2);
            AppRequirementVO saved = submit(a);
            assertEquals(1, saved.images.size());
            assertEquals(Arrays.asList(41), shownWidths(readOnly(a.getClass(), saved), grid(a)));
        }
    }

    @Test
    public void withoutTokenTheUserIsToldToWaitAndTheTokenIsFetchedAgain() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        for (Activity a : screens()) {
            RecyclerView rv = a.findViewById(grid(a));
            MyApplication.getInstance().ossToken = null;
            tapAdd(a, rv, R.id.tvClickPic);
            playPicker(a, 50);
            assertEquals("正在获取token，请稍后再试~", ShadowToast.getTextOfLatestToast());
            waitUntil(() -> MyApplication.getInstance().ossToken != null);
            assertEquals(1, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void productAndFunctionScreenshotsStayApartThroughSubmitAndReadOnlyView() throws Exception {
        logInNewUser("img");
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        PushAddedActivity a = open(PushAddedActivity.class, 0);
        album(a, a.findViewById(R.id.rvProductImages), 61);
        album(a, a.findViewById(R.id.rvFunctionImages), 62);
        album(a, a.findViewById(R.id.rvFunctionImages), 63);
        assertEquals("1/9", text(a, R.id.tvProductImageCount));
        assertEquals("2/9", text(a, R.id.tvFunctionImageCount));
        AppRequirementVO saved = submit(a);
        assertEquals(Arrays.asList("2", "1", "1"), Arrays.asList(saved.images.get(0).imageTag,
                saved.images.get(1).imageTag, saved.images.get(2).imageTag));
        Activity view = readOnly(PushAddedActivity.class, saved);
        assertEquals(Arrays.asList(61), shownWidths(view, R.id.rvProductImages));
        List<Integer> functions = shownWidths(view, R.id.rvFunctionImages);
        functions.sort(null);
        assertEquals(Arrays.asList(62, 63), functions);
    }

    @Test
    public void refusedOrFailedUploadIsReportedAndAddsNothing() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        for (Activity a : screens()) {
            RecyclerView rv = a.findViewById(grid(a));
            String secret = MyApplication.getInstance().ossToken.AccessKeySecret;
            MyApplication.getInstance().ossToken.AccessKeySecret = "wrong";
            tapAdd(a, rv, R.id.tvClickPic);
            playPicker(a, 70);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("SignatureDoesNotMatch"));
            MyApplication.getInstance().ossToken.AccessKeySecret = secret;
            ShadowToast.reset();

            String endPoint = MyApplication.getInstance().ossInfo.endPoint;
            MyApplication.getInstance().ossInfo.endPoint = "http://127.0.0.1:1";
            tapAdd(a, rv, R.id.tvClickPic);
            playPicker(a, 71);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, Duration.ofMillis(100));
            assertEquals("上传oss失败", ShadowToast.getTextOfLatestToast());
            MyApplication.getInstance().ossInfo.endPoint = endPoint;
            assertEquals(1, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void ninthImageTakesTheAddTileAwayAndADeleteBringsItBack() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(STORAGE);
        for (Activity a : screens()) {
            RecyclerView rv = a.findViewById(grid(a));
            for (int i = 1; i <= 9; i++) {
                album(a, rv, 80 + i);
            }
            assertEquals(9, rv.getAdapter().getItemCount());
            for (int i = 0; i < 9; i++) {
                assertEquals(View.GONE, tile(rv, i).findViewById(R.id.tvAdd).getVisibility());
            }
            tile(rv, 0).findViewById(R.id.ivDelete).performClick();
            dialog((FragmentActivity) a, a.getClass().getSimpleName() + "tag")
                    .findViewById(R.id.tvClickYes).performClick();
            idle();
            assertEquals("8/9", text(a, counter(rv)));
            assertEquals(View.VISIBLE, tile(rv, 8).findViewById(R.id.tvAdd).getVisibility());
            album(a, rv, 90);
        }
    }

    @Test
    public void cutOffDownloadsEndSoLaterImagesStillLoad() throws Exception {
        open(PushDevActivity.class, 0);
        Received uploaded = new Received();
        OssUtils.uploadImage(image(95).getPath(), uploaded, "2");
        waitUntil(() -> uploaded.image != null);
        String endPoint = MyApplication.getInstance().ossInfo.endPoint;
        try (ServerSocket cutOff = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> answerCutOff(cutOff)).start();
            MyApplication.getInstance().ossInfo.endPoint = "http://127.0.0.1:" + cutOff.getLocalPort();
            // as many as the OSS client's shared worker threads
            for (int i = 0; i < 5; i++) {
                OssUtils.downloadImage(uploaded.image.imageUrl, new Received());
            }
            MyApplication.getInstance().ossInfo.endPoint = endPoint;
            Received downloaded = new Received();
            OssUtils.downloadImage(uploaded.image.imageUrl, downloaded);
            waitUntil(() -> downloaded.bitmap != null);
            assertEquals(95, downloaded.bitmap.getWidth());
        }
    }

    @Test
    public void md5IsTheStandardHexDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.md5("abc"));
    }

    /** Answers each request with 10 of the 100 bytes it announces, then hangs up. */
    private static void answerCutOff(ServerSocket server) {
        try {
            while (true) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n0123456789".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException closed) {
            // the test is over
        }
    }

    /** Hands a result to the screen as the system does when the started activity returns. */
    private static void result(Activity a, int requestCode, Intent data) {
        if (a instanceof PushDevActivity) {
            ((PushDevActivity) a).onActivityResult(requestCode, Activity.RESULT_OK, data);
        } else {
            ((PushAddedActivity) a).onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }

    private List<Activity> screens() {
        return Arrays.asList(open(PushDevActivity.class, 0), open(PushAddedActivity.class, 0));
    }

    private <T extends Activity> T open(Class<T> type, int mode) {
        MyApplication.getInstance().ossToken = null;
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra("type", mode)).setup();
        opened.add(c);
        waitUntil(() -> MyApplication.getInstance().ossToken != null);
        return c.get();
    }

    private static int grid(Activity a) {
        return a instanceof PushDevActivity ? R.id.rvImages : R.id.rvProductImages;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View tile(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the add tile, then a choice of the PictureDialog. */
    private static void tapAdd(Activity a, RecyclerView rv, int choice) {
        tile(rv, rv.getAdapter().getItemCount() - 1).performClick();
        dialog((FragmentActivity) a, "PictureDialog").findViewById(choice).performClick();
        idle();
    }

    private static TipsDialog tips(String title) {
        TipsDialog d = (TipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, d.newTipTv.getText().toString());
        return d;
    }

    /** Plays the system's answer to the last permission request. */
    private static void answer(Activity a, boolean grant) {
        idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, grant ? PERMISSION_GRANTED : PERMISSION_DENIED);
        if (grant) shadowOf(MyApplication.getInstance()).grantPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        idle();
    }

    /** Plays the system picker returning a content uri of a width×10 image, then uCrop. */
    private static void playPicker(Activity a, int width) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri uri = FileProvider.getUriForFile(a, "com.braberel.appdemand.fileProvider", image(width));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        playCrop(a, -1);
    }

    /** Plays uCrop: writes its input image to its output uri and returns that uri. */
    private static void playCrop(Activity a, int requestCode) throws Exception {
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        if (requestCode >= 0) assertEquals(requestCode, crop.requestCode);
        Uri in = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(new File(in.getPath()).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        idle();
    }

    /** Adds one image through the album and waits until its upload shows in the n/9 counter. */
    private static void album(Activity a, RecyclerView rv, int width) throws Exception {
        String count = rv.getAdapter().getItemCount() + "/9";
        tapAdd(a, rv, R.id.tvClickPic);
        playPicker(a, width);
        waitUntil(() -> count.equals(text(a, counter(rv))));
    }

    private static int counter(RecyclerView rv) {
        return rv.getId() == R.id.rvImages ? R.id.tvImageCount
                : rv.getId() == R.id.rvProductImages ? R.id.tvProductImageCount : R.id.tvFunctionImageCount;
    }

    private static File image(int width) throws Exception {
        File f = new File(MyApplication.getInstance().getCacheDir(), "test_" + width + ".png");
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** Fills the form, submits it and returns the saved record from the server. */
    private static AppRequirementVO submit(Activity a) {
        ((EditText) a.findViewById(R.id.etAppName)).setText("相册");
        EventBus.getDefault().post(new StrBean("工具"));
        ((EditText) a.findViewById(R.id.etIntroduction1)).setText("简介");
        ((EditText) a.findViewById(R.id.etIntroduction2)).setText("描述");
        a.findViewById(R.id.btnSubmit).performClick();
        waitUntil(a::isFinishing);
        AppRequirementVO[] saved = new AppRequirementVO[1];
        PageQueryDto page = new PageQueryDto();
        page.pageSize = 1;
        NRequestManager.getList(page, new NRequestManager.MainDataCallBack() {
            public void callBackData() {
            }

            public void callBackDataFail(String msg) {
            }

            public void callBackDataList(AppRequirementListVO vo) {
                saved[0] = vo.content.get(0);
            }

            public void callBackCountryData(List<CountryVO> list) {
            }
        });
        waitUntil(() -> saved[0] != null);
        return saved[0];
    }

    private Activity readOnly(Class<? extends Activity> type, AppRequirementVO record) {
        MyApplication.getInstance().appRequirement = record;
        return open(type, 1);
    }

    /** Widths of the images the read-only grid shows once every download of the record arrived. */
    private static List<Integer> shownWidths(Activity a, int grid) {
        RecyclerView rv = a.findViewById(grid);
        long expected = MyApplication.getInstance().appRequirement.images.stream()
                .filter(i -> a instanceof PushDevActivity || i.imageTag.equals(grid == R.id.rvProductImages ? "2" : "1")).count();
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == expected);
        List<Integer> widths = new ArrayList<>();
        for (int i = 0; i < expected; i++) {
            widths.add(((BitmapDrawable) ((ImageView) tile(rv, i)).getDrawable()).getBitmap().getWidth());
        }
        return widths;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
