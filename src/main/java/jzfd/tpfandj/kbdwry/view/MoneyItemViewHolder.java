/*
 * Holds the description, date and amount labels of one money row. Each is looked up once in the
 * constructor, so binding a recycled row reuses them, and a layout missing an id leaves that
 * getter returning null.
 */
package jzfd.tpfandj.kbdwry.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jzfd.tpfandj.kbdwry.R;

public class MoneyItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView description;
    private final TextView date;
    private final TextView amount;

    public MoneyItemViewHolder(View itemView) {
        super(itemView);
        description = itemView.findViewById(R.id.money_description);
        date = itemView.findViewById(R.id.money_date);
        amount = itemView.findViewById(R.id.money_amount);
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getDate() {
        return date;
    }

    public TextView getAmount() {
        return amount;
    }
}
