/*
 * Shows an exchange-rate list for an amount the user types. The OK button sets pendingMode to 1
 * and the top bar button sets it to 0, each then calling refreshResult. loadData posts a runnable
 * to the top bar that, when the mode is 1, hides the keyboard and reads the amount. An empty
 * amount shows a tip; otherwise every model from ExchangeRateModel.getui() gets that amount and
 * the list goes to the adapter. Views are looked up through findCachedView, whose cache is emptied
 * in onDestroyView.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import jzfd.tpfandj.kbdwry.R;
import app.ads.AdFragment;
import jzfd.tpfandj.kbdwry.adapter.ExchangeRateAdapter;
import jzfd.tpfandj.kbdwry.entity.ExchangeRateModel;

/**
 * 汇率
 */
public final class ExchangeRateFragment extends AdFragment {
  /**
   * 1 means convert the entered amount; 0 (top bar button) is only cleared by the runnable.
   */
  private int pendingMode = -1;
  /**
   * Created once per fragment instance and reused if the view is recreated.
   */
  private final ExchangeRateAdapter exchangeRateAdapter = new ExchangeRateAdapter();
  /**
   * Maps view ids to found views; it stays null until the first lookup.
   */
  private HashMap<Integer, View> viewCache;



  public final void setPendingMode(int pendingMode) {
    this.pendingMode = pendingMode;
  }

  public final int getPendingMode() {
    return pendingMode;
  }

  public final ExchangeRateAdapter getExchangeRateAdapter() {
    return exchangeRateAdapter;
  }

  @Override
  protected int getLayoutId() {
    return 2131427431;
  }

  @Override
  protected void initViews() {

    ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("汇率换算");
    ((QMUITopBarLayout) findCachedView(R.id.topbar)).addRightImageButton(2131493042, 2131231371).setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        // Mode 0 triggers no conversion in the posted runnable; it is just reset to -1 there.
        pendingMode = 0;
        refreshResult();
      }
    });
    RecyclerView re = (RecyclerView) findCachedView(R.id.recycler_exchange_rate);
    re.setLayoutManager(new LinearLayoutManager(activity));
    re.setAdapter(exchangeRateAdapter);

    ((QMUIAlphaImageButton) findCachedView(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        pendingMode = 1;
        refreshResult();
      }

    });
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      // Needed when the view is destroyed, or a recreated view would be served stale views from
      // the old hierarchy.
      this.viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  protected void loadData() {
    super.loadData();
    QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(R.id.topbar);
    // The mode is read when the runnable runs on the main thread, not when it is posted.
    topBar.post(new Runnable() {

      @Override
      public final void run() {
        if (getPendingMode() == 1) {
          // The keyboard is hidden before the amount is read, whether or not the amount turns out
          // empty.
          com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard((EditText) ExchangeRateFragment.this.findCachedView(R.id.et_amount));
          EditText et_amount = (EditText) ExchangeRateFragment.this.findCachedView(R.id.et_amount);
          String jine = et_amount.getText().toString();
          // An empty amount shows a tip and leaves the list unchanged.
          if (jine.length() == 0) {
            showTip((QMUITopBarLayout) ExchangeRateFragment.this.findCachedView(R.id.topbar), "请输入金额");
          } else {
            // Every model gets the same entered text unchanged.
            List<ExchangeRateModel> models = ExchangeRateModel.getui();
            for (ExchangeRateModel ui : models) {
              ui.setJine(jine);
            }
            getExchangeRateAdapter().setList(models);
          }
        }
        // Reset on every path, including the empty-amount one, so the next run needs a new click.
        setPendingMode(-1);
      }
    });
  }

  public View findCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View cacheView = this.viewCache.get(viewId);
    if (cacheView == null) {
      // Before the view exists or after it is destroyed this returns null, and nothing is cached.
      View view = getView();
      if (view == null) {
        return null;
      }
      cacheView = view.findViewById(viewId);
      // An id that is not found stores null, which the next call treats as a miss and looks up
      // again.
      this.viewCache.put(viewId, cacheView);
    }
    return cacheView;

  }
}
