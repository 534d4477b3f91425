/*
 * Boots the launcher activity and checks its tab bar: four tabs in a fixed order, each title
 * matched, and selecting each tab must leave the expected fragment class as the page on show.
 */
package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jzfd.tpfandj.kbdwry.fragment.CloneFragment;
import jzfd.tpfandj.kbdwry.fragment.SetFragment;
import jzfd.tpfandj.kbdwry.fragment.Tab3Fragment;
import jzfd.tpfandj.kbdwry.fragment.UnitFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsFourTabsEachWithItsPage() throws Exception {
        MainActivity main = (MainActivity) Launcher.start();
        QMUITabSegment tabs = main.findViewById(R.id.tab_segment);
        String[] titles = {"首页", "计算", "互传", "我的"};
        Class<?>[] pages = {UnitFragment.class, Tab3Fragment.class, CloneFragment.class, SetFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText());
            tabs.selectTab(i);
            // Tab switches take effect through posted work, so the looper is drained before the
            // shown page is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], shownPage(main).getClass());
        }
    }

    /**
     * Takes the first fragment that is both menu-visible and resumed as the page on show; returns
     * null when no fragment meets both.
     */
    private static Fragment shownPage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isMenuVisible() && fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }
}
