/*
 * Computes personal income tax on labor remuneration in two directions. In mode 0 it takes the
 * remuneration entered and shows the tax due and the net pay. In any other mode it takes the tax
 * paid and works back to the gross remuneration. Tapping the image button only checks the input
 * and records the request in pendingMode before calling refreshResult. The runnable that loadData
 * posts to that button produces the figures, and it acts only when pendingMode matches mode.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import jzfd.tpfandj.kbdwry.R;
import app.ads.AdFragment;
import app.util.DecimalUtil;

import me.dkzwm.widget.fet.MaskNumberEditText;

public final class LaborRemunerationFragment extends AdFragment {
  /**
   * Direction of the calculation: 0 computes tax from remuneration and any other value reverses
   * it; both initViews and the posted runnable branch on it.
   */
  private int mode;
  /**
   * -1 means no calculation has been requested; the click handler sets it to mode, and the posted
   * runnable returns early unless it equals mode.
   */
  private int pendingMode = -1;
  /**
   * Maps a view id to its view; findCachedView fills it lazily and onDestroyView empties it, so
   * views from a destroyed hierarchy are not reused.
   */
  private HashMap<Integer, View> viewCache;

  // The system recreates a fragment through this constructor; onCreate takes the mode back from
  // the arguments.
  public LaborRemunerationFragment() {
    this(0);
  }

  /**
   * @param mode 模式 0 劳务报酬 1 缴纳个税
   */
  public LaborRemunerationFragment(int mode) {
    this.mode = mode;
    Bundle arguments = new Bundle();
    arguments.putInt("mode", mode);
    setArguments(arguments);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mode = requireArguments().getInt("mode");
  }

  @Override
  protected int getLayoutId() {
    return 2131427428;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void initViews() {
    // Labels, hint and the zero placeholder in tv_2 follow the direction, so one layout serves
    // both modes.
    if (mode == 0) {
      TextView tv_1 = (TextView) findCachedView(R.id.tv_1);
      tv_1.setText("劳务报酬 (元)");

      EditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
      et_wage.setHint("请输入劳务报酬");

      TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
      tv_2.setText( "应缴纳个税：0.00元");
    } else {
      TextView tv_1 = (TextView) findCachedView(R.id.tv_1);
      tv_1.setText("缴纳个税 (元)");

      EditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
      et_wage.setHint("请输入缴纳个税");

      TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
      tv_2.setText( "应发劳务报酬：0.00元");
    }
    ImageButton ib = (ImageButton) findCachedView(R.id.ib);
    ib.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
        // An empty field would make Double.parseDouble throw in the posted runnable, so the
        // request is refused here with a toast.
        if (et_wage.length() == 0) {
          ToastUtils.showShort(mode == 0 ? "请输入劳务报酬" : "请输入缴纳个税");
          return;
        }
        pendingMode = mode;
         refreshResult();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  protected void loadData() {
    super.loadData();
    ImageButton ib = (ImageButton) findCachedView(R.id.ib);
    // The calculation runs later on the UI thread through the button's message queue, not during
    // loadData itself.
    ib.post(new Runnable() {
      @Override
      public void run() {
        if (pendingMode != mode) return;
        if (mode == 0) {
          EditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
          // Commas are removed because Double.parseDouble rejects them.
          String wage = String.valueOf(et_wage.getText()).replace(",", "");
          // Up to 800 no tax is due, and the net pay is the entered text itself.
          if (Double.parseDouble(wage) <= 800) {
            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            tv_2.setText( "应缴纳个税：0.00元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText( "实发劳务报酬：" + wage + " 元");
          } else if (Double.parseDouble(wage) > 800 && Double.parseDouble(wage) <= 4000) {
            // Tax is 20% of the part above 800: 3000 gives (3000 - 800) * 0.2 = 440 and a net pay
            // of 2560.
            String tax = DecimalUtil.multiply2(DecimalUtil.subtract2(wage, "800"), "0.2");
            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            tv_2.setText("应缴纳个税：" + tax + " 元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText( "实发劳务报酬：" + DecimalUtil.subtract2(wage, tax) + " 元");
          } else if (Double.parseDouble(wage) > 4000) {
            // Above 4000 the taxable amount is 80% of the remuneration, taxed at 20%, at 30% less
            // 2000, or at 40% less 7000 by bracket: 30000 gives 24000 taxable, 24000 * 0.3 - 2000
            // = 5200 tax and 24800 net.
            String taxPay = DecimalUtil.multiply2(wage, "0.8");
            String tax;
            if (Double.parseDouble(taxPay) <= 20000) {
              tax =DecimalUtil.multiply2(taxPay, "0.2");
            } else if (Double.parseDouble(taxPay) > 20000 && Double.parseDouble(taxPay) <= 50000) {
              tax =DecimalUtil.subtract2(DecimalUtil.multiply2(taxPay, "0.3"), "2000");
            } else if (Double.parseDouble(taxPay) > 50000) {
              tax = DecimalUtil.subtract2(DecimalUtil.multiply2(taxPay, "0.4"), "7000");
            } else {
              tax = DecimalUtil.multiply2(taxPay, "0.2");
            }
            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            tv_2.setText("应缴纳个税：" + tax + " 元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText( "实发劳务报酬：" + DecimalUtil.subtract2(wage, tax) + " 元");
          }
        } else {
          EditText et_wage = (MaskNumberEditText) findCachedView(R.id.et_wage);
          String tax = String.valueOf(et_wage.getText()).replace(",", "");
          double salary = 0;

          // A tax of zero or less has no single remuneration behind it, since every amount up to
          // 800 yields zero, so it is refused.
          if (Double.parseDouble(tax) <= 0) {
            ToastUtils.showShort("缴纳个税应该大于0");
            return;
          }

          // 由缴纳个税反推应发劳务报酬
          if (Double.parseDouble(tax) <= 640) {
            salary = (Double.parseDouble(tax) + 160) / 0.2;

            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            // salary is a plain double, so tv_2 shows Java's default double text without rounding,
            // while tv_3 goes through DecimalUtil.
            tv_2.setText( "应发劳务报酬：" + salary + " 元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText("实发劳务报酬：" + DecimalUtil.subtract2(String.valueOf(salary), tax) + "元");
          } else if (Double.parseDouble(tax) > 640 && Double.parseDouble(tax) <= 4000) {
            // Inverts tax = wage * 0.8 * 0.2: tax 1000 gives 1000 / 0.8 / 0.2 = 6250.
            salary = (Double.parseDouble(tax) / 0.8) / 0.2;

            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            tv_2.setText( "应发劳务报酬：" + salary + " 元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText("实发劳务报酬：" + DecimalUtil.subtract2(String.valueOf(salary), tax) + "元");
          } else if (Double.parseDouble(tax) > 4000 && Double.parseDouble(tax) <= 13000) {
            // Inverts tax = wage * 0.8 * 0.3 - 2000: tax 5200 gives 7200 / 0.8 / 0.3 = 30000.
            salary = ((Double.parseDouble(tax) + 2000) / 0.8) / 0.3;

            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            tv_2.setText( "应发劳务报酬：" + salary + " 元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText("实发劳务报酬：" + DecimalUtil.subtract2(String.valueOf(salary), tax) + "元");
          } else {
            // Above 13000 this inverts tax = wage * 0.8 * 0.4 - 7000.
            salary = ((Double.parseDouble(tax) + 7000) / 0.8) / 0.4;

            TextView tv_2 = (TextView) findCachedView(R.id.tv_2);
            tv_2.setText( "应发劳务报酬：" + salary + " 元");

            TextView tv_3 = (TextView) findCachedView(R.id.tv_3);
            tv_3.setText("实发劳务报酬：" + DecimalUtil.subtract2(String.valueOf(salary), tax) + "元");
          }
        }
      }
    });
  }

  public void clearViewCache() {
    if (this.viewCache != null) this.viewCache.clear();
  }

  /**
   * Returns null without caching when the fragment has no view; otherwise the first findViewById
   * result for the id is kept for later calls.
   */
  public View findCachedView(int key) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View view = this.viewCache.get(key);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(key);
      this.viewCache.put(key, view);
    }
    return view;
  }
}
