/*
 * Exercises the screens reached from tab 3: feedback, about, privacy, share and the
 * personalised-ads switch. A stub policy server, started once per class on a free port, backs the
 * privacy page, and its address reaches the app through the api.baseUrl system property before any
 * test runs. Tests click a button, drain the looper, then inspect the started intent, the latest
 * dialog, a web view or a switch.
 */
package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import jzfd.tpfandj.kbdwry.activity.AboutActivity;
import jzfd.tpfandj.kbdwry.activity.FeedbackActivity;
import jzfd.tpfandj.kbdwry.activity.PrivacyActivity;
import jzfd.tpfandj.kbdwry.activity.SetPersonalizedActivity;
import policyserver.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static HttpServer server;

    @BeforeClass
    public static void startPolicyServer() throws Exception {
        // Port 0 lets the system pick a free port; the URL is built from whatever host and port
        // were bound, ending in /m/.
        server = PolicyServer.start(0, Paths.get("stubs/policyserver/policies.properties"));
        System.setProperty("api.baseUrl", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/m/");
    }

    @AfterClass
    public static void stopPolicyServer() {
        // Stops at once and clears the property so that later test classes do not read a stale
        // address.
        server.stop(0);
        System.clearProperty("api.baseUrl");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next intent the activity started after the click, or null when the click started
     * none.
     */
    private static Intent tap(Activity activity, int view) {
        activity.findViewById(view).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Drains the looper first so that a dialog shown by posted work is the latest one read.
     */
    private static String tip() {
        idle();
        return Launcher.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void feedbackIsHandedOnUnlessEmpty() throws Exception {
        Activity main = Launcher.startOnTab(3);
        main.findViewById(R.id.btn_gotoFeedback).performClick();
        FeedbackActivity feedback = Launcher.opened(main, FeedbackActivity.class);
        // With an empty field, submit starts nothing and only shows a tip dialog.
        assertEquals(null, tap(feedback, R.id.btn_submit));
        assertTrue(tip().contains("请输入反馈内容"));
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加更多单位");
        // Once text is entered, submit hands it on in a chooser wrapping an intent that carries
        // the text, and the feedback screen finishes.
        Intent chooser = tap(feedback, R.id.btn_submit);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("希望增加更多单位", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        Activity main = Launcher.startOnTab(3);
        main.findViewById(R.id.btn_about_us).performClick();
        AboutActivity about = Launcher.opened(main, AboutActivity.class);
        assertEquals("当前版本： 5.3", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Both help links open PrivacyActivity and differ only by the type extra, 0 and 1; -1 as
        // the default makes a missing extra fail.
        Intent howTo = tap(about, R.id.how_to_clone);
        assertEquals(PrivacyActivity.class.getName(), howTo.getComponent().getClassName());
        assertEquals(0, howTo.getIntExtra("type", -1));
        assertEquals(1, tap(about, R.id.contact).getIntExtra("type", -1));
        // The ICP number and the privacy text both lead to IcpActivity, checked by its class name
        // relative to the package.
        assertEquals(".activity.IcpActivity", tap(about, R.id.tv_icp).getComponent().getShortClassName());
        assertEquals(".activity.IcpActivity", tap(about, R.id.text_privacy).getComponent().getShortClassName());
        about.findViewById(R.id.left_icon).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyShowsTheServersPolicyOrATip() throws Exception {
        Activity main = Launcher.startOnTab(3);
        main.findViewById(R.id.btn_pinsuyu).performClick();
        WebView page = Launcher.opened(main, PrivacyActivity.class).findViewById(R.id.web_view);
        // The policy is fetched from the stub server off the main thread, so await polls until
        // data has been loaded into the web view.
        Launcher.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("本应用在华为渠道的隐私政策"));

        // With the server stopped, the second open must fail and show the load-failure tip; a new
        // server is then started, which stopPolicyServer stops after the class.
        server.stop(0);
        main.findViewById(R.id.btn_pinsuyu).performClick();
        Launcher.opened(main, PrivacyActivity.class);
        Launcher.await(() -> tip().contains("加载失败"));
        server = PolicyServer.start(0, Paths.get("stubs/policyserver/policies.properties"));
    }

    @Test
    public void shareOffersTheShareTextUnderTheAppName() throws Exception {
        Intent chooser = tap(Launcher.startOnTab(3), R.id.btn_common_list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("单位换算", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("这么有趣的APP,赶快搜索单位换算来下载体验下吧!",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void personalisedAdsSwitchIsKept() throws Exception {
        Activity main = Launcher.startOnTab(3);
        main.findViewById(R.id.btn_Personalized).performClick();
        SwitchCompat personalized = Launcher.opened(main, SetPersonalizedActivity.class).findViewById(R.id.sw_personalized);
        // The switch starts on; after one click, a fresh SetPersonalizedActivity reads it back as
        // off, so the choice outlives the first screen.
        assertTrue(personalized.isChecked());
        personalized.performClick();
        SwitchCompat again = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get().findViewById(R.id.sw_personalized);
        assertFalse(again.isChecked());
    }
}
