package jzfd.tpfandj.kbdwry.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.activity.WageCalculatorResultActivity;
import app.ads.AdFragment;

import me.dkzwm.widget.fet.MaskNumberEditText;

/**
 * Salary entry form for one wage type, fixed at construction. Type 0 asks for a monthly wage and a
 * number of payment periods; any other type asks for yearly income. The start button shows an ad,
 * and the result screen opens from onPostShow.
 */
public final class WageDetailsFragment extends AdFragment {
    private HashMap<Integer, View> _$_findViewCache;
    /**
     * Zero-based index into periodList. It is passed on as periodIndex + 1, so the first entry
     * sends 1.
     */
    private int periodIndex;
    private List<String> periodList;
    /**
     * Stays -1 until the start button passes its empty-wage check. It is then set to wageType,
     * which is what onPostShow tests before launching.
     */
    private int pendingType;
    private int wageType;

    // The system recreates a fragment through this constructor; onCreate takes the wage type back
    // from the arguments.
    public WageDetailsFragment() {
        this(0);
    }

    public WageDetailsFragment(int i) {
        this.wageType = i;
        Bundle arguments = new Bundle();
        arguments.putInt("wageType", i);
        setArguments(arguments);
        // Stays empty for non-zero wage types; only type 0 loads the period list in initData.
        this.periodList = new ArrayList();
        this.pendingType = -1;
    }

    /**
     * Synthetic accessors that let the inner listener classes reach private state; they hold no
     * logic of their own.
     */
    public static final /* synthetic */ int access$getPeriodIndex$p(WageDetailsFragment wageDetailsFragment) {
        return wageDetailsFragment.periodIndex;
    }

    public static final /* synthetic */ int access$getWageType$p(WageDetailsFragment wageDetailsFragment) {
        return wageDetailsFragment.wageType;
    }

    public static final /* synthetic */ void access$setPendingType$p(WageDetailsFragment wageDetailsFragment, int i) {
        wageDetailsFragment.pendingType = i;
    }

    public static final /* synthetic */ void access$setPeriodIndex$p(WageDetailsFragment wageDetailsFragment, int i) {
        wageDetailsFragment.periodIndex = i;
    }

    public static final /* synthetic */ void access$showAd(WageDetailsFragment wageDetailsFragment) {
        wageDetailsFragment.showAd();
    }

    public static final /* synthetic */ int access$getPendingType$p(WageDetailsFragment wageDetailsFragment) {
        return wageDetailsFragment.pendingType;
    }

    public static final /* synthetic */ FragmentActivity access$getActivity$p(WageDetailsFragment wageDetailsFragment) {
        return wageDetailsFragment.activity;
    }

    public static final /* synthetic */ Context access$getContext$p(WageDetailsFragment wageDetailsFragment) {
        return wageDetailsFragment.context;
    }

    public static final /* synthetic */ List<String> access$getPeriodList$p(WageDetailsFragment wageDetailsFragment) {
        return wageDetailsFragment.periodList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wageType = requireArguments().getInt("wageType");
    }

