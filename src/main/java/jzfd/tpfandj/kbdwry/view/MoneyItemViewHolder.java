package jzfd.tpfandj.kbdwry.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MoneyItemViewHolder extends RecyclerView.ViewHolder {
    public MoneyItemViewHolder(View itemView) {
        super(itemView);
    }
}
