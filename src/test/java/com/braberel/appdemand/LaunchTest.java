/*
 * Drives SplashActivity under Robolectric through its privacy-consent dialog. The first test
 * agrees, checks that the stored flag is set, and expects MainActivity to start well within 7000
 * ms. It then builds a second splash in the same test to show that the stored flag suppresses the
 * dialog. The second test declines and expects the splash to finish with the flag still false.
 * Both tests find the dialog by its "HttpDialog" tag and read the started intent through
 * AppTestSupport helpers.
 */
package com.braberel.appdemand;

import static com.braberel.appdemand.AppTestSupport.dialog;
import static com.braberel.appdemand.AppTestSupport.uptime;
import static com.braberel.appdemand.AppTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.braberel.appdemand.net.util.SharePreferenceUtils;
import com.braberel.appdemand.ui.MainActivity;
import com.braberel.appdemand.ui.SplashActivity;
import com.yyddappdemandnew.appdemandnew.R;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launch job: consent on first launch, then the splash ad stand-in fails and MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {
    @Test
    public void firstLaunchAsksConsentThenMainOpensAndSecondLaunchAsksNoMore() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = dialog(splash, "HttpDialog");
        assertNotNull(consent);
        String text = ((TextView) consent.findViewById(R.id.tvHttps)).getText().toString();
        assertTrue(text, text.startsWith("欢迎您使用") && text.contains("《用户协议》") && text.contains("《隐私政策》"));

        // The clock is read just before the click, so the 7000 ms bound below measures only the
        // time from agreement to the hand-off.
        long agreedAt = uptime();
        consent.findViewById(R.id.tvClickYes).performClick();
        assertEquals(true, SharePreferenceUtils.get("isReadPrivacy", false));
        Intent next = waitForStartedActivity(splash, Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the failed ad loads led on, not the 7 s fallback
        assertTrue(uptime() - agreedAt < 7000);
        // After starting MainActivity the splash must also finish itself, so that going back does
        // not return to it.
        assertTrue(splash.isFinishing());

        // This second launch sees the isReadPrivacy=true written by the click above, so no consent
        // dialog is shown and the splash goes straight to MainActivity.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(dialog(again.get(), "HttpDialog"));
        assertEquals(MainActivity.class.getName(),
                waitForStartedActivity(again.get(), Duration.ofMillis(100)).getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog(splash, "HttpDialog").findViewById(R.id.tvClickNo).performClick();
        assertTrue(splash.isFinishing());
        // Declining leaves the flag at its false default, so the next launch asks for consent
        // again.
        assertEquals(false, SharePreferenceUtils.get("isReadPrivacy", false));
    }
}
