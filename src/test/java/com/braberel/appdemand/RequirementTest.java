/*
 * Exercises publishing, category picking and the paged record lists against the app's real network
 * layer. Helpers log in a fresh user, publish records through NRequestManager.add and count the
 * callbacks, then UI tests click through PushDevActivity, PushAddedActivity, ClassifyAppActivity,
 * RecordFragment and HistoryRecordActivity, opening each started intent themselves. Every activity
 * built through open is kept in `opened` and closed after the test. Asynchronous results are
 * awaited with waitUntil, while idle drains the main looper so RecyclerView rows are bound before
 * they are read.
 */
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

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.OssUtils;
import app.util.PopupMenu;

import com.braberel.appdemand.AppTestSupport.Received;
import com.braberel.appdemand.databinding.ActivityAddedPushBinding;
import com.braberel.appdemand.databinding.ActivityDevPushBinding;
import com.braberel.appdemand.net.NRequestManager;
import com.braberel.appdemand.net.common.dto.AddAppRequirementDto;
import com.braberel.appdemand.net.common.dto.AppRequirementImageDto;
import com.braberel.appdemand.net.common.dto.PageQueryDto;
import com.braberel.appdemand.net.common.vo.AppRequirementListVO;
import com.braberel.appdemand.net.common.vo.AppRequirementVO;
import com.braberel.appdemand.net.common.vo.CountryVO;
import com.braberel.appdemand.net.common.vo.OssInfoVO;
import com.braberel.appdemand.net.common.vo.OssTokenVO;
import com.braberel.appdemand.net.util.SharePreferenceUtils;
import com.braberel.appdemand.ui.ClassifyAppActivity;
import com.braberel.appdemand.ui.HistoryRecordActivity;
import com.braberel.appdemand.ui.MainActivity;
import com.braberel.appdemand.ui.PushAddedActivity;
import com.braberel.appdemand.ui.PushDevActivity;
import com.braberel.appdemand.ui.RecordFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yalantis.ucrop.UCrop;
import com.yyddappdemandnew.appdemandnew.R;


