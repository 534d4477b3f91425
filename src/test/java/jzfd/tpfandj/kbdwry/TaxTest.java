/*
 * Checks the tax tools: the income-tax calculator opened from grid item 8, with monthly and yearly
 * pages in a ViewPager; the static annualTax bracket function; and the annual-bonus and
 * labour-remuneration fragments hosted alone. Each fragment takes a constructor argument, 0 for
 * gross amount to tax and 1 for tax back to gross amount. The reverse cases run after the host is
 * recreated, so they also show that the direction survives re-creation. Results are read from a
 * result screen or from two text views.
 */
package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;

import jzfd.tpfandj.kbdwry.activity.IncomeTaxCalculatorActivity;
import jzfd.tpfandj.kbdwry.activity.WageCalculatorResultActivity;
import jzfd.tpfandj.kbdwry.fragment.AnnualBonusFragment;
import jzfd.tpfandj.kbdwry.fragment.LaborRemunerationFragment;

@RunWith(RobolectricTestRunner.class)
public class TaxTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the view of the fragment the pager's adapter gives for that index; requireView
     * throws if it has no view.
     */
    private static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    /**
     * The calculator starts WageCalculatorResultActivity; this builds it from that intent and
     * returns its result text.
     */
    private static String result(Activity calculator) {
        WageCalculatorResultActivity result = Launcher.opened(calculator, WageCalculatorResultActivity.class);
        return ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void incomeTaxFromTheGridShowsMonthlyAndYearlyTax() throws Exception {
        IncomeTaxCalculatorActivity calculator = Launcher.openFromGrid(Launcher.start(), 8, IncomeTaxCalculatorActivity.class);
        View monthly = page(calculator, 0);
        // With no wage entered, the button only toasts and starts nothing.
        monthly.findViewById(R.id.ib_start_culc).performClick();
        assertEquals("请输入应发工资", Launcher.toast());
        idle();
        assertNull(shadowOf(calculator).getNextStartedActivity());

        ((EditText) monthly.findViewById(R.id.et_wage)).setText("20000");
        ((EditText) monthly.findViewById(R.id.et_insurance)).setText("2000");
        ((EditText) monthly.findViewById(R.id.et_additional)).setText("1000");
        monthly.findViewById(R.id.tv_periods).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list position 3 sets four payment periods, as the label then shows.
        picker.getListView().performItemClick(null, 3, 3);
        assertEquals("缴纳期数：4", ((TextView) monthly.findViewById(R.id.tv_periods)).getText().toString());
        monthly.findViewById(R.id.ib_start_culc).performClick();
        // The expected text matches (20000 − 2000 − 1000 − 5000) × 4 = 48000 cumulative taxable
        // income. Tax on 48000 is 48000 × 10% − 2520 = 2280; less 1080 already due on 36000, that
        // leaves 1200 for month 4, and 20000 − 2000 − 1200 = 16800 after tax.
        String shown = result(calculator);
        assertTrue(shown, shown.contains("累计应纳税所得额：48000.00\n第4个月应缴个税：1200.00\n第4个月税后收入：16800.00"));

        // The second title switches the pager to the yearly page.
        calculator.findViewById(R.id.tv_title_2).performClick();
        idle();
        assertEquals(1, ((ViewPager) calculator.findViewById(R.id.pager)).getCurrentItem());
        View yearly = page(calculator, 1);
        ((EditText) yearly.findViewById(R.id.et_wage)).setText("200000");
        ((EditText) yearly.findViewById(R.id.et_insurance)).setText("20000");
        ((EditText) yearly.findViewById(R.id.et_additional)).setText("12000");
        yearly.findViewById(R.id.ib_start_culc).performClick();
        // Yearly figures: 200000 − 20000 − 12000 − 60000 = 108000 taxable; 108000 × 10% − 2520 =
        // 8280 tax; 200000 − 20000 − 8280 = 171720 after tax.
        shown = result(calculator);
        assertTrue(shown, shown.contains("累计应纳税所得额：108000.00\n全年应缴个税：8280.00\n全年税后收入：171720.00"));
        // Turning the phone recreates the screen, and the system makes its pages again.
        Robolectric.buildActivity(IncomeTaxCalculatorActivity.class).setup().recreate();
    }

    @Test
    public void annualTaxIsContinuousAtEveryBracketEdge() {
        // Pairs of input and expected tax sit at bracket edges, so neighbouring formulas must
        // meet: 36000 × 3% = 1080, and just above, 36000.01 × 10% − 2520 = 1080.001 shows as
        // 1080.00. Likewise 1000000 × 45% − 181920 = 268080, and a negative income gives 0.00.
        String[][] cases = {{"-100", "0.00"}, {"36000", "1080.00"}, {"36000.01", "1080.00"}, {"144000", "11880.00"},
                {"300000", "43080.00"}, {"420000", "73080.00"}, {"660000", "145080.00"}, {"960000", "250080.00"}, {"1000000", "268080.00"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], WageCalculatorResultActivity.annualTax(new BigDecimal(c[0])).toPlainString());
        }
    }

    /**
     * Hosts the fragment alone in a bare activity and commits at once, so its view exists on
     * return.
     */
    private static View host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    /** page as the system makes it again when its screen is recreated, e.g. on turning the phone. */
    private static View recreated(Fragment page) {
        // Adds the fragment and recreates the host, then returns the view of the fragment the
        // manager restored, not the instance passed in.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host.recreate().get().getSupportFragmentManager().getFragments().get(0).requireView();
    }

    /**
     * Types input into the wage field, clicks, drains the looper and returns the two result
     * labels.
     */
    private static String[] calculate(View page, int button, String input) {
        ((EditText) page.findViewById(R.id.et_wage)).setText(input);
        page.findViewById(button).performClick();
        idle();
        return new String[]{((TextView) page.findViewById(R.id.tv_2)).getText().toString(), ((TextView) page.findViewById(R.id.tv_3)).getText().toString()};
    }

    @Test
    public void annualBonusTaxBothWays() {
        View bonus = host(new AnnualBonusFragment(0));
        // Empty input only toasts, and the returned labels are ignored.
        calculate(bonus, R.id.ib_submit, "");
        assertEquals("请输入应发年终奖", Launcher.toast());
        // The comma-grouped 50,000 is accepted; 50000 / 12 falls in the 10% band, so 50000 × 10% −
        // 210 = 4790, leaving 45210.
        assertEquals("[应缴纳个税：4790.0 元, 实发年终奖：45210.00元]", Arrays.toString(calculate(bonus, R.id.ib_submit, "50,000")));
        View taxToBonus = recreated(new AnnualBonusFragment(1));
        assertEquals("[应发年终奖：50000.00元, 实发年终奖：45210.00元]", Arrays.toString(calculate(taxToBonus, R.id.ib_submit, "4790")));
        // A tax of 2000 maps back to no gross bonus, so both labels read 0.00.
        assertEquals("[应发年终奖：0.00元, 实发年终奖：0.00元]", Arrays.toString(calculate(taxToBonus, R.id.ib_submit, "2000")));
    }

    @Test
    public void labourRemunerationTaxBothWays() {
        View labour = host(new LaborRemunerationFragment(0));
        calculate(labour, R.id.ib, "");
        assertEquals("请输入劳务报酬", Launcher.toast());
        // 10000 less 20% is 8000, taxed at 20% for 1600, leaving 8400; the reverse, from a tax of
        // 1600, gets back to 10000.
        assertEquals("[应缴纳个税：1600.00 元, 实发劳务报酬：8400.00 元]", Arrays.toString(calculate(labour, R.id.ib, "10000")));
        assertEquals("[应发劳务报酬：10000.0 元, 实发劳务报酬：8400.00元]", Arrays.toString(calculate(recreated(new LaborRemunerationFragment(1)), R.id.ib, "1600")));
    }
}
