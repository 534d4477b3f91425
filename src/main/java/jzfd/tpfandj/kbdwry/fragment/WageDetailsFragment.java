/*
 * Collects a wage with optional insurance and additional amounts, then opens
 * WageCalculatorResultActivity with them after an ad. wageType picks the mode: type 0 asks for a
 * monthly wage and offers a periods picker, while any other type asks for annual income and hides
 * the picker. The calculate button checks the wage, sets pendingType and calls showAd. onPostShow
 * posts a check that pendingType equals wageType before starting the result screen. Views come
 * through findCachedView, whose map onDestroyView clears, so a new view hierarchy is looked up
 * afresh.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.activity.WageCalculatorResultActivity;
import app.ads.AdFragment;
import app.util.Utils;

import me.dkzwm.widget.fet.MaskNumberEditText;

public final class WageDetailsFragment extends AdFragment {
    /**
     * Maps a view id to the view found for it. A failed lookup stores null, and since get then
     * returns null, that id is searched again next time.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Zero-based position in periodList picked in the dialog. For type 0 it is sent as periodIndex
     * + 1.
     */
    private int periodIndex;
    private List<String> periodList;
    /**
     * Stays -1 until the calculate button passes its check, then holds wageType.
     */
    private int pendingType;
    private int wageType;

    // The system recreates a fragment through this constructor; onCreate takes the wage type back
    // from the arguments.
    public WageDetailsFragment() {
        this(0);
    }

    /**
     * Stores the type both in the field and in the arguments bundle, so onCreate can read it back.
     */
    public WageDetailsFragment(int wageType) {
        this.wageType = wageType;
        Bundle arguments = new Bundle();
        arguments.putInt("wageType", wageType);
        setArguments(arguments);
        this.periodList = new ArrayList<>();
        this.pendingType = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if there are no arguments, and both constructors set them.
        wageType = requireArguments().getInt("wageType");
    }

    @Override
    protected int getLayoutId() {
        return 2131427436;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    protected void initData() {
        ((TextView) findCachedView(R.id.tv_periods)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OptionPicker picker = new OptionPicker(WageDetailsFragment.this.activity);
                picker.setData(WageDetailsFragment.this.periodList);
                // Reopening the picker starts on the last picked period.
                picker.setDefaultPosition(WageDetailsFragment.this.periodIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public final void onOptionPicked(int i, Object data) {
                        TextView tv_periods = (TextView) WageDetailsFragment.this.findCachedView(R.id.tv_periods);
                        // The picked text is only shown to the user. Only the index i is kept for
                        // the calculation.
                        tv_periods.setText("缴纳期数：" + data);
                        WageDetailsFragment.this.periodIndex = i;
                    }
                });
                picker.show();
            }
        });
        ((ImageButton) findCachedView(R.id.ib_start_culc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MaskNumberEditText et_wage = (MaskNumberEditText) WageDetailsFragment.this.findCachedView(R.id.et_wage);
                // An empty wage field shows a short toast and returns before pendingType is set,
                // so no ad and no result screen follow.
                if (et_wage.length() == 0) {
                    ToastUtils.showShort("请输入应发工资");
                    return;
                }
                WageDetailsFragment.this.pendingType = WageDetailsFragment.this.wageType;
                WageDetailsFragment.this.showAd();
            }
        });
        // Only type 0 shows the periods field. Other types make it INVISIBLE, which
        // hides the field but keeps its space in the layout.
        if (this.wageType == 0) {
            // For other types periodList stays the empty list from the constructor. Their periods
            // field is invisible and cannot be tapped.
            this.periodList = Utils.getPeriodList();
            TextView tv_1 = (TextView) findCachedView(R.id.tv_1);
            tv_1.setText("本月工资收入(元)");
            MaskNumberEditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
            et_wage.setHint("请输入每月工资");
            TextView tv_periods = (TextView) findCachedView(R.id.tv_periods);
            tv_periods.setVisibility(View.VISIBLE);
        } else {
            TextView tv_1 = (TextView) findCachedView(R.id.tv_1);
            tv_1.setText("本年度工资收入(元)");
            MaskNumberEditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
            et_wage.setHint("请输入年度工资收入");
            TextView tv_periods = (TextView) findCachedView(R.id.tv_periods);
            tv_periods.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    protected void onPostShow() {
        super.onPostShow();
        ((ImageButton) findCachedView(R.id.ib_start_culc)).post(new Runnable() {
            @Override
            public final void run() {
                if (WageDetailsFragment.this.pendingType == WageDetailsFragment.this.wageType) {
                    MaskNumberEditText et_wage = (MaskNumberEditText) WageDetailsFragment.this.findCachedView(R.id.et_wage);
                    // Commas are removed, so a field reading 12,345.67 is passed as 12345.67.
                    String wage = String.valueOf(et_wage.getText()).replace(",", "");
                    String insurance = "0.00";
                    if (((MaskNumberEditText) WageDetailsFragment.this.findCachedView(R.id.et_insurance)).length() == 0) {
                        insurance = "0.00";
                    } else {
                        MaskNumberEditText et_insurance = (MaskNumberEditText) WageDetailsFragment.this.findCachedView(R.id.et_insurance);
                        insurance = String.valueOf(et_insurance.getText()).replace(",", "");
                    }
                    // An empty optional field is sent as 0.00.
                    String additional = "0.00";
                    if (((MaskNumberEditText) WageDetailsFragment.this.findCachedView(R.id.et_additional)).length() != 0) {
                        MaskNumberEditText et_additional = (MaskNumberEditText) WageDetailsFragment.this.findCachedView(R.id.et_additional);
                        additional = String.valueOf(et_additional.getText()).replace(",", "");
                    }
                    // The last argument is the period count: periodIndex + 1 for type 0, so index
                    // 2 sends 3, and 0 for all other types.
                    WageCalculatorResultActivity.Companion.start(WageDetailsFragment.this.context, wage, insurance, additional, WageDetailsFragment.this.wageType == 0 ? WageDetailsFragment.this.periodIndex + 1 : 0);
                }
            }
        });
    }

    /**
     * Only the map is emptied. Views are found again on the next findCachedView call.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view, that is before the view is created or after it
     * is destroyed.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            // The map is created lazily on the first lookup.
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
