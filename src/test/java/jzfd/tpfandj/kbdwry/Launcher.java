package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way its host does (the Application, then the manifest's launcher activity)
 * and prints what the screen shows. Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** Boots the manifest's launcher activity and lets the main thread settle. */
    public static Activity start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Boots the app and selects the main screen's tab index, as a user taps it. */
    public static Activity startOnTab(int index) throws ClassNotFoundException {
        Activity main = start();
        ((QMUITabSegment) main.findViewById(R.id.tab_segment)).selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps item index of the 首页 grid and returns the screen that it opens. */
    public static <T extends Activity> T openFromGrid(Activity main, int index, Class<T> screen) {
        RecyclerView grid = main.findViewById(2131231394);
        grid.getChildAt(index).performClick();
        return opened(main, screen);
    }

    /** The screen that activity has just started, started in turn. */
    public static <T extends Activity> T opened(Activity activity, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Lets the main thread run until done holds, for up to 10 s, and asserts that it holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The texts that view and its children show, a line each. */
    public static String screen(View view) {
        StringBuilder screen = new StringBuilder();
        print(view, screen);
        return screen.toString();
    }

    /** What the latest toast shows, a plain one or one with its own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void printMainScreen() throws Exception {
        Activity activity = start();
        System.out.println(activity.getClass().getSimpleName() + "\n" + screen(activity.getWindow().getDecorView()));
    }

    private static void print(View view, StringBuilder screen) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable image = ((ImageView) view).getDrawable();
            int id = shadowOf(image).getCreatedFromResId();
            screen.append("  [image ").append(id > 0 ? view.getResources().getResourceEntryName(id) : "?").append("]\n");
        } else if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            screen.append("  tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                screen.append(i == tabs.getSelectedIndex() ? " [" : " ").append(tabs.getTab(i).getText()).append(i == tabs.getSelectedIndex() ? "]" : "");
            }
            screen.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