    @Override
    protected int getLayoutId() {
        return 2131427436;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    protected void initData() {
        ((TextView) _$_findCachedViewById(R.id.tv_periods)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OptionPicker picker = new OptionPicker(WageDetailsFragment.this.activity);
                picker.setData(WageDetailsFragment.this.periodList);
                picker.setDefaultPosition(WageDetailsFragment.this.periodIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public final void onOptionPicked(int i, Object data) {
                        TextView textView = (TextView) WageDetailsFragment.this._$_findCachedViewById(R.id.tv_periods);
                        Intrinsics.checkNotNullExpressionValue(textView, "tv_periods");
                        textView.setText("缴纳期数：" + data);
                        // Saved so the next picker opening starts on this period and the result
                        // launch uses it.
                        WageDetailsFragment.this.periodIndex = i;
                    }
                });
                picker.show();
            }
        });
        ((ImageButton) _$_findCachedViewById(R.id.ib_start_culc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MaskNumberEditText maskNumberEditText = (MaskNumberEditText) WageDetailsFragment.this._$_findCachedViewById(R.id.et_wage);
                // An empty wage stops here: no ad is shown and pendingType is left unchanged.
                if (maskNumberEditText.length() == 0) {
                    ToastUtils.showShort("请输入应发工资");
                    return;
                }
                WageDetailsFragment wageDetailsFragment = WageDetailsFragment.this;
                // Marks this form as waiting for the ad, using the same value onPostShow compares
                // against.
                WageDetailsFragment.access$setPendingType$p(wageDetailsFragment, WageDetailsFragment.access$getWageType$p(wageDetailsFragment));
                WageDetailsFragment.this.showAd();
            }
        });
        // Only type 0 shows the periods field. Other types set visibility 4 (INVISIBLE), which
        // hides the field but keeps its space in the layout.
        if (this.wageType == 0) {
            List<String> b = app.util.Utils.getPeriodList();
            Intrinsics.checkNotNullExpressionValue(b, "Utils.getPeriodList()");
            this.periodList = b;
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_1);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_1");
            textView.setText("本月工资收入(元)");
            MaskNumberEditText maskNumberEditText = (MaskNumberEditText) _$_findCachedViewById(R.id.et_wage);
            Intrinsics.checkNotNullExpressionValue(maskNumberEditText, "et_wage");
            maskNumberEditText.setHint("请输入每月工资");
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_periods);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_periods");
            textView2.setVisibility(0);
        } else {
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_1);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_1");
            textView3.setText("本年度工资收入(元)");
            MaskNumberEditText maskNumberEditText2 = (MaskNumberEditText) _$_findCachedViewById(R.id.et_wage);
            Intrinsics.checkNotNullExpressionValue(maskNumberEditText2, "et_wage");
            maskNumberEditText2.setHint("请输入年度工资收入");
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.tv_periods);
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_periods");
            textView4.setVisibility(4);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing the cache forces fresh lookups
        // once the view is recreated.
        clearViewCache();
    }

    @Override
    protected void onPostShow() {
        super.onPostShow();
        ((ImageButton) _$_findCachedViewById(R.id.ib_start_culc)).post(new Runnable() {
            @Override
            public final void run() {
                // An ad not started by this form's start button leaves pendingType different from
                // wageType, so nothing launches.
                if (WageDetailsFragment.this.pendingType == WageDetailsFragment.this.wageType) {
                    MaskNumberEditText maskNumberEditText = (MaskNumberEditText) WageDetailsFragment.this._$_findCachedViewById(R.id.et_wage);
                    Intrinsics.checkNotNullExpressionValue(maskNumberEditText, "et_wage");
                    String u = StringsKt.replace(String.valueOf(maskNumberEditText.getText()), ",", "", false);
                    String str = "0.00";
                    // An empty insurance or additional field is sent as "0.00".
                    if (((MaskNumberEditText) WageDetailsFragment.this._$_findCachedViewById(R.id.et_insurance)).length() == 0) {
                        str = "0.00";
                    } else {
                        MaskNumberEditText maskNumberEditText2 = (MaskNumberEditText) WageDetailsFragment.this._$_findCachedViewById(R.id.et_insurance);
                        Intrinsics.checkNotNullExpressionValue(maskNumberEditText2, "et_insurance");
                        str = StringsKt.replace(String.valueOf(maskNumberEditText2.getText()), ",", "", false);
                    }
                    String str2 = "0.00";
                    if (((MaskNumberEditText) WageDetailsFragment.this._$_findCachedViewById(R.id.et_additional)).length() != 0) {
                        MaskNumberEditText maskNumberEditText3 = (MaskNumberEditText) WageDetailsFragment.this._$_findCachedViewById(R.id.et_additional);
                        Intrinsics.checkNotNullExpressionValue(maskNumberEditText3, "et_additional");
                        str2 = StringsKt.replace(String.valueOf(maskNumberEditText3.getText()), ",", "", false);
                    }
                    // The last argument is periodIndex + 1 for type 0, so index 2 sends 3; every
                    // other type sends 0.
                    WageCalculatorResultActivity.Companion.start(WageDetailsFragment.this.context, u, str, str2, WageDetailsFragment.this.wageType == 0 ? WageDetailsFragment.this.periodIndex + 1 : 0);
                }
            }
        });
    }

    public void clearViewCache() {
        HashMap<Integer, View> map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Looks views up by id and caches them. Returns null while no view exists. A null result is
     * stored, but it reads as a miss, so the lookup repeats on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
