/*
 * Shows money items in a RecyclerView: rows are inflated here, filled by the presenter on bind,
 * and counted from the adapter's own items list. deleteItem first reloads that list from the
 * presenter's current book, then deletes the item, removes it from the list and notifies the
 * removal. Finally, it has the presenter hide the balance and refresh the monthly earn and cost
 * figures.
 */
package jzfd.tpfandj.kbdwry.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jzfd.tpfandj.kbdwry.entity.MainPresenter;
import jzfd.tpfandj.kbdwry.entity.MoneyItem;
import jzfd.tpfandj.kbdwry.view.MoneyItemViewHolder;

public class MoneyItemAdapter extends RecyclerView.Adapter<MoneyItemViewHolder>{
    private MainPresenter presenter;
    private List<MoneyItem> items;

    public MoneyItemAdapter(MainPresenter presenter, List<MoneyItem> items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull MoneyItemViewHolder holder, int position) {
        presenter.onBindMoneyItemViewHolder(holder, position);
    }

    @NonNull
    @Override
    public MoneyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("MoneyItemAdapter", "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427438, parent, false);
        MoneyItemViewHolder holder = new MoneyItemViewHolder(itemView);

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void deleteItem(int pos) {
        // Reloading first makes pos index the same list the presenter binds from; the item is
        // removed before notifyItemRemoved so that getItemCount already reports one fewer.
        items = presenter.getMoneyItemsInCurBook();
        MoneyItem item = items.get(pos);
        item.delete();
        items.remove(pos);
        notifyItemRemoved(pos);
        presenter.hideBalance();
        presenter.updateMonthlyEarn();
        presenter.updateMonthlyCost();
    }
}
