package jzfd.tpfandj.kbdwry.entity;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jzfd.tpfandj.kbdwry.view.BookItemViewHolder;
import jzfd.tpfandj.kbdwry.view.MoneyItemViewHolder;

/**
 * Drives the bookkeeping page: the account books, the current book's money items, this month's
 * earnings and costs, and its balance shown on demand. Books and items are stored with LitePal.
 */
public class MainPresenter {
    private final MainView view;
    private List<BookItem> books;
    private int curBook;
    private List<MoneyItem> moneyItems;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    /** Loads the books (a first one is made when there is none) and shows the first. */
    public void onCreate() {
        books = LitePal.findAll(BookItem.class);
        if (books.isEmpty()) {
            addBook("默认账本");
        }
        view.setBookItemRecycler(books);
        switchBook(0);
    }

    public void addBook(String name) {
        BookItem book = new BookItem();
        book.name = name;
        book.save();
        books.add(book);
        view.setBookItemRecycler(books);
    }

    public void switchBook(int position) {
        curBook = position;
        moneyItems = LitePal.where("bookid = ?", String.valueOf(books.get(position).getBaseObjId())).find(MoneyItem.class);
        view.setMainItemRecycler(moneyItems);
        hideBalance();
        updateMonthlyEarn();
        updateMonthlyCost();
    }

    public void addMoneyItem(String description, double money, int type) {
        MoneyItem item = new MoneyItem();
        item.bookId = books.get(curBook).getBaseObjId();
        item.description = description;
        item.money = money;
        item.type = type;
        item.time = System.currentTimeMillis();
        item.save();
        switchBook(curBook);
    }

    /** Deletes a book with its items; the first book is shown then, or a new one when none is left. */
    public void deleteBookItem(int position) {
        BookItem book = books.remove(position);
        LitePal.deleteAll(MoneyItem.class, "bookid = ?", String.valueOf(book.getBaseObjId()));
        book.delete();
        if (books.isEmpty()) {
            addBook("默认账本");
        }
        switchBook(0);
    }

    public int getItemCount() {
        return books.size();
    }

    public void onBindBookItemViewHolder(BookItemViewHolder holder, int position) {
        holder.getName().setText(books.get(position).name);
        holder.getItemLayout().setSelected(position == curBook);
    }

    public void onBindMoneyItemViewHolder(MoneyItemViewHolder holder, int position) {
        MoneyItem item = moneyItems.get(position);
        holder.getDescription().setText(item.description);
        holder.getDate().setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.time)));
        holder.getAmount().setText((item.type == MoneyItem.COST ? "-" : "+") + money(item.money));
    }

    /** The current book's items; the adapter removes a deleted item from this same list. */
    public List<MoneyItem> getMoneyItemsInCurBook() {
        return moneyItems;
    }

    public void showBalance() {
        double balance = 0;
        for (MoneyItem item : moneyItems) {
            balance += item.type == MoneyItem.COST ? -item.money : item.money;
        }
        view.showBalance(money(balance));
    }

    public void hideBalance() {
        view.hideBalance();
    }

    public void updateMonthlyEarn() {
        view.updateMonthlyEarn(money(thisMonth(MoneyItem.EARN)));
    }

    public void updateMonthlyCost() {
        view.updateMonthlyCost(money(thisMonth(MoneyItem.COST)));
    }

    private double thisMonth(int type) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        double sum = 0;
        for (MoneyItem item : moneyItems) {
            time.setTimeInMillis(item.time);
            if (item.type == type && time.get(Calendar.YEAR) == now.get(Calendar.YEAR) && time.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                sum += item.money;
            }
        }
        return sum;
    }

    private static String money(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
