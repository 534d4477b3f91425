/*
 * Lists media from the shared MediaTaskStore, with a thumbnail, a size, a progress bar and a
 * transfer state for each. The rows come from MediaTaskStore.medias, and each row's state comes
 * from MediaTaskStore.statuses at the same position, so the two must stay aligned. Items of type 2
 * also show their duration; for all others the duration view is hidden.
 */
package jzfd.tpfandj.kbdwry.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import jzfd.tpfandj.kbdwry.entity.TransmissionStatusModel;
import app.util.MediaTaskStore;

public class TransmissionMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public TransmissionMediaAdapter() {
        super(2131427448, MediaTaskStore.medias);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 img = helper.getView(2131231346);
        Glide.with(getContext()).load(item.getPath()).into(img);
        ProgressBar progress = helper.getView(2131231287);
        // The bar's maximum is the file size cast to int, so the progress values it shows are in
        // the same size units that formatSize renders as text.
        progress.setMax(((int) item.getSize()));
        TextView stateStr = helper.getView(2131231584);
        TextView stateInt = helper.getView(2131231585);
        // When no status exists for this position, the bar resets to zero and fixed placeholder
        // strings are shown in both state views.
        TransmissionStatusModel model = MediaTaskStore.statuses.get(getItemPosition(item));
        String state;
        if (model != null) {
            // SENDING and PROGRESS share one branch; SUCCESS fills the bar and shows the full
            // size; any other type shows the bar at the reported progress with its own label.
            switch (model.getType()) {
                case SENDING:
                case PROGRESS:
                    stateStr.setText(2131689677);
                    progress.setProgress(model.getProgress());
                    state = MediaUtils.formatSize(model.getProgress());
                    break;
                case SUCCESS:
                    stateStr.setText(2131689678);
                    progress.setProgress(progress.getMax());
                    state = item.getSizeText();
                    break;
                default:
                    stateStr.setText(2131689679);
                    progress.setProgress(model.getProgress());
                    state = MediaUtils.formatSize(model.getProgress());
                    break;
            }
            stateInt.setText(state);
        } else {
            stateStr.setText(2131689676);
            progress.setProgress(0);
            stateInt.setText(2131689473);
        }
        helper.setText(2131231586, item.getSizeText());
        TextView duration = helper.getView(2131231587);
        if (item.getType() == 2) {
            duration.setVisibility(View.VISIBLE);
            duration.setText(item.getDuration());
        } else {
            duration.setVisibility(View.GONE);
        }
    }
}
