/*
 * Shows a custom dislike dialog for an ad: it takes the SDK's DislikeInfo, flattens its filter
 * words into one list, and shows each as a centred text row in a TTDislikeListView. The ids
 * returned by getLayoutId and getTTDislikeListViewIds tell the base TTDislikeDialogAbstract which
 * views to use. onCreate looks up that same list view id to attach the adapter. Tapping a row
 * dismisses the dialog first, then passes the chosen FilterWord, or null if it cannot be read, to
 * the FilterSelectListener given through setListener.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    /**
     * Holds leaf words only and is built once in the constructor; the adapter reads it for the
     * count, the items and the row text.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    /**
     * Recursively replaces each word that has second-level options with those options, keeping
     * order, so a word A with options [B, C] followed by D becomes [B, C, D]; a null list yields
     * an empty list.
     */
    private List<FilterWord> flattenWords(List<FilterWord> list) {
        List<FilterWord> list2 = new ArrayList<>();
        if (list != null) {
            for (FilterWord filterWord : list) {
                if (filterWord.hasSecondOptions()) {
                    list2.addAll(flattenWords(filterWord.getOptions()));
                } else {
                    list2.add(filterWord);
                }
            }
        }

        return list2;
    }

    private DislikeDialog.FilterSelectListener listener;

    public void setDismissCallback(DislikeDialog.DislikeCallback dislikeCallback) {
    }

    public void setListener(DislikeDialog.FilterSelectListener listener) {
        this.listener = listener;
    }


    public DislikeDialog(@NonNull Context context, DislikeInfo info) {
        super(context);
        dislikeInfo = info;
        // info must not be null, since its filter words and prompt are read here.
        filterWords = flattenWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();

    }

    @Override
    public int getLayoutId() {
        return 2131427420;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{2131231147};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same id that getTTDislikeListViewIds returns, so the adapter is attached to the
        // list view the base dialog knows about.
        TTDislikeListView listView = findViewById(2131231147);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long itemId) {
                // The dialog closes on every tap, even when no listener is set.
                DislikeDialog.this.dismiss();
                if (DislikeDialog.this.listener != null) {
                    FilterWord filterWord = null;
                    try {
                        filterWord = (FilterWord) adapterView.getAdapter().getItem(position);
                    } catch (Throwable t) {
                        // a failed lookup is reported as no selection
                    }
                    DislikeDialog.this.listener.select(filterWord);
                }
            }
        });
    }

    /**
     * Serves filterWords to the list and uses the row position as the item id; getView builds a
     * new TextView each time rather than reusing the view passed in.
     */
    class FilterWordAdapter extends BaseAdapter {


        public int getCount() {
            return (DislikeDialog.this.filterWords == null) ? 0 : DislikeDialog.this.filterWords.size();
        }

        public Object getItem(int i) {
            return (DislikeDialog.this.filterWords == null) ? null : DislikeDialog.this.filterWords.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            FilterWord filterWord = (FilterWord) getItem(i);
            final TextView textView = new TextView(DislikeDialog.this.getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

    public interface DislikeCallback {
    }

    public interface FilterSelectListener {
        void select(FilterWord filterWord);
    }
}
