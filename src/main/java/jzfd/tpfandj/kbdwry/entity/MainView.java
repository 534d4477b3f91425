/*
 * Callbacks for a main screen: setting header and drawer images, book and money lists, balance
 * visibility and the monthly earn and cost text, plus opening the gallery or the add-item screen.
 */
package jzfd.tpfandj.kbdwry.entity;

import java.util.List;

public interface MainView {

    void updateHeaderImg(String uri);

    void updateDrawerImg(String uri);

    void setNewBook();

    void setBookItemRecycler(List<BookItem> bookItemList);

    void setMainItemRecycler(List<MoneyItem> MoneyList);

    void showBalance(String balance);

    void hideBalance();

    void updateMonthlyEarn(String monthlyEarn);
    void updateMonthlyCost(String monthlyCost);

    void openPicGallery(ImageType type);

    void navigateToAddItem();

    enum ImageType {
        HEADER, DRAWER
    }
}
