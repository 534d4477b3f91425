package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import jzfd.tpfandj.kbdwry.base.BaseFragment;

/**
 * A page with ad slots. Each action first shows an interstitial ad and then calls its hook:
 * showAd then onPostShow, showInterstitialAd then startSelectedActivity, refreshResult then
 * loadData, submit then updateResultView.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(ViewGroup container) {
        AdHelper.getInstance().load(activity, AppIdProvider.feedId, container, null);
    }

    protected void showAd() {
        AdHelper.getInstance().load(activity, AppIdProvider.interstitialId, null, this::onPostShow);
    }

    protected void onPostShow() {
    }

    protected void showInterstitialAd() {
        AdHelper.getInstance().load(activity, AppIdProvider.interstitialId, null, this::startSelectedActivity);
    }

    protected void startSelectedActivity() {
    }

    protected void refreshResult() {
        AdHelper.getInstance().load(activity, AppIdProvider.interstitialId, null, this::loadData);
    }

    protected void loadData() {
    }

    protected void submit() {
        AdHelper.getInstance().load(activity, AppIdProvider.interstitialId, null, this::updateResultView);
    }

    protected void updateResultView() {
    }

    protected void showTip(View view, String message) {
        AdActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }
}
