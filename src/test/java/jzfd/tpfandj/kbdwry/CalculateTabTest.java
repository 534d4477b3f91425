/*
 * Drives the calculator and mortgage screens opened from tab 1 through real clicks, idling the
 * main looper before reading any result. It also checks BankRefund's date and schedule helpers
 * directly.
 */
package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jzfd.tpfandj.kbdwry.activity.CalculatorActivity;
import jzfd.tpfandj.kbdwry.activity.HouseLoan2Activity;
import jzfd.tpfandj.kbdwry.entity.BankRefund;
import jzfd.tpfandj.kbdwry.entity.MortgageEntity;
import jzfd.tpfandj.kbdwry.entity.TopMortgageEntity;

@RunWith(RobolectricTestRunner.class)
public class CalculateTabTest {
    private static <T extends Activity> T openFromCalculateTab(int button, Class<T> screen) throws Exception {
        Activity main = Launcher.startOnTab(1);
        main.findViewById(button).performClick();
        return Launcher.opened(main, screen);
    }

    /**
     * Each key character is looked up in names, and its index picks the button id, so both lists
     * must stay in the same order. A character not in names gives index -1 and throws. The looper
     * is idled so queued work finishes before the result is read.
     */
    private static String type(Activity calculator, String keys) {
        String names = "0123456789.+-*/%()=";
        int[] ids = {R.id.cal_0, R.id.cal_1, R.id.cal_2, R.id.cal_3, R.id.cal_4, R.id.cal_5, R.id.cal_6, R.id.cal_7, R.id.cal_8,
                R.id.cal_9, R.id.cal_point, R.id.cal_add, R.id.cal_subtract, R.id.cal_multiply, R.id.cal_divide,
                R.id.cal_remainder, R.id.cal_left_parenthesis, R.id.cal_right_parenthesis, R.id.cal_equal};
        for (char key : keys.toCharArray()) {
            calculator.findViewById(ids[names.indexOf(key)]).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) calculator.findViewById(R.id.cal_result)).getText().toString();
    }

    @Test
    public void calculatorKeepsPrecedenceAndBracketsAndRefusesDivisionByZero() throws Exception {
        CalculatorActivity calculator = openFromCalculateTab(R.id.btn_Calculator, CalculatorActivity.class);
        // 3*(4-1) is 9 before the 2 is added, giving 11.
        assertEquals("11", type(calculator, "2+3*(4-1)="));
        assertEquals("不能除以零", type(calculator, "8/0="));
        // History holds only the first sum, so the refused division is not recorded.
        assertEquals("2+3*(4-1)=11", Launcher.screen(calculator.findViewById(R.id.cal_history)).trim());
        // (3*4+1)*2 is 26, and 2-26 is -24.
        assertEquals("-24", type(calculator, "2-(3*4+1)*2="));
        assertEquals("25", type(calculator, "1+2*3*4="));
        // A leading operator continues from the last result: 25-5 gives 20.
        assertEquals("20", type(calculator, "-5="));
    }

    /**
     * Picks the repayment method's radio button, presses start, and joins the monthly, interest
     * and total texts with spaces.
     */
    private static String calculate(HouseLoan2Activity loan, int method) {
        loan.findViewById(method).performClick();
        loan.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) loan.findViewById(R.id.tv_monthly)).getText() + " " + ((TextView) loan.findViewById(R.id.tv_interest)).getText()
                + " " + ((TextView) loan.findViewById(R.id.tv_total)).getText();
    }

    @Test
    public void mortgageGivesThePaymentsOfBothMethods() throws Exception {
        HouseLoan2Activity loan = openFromCalculateTab(R.id.btn_houseLoan, HouseLoan2Activity.class);
        loan.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing start with the fields empty shows a dialog asking for the amount and the years.
        assertTrue(Launcher.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入贷款金额和贷款年限"));

        ((EditText) loan.findViewById(R.id.et_amount)).setText("100");
        ((EditText) loan.findViewById(R.id.et_years)).setText("30");
        ((EditText) loan.findViewById(R.id.et_lpr)).setText("4.5");
        ((EditText) loan.findViewById(R.id.et_basis_points)).setText("40");
        // The rate is the 4.5% LPR plus 40 basis points, so 4.9%. 100 is read as 1,000,000, since
        // the first principal share of 2777.78 is 1,000,000/360 months.
        loan.findViewById(R.id.tv_first_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 11 is December and the first period is
        // 2025/12.
        date.updateDate(2025, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("首月月供：5307.27元 总利息：910616.19元 还款总额：1910616.19元", calculate(loan, R.id.rb_interest));
        // Equal principal: 2777.78 of principal plus 4083.00 of interest gives the first payment
        // of 6860.78, and 4083.00 is 1,000,000 × 0.004083.
        assertEquals("首月月供：6860.78元 总利息：736981.40元 还款总额：1736981.40元", calculate(loan, R.id.rb_principal));
        String schedule = Launcher.screen(loan.findViewById(R.id.rv_details));
        // 997222.22 is 1,000,000 − 2777.78, and period 2 crosses into 2026/01.
        assertTrue(schedule, schedule.startsWith("  第1期[2025/12]\n  2777.78\n  4083.00\n  997222.22\n  第2期[2026/01]"));
    }

    @Test
    public void scheduleDatesCrossTheYearEndAndTheLastBalanceIsNearZero() {
        // Here month 11 is November and period n falls n−1 months later: period 1 is 2020/11,
        // period 3 is 2021/01 and period 14 is 2021/12.
        assertEquals("2021/01", BankRefund.calDate(2020, 11, 3));
        assertEquals("2021/12", BankRefund.calDate(2020, 11, 14));
        assertEquals("2020/11", BankRefund.calDate(2020, 11, 1));
        // Under both repayment methods, 120,000 over 12 periods at 0.06 from December 2024 must
        // end in 2025/11 with a balance within 1e-6 of zero.
        for (boolean equalInstalments : new boolean[]{true, false}) {
            TopMortgageEntity loan = new TopMortgageEntity();
            loan.daikuanJine = 120000;
            loan.qishu = 12;
            loan.firstDate = DateEntity.target(2024, 12, 1);
            List<MortgageEntity> schedule = equalInstalments ? BankRefund.interest(0.06, loan) : BankRefund.principal(0.06, loan);
            assertEquals("2024/12", schedule.get(0).date);
            assertEquals("2025/11", schedule.get(11).date);
            assertEquals(0, schedule.get(11).shengyu, 1e-6);
        }
    }
}
