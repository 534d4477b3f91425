/*
 * Shows a presenter's book items in a RecyclerView: the presenter supplies the item count, fills
 * each view holder on bind and deletes items by position. The adapter inflates the rows and
 * reports row taps to an ItemClickListener. removeItem has the presenter delete the item before
 * notifying the removal, so the count the RecyclerView reads afterwards already excludes it.
 */
package jzfd.tpfandj.kbdwry.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jzfd.tpfandj.kbdwry.entity.MainPresenter;
import jzfd.tpfandj.kbdwry.view.BookItemViewHolder;

public class BookItemAdapter extends RecyclerView.Adapter<BookItemViewHolder> {
    private final MainPresenter presenter;
    private BookItemAdapter.ItemClickListener listener = null;
    public BookItemAdapter(MainPresenter presenter) {
        this.presenter = presenter;
    }
    public interface ItemClickListener {
        public void onItemClick(View v, int pos);
    }

    @Override
    public void onBindViewHolder(@NonNull BookItemViewHolder holder, int position) {
        presenter.onBindBookItemViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BookItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("ContentValues", "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427390, parent, false);
        BookItemViewHolder holder = new BookItemViewHolder(itemView);
        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than when the holder is created, so it
                // stays correct after rows are inserted or removed; setListener must have been
                // called before any row is tapped.
                int pos = holder.getAdapterPosition();
                listener.onItemClick(holder.itemView, pos);
            }
        });
        return holder;
    }
    public void removeItem(int pos) {
        Log.d("ContentValues", "removeItem: " + pos);
        presenter.deleteBookItem(pos);
        notifyItemRemoved(pos);
    }
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
