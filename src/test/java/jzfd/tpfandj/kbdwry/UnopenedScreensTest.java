/*
 * Covers screens and helpers that the tests build directly rather than reach by navigation: the
 * article page fed by a local HTTP server, the description editor, the bookkeeping tab backed by
 * LitePal records, the currency adapter, the ad dislike dialog and the ad SDK helper. Screens are
 * built from an intent or hosted in a bare activity, and the looper is drained before views are
 * read. The bookkeeping test writes its own books and items first, and every total it expects
 * follows from those rows.
 */
package jzfd.tpfandj.kbdwry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ads.AdSdkHelper;
import app.ads.DislikeDialog;
import jzfd.tpfandj.kbdwry.activity.ArticleDetailActivity;
import jzfd.tpfandj.kbdwry.activity.DescriptionActivity;
import jzfd.tpfandj.kbdwry.adapter.BookItemAdapter;
import jzfd.tpfandj.kbdwry.adapter.CnyAdapter;
import jzfd.tpfandj.kbdwry.adapter.MoneyItemAdapter;
import jzfd.tpfandj.kbdwry.entity.ArticleModel;
import jzfd.tpfandj.kbdwry.entity.BookItem;
import jzfd.tpfandj.kbdwry.entity.MoneyItem;
import jzfd.tpfandj.kbdwry.entity.UiModel;
import jzfd.tpfandj.kbdwry.fragment.Tab4Fragment;
import jzfd.tpfandj.kbdwry.view.ProgressWebView;

