package jzfd.tpfandj.kbdwry.entity;

import java.util.ArrayList;
import java.util.List;

import jzfd.tpfandj.kbdwry.view.BookItemViewHolder;
import jzfd.tpfandj.kbdwry.view.MoneyItemViewHolder;

public class MainPresenter {
    public void onBindBookItemViewHolder(BookItemViewHolder holder, int position) {
    }

    public void onBindMoneyItemViewHolder(MoneyItemViewHolder holder, int position) {
    }

    public int getItemCount() {
        return 0;
    }

    public void deleteBookItem(int position) {
    }

    public List<MoneyItem> getMoneyItemsInCurBook() {
        return new ArrayList<>();
    }

    public void hideBalance() {
    }

    public void updateMonthlyEarn() {
    }

    public void updateMonthlyCost() {
    }
}