import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Publishing requirements, choosing a category, the paged record lists, opening a record. */
@RunWith(RobolectricTestRunner.class)
public class RequirementTest extends AppTestSupport {
    /**
     * Passed to waitUntil where the state is expected to settle quickly, and used by loadMore
     * while waiting for the refresh layout to return to idle.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /**
     * Controllers are collected by open so that closeActivities can tear every one of them down,
     * whichever assertion ended the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeActivities() {
        // The list is walked backwards, so activities close in the reverse of the order they were
        // opened, each launched screen before the one that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
    }

    @Test
    public void publishDevRequirementFromPlusMenuAndHomeCard() {
        // A fresh user means records() sees only what this test submits, so position 0 is the new
        // record.
        logInNewUser("req");
        MainActivity main = open(MainActivity.class, null).get();
        // The home card's intent is only checked here; the second next(main) below returns the
        // intent started from the plus menu's top entry, and that one is opened.
        main.findViewById(R.id.linkLayout).performClick();
        assertEquals(PushDevActivity.class.getName(), next(main).getComponent().getClassName());
        main.viewBinding.edit.performClick();
        // In the shown tests the popup's top entry leads to PushDevActivity and its bottom entry
        // to PushAddedActivity.
        PopupMenu.getInstance().topLayout.performClick();
        PushDevActivity dev = open(PushDevActivity.class, next(main)).get();
        ActivityDevPushBinding b = dev.viewBinding;
        b.etAppName.setText("记账本");
        // Grid position 5 is the category stored as "工具", as the assertion below confirms.
        chooseCategory(dev, b.layoutClassify, 5);
        // 250 characters are typed, but the field keeps only 200, so the counter reads 200/200 and
        // the stored introduction1 is exactly 200 x's; the second field behaves the same with 201.
        b.etIntroduction1.setText("x".repeat(250));
        assertEquals("200/200", b.tvIntroduction1Count.getText().toString());
        b.etIntroduction2.setText("y".repeat(201));
        assertEquals("200/200", b.tvIntroduction2Count.getText().toString());
        b.btnSubmit.performClick();
        // Submission is asynchronous, so the success toast can only be checked after the activity
        // has finished.
        waitUntil(dev::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AppRequirementVO stored = records().content.get(0);
        assertEquals(Arrays.asList("开发", "记账本", "工具", "x".repeat(200), "y".repeat(200)), Arrays.asList(
                stored.requirementType, stored.appTitle, stored.appCategory, stored.introduction1, stored.introduction2));
    }

    @Test
    public void publishListingRequirementWithScreenshots() throws Exception {
        logInNewUser("req");
        // Storage permissions are granted up front so that pickImage can go straight from the add
        // tile to the picture dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null).get();
        main.viewBinding.edit.performClick();
        PopupMenu.getInstance().bottomLayout.performClick();
        PushAddedActivity added = open(PushAddedActivity.class, next(main)).get();
        ActivityAddedPushBinding b = added.viewBinding;
        b.etAppName.setText("相册");
        chooseCategory(added, b.llClassify, 14);
        b.etIntroduction1.setText("a".repeat(250));
        b.etIntroduction2.setText("b".repeat(250));
        // The third introduction has a 100-character cap, so 150 typed characters give 100/100.
        b.etIntroduction3.setText("c".repeat(150));
        assertEquals(Arrays.asList("200/200", "200/200", "100/100"), Arrays.asList(b.tvIntroduction1Count.getText().toString(),
                b.tvIntroduction2Count.getText().toString(), b.tvIntroduction3Count.getText().toString()));
        b.btnSubmit.performClick();
        // With the name, category and all introductions filled, the missing product screenshot is
        // the check that stops this submit.
        assertEquals("请上传产品截图", ShadowToast.getTextOfLatestToast());

        // The screen fetches the OSS token asynchronously, and the image uploads started by
        // pickImage need it to be present first.
        waitUntil(() -> MyApplication.getInstance().ossToken != null);
        pickImage(added, b.rvProductImages);
        // The counter reads 1/9 only once the upload has finished, so waiting on it also waits for
        // the upload.
        waitUntil(() -> b.tvProductImageCount.getText().toString().equals("1/9"));
        pickImage(added, b.rvFunctionImages);
        waitUntil(() -> b.tvFunctionImageCount.getText().toString().equals("1/9"));
        b.btnSubmit.performClick();
        waitUntil(added::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AppRequirementVO stored = records().content.get(0);
        assertEquals(Arrays.asList("上架", "相册", "摄影与录像", 200, 200, 100), Arrays.asList(stored.requirementType, stored.appTitle,
                stored.appCategory, stored.introduction1.length(), stored.introduction2.length(), stored.introduction3.length()));
        // Two images are stored, one per grid: the product screenshot comes first with tag "2",
        // then the function screenshot with tag "1".
        assertEquals(2, stored.images.size());
        assertEquals("2", stored.images.get(0).imageTag);
        assertEquals("1", stored.images.get(1).imageTag);
        assertTrue(stored.images.get(0).imageUrl.startsWith("requirement/"));
    }

    @Test
    public void chooseACategory() {
        PushAddedActivity added = open(PushAddedActivity.class, null).get();
        ClassifyAppActivity pick = openCategories(added, added.viewBinding.llClassify);
        RecyclerView grid = pick.viewBinding.tabRecycler;
        // The 25 categories sit in 3 columns, so tabs 0–2 share a top edge and tab 3 starts the
        // second row.
        assertEquals(25, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(tab(pick, 0).getTop(), tab(pick, 2).getTop());
        assertTrue(tab(pick, 3).getTop() > tab(pick, 2).getTop());

        pick.viewBinding.okText.performClick();
        // Confirming with nothing selected only toasts and keeps the picker open.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        tab(pick, 7).performClick();
        // The looper is drained so the adapter rebinds the new selection before the text colours
        // are compared.
        idle();
        // The selected tab turns white while unselected tabs keep #222222.
        assertEquals(Color.WHITE, tab(pick, 7).getCurrentTextColor());
        assertEquals(Color.parseColor("#222222"), tab(pick, 6).getCurrentTextColor());
        pick.viewBinding.okText.performClick();
        assertTrue(pick.isFinishing());
        assertEquals(View.VISIBLE, added.viewBinding.tvClassify.getVisibility());
        assertEquals("健康健美", added.viewBinding.tvClassify.getText().toString());
        added.viewBinding.llClassify.performClick();
        // Reopening the picker passes the current choice as the "type" extra.
        assertEquals("健康健美", next(added).getStringExtra("type"));
    }

    @Test
    public void recordsTabPagesTheUsersRequirementsAndRestartsOnReturn() {
        // No user is logged in yet, so the records tab shows its empty view and has no child
        // fragment tagged "CircleDialog".
        MainActivity main = open(MainActivity.class, null).get();
        main.viewBinding.line3.performClick();
        idle();
        RecordFragment records = (RecordFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordFragment).findFirst().get();
        assertEquals(View.VISIBLE, records.viewBinding.emptyView.getVisibility());
        assertNull(records.getChildFragmentManager().findFragmentByTag("CircleDialog"));

        logInNewUser("req");
        // The 21 records alternate types, so app0 is "开发", app1 is "上架", and so on up to app20,
        // which is "开发" again; that is why the newest row below shows app20 with "开发需求".
        publish(21, "开发", "上架");
        // Switching to the other tab and back makes the records tab load again, now as the
        // logged-in user.
        main.viewBinding.line4.performClick();
        main.viewBinding.line3.performClick();
        RecyclerView list = records.viewBinding.recyclerView;
        // The first page holds 20 of the 21 records, newest first.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, records.viewBinding.emptyView.getVisibility());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("app20", text(row, R.id.tvTitle));
        assertEquals("开发需求", text(row, R.id.tvType));
        assertEquals("分类：工具", text(row, R.id.tvCategory));
        assertTrue(text(row, R.id.tvTime).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // a load-more refused with an expired login asks for the same page the next time
        String token = (String) SharePreferenceUtils.get("token", "");
        SharePreferenceUtils.put("token", "expired");
        assertTrue(loadMore(records.viewBinding.refreshLayout));
        // Waiting for the refresh layout to go idle ensures the refused request has completed
        // before the valid token is restored.
        waitUntil(() -> records.viewBinding.refreshLayout.getState() == RefreshState.None, STEP);
        SharePreferenceUtils.put("token", token);
        assertTrue(loadMore(records.viewBinding.refreshLayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // Once all 21 records are shown, autoLoadMore returns false because nothing remains to
        // load.
        assertFalse(loadMore(records.viewBinding.refreshLayout));

        // Returning to the tab restarts paging at the first page, so the count drops back from 21
        // to 20.
        main.viewBinding.line4.performClick();
        main.viewBinding.line3.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 20, STEP);
        list.scrollToPosition(0);
        idle();
        assertEquals("app20", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));
        // After the restart a further page can be requested again.
        assertTrue(loadMore(records.viewBinding.refreshLayout));
    }

    @Test
    public void openingARecordShowsItReadOnlyWithItsImagesByTag() throws Exception {
        logInNewUser("req");
        // Opening no screen here, the test fetches the OSS info and token itself and waits for the
        // token before upload calls OssUtils.
        NRequestManager.getOssToken(new NRequestManager.OSSCallBack() {
            public void callBackData(OssInfoVO vo) {
                MyApplication.getInstance().ossInfo = vo;
            }

            public void callBackData(OssTokenVO vo) {
                MyApplication.getInstance().ossToken = vo;
            }
        });
        waitUntil(() -> MyApplication.getInstance().ossToken != null);
        // One product image with tag "2" and two function images with tag "1" feed the by-tag
        // split checked at the end.
        AppRequirementImageDto product = upload("2"), function1 = upload("1"), function2 = upload("1");
        // The listing is published first and the dev record second, so the newest-first history
        // puts the dev record at position 0.
        publish("上架", "listing", function1, product, function2);
        publish("开发", "dev", product);
        HistoryRecordActivity history = open(HistoryRecordActivity.class, null).get();
        RecyclerView list = history.viewBinding.recyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        idle();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = next(history);
        // A dev record opens with type 1, and the screen it opens hides the editable name and
        // submit button and disables the introduction fields.
        assertEquals(1, intent.getIntExtra("type", 0));
        ActivityDevPushBinding d = open(PushDevActivity.class, intent).get().viewBinding;
        assertEquals(View.GONE, d.etAppName.getVisibility());
        assertEquals(View.GONE, d.btnSubmit.getVisibility());
        assertFalse(d.etIntroduction1.isEnabled());
        assertEquals(Arrays.asList("dev", "工具", "dev one", "two"), Arrays.asList(d.tvAppTitle.getText().toString(),
                d.tvClassify.getText().toString(), d.etIntroduction1.getText().toString(), d.etIntroduction2.getText().toString()));
        // count returns -1 while no adapter is set, so this waits for the image grid to be created
        // and filled.
        waitUntil(() -> count(d.rvImages) == 1, STEP);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityAddedPushBinding a = open(PushAddedActivity.class, next(history)).get().viewBinding;
        assertEquals(View.GONE, a.btnSubmit.getVisibility());
        assertEquals(Arrays.asList("listing", "工具", "three"), Arrays.asList(a.tvAppTitle.getText().toString(),
                a.tvClassify.getText().toString(), a.etIntroduction3.getText().toString()));
        // Although the images were published in mixed order, the one tag "2" image lands in the
        // product grid and the two tag "1" images in the function grid.
        waitUntil(() -> count(a.rvProductImages) == 1 && count(a.rvFunctionImages) == 2, STEP);
    }

    @Test
    public void eachMissingFieldStopsAtItsToastInOrderAndAServerRefusalIsToasted() {
        // Nobody is logged in, so each empty field is reported in turn and, once all are filled,
        // the server refusal is shown as a toast while the screen stays open.
        PushDevActivity dev = open(PushDevActivity.class, null).get();
        ActivityDevPushBinding d = dev.viewBinding;
        expectToast(d.btnSubmit, "请输入APP名称");
        d.etAppName.setText("n");
        expectToast(d.btnSubmit, "请选择APP分类");
        chooseCategory(dev, d.layoutClassify, 0);
        expectToast(d.btnSubmit, "请输入项目简介内容");
        d.etIntroduction1.setText("i");
        expectToast(d.btnSubmit, "请输入对产品附加描述");
        d.etIntroduction2.setText("j");
        d.btnSubmit.performClick();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dev.isFinishing());

        PushAddedActivity added = open(PushAddedActivity.class, null).get();
        ActivityAddedPushBinding a = added.viewBinding;
        expectToast(a.btnSubmit, "请输入APP名称");
        a.etAppName.setText("n");
        expectToast(a.btnSubmit, "请选择APP分类");
        chooseCategory(added, a.llClassify, 0);
        expectToast(a.btnSubmit, "请输入产品简介");
        a.etIntroduction1.setText("i");
        expectToast(a.btnSubmit, "请输入功能描述");
        a.etIntroduction2.setText("j");
        // On the listing screen the screenshot check follows the two introductions.
        expectToast(a.btnSubmit, "请上传产品截图");
    }

    @Test
    public void historyLoadsMoreWhileFewerThanTotalAreShown() {
        logInNewUser("req");
        // With 45 records and 20 per page the list grows 20, 40, 45, and then load-more reports
        // nothing left.
        publish(45, "开发");
        MainActivity main = open(MainActivity.class, null).get();
        main.viewBinding.line4.performClick();
        idle();
        main.findViewById(R.id.historyRecord).performClick();
        HistoryRecordActivity history = open(HistoryRecordActivity.class, next(main)).get();
        RecyclerView list = history.viewBinding.recyclerView;
        SmartRefreshLayout refresh = history.viewBinding.refreshLayout;
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(loadMore(refresh));
        waitUntil(() -> list.getAdapter().getItemCount() == 40);
        assertTrue(loadMore(refresh));
        waitUntil(() -> list.getAdapter().getItemCount() == 45);
        assertFalse(loadMore(refresh));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewAndNoUserSeesAnothersRecords() {
        // The first user publishes one record; the second fresh user must then see an empty
        // history.
        logInNewUser("req");
        publish(1, "开发");
        logInNewUser("req");
        ActivityController<HistoryRecordActivity> c = open(HistoryRecordActivity.class, null);
        HistoryRecordActivity history = c.get();
        // An empty first page shows notDatesLayout and hides the refresh layout along with the
        // list.
        waitUntil(() -> history.viewBinding.notDatesLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.viewBinding.refreshLayout.getVisibility());
        assertEquals(0, history.viewBinding.recyclerView.getAdapter().getItemCount());

        publish("上架", "mine");
        // Pausing and resuming makes the history load again, which is how the new record appears.
        c.pause().resume();
        RecyclerView list = history.viewBinding.recyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(View.VISIBLE, history.viewBinding.refreshLayout.getVisibility());
        assertEquals("mine", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));
    }

    /** Publishes app0..app(n-1) through the app's net layer, types taken in turn. */
    private static void publish(int n, String... types) {
        // add reports through a callback, so a counter tracks completions; with n=21 and types
        // {"开发","上架"}, app0 gets "开发", app1 "上架", and app20 "开发".
        AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < n; i++) add(types[i % types.length], "app" + i, done);
        waitUntil(() -> done.get() == n);
    }

    private static void publish(String type, String title, AppRequirementImageDto... images) {
        AtomicInteger done = new AtomicInteger();
        add(type, title, done, images);
        waitUntil(() -> done.get() == 1);
    }

    /**
     * Every record gets category "工具" and introduction1 = title + " one", which is why the
     * read-only dev screen shows "dev one".
     */
    private static void add(String type, String title, AtomicInteger done, AppRequirementImageDto... images) {
        AddAppRequirementDto dto = new AddAppRequirementDto();
        dto.requirementType = type;
        dto.appTitle = title;
        dto.appCategory = "工具";
        dto.introduction1 = title + " one";
        dto.introduction2 = "two";
        dto.introduction3 = "three";
        // With no images passed the varargs array is empty, so the record is sent with an empty
        // image list.
        dto.images = Arrays.asList(images);
        // Only the success callback counts; a failed add leaves the counter short, so publish
        // keeps waiting on it.
        NRequestManager.add(dto, new Result() {
            @Override
            public void callBackData() {
                done.incrementAndGet();
            }
        });
    }

    /** All of the logged-in user's records, newest first. */
    private static AppRequirementListVO records() {
        PageQueryDto dto = new PageQueryDto();
        // A page size of 100 covers every record these tests create, so one request returns them
        // all.
        dto.pageSize = 100;
        Result r = new Result();
        NRequestManager.getList(dto, r);
        waitUntil(() -> r.list != null);
        return r.list;
    }

    private static AppRequirementImageDto upload(String tag) throws Exception {
        Received uploaded = new Received();
        // The tag passed here comes back on the uploaded image and decides which grid it is shown
        // in.
        OssUtils.uploadImage(image().getPath(), uploaded, tag);
        waitUntil(() -> uploaded.image != null);
        return uploaded.image;
    }

    /** Taps the add tile, picks a file in the gallery and crops it, answering as the system screens would. */
    private static void pickImage(FragmentActivity activity, RecyclerView grid) throws Exception {
        idle();
        // The add tile is the last item of the image grid.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        dialog(activity, "PictureDialog").findViewById(R.id.tvClickPic).performClick();
        File picked = image();
        // The gallery intent is answered with the file's Uri, after which the activity starts the
        // crop intent read on the next line.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(activity);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The picked file is copied to the crop output path the activity asked for, as the crop
        // screen would, before that result is returned.
        Files.copy(picked.toPath(), new File(out.getPath()).toPath());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    private static File image() throws Exception {
        // Each call makes a new temporary file holding four fixed bytes.
        File file = File.createTempFile("img", ".png");
        return Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'}).toFile();
    }

    private void chooseCategory(Activity publish, View entry, int index) {
        ClassifyAppActivity pick = openCategories(publish, entry);
        tab(pick, index).performClick();
        pick.viewBinding.okText.performClick();
        idle();
    }

    private ClassifyAppActivity openCategories(Activity publish, View entry) {
        entry.performClick();
        return open(ClassifyAppActivity.class, next(publish)).get();
    }

    private static TextView tab(ClassifyAppActivity pick, int index) {
        idle();
        // Each tab row's itemView is itself a TextView, so it is cast directly.
        return (TextView) pick.viewBinding.tabRecycler.findViewHolderForAdapterPosition(index).itemView;
    }

    private static boolean loadMore(SmartRefreshLayout refresh) {
        // The layout must be idle before autoLoadMore, since a refresh or load still running would
        // block a new one.
        waitUntil(() -> refresh.getState() == RefreshState.None, STEP);
        return refresh.autoLoadMore();
    }

    private static void expectToast(View submit, String toast) {
        submit.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        // setup takes the activity through create, start and resume before the test touches its
        // views.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private static Intent next(Activity activity) {
        return waitForStartedActivity(activity, Duration.ZERO);
    }

    private static int count(RecyclerView grid) {
        // -1 separates "no adapter yet" from an adapter that is set but empty.
        return grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the list result is kept; volatile makes the value written by the callback visible to
     * the waitUntil check in records().
     */
    private static class Result implements NRequestManager.MainDataCallBack {
        volatile AppRequirementListVO list;

        public void callBackData() {
        }

        public void callBackDataFail(String msg) {
        }

        public void callBackDataList(AppRequirementListVO vo) {
            list = vo;
        }

        public void callBackCountryData(List<CountryVO> countries) {
        }
    }
}
