package jzfd.tpfandj.kbdwry.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BookItemViewHolder extends RecyclerView.ViewHolder {
    public BookItemViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemLayout() {
        return itemView;
    }
}
