/*
 * Holds one book row's layout and name label, looked up once in the constructor so that rebinding
 * a recycled row needs no findViewById; a field is null if its id is missing.
 */
package jzfd.tpfandj.kbdwry.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jzfd.tpfandj.kbdwry.R;

public class BookItemViewHolder extends RecyclerView.ViewHolder {
    private final View itemLayout;
    private final TextView name;

    public BookItemViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.book_item_layout);
        name = itemView.findViewById(R.id.book_name);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public TextView getName() {
        return name;
    }
}
