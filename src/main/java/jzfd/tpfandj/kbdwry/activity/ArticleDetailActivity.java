/*
 * Shows one article. The URL comes from the Serializable "model" extra and is fetched and parsed
 * with Jsoup on a background thread. The page is cut down to the article body, which is then
 * loaded into the web view on the UI thread through topBar.post. A loading indicator covers the
 * fetch and is hidden on both success and IOException; the error path also shows a retry tip. A
 * banner ad is loaded alongside.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import app.ads.AdActivity;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.entity.ArticleModel;
import jzfd.tpfandj.kbdwry.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(2131231521)
    QMUITopBarLayout topBar;
    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.banner_ad)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return 2131427570;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Callers must put an ArticleModel under "model"; it is read below without a null check.
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");

        loadArticle(articleModel.url);
        loadBanner(bannerView, (ViewGroup) findViewById(2131230817));
    }

    private void loadArticle(final String url) {
        String msg = "加载中...";
        showLoading(msg);
        // Network I/O is not allowed on Android's main thread, so fetching and parsing run on a
        // plain Thread, and only view updates are posted back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    Elements article = doc.getElementsByClass("single-content");
                    Elements imgs = doc.getElementsByTag("img");
                    // Inline styles are stripped and every image is set to full width with
                    // automatic height, so pictures fit the web view's width.
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    Elements allA = doc.getElementsByTag("a");
                    // Removing href turns every link into plain text, so taps cannot navigate away
                    // from the article.
                    for (Element a : allA) {
                        a.removeAttr("href");
                    }
                    // Elements with class reply-read are detached from the document before the
                    // body is taken, so they do not appear in the output.
                    Elements remove = doc.getElementsByClass("reply-read");
                    if (remove != null) {
                        remove.remove();
                    }
                    // Only the inner HTML of single-content elements is kept; the image and link
                    // edits above reach it because they changed the same document. If several
                    // elements match, their contents are joined.
                    final String html = article.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null base URL means relative links and image paths in the fragment
                            // are not resolved against the article's site.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }
}
