/*
 * Fragment that runs a year-end bonus tax calculation in one of two directions, chosen by mode.
 * Mode 0 takes the gross bonus and shows the tax and the net bonus; any other mode takes the tax
 * paid and works back to the gross and net bonus. initViews sets the labels for the mode and wires
 * the submit button, which records the mode in savedMode before calling submit. updateResultView
 * then reads the entered amount and fills the result views. Rate and deduction brackets are chosen
 * by one twelfth of the bonus, and views are fetched through a per-fragment id cache that is
 * emptied when the view is destroyed.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import jzfd.tpfandj.kbdwry.R;
import app.ads.AdFragment;
import app.util.DecimalUtil;

import me.dkzwm.widget.fet.MaskNumberEditText;

public final class AnnualBonusFragment extends AdFragment {
    /**
     * Mode of the last accepted submit. It starts at -1, so no result is computed before the first
     * submit, and a result is shown only while it equals mode.
     */
    private int savedMode;
    /**
     * Gross bonus left by the latest bracket check or fallback in the reverse calculation; each
     * check overwrites it, so its value depends on which checks ran.
     */
    private String lastAmount;
    /**
     * 0 computes the tax from a gross bonus; any other value computes the gross bonus from the
     * tax.
     */
    private int mode;
    /**
     * Views keyed by id, created lazily by getCachedView.
     */
    private HashMap<Integer, View> viewCache;

    // The system recreates a fragment through this constructor; onCreate takes the mode back from
    // the arguments.
    public AnnualBonusFragment() {
        this(0);
    }

    /**
     * Stores the mode in the arguments as well as the field, so a recreated instance can read it
     * back in onCreate.
     */
    public AnnualBonusFragment(int mode) {
        this.mode = mode;
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
        savedMode = -1;
        lastAmount = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-reads the mode from the arguments, replacing whatever the constructor set.
        mode = requireArguments().getInt("mode");
    }

    @Override
    protected int getLayoutId() {
        return 2131427423;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // Only the labels and hint depend on mode; both modes use the same input and result views.
        if(mode == 0) {
            TextView tv_1 = (TextView) getCachedView(R.id.tv_1);
            tv_1.setText("应发年终奖 (元)");

            MaskNumberEditText et_wage = (MaskNumberEditText) getCachedView(R.id.et_wage);
            et_wage.setHint("请输入应发年终奖");

            TextView tv_2 = (TextView) getCachedView(R.id.tv_2);
            tv_2.setText("应缴纳个税：0.00元");
        } else {
            TextView tv_1 = (TextView) getCachedView(R.id.tv_1);
            tv_1.setText("缴纳个税 (元)");

            MaskNumberEditText et_wage = (MaskNumberEditText) getCachedView(R.id.et_wage);
            et_wage.setHint("请输入缴纳个税");

            TextView tv_2 = (TextView) getCachedView(R.id.tv_2);
            tv_2.setText("应发年终奖：0.00元");
        }

        ImageButton ib_submit = (ImageButton) getCachedView(R.id.ib_submit);
        ib_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MaskNumberEditText et_wage = (MaskNumberEditText)getCachedView(R.id.et_wage) ;
                // Rejecting an empty field here keeps the later Double.parseDouble from failing on
                // empty text.
                if (et_wage.length() == 0) {
                    ToastUtils.showShort(mode == 0 ? "请输入应发年终奖" : "请输入缴纳个税");
                } else {
                    // Set before submit so the result update sees a matching mode.
                    savedMode = mode;
                    submit();
                }

            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateResultView() {
        super.updateResultView();
        ImageButton ib_submit = (ImageButton) getCachedView(R.id.ib_submit);
        // Posting queues the work on the UI thread instead of running it inside this call.
        ib_submit.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public final void run() {
                // Does nothing until a submit in the current mode has happened.
                if (savedMode == mode) {
                    MaskNumberEditText et_wage = (MaskNumberEditText) getCachedView(R.id.et_wage);
                    // Strips comma separators from the shown text so the amount parses as a plain
                    // number, e.g. "48,000" becomes "48000".
                    String amount = String.valueOf(et_wage.getText()).replace(",", "");
                    double money;
                    String monthPay;
                    TextView tv_3;

                    if(mode == 0) {
                        // Example: a gross of 48000 gives a monthly share of 4000, so
                        // computeTaxAmount uses 10% less 210, for a tax of 4590 and a net bonus of
                        // 43410.
                        monthPay = DecimalUtil.divide2(amount, "12", 2);
                        money = computeTaxAmount(Double.parseDouble(amount), Double.parseDouble(monthPay));
                        TextView tv_2 = (TextView) getCachedView(R.id.tv_2);
                        // The tax is shown as the double's own string, and the net line below
                        // subtracts that same string from the amount.
                        tv_2.setText("应缴纳个税：" + String.valueOf(money) + " 元");

                        tv_3 = (TextView) getCachedView(R.id.tv_3);
                        StringBuilder sb = new StringBuilder();
                        sb.append("实发年终奖：");
                        sb.append(DecimalUtil.subtract2(amount, String.valueOf(money)));
                        sb.append("元");
                        tv_3.setText(sb.toString());
                    } else {
                        TextView tv_2 = (TextView) getCachedView(R.id.tv_2);
                        StringBuilder sb;
                        String bonusText;
                        // The first bracket that fits leaves its pre-tax bonus in lastAmount
                        if(matchesBracket1(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else if(matchesBracket2(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else if(matchesBracket3(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else if(matchesBracket4(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else if(matchesBracket5(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else if(matchesBracket6(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else if(matchesBracket7(amount)) {
                            sb = new StringBuilder();
                            sb.append("应发年终奖：");
                            sb.append(lastAmount);
                            sb.append("元");
                            bonusText = sb.toString();
                        } else {
                            // No bonus is taxed this amount (it lies between two brackets), so the
                            // net bonus below comes to 0.00 as well.
                            lastAmount = amount;
                            bonusText = "应发年终奖：0.00元";
                        }

                        tv_2.setText(bonusText);

                        tv_3 = (TextView) getCachedView(R.id.tv_3);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("实发年终奖：");
                        // The net is gross minus tax. The fallback branch resets lastAmount
                        // because it would otherwise still hold bracket 7's result, the last check
                        // run. Example: a tax of 4590 fails bracket 1 (153000, monthly 12750) but
                        // fits bracket 2 as (4590 + 210) / 0.10 = 48000, monthly 4000, for a net
                        // of 43410.
                        sb2.append(DecimalUtil.subtract2(lastAmount, amount));
                        sb2.append("元");
                        tv_3.setText(sb2.toString());
                    }
                }
            }
        });
    }

    // Each bracket check derives the pre-tax bonus from the tax with that bracket's rate and
    // deduction, stores it in lastAmount and tests whether its monthly share lies in the bracket.
    private final boolean matchesBracket1(String amount) {
        // Bracket 1 has no deduction, so the gross is tax / 0.03. A tax of 1080 gives 36000,
        // monthly 3000, which fits because the bound is inclusive.
        lastAmount = DecimalUtil.divide2(amount, "0.03", 2);
        String monthBonus = DecimalUtil.divide2(lastAmount, "12", 2);
        return Double.parseDouble(monthBonus) <= 3000;
    }

    private final boolean matchesBracket2(String amount) {
        // Adds the deduction back before dividing by the rate, which inverts tax = gross × 0.10 −
        // 210.
        lastAmount = DecimalUtil.divide2(DecimalUtil.add2(amount, "210"), "0.10", 2);
        double monthBonus = Double.parseDouble(DecimalUtil.divide2(lastAmount, "12", 2));
        // The bounds match computeTaxAmount's, lower exclusive and upper inclusive, so the bracket
        // ranges do not overlap.
        return monthBonus > 3000 && monthBonus <= 12000;
    }

    private final boolean matchesBracket3(String amount) {
        lastAmount = DecimalUtil.divide2(DecimalUtil.add2(amount, "1410"), "0.20", 2);
        double monthBonus = Double.parseDouble(DecimalUtil.divide2(lastAmount, "12", 2));
        return monthBonus > 12000 && monthBonus <= 25000;
    }

    private final boolean matchesBracket4(String amount) {
        lastAmount = DecimalUtil.divide2(DecimalUtil.add2(amount, "2660"), "0.25", 2);
        double monthBonus = Double.parseDouble(DecimalUtil.divide2(lastAmount, "12", 2));
        return monthBonus > 25000 && monthBonus <= 35000;
    }

    private final boolean matchesBracket5(String amount) {
        lastAmount = DecimalUtil.divide2(DecimalUtil.add2(amount, "4410"), "0.30", 2);
        double monthBonus = Double.parseDouble(DecimalUtil.divide2(lastAmount, "12", 2));
        return monthBonus > 35000 && monthBonus <= 55000;
    }

    private final boolean matchesBracket6(String amount) {
        lastAmount = DecimalUtil.divide2(DecimalUtil.add2(amount, "7160"), "0.35", 2);
        double monthBonus = Double.parseDouble(DecimalUtil.divide2(lastAmount, "12", 2));
        return monthBonus > 55000 && monthBonus <= 80000;
    }

    private final boolean matchesBracket7(String amount) {
        lastAmount = DecimalUtil.divide2(DecimalUtil.add2(amount, "15160"), "0.45", 2);
        String monthBonus = DecimalUtil.divide2(lastAmount, "12", 2);
        // The top bracket has no upper bound, like the final else in computeTaxAmount.
        return Double.parseDouble(monthBonus) > 80000;
    }

    // Tax on the whole bonus, with rate and deduction chosen by its monthly share
    private final double computeTaxAmount(double money, double monthPay){
        String result;
        // The first test that holds picks the bracket. Each lower bound repeats what the earlier
        // failed test already implies, and a share above 80000 falls to 45% less 15160.
        if (monthPay <= 3000) {
            result = DecimalUtil.multiply2(String.valueOf(money),"0.03");
        } else if (monthPay > 3000 && monthPay <= 12000) {
            result = DecimalUtil.subtract2(DecimalUtil.multiply2(String.valueOf(money), "0.10"), "210");
        } else if (monthPay > 12000 && monthPay <= 25000) {
            result = DecimalUtil.subtract2(DecimalUtil.multiply2(String.valueOf(money), "0.20"), "1410");
        } else if (monthPay > 25000 && monthPay <= 35000) {
            result = DecimalUtil.subtract2(DecimalUtil.multiply2(String.valueOf(money), "0.25"), "2660");
        } else if (monthPay > 35000 && monthPay <= 55000) {
            result = DecimalUtil.subtract2(DecimalUtil.multiply2(String.valueOf(money), "0.30"), "4410");
        } else if (monthPay > 55000 && monthPay <= 80000) {
            result = DecimalUtil.subtract2(DecimalUtil.multiply2(String.valueOf(money), "0.35"), "7160");
        } else {
            result = DecimalUtil.subtract2(DecimalUtil.multiply2(String.valueOf(money),"0.45"),"15160");
        }

        return Double.parseDouble(result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a new view tree gets fresh lookups instead
        // of stale ones.
        clearViewCache();
    }

    public void clearViewCache(){
        if (viewCache != null){
            viewCache.clear();
        }
    }

    // Looks a view up once by id and keeps it for later calls
    public  View getCachedView(int id){
        if (viewCache == null){
            viewCache = new HashMap<>();
        }
        View itemView = viewCache.get(id);
        if (itemView == null){
            View fragmentView = getView();
            if (fragmentView == null){
                // With no fragment view yet or anymore, returns null and caches nothing.
                return null;
            }
            itemView = fragmentView.findViewById(id);
            // A null lookup result is stored too, but get treats it as a miss, so the next call
            // looks it up again.
            viewCache.put(id,itemView);
        }
        return itemView;
    }

}
