/*
 * Turns the text typed into tv_calc into a QR code image shown in qmiv_coder. Both the calc button
 * and the top bar's right button store a request code in pendingMode and call refreshResult. The
 * runnable that loadData posts to the top bar draws the code only for request 0, then resets
 * pendingMode to -1, so each request is handled once. Views are cached by id in viewCache until
 * onDestroyView.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import jzfd.tpfandj.kbdwry.R;
import app.ads.AdFragment;

/**
 * 二维码
 */
public final class QrCodeFragment extends AdFragment {
  /**
   * -1 means nothing is requested and 0 means draw the QR code; 1 comes from the top bar button
   * and is only cleared by the posted runnable.
   */
  private int pendingMode = -1;
  private HashMap<Integer, View> viewCache;

  @Override
  protected int getLayoutId() {
    return 2131427430;
  }

  @Override
  protected void initViews() {

    ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("二维码");
    //右侧按钮
    ((QMUITopBarLayout) findCachedView(R.id.topbar))
            .addRightImageButton(2131493042, 2131231371)
            .setOnClickListener((View v) -> {
              pendingMode = 1;
              refreshResult();
            });

    ((QMUIAlphaImageButton) findCachedView(R.id.qmiv_calc)).setOnClickListener(
            (View v) -> {
              EditText tv_calc = (EditText) findCachedView(R.id.tv_calc);
              // Empty text is refused with a toast before any request is recorded.
              if (TextUtils.isEmpty(tv_calc.getText())) {
                Toast toast = Toast.makeText(requireActivity(), "内容不能为空", Toast.LENGTH_SHORT);
                toast.show();
              } else {
                pendingMode = 0;
                refreshResult();
              }
            });

  }


  public void clearViewCache() {
    if (this.viewCache != null) {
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
    topBar.post(new Runnable() {

      @Override
      public final void run() {
        // The bitmap is 800 pixels and uses the color resource resolved against activity; it is
        // built from the text as it stands when the runnable runs, not at click time.
        if (pendingMode == 0) {
          ((ImageView) QrCodeFragment.this.findCachedView(R.id.qmiv_coder))
                  .setImageBitmap(CodeUtils.createQRCode(((EditText) QrCodeFragment.this.findCachedView(R.id.tv_calc)).getText().toString(), 800, ContextCompat.getColor(activity, 2131034179)));
        }
        // Reset for any value, so a later loadData without a new click draws nothing.
        pendingMode = -1;
      }
    });
  }

  /**
   * Returns null without caching when getView() is null; a found view stays cached for its id
   * until clearViewCache.
   */
  public View findCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View cacheView = this.viewCache.get(viewId);
    if (cacheView == null) {
      View view = getView();
      if (view == null) {
        return null;
      }
      cacheView = view.findViewById(viewId);
      this.viewCache.put(viewId, cacheView);
    }
    return cacheView;
  }
}
