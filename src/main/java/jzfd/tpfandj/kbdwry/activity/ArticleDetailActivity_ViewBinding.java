/*
 * Fills ArticleDetailActivity's top bar, web view and banner container from the inflated layout,
 * each lookup required and type-checked. The top bar is found by the same numeric id that the
 * activity's @BindView uses. No click listeners are set.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, 2131231521, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
