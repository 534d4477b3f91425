/*
 * Mortgage calculator screen. Each press of the start button reads the form into a HouseLoanModel
 * and builds one loan, or two for the combined type. BankRefund expands each loan into a monthly
 * schedule. For a combined loan, the two schedules and their totals are summed before the
 * first-month payment, total interest and total repayment are shown and the schedule is handed to
 * the list. firstDate starts at next month and is copied into every loan built, so a new date
 * takes effect at the next calculation.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ads.AdActivity;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.adapter.HouseLoanDetailsAdapter;
import jzfd.tpfandj.kbdwry.entity.BankRefund;
import jzfd.tpfandj.kbdwry.entity.HouseLoanModel;
import jzfd.tpfandj.kbdwry.entity.MortgageEntity;
import jzfd.tpfandj.kbdwry.entity.TopMortgageEntity;

/**
 * The mortgage calculator: a commercial loan at LPR plus basis points, a provident fund loan at its
 * rate, or both combined (the fund part in the main fields), each rate times the discount, repaid
 * in equal instalments (等额本息) or equal principal (等额本金). Amounts are in 万元.
 */
public class HouseLoan2Activity extends AdActivity {
    /**
     * Always day 1 of the chosen month; setFirstDate sets it in initViews before the picker can be
     * opened.
     */
    private DateEntity firstDate;
    /**
     * Starts empty; each calculation replaces its whole list.
     */
    private HouseLoanDetailsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_loan;
    }

    @Override
    protected void initViews() {
        initTopBar("房贷计算器");

        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        // Calendar months are 0-based, hence the +1; adding a month in December rolls over to
        // January of the next year.
        setFirstDate(nextMonth.get(Calendar.YEAR), nextMonth.get(Calendar.MONTH) + 1);
        // DatePickerDialog uses 0-based months, so the stored 1-based month is lowered by one
        // going in and raised by one coming back; the picked day is dropped.
        findViewById(R.id.tv_first_date).setOnClickListener(v -> new DatePickerDialog(this,
                (picker, year, month, day) -> setFirstDate(year, month + 1),
                firstDate.getYear(), firstDate.getMonth() - 1, 1).show());
        ((RadioGroup) findViewById(R.id.rg_type)).setOnCheckedChangeListener((group, checkedId) ->
                findViewById(R.id.ll_business).setVisibility(checkedId == R.id.rb_mix ? View.VISIBLE : View.GONE));

        adapter = new HouseLoanDetailsAdapter(new ArrayList<>());
        RecyclerView details = findViewById(R.id.rv_details);
        details.setLayoutManager(new LinearLayoutManager(this));
        details.setAdapter(adapter);
        findViewById(R.id.btn_start).setOnClickListener(this::calculate);
    }

    private void setFirstDate(int year, int month) {
        firstDate = DateEntity.target(year, month, 1);
        ((TextView) findViewById(R.id.tv_first_date)).setText("首次还款：" + year + "年" + month + "月");
    }

    private void calculate(View button) {
        HouseLoanModel form = new HouseLoanModel();
        form.zongjine = text(R.id.et_amount);
        form.year = text(R.id.et_years);
        form.shangyeJine = text(R.id.et_business_amount);
        form.shangyeYear = text(R.id.et_business_years);
        form.lpr = text(R.id.et_lpr);
        form.lprJidian = text(R.id.et_basis_points);
        form.lilv = text(R.id.et_rate);
        form.zhekou = text(R.id.et_discount);
        int checked = ((RadioGroup) findViewById(R.id.rg_type)).getCheckedRadioButtonId();
        // Any other checked id, including none (-1), counts as the combined type 2.
        int type = checked == R.id.rb_business ? 0 : checked == R.id.rb_fund ? 1 : 2;

        // The business fields are read only for the combined type, even when they are filled in
        // for another type.
        TopMortgageEntity main = loan(type, form.zongjine, form.year);
        TopMortgageEntity business = type == 2 ? loan(type, form.shangyeJine, form.shangyeYear) : null;
        // A missing, unparsable or non-positive amount or term in any field the type needs stops
        // here with a tip.
        if (main == null || type == 2 && business == null) {
            showTip(button, "请输入贷款金额和贷款年限");
            return;
        }
        double discount = number(form.zhekou);
        // Basis points are hundredths of a percent; e.g. LPR 4.2, 30 basis points and discount 1
        // give (4.2 + 0.3) × 1 / 100 = 0.045. An empty or unparsable discount reads as 0 and makes
        // both rates 0.
        double businessRate = (number(form.lpr) + number(form.lprJidian) / 100) * discount / 100;
        double fundRate = number(form.lilv) * discount / 100;
        // Only a pure commercial loan uses the business rate for the main fields; the fund and
        // combined types use the fund rate there.
        List<MortgageEntity> schedule = repay(type == 0 ? businessRate : fundRate, main);
        if (business != null) {
            List<MortgageEntity> businessSchedule = repay(businessRate, business);
            schedule = add(schedule, businessSchedule);
            // Both parts' totals are summed into main so the three labels below describe the whole
            // combined loan.
            main.yuegong += business.yuegong;
            main.zonglixi += business.zonglixi;
            main.zongjine += business.zongjine;
        }
        ((TextView) findViewById(R.id.tv_monthly)).setText(String.format(Locale.CHINA, "首月月供：%.2f元", main.yuegong));
        ((TextView) findViewById(R.id.tv_interest)).setText(String.format(Locale.CHINA, "总利息：%.2f元", main.zonglixi));
        ((TextView) findViewById(R.id.tv_total)).setText(String.format(Locale.CHINA, "还款总额：%.2f元", main.zongjine));
        adapter.setList(schedule);
    }

    /** A loan of amount 万元 over years, or null when either is missing or not above 0. */
    private TopMortgageEntity loan(int type, String amount, String years) {
        // number turns blank and non-numeric text into 0, so such fields fail this check as well.
        if (number(amount) <= 0 || number(years) <= 0) {
            return null;
        }
        TopMortgageEntity loan = new TopMortgageEntity();
        loan.type = type;
        // 万元 become 元, and years become whole months rounded to the nearest: 2.5 years gives 30
        // instalments.
        loan.daikuanJine = number(amount) * 10000;
        loan.qishu = (int) Math.round(number(years) * 12);
        loan.firstDate = firstDate;
        return loan;
    }

    private List<MortgageEntity> repay(double rate, TopMortgageEntity loan) {
        // The method is read on every call, so both parts of a combined loan always use the same
        // one.
        boolean equalInstalments = ((RadioGroup) findViewById(R.id.rg_method)).getCheckedRadioButtonId() == R.id.rb_interest;
        return equalInstalments ? BankRefund.interest(rate, loan) : BankRefund.principal(rate, loan);
    }

    /** Adds two schedules month by month; the longer one gives the dates. */
    private static List<MortgageEntity> add(List<MortgageEntity> a, List<MortgageEntity> b) {
        // On a tie, a is kept. The entries of the longer list are changed in place and that same
        // list is returned. E.g. with 360 and 240 months, months 1 to 240 are summed and months
        // 241 to 360 keep the longer loan's values.
        List<MortgageEntity> longer = a.size() >= b.size() ? a : b;
        List<MortgageEntity> shorter = longer == a ? b : a;
        for (int i = 0; i < shorter.size(); i++) {
            longer.get(i).benjin += shorter.get(i).benjin;
            longer.get(i).lixi += shorter.get(i).lixi;
            longer.get(i).shengyu += shorter.get(i).shengyu;
        }
        return longer;
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Blank or non-numeric text reads as 0 instead of throwing, which loan() relies on to reject
     * missing fields.
     */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
