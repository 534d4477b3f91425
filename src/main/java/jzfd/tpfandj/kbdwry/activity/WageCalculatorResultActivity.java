package jzfd.tpfandj.kbdwry.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.base.BaseActivity;

/**
 * Shows the individual income tax on a salary. With periods of 1 to 12 it is the tax withheld in
 * month `periods` when the same monthly wage and deductions repeat (cumulative withholding);
 * with periods 0 the wage is a year's income and the tax is the year's.
 */
public class WageCalculatorResultActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /** Upper bounds of the annual brackets, their rates and quick deductions. */
    private static final long[] BOUNDS = {36000, 144000, 300000, 420000, 660000, 960000};
    private static final int[] RATES = {3, 10, 20, 25, 30, 35, 45};
    private static final long[] QUICK_DEDUCTIONS = {0, 2520, 16920, 31920, 52920, 85920, 181920};
    private static final BigDecimal MONTHLY_ALLOWANCE = new BigDecimal(5000);

    public static final class Companion {
        public void start(Context context, String wage, String insurance, String additional, int periods) {
            context.startActivity(new Intent(context, WageCalculatorResultActivity.class)
                    .putExtra("wage", wage).putExtra("insurance", insurance)
                    .putExtra("additional", additional).putExtra("periods", periods));
        }
    }

    /** Tax on a year's taxable income on the annual brackets; none when it is not above 0. */
    public static BigDecimal annualTax(BigDecimal taxable) {
        if (taxable.signum() <= 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        int bracket = 0;
        while (bracket < BOUNDS.length && taxable.compareTo(BigDecimal.valueOf(BOUNDS[bracket])) > 0) {
            bracket++;
        }
        return taxable.multiply(BigDecimal.valueOf(RATES[bracket])).movePointLeft(2)
                .subtract(BigDecimal.valueOf(QUICK_DEDUCTIONS[bracket])).setScale(2, RoundingMode.HALF_UP);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wage_result;
    }

    @Override
    protected void initViews() {
        initTopBar("计算结果");

        Intent intent = getIntent();
        BigDecimal wage = new BigDecimal(intent.getStringExtra("wage"));
        BigDecimal insurance = new BigDecimal(intent.getStringExtra("insurance"));
        BigDecimal additional = new BigDecimal(intent.getStringExtra("additional"));
        int periods = intent.getIntExtra("periods", 0);

        BigDecimal months = BigDecimal.valueOf(Math.max(periods, 1));
        BigDecimal allowance = periods == 0 ? BigDecimal.valueOf(60000) : MONTHLY_ALLOWANCE.multiply(months);
        BigDecimal net = wage.subtract(insurance).subtract(additional);
        BigDecimal taxable = periods == 0 ? net.subtract(allowance)
                : net.subtract(MONTHLY_ALLOWANCE).multiply(months);
        BigDecimal tax = annualTax(taxable);
        if (periods > 1) {
            tax = tax.subtract(annualTax(net.subtract(MONTHLY_ALLOWANCE).multiply(BigDecimal.valueOf(periods - 1))));
        }
        String period = periods == 0 ? "全年" : "第" + periods + "个月";
        ((TextView) findViewById(R.id.tv_result)).setText(
                (periods == 0 ? "年度工资收入：" : "本月工资收入：") + money(wage)
                + "\n五险一金：" + money(insurance)
                + "\n专项附加扣除：" + money(additional)
                + "\n累计减除费用：" + money(allowance)
                + "\n累计应纳税所得额：" + money(taxable.max(BigDecimal.ZERO))
                + "\n" + period + "应缴个税：" + money(tax)
                + "\n" + period + "税后收入：" + money(wage.subtract(insurance).subtract(tax)));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