@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the looper, then prints the latest dialog's text.
     */
    private static String tip() {
        idle();
        return Launcher.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Builds ArticleDetailActivity from an intent whose ArticleModel carries the page URL as its
     * third argument.
     */
    private static ArticleDetailActivity article(String url) {
        Intent open = new Intent().putExtra("model", new ArticleModel("标题", "", url));
        return Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
    }

    @Test
    public void articleShowsItsContentBlockOrATip() throws Exception {
        // A loopback server on a free port serves one page at /a, with a nav block outside the
        // content block, an image with an inline width and a link.
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/a", exchange -> {
            byte[] page = ("<html><body><div class='nav'>菜单</div><div class='single-content'><p>文章正文</p>"
                    + "<img style='width:10px' src='x.png'><a href='/b'>链接</a></div></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        String url = "http://" + site.getAddress().getHostString() + ":" + site.getAddress().getPort();
        ProgressWebView page = article(url + "/a").findViewById(R.id.web_view);
        Launcher.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String shown = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The loaded data must keep the content paragraph, give the image width 100%, and drop
        // both the nav block and every href.
        assertTrue(shown, shown.contains("<p>文章正文</p>") && shown.contains("width=\"100%\"") && !shown.contains("菜单") && !shown.contains("href"));

        // Once the server is stopped, opening the same URL must end in the load-failure tip.
        site.stop(0);
        article(url + "/a");
        Launcher.await(() -> tip().contains("加载失败，请重试！"));
    }

    @Test
    public void descriptionIsEditedCountedAndReturned() {
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class,
                new Intent().putExtra("description", "午饭")).setup().get();
        assertEquals("午饭", ((EditText) description.findViewById(R.id.edit_text)).getText().toString());
        // The counter shows text length over 30: two characters give 2/30, and the five after
        // editing give 5/30.
        assertEquals("2/30", ((TextView) description.findViewById(R.id.count)).getText().toString());
        // The date label shows today as yyyy-MM-dd, so the expectation is built from the current
        // date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                ((TextView) description.findViewById(R.id.date)).getText().toString());
        ((EditText) description.findViewById(R.id.edit_text)).setText("午饭和晚饭");
        assertEquals("5/30", ((TextView) description.findViewById(R.id.count)).getText().toString());
        // Done sets RESULT_OK with the edited text as EXTRA_TEXT and finishes.
        description.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(description).getResultCode());
        assertEquals("午饭和晚饭", shadowOf(description).getResultIntent().getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(description.isFinishing());

        // Started with no description extra, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(DescriptionActivity.class).setup().get().isFinishing());
    }

    /**
     * Saves the book through LitePal so that it has the id its items refer to.
     */
    private static BookItem book(String name) {
        BookItem book = new BookItem();
        book.name = name;
        book.save();
        return book;
    }

    private static void item(BookItem book, String description, double money, int type, int monthsAgo) {
        MoneyItem item = new MoneyItem();
        item.bookId = book.getBaseObjId();
        item.description = description;
        item.money = money;
        item.type = type;
        // Moves the time back monthsAgo months, so only items with 0 fall into this month's
        // totals.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MONTH, -monthsAgo);
        item.time = time.getTimeInMillis();
        item.save();
    }

    /**
     * Drains the looper, then joins the text of each view with single spaces.
     */
    private static String shown(FragmentActivity host, int... views) {
        idle();
        StringBuilder texts = new StringBuilder();
        for (int view : views) {
            texts.append(((TextView) host.findViewById(view)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    @Test
    public void bookkeepingKeepsBooksItemsAndMonthlyTotals() {
        // This month the 日常 book earns 5000 and spends 120.5, with 300 of rent one month back; the
        // 旅行 book spends 800.
        BookItem daily = book("日常");
        item(daily, "工资", 5000, MoneyItem.EARN, 0);
        item(daily, "午饭", 120.5, MoneyItem.COST, 0);
        item(daily, "房租", 300, MoneyItem.COST, 1);
        BookItem travel = book("旅行");
        item(travel, "机票", 800, MoneyItem.COST, 0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab4Fragment()).commitNow();
        int[] totals = {R.id.monthly_earn, R.id.monthly_cost, R.id.show_btn};
        // Rent is last month's, so the totals are 5000 and 120.50; the balance stays masked until
        // tapped, then reads 5000 − 120.50 = 4579.50.
        assertEquals("本月收入：5000.00 本月支出：120.50 余额：****（点击显示）", shown(host, totals));
        host.findViewById(R.id.show_btn).performClick();
        assertEquals("余额：4579.50", shown(host, R.id.show_btn));

        RecyclerView books = host.findViewById(R.id.book_item_recycler_view);
        // Tapping the second book shows its own totals, with the balance masked again.
        books.getChildAt(1).performClick();
        assertEquals("本月收入：0.00 本月支出：800.00 余额：****（点击显示）", shown(host, totals));
        books.getChildAt(0).performClick();
        RecyclerView items = host.findViewById(R.id.money_item_recycler_view);
        ((MoneyItemAdapter) items.getAdapter()).deleteItem(1);
        assertEquals("本月收入：5000.00 本月支出：0.00 余额：****（点击显示）", shown(host, totals));
        assertEquals(2, LitePal.where("bookid = ?", String.valueOf(daily.getBaseObjId())).find(MoneyItem.class).size());

        ((BookItemAdapter) books.getAdapter()).removeItem(1);
        assertEquals(1, books.getAdapter().getItemCount());
        assertTrue(LitePal.where("bookid = ?", String.valueOf(travel.getBaseObjId())).find(MoneyItem.class).isEmpty());

        host.findViewById(R.id.add_btn).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        // The add form's first field takes the amount and the second the description; the negative
        // button records 50 as this month's cost in the selected book.
        LinearLayout form = (LinearLayout) ((ViewGroup) add.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("50");
        ((EditText) form.getChildAt(1)).setText("奶茶");
        add.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("本月收入：5000.00 本月支出：50.00 余额：****（点击显示）", shown(host, totals));
    }

    @Test
    public void cnyAdapterShowsTheAmountInEachCurrency() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(rows);
        // Each currency gets an amount of 200, so each row shows rate × 200 to three places, for
        // example 0.1568 × 200 = 31.360 and 1.2211 × 200 = 244.220.
        java.util.List<UiModel> currencies = UiModel.getui();
        for (UiModel currency : currencies) {
            currency.setJine("200");
        }
        // An extra model built with 2 first and a null third argument shows only its name and last
        // text, and reuses the first row's image.
        currencies.add(new UiModel(2, currencies.get(0).img, null, "美元", "no amount yet"));
        CnyAdapter adapter = new CnyAdapter();
        adapter.setList(currencies);
        rows.setAdapter(adapter);
        idle();
        // The screen text is flattened to single spaces so that the whole list compares as one
        // line.
        assertEquals("[image ic_cny_usd] 美元 1CNY = 0.1568 USD 汇率 = 0.1568 31.360"
                + " [image ic_cny_eur] 欧元 1CNY = 0.1385 EUR 汇率 = 0.1385 27.700"
                + " [image ic_cny_hkd] 港币 1CNY = 1.2211 HKD 汇率 = 1.2211 244.220"
                + " [image ic_cny_mop] 澳门币 1CNY = 1.257 MOP 汇率 = 1.257 251.400"
                + " [image ic_cny_usd] 美元 no amount yet",
                Launcher.screen(rows).trim().replaceAll("\\s*\\n\\s*", " "));
    }

    @Test
    public void dislikeDialogListsTheFlattenedWordsAndHandsOnTheTappedOne() {
        // One word with two options plus a plain word; the dialog lists the options in place of
        // their parent, giving three rows.
        FilterWord parent = new FilterWord("不感兴趣");
        parent.addOption(new FilterWord("内容重复"));
        parent.addOption(new FilterWord("广告太多"));
        DislikeInfo info = new DislikeInfo() {
            @Override
            public java.util.List<FilterWord> getFilterWords() {
                return Arrays.asList(parent, new FilterWord("低俗"));
            }

            @Override
            public PersonalizationPrompt getPersonalizationPrompt() {
                return null;
            }
        };
        FilterWord[] chosen = new FilterWord[1];
        DislikeDialog dialog = new DislikeDialog(Robolectric.buildActivity(Activity.class).setup().get(), info);
        dialog.setListener(word -> chosen[0] = word);
        dialog.show();
        idle();
        ListView words = dialog.findViewById(2131231147);
        assertEquals("内容重复\n  广告太多\n  低俗", Launcher.screen(words).trim());
        // Tapping row 1 hands the second option to the listener and dismisses the dialog.
        words.performItemClick(null, 1, 1);
        assertEquals("广告太多", chosen[0].getName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adSdkHelperInitReachesTheCallbackAndIsReady() {
        boolean[] succeeded = new boolean[1];
        // The looper is not idled before the checks, so success must already have run when init
        // returns, and the helper then reports ready.
        AdSdkHelper.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                succeeded[0] = true;
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        assertTrue(succeeded[0]);
        assertTrue(AdSdkHelper.isReady());
    }
}
