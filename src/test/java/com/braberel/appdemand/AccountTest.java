/*
 * Runs the app's account flows end to end under Robolectric. Most tests first register a unique
 * nanoTime-based user through HttpManager, then act through real activities, fragments and
 * dialogs. Because results arrive asynchronously, checks wait through waitUntil, the latest toast,
 * EventBus events or the user cached in CacheUtils. Every activity is opened through open so the
 * @After hook closes it, and MainActivity tabs are reached by clicking a bottom entry and
 * searching the fragment manager. The submit helper fixes the order of UI steps: pick the mode,
 * fill all three fields, click checkLayout, then press the button.
 */
package com.braberel.appdemand;

import static com.braberel.appdemand.AppTestSupport.dialog;
import static com.braberel.appdemand.AppTestSupport.waitForStartedActivity;
import static com.braberel.appdemand.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braberel.appdemand.databinding.ActivityLoginDaohang19Binding;
import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.net.HttpManager;
import com.braberel.appdemand.net.NetManager;
import com.braberel.appdemand.net.event.AutoLoginEvent;
import com.braberel.appdemand.net.util.SharePreferenceUtils;
import com.braberel.appdemand.ui.LoginDH19Activity;
import com.braberel.appdemand.ui.MainActivity;
import com.braberel.appdemand.ui.MainFragment;
import com.braberel.appdemand.ui.MineFragment;
import com.braberel.appdemand.ui.SplashActivity;
import com.yyddappdemandnew.appdemandnew.R;

