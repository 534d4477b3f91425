/*
 * Fetches the policy text for the type passed in the intent, sending the channel id and type as
 * request parameters while a loading indicator shows. On success it shows an error tip when the
 * code is not the success code or obj is null. Otherwise it renders the inline HTML, or loads the
 * page URL when the HTML is empty. A network failure hides the loader and shows a retry tip.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdActivity;
import app.util.HttpConfig;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.entity.ApiConfig;
import jzfd.tpfandj.kbdwry.entity.ChannelIdConfig;
import jzfd.tpfandj.kbdwry.entity.PolicyInfoModel;
import jzfd.tpfandj.kbdwry.entity.PolicyModel;
import typecapture.TypeToken;

/**
 * Shows the policy of a type (0 the privacy policy, 1 the user agreement) that the server gives
 * for this app's channel.
 */
public class PrivacyActivity extends AdActivity {

    /**
     * Type 0 titles the screen as the privacy policy and any other value as the user agreement,
     * but the raw value is still sent to the server.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = initTopBar(type == 0 ? "隐私政策" : "用户协议");
        WebView webView = findViewById(R.id.web_view);

        Map<String, String> params = new HashMap<>();
        params.put("channelId", String.valueOf(ChannelIdConfig.getValue()));
        params.put("type", String.valueOf(type));
        showLoading("加载中...");
        HttpConfig.get(ApiConfig.getPolicyInfo, params, new TypeToken<PolicyInfoModel>(PolicyInfoModel.class) {
            @Override
            public void onSuccess(PolicyInfoModel model) {
                hideLoading();
                if (model.getCode() != PolicyModel.SUCCESSCODE || model.getObj() == null) {
                    showErrorTip(topBar, "加载失败：" + model.getMsg());
                } else if (!model.getObj().getPrivContent().isEmpty()) {
                    webView.loadDataWithBaseURL(null, model.getObj().getPrivContent(), "text/html", "utf-8", null);
                } else {
                    webView.loadUrl(model.getObj().getPageUrl());
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showErrorTip(topBar, "加载失败，请检查网络后重试");
            }
        });
    }
}
