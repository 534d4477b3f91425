package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import jzfd.tpfandj.kbdwry.base.BaseActivity;

/**
 * A screen with ad slots and the app's tips.
 */
public abstract class AdActivity extends BaseActivity {
    private QMUITipDialog loading;

    protected void showBanner(ViewGroup bannerView) {
        AdHelper.getInstance().load(this, AppIdProvider.bannerId, bannerView, null);
    }

    /** Loads a banner into bannerView; container stays shown only when an ad came. */
    protected void loadBanner(ViewGroup bannerView, ViewGroup container) {
        AdHelper.getInstance().load(this, AppIdProvider.bannerId, bannerView,
                () -> container.setVisibility(bannerView.getChildCount() > 0 ? View.VISIBLE : View.GONE));
    }

    protected void showLoading(String message) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    /** Shows message in a tip dialog that closes itself after a moment. */
    static void showTip(View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(view.getContext()).setIconType(iconType).setTipWord(message).create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }
}