import app.util.PopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs against the backend stand-in: launch, register, log in, log out, delete, login gates. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {
    /**
     * Holds every controller built through open, so closeAll can close each one after a test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAll() {
        for (ActivityController<?> a : opened) a.close();
    }

    /** Collects the AutoLoginEvents posted while registered. */
    public static class Logins {
        /**
         * A copy-on-write list lets the test thread read it while events are added on the thread
         * that posts them.
         */
        final List<AutoLoginEvent> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(AutoLoginEvent e) {
            got.add(e);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> a = Robolectric.buildActivity(type, intent).setup();
        opened.add(a);
        return a.get();
    }

    private static String register(String password) {
        // nanoTime keeps names distinct across tests and runs, so a registration never collides
        // with a name already taken.
        String name = "u" + System.nanoTime();
        AtomicReference<String> got = new AtomicReference<>();
        // regis answers through its callback; the test waits until the callback reports the
        // registered name.
        HttpManager.regis(name, password, (u, p) -> got.set(u));
        waitUntil(() -> got.get() != null);
        assertEquals(name, got.get());
        return name;
    }

    private static String loggedIn(String password) {
        String name = register(password);
        NetManager.logNet(name, password);
        // logNet returns before the login completes, so the cached user name switching to name is
        // taken as the sign it succeeded.
        waitUntil(() -> name.equals(CacheUtils.getUserPassword().getUserName()));
        return name;
    }

    private <T extends Fragment> T tab(int index, Class<T> type) {
        MainActivity main = open(MainActivity.class, null);
        (index == 0 ? main.viewBinding.line1 : main.viewBinding.line4).performClick();
        // Idling the main looper lets the fragment transaction commit before the fragment list is
        // scanned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    private LoginDH19Activity openLogin(MineFragment mine) {
        mine.viewBinding.loginLayout.performClick();
        // Robolectric records the started intent instead of launching it, so the test opens the
        // login activity itself with that intent.
        Intent next = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(LoginDH19Activity.class.getName(), next.getComponent().getClassName());
        return open(LoginDH19Activity.class, next);
    }

    private static void submit(LoginDH19Activity login, boolean register, String name, String password) {
        ActivityLoginDaohang19Binding b = login.viewBinding;
        (register ? b.x2 : b.x1).performClick();
        b.usernameEdit.setText(name);
        b.passwordEdit.setText(password);
        b.editAgian.setText(password);
        b.checkLayout.performClick();
        b.btnLogin.performClick();
    }

    private static void waitForToast(String text) {
        // Only the latest toast is polled, so an identical toast shown earlier would satisfy the
        // wait at once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The name and both layout visibilities must all agree, so a half-updated screen does not
     * count as logged in.
     */
    private static boolean showsUser(MineFragment mine, String name) {
        return name.equals(mine.viewBinding.userNameText.getText().toString())
                && mine.viewBinding.accountLayout.getVisibility() == View.VISIBLE
                && mine.viewBinding.loginLayout.getVisibility() == View.GONE;
    }

    private static boolean showsLoginEntry(MineFragment mine) {
        return "登录/注册".equals(mine.viewBinding.userNameText.getText().toString())
                && mine.viewBinding.loginLayout.getVisibility() == View.VISIBLE
                && mine.viewBinding.accountLayout.getVisibility() == View.GONE;
    }

    private static void deleteAccount(MineFragment mine, String password) {
        MainActivity main = (MainActivity) mine.requireActivity();
        mine.viewBinding.deleteAccount.performClick();
        // The password prompt opens first; the DialogHintLogout confirmation follows only after a
        // non-empty password is accepted.
        Dialog input = dialog(main, "DialogCancel");
        ((EditText) input.findViewById(R.id.password)).setText(password);
        input.findViewById(R.id.tvClickYes).performClick();
        Dialog confirm = dialog(main, "DialogHintLogout");
        // An empty password must stop at the prompt, with no confirmation dialog; the caller then
        // checks the toast.
        if (password.isEmpty()) {
            assertNull(confirm);
            return;
        }
        confirm.findViewById(R.id.tvClickYes).performClick();
    }

    @Test
    public void launchWithoutUserFetchesTheServerConfig() {
        String url = "http://127.0.0.1/dl/" + System.nanoTime();
        // The test expects this property's value back as the app_download_url config, and the
        // nanoTime suffix ties the value to this launch.
        System.setProperty("backend.app_download_url", url);
        try {
            SharePreferenceUtils.put("isReadPrivacy", true);
            SplashActivity splash = open(SplashActivity.class, null);
            waitUntil(() -> url.equals(CacheUtils.getLoginData().getConfig("app_download_url", "")));
            assertEquals(MainActivity.class.getName(),
                    waitForStartedActivity(splash, Duration.ofMillis(100)).getComponent().getClassName());
        } finally {
            // Cleared in finally so the property cannot leak into later tests, even when an
            // assertion fails.
            System.clearProperty("backend.app_download_url");
        }
    }

    @Test
    public void launchWithCachedUserLogsInAgain() {
        // Logging in first leaves a user cached, which is what makes the splash log in again.
        String name = loggedIn("pw1");
        SharePreferenceUtils.put("isReadPrivacy", true);
        Logins logins = new Logins();
        // Registered before the splash opens so the AutoLoginEvent it causes cannot be missed.
        EventBus.getDefault().register(logins);
        try {
            SplashActivity splash = open(SplashActivity.class, null);
            waitUntil(() -> !logins.got.isEmpty());
            assertTrue(logins.got.get(0).isSuccess());
            assertEquals(MainActivity.class.getName(),
                    waitForStartedActivity(splash, Duration.ofMillis(100)).getComponent().getClassName());
        } finally {
            // Unregistered in finally, since a subscriber left on the default bus would keep
            // collecting events in other tests.
            EventBus.getDefault().unregister(logins);
        }
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void registerLogsInClosesTheScreenAndMineShowsTheName() {
        MineFragment mine = tab(3, MineFragment.class);
        assertTrue(showsLoginEntry(mine));
        LoginDH19Activity login = openLogin(mine);
        String name = "u" + System.nanoTime();
        submit(login, true, name, "secret");
        // Registering alone must both finish the login screen and refresh the MineFragment that is
        // already open, with no separate login step.
        waitUntil(() -> login.isFinishing() && showsUser(mine, name));
        assertEquals("secret", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void loginCachesTheUserClosesTheScreenAndMineShowsTheName() {
        String name = register("pw2");
        MineFragment mine = tab(3, MineFragment.class);
        LoginDH19Activity login = openLogin(mine);
        submit(login, false, name, "pw2");
        waitUntil(() -> login.isFinishing() && showsUser(mine, name));
        assertEquals("pw2", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void logoutShowsTheLoginEntryAgain() {
        String name = loggedIn("pw3");
        MineFragment mine = tab(3, MineFragment.class);
        assertTrue(showsUser(mine, name));
        mine.viewBinding.logout.performClick();
        Dialog d = dialog(mine.requireActivity(), "PublicDialog");
        assertEquals("是否退出账户？", ((TextView) d.findViewById(R.id.algin3)).getText().toString());
        d.findViewById(R.id.tvClickYes).performClick();
        // Checked straight after the click with no wait, so logout must update the view and the
        // cache synchronously.
        assertTrue(showsLoginEntry(mine));
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void deleteAccountLogsOutAndTheNameCanLogInNoMore() {
        String name = loggedIn("pw4");
        MineFragment mine = tab(3, MineFragment.class);
        deleteAccount(mine, "pw4");
        waitForToast("注销成功");
        assertTrue(showsLoginEntry(mine));
        LoginDH19Activity login = openLogin(mine);
        submit(login, false, name, "pw4");
        // The deleted name must now be refused as unknown, and the login screen must stay open.
        waitForToast("用户不存在");
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginGatesAskToLogInFirst() {
        MainFragment home = tab(0, MainFragment.class);
        MainActivity main = (MainActivity) home.requireActivity();
        main.viewBinding.edit.performClick();
        // The home edit button opens the PopupMenu singleton; its top entry is the first of the
        // three gated actions.
        PopupMenu.getInstance().topLayout.performClick();
        confirmLoginPrompt(main);
        home.viewBinding.linkLayout.performClick();
        confirmLoginPrompt(main);
        home.viewBinding.relClickSj.performClick();
        confirmLoginPrompt(main);
    }

    private static void confirmLoginPrompt(Activity activity) {
        // Runs any pending main-thread work, such as showing the prompt, before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("还未登陆，是否立即登录？", ((TextView) d.findViewById(R.id.algin3)).getText().toString());
        d.findViewById(R.id.tvClickYes).performClick();
        assertEquals(LoginDH19Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerChecksRunInOrderAndSendNothingUntilAllPass() {
        LoginDH19Activity login = open(LoginDH19Activity.class, null);
        ActivityLoginDaohang19Binding b = login.viewBinding;
        b.x2.performClick();
        // Each step fills one more field, so the checks must fire in the order username, password,
        // confirm, then match; the last row differs only in the confirm value.
        String[][] steps = {{"", "", ""}, {"u", "", ""}, {"u", "p", ""}, {"u", "p", "q"}};
        String[] toasts = {"用户名不能为空", "密码不能为空", "确认密码不能为空", login.getString(R.string.two_input_inconformity)};
        for (int i = 0; i < steps.length; i++) {
            b.usernameEdit.setText(steps[i][0]);
            b.passwordEdit.setText(steps[i][1]);
            b.editAgian.setText(steps[i][2]);
            b.btnLogin.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // The password field still holds "p" from the last step, so setting the confirm to "p"
        // makes every check pass.
        String name = "u" + System.nanoTime();
        b.usernameEdit.setText(name);
        b.editAgian.setText("p");
        b.btnLogin.performClick();
        // Once every field is valid, a DialogHttp dialog must be showing.
        assertNotNull(dialog(login, "DialogHttp"));
        AtomicReference<String> got = new AtomicReference<>();
        HttpManager.regis(name, "p", (u, p) -> got.set(u));
        waitUntil(() -> got.get() != null);
        assertEquals("the name was not taken by the refused submit", name, got.get());
    }

    @Test
    public void wrongPasswordIsToastedAndTheScreenStays() {
        String name = register("right");
        LoginDH19Activity login = open(LoginDH19Activity.class, null);
        submit(login, false, name, "wrong");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void takenNameIsRefusedWithTheServersMessage() {
        String name = register("pw5");
        LoginDH19Activity login = open(LoginDH19Activity.class, null);
        submit(login, true, name, "other");
        waitForToast("用户名已存在");
        assertFalse(login.isFinishing());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void emptyOrWrongDeletePasswordKeepsTheAccount() {
        String name = loggedIn("pw6");
        MineFragment mine = tab(3, MineFragment.class);
        // An empty password is rejected at the prompt with a toast before the confirmation step.
        deleteAccount(mine, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        deleteAccount(mine, "wrong");
        waitForToast("密码错误");
        assertTrue(showsUser(mine, name));
        // Logging in again with the original password shows that the account still exists after
        // both refused deletes.
        LoginDH19Activity login = open(LoginDH19Activity.class, null);
        submit(login, false, name, "pw6");
        waitUntil(login::isFinishing);
    }
}
