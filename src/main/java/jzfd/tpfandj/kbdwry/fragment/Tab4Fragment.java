/*
 * Ties the bookkeeping screen to a MainPresenter built with this fragment as its MainView.
 * initViews sets up both lists, the swipe handlers and the buttons, then calls
 * presenter.onCreate(). The MainView methods below set adapters, texts and images when they are
 * called. Clicks never change what is shown by themselves: they call the presenter, or open a
 * dialog whose choice is passed on to it. Gallery picks come back through onActivityResult, where
 * the request code says which image was asked for.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.adapter.BookItemAdapter;
import jzfd.tpfandj.kbdwry.adapter.MoneyItemAdapter;
import jzfd.tpfandj.kbdwry.base.BaseFragment;
import jzfd.tpfandj.kbdwry.entity.BookItem;
import jzfd.tpfandj.kbdwry.entity.MainPresenter;
import jzfd.tpfandj.kbdwry.entity.MainView;
import jzfd.tpfandj.kbdwry.entity.MoneyItem;

/**
 * Bookkeeping: the account books in the drawer, the current book's items (swipe one away to
 * delete it; swipe a book away likewise), this month's earnings and costs, and the balance that
 * showBtn shows or hides.
 */
public class Tab4Fragment extends BaseFragment implements MainView {
    /**
     * These views are dereferenced from initViews onward without null checks, so they must all be
     * set before initViews runs.
     */
    TextView showBtn;
    TextView monthlyCost;
    TextView monthlyEarn;
    RecyclerView moneyItemRecyclerView;
    DrawerLayout drawerLayout;
    LinearLayout bookLinearLayout;
    RecyclerView bookItemRecyclerView;
    ImageView drawerBanner;
    QMUITopBarLayout topbar;
    CircleButton addBtn;
    ImageButton addBookButton;

    private final MainPresenter presenter = new MainPresenter(this);
    /**
     * Both adapters stay null until setBookItemRecycler and setMainItemRecycler run, and the swipe
     * handlers dereference them, so a swipe before then would fail.
     */
    private BookItemAdapter bookAdapter;
    private MoneyItemAdapter moneyAdapter;
    /**
     * Tracks what showBtn currently shows. Only showBalance(String) and hideBalance() change it,
     * so a click goes by the presenter's last answer, not by the last click.
     */
    private boolean balanceShown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("记账本");
        moneyItemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bookItemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // true sends swipes to the money adapter and false to the book adapter; both lists delete
        // on a left or right swipe.
        swipeToDelete(moneyItemRecyclerView, true);
        swipeToDelete(bookItemRecyclerView, false);
        showBtn.setOnClickListener(v -> {
            if (balanceShown) {
                presenter.hideBalance();
            } else {
                presenter.showBalance();
            }
        });
        addBtn.setOnClickListener(v -> navigateToAddItem());
        addBookButton.setOnClickListener(v -> setNewBook());
        drawerBanner.setOnClickListener(v -> openPicGallery(ImageType.DRAWER));
        // Runs last, after the layout managers, swipe helpers and listeners are in place.
        presenter.onCreate();
    }

    private void swipeToDelete(RecyclerView list, boolean moneyItems) {
        // Drag flags are 0 and onMove returns false, so rows cannot be reordered and only swipes
        // act.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                if (moneyItems) {
                    // Money rows go through deleteItem and book rows through removeItem, each
                    // given the row's position at the time of the swipe.
                    moneyAdapter.deleteItem(holder.getAdapterPosition());
                } else {
                    bookAdapter.removeItem(holder.getAdapterPosition());
                }
            }
        }).attachToRecyclerView(list);
    }

    @Override
    public void updateHeaderImg(String uri) {
        topbar.setBackground(image(uri));
    }

    @Override
    public void updateDrawerImg(String uri) {
        drawerBanner.setImageDrawable(image(uri));
    }

    /**
     * Opens the picked content URI and decodes it, and the try block closes the stream on every
     * path. On an IOException, such as a URI that no longer opens, it returns null, and both
     * callers pass that null on as the new background or image.
     */
    private Drawable image(String uri) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return Drawable.createFromStream(in, uri);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void setNewBook() {
        EditText name = new EditText(context);
        name.setHint("账本名称");
        new AlertDialog.Builder(context).setTitle("新建账本").setView(name)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Only the length is checked. An empty name adds nothing, while a name made
                    // only of spaces is added, and the dialog closes in both cases.
                    if (name.length() > 0) {
                        presenter.addBook(name.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void setBookItemRecycler(List<BookItem> bookItemList) {
        bookAdapter = new BookItemAdapter(presenter);
        // Switches the book first, then redraws every row so they show the new current book, then
        // closes the drawer.
        bookAdapter.setListener((v, pos) -> {
            presenter.switchBook(pos);
            bookAdapter.notifyDataSetChanged();
            drawerLayout.closeDrawer(bookLinearLayout);
        });
        bookItemRecyclerView.setAdapter(bookAdapter);
    }

    @Override
    public void setMainItemRecycler(List<MoneyItem> MoneyList) {
        moneyAdapter = new MoneyItemAdapter(presenter, MoneyList);
        moneyItemRecyclerView.setAdapter(moneyAdapter);
    }

    @Override
    public void showBalance(String balance) {
        balanceShown = true;
        showBtn.setText("余额：" + balance);
    }

    @Override
    public void hideBalance() {
        balanceShown = false;
        showBtn.setText("余额：****（点击显示）");
    }

    @Override
    public void updateMonthlyEarn(String monthlyEarn) {
        this.monthlyEarn.setText("本月收入：" + monthlyEarn);
    }

    @Override
    public void updateMonthlyCost(String monthlyCost) {
        this.monthlyCost.setText("本月支出：" + monthlyCost);
    }

    @Override
    public void openPicGallery(ImageType type) {
        // The request code is the enum's ordinal, which onActivityResult maps back to the image to
        // update.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), type.ordinal());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a data URI, changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Only HEADER's ordinal updates the header. Any other request code, DRAWER's included,
            // updates the drawer banner.
            if (requestCode == ImageType.HEADER.ordinal()) {
                updateHeaderImg(data.getData().toString());
            } else {
                updateDrawerImg(data.getData().toString());
            }
        }
    }

    @Override
    public void navigateToAddItem() {
        EditText money = new EditText(context);
        money.setHint("金额");
        // The number class with the decimal flag lets amounts such as 12.5 be typed.
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditText description = new EditText(context);
        description.setHint("备注");
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(money);
        form.addView(description);
        // The button pressed sets the item type: positive records an earning and negative a cost.
        // There is no cancel button, and dismissing the dialog adds nothing.
        new AlertDialog.Builder(context).setTitle("记一笔").setView(form)
                .setPositiveButton("收入", (dialog, which) -> addItem(money, description, MoneyItem.EARN))
                .setNegativeButton("支出", (dialog, which) -> addItem(money, description, MoneyItem.COST))
                .show();
    }

    private void addItem(EditText money, EditText description, int type) {
        try {
            // parseDouble reads the amount, so "12.5" gives 12.5, while "" or a lone "." throws
            // and is swallowed below. The description may be empty.
            presenter.addMoneyItem(description.getText().toString(), Double.parseDouble(money.getText().toString()), type);
        } catch (NumberFormatException e) {
            // no amount typed: nothing is added
        }
    }
}
