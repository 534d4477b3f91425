/*
 * Binds UiModel rows that show an image, title and description; when the item has an amount, it is
 * multiplied by a fixed factor picked by the exact title text and shown with three decimals.
 */
package jzfd.tpfandj.kbdwry.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.entity.UiModel;

public class CnyAdapter extends BaseQuickAdapter<UiModel, BaseViewHolder> {
    public CnyAdapter(){

        super(2131427441);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UiModel item) {
        holder.setImageResource(2131231075, item.img);
        holder.setText(R.id.title, item.title);
        holder.setText(2131231204,item.miaoshu);
        String title = item.title;
        String jine = item.getJine();
        // A null or empty amount leaves the result view as it was, so a recycled row keeps its old
        // text; an amount that cannot be parsed shows as 0.000. Titles matching none of the listed
        // strings keep a factor of 1: "100" with title 美元 shows 15.680, while an unknown title
        // shows 100.000, formatted in the default locale.
        if (jine != null && !jine.isEmpty()) {
            double d = 0.0;
            try {
                d = Double.parseDouble(jine);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (title.equals("美元")){
                d *= 0.1568;
            }
            if (title.equals("欧元")){
                d *= 0.1385;
            }
            if (title.equals("港币")){
                d *= 1.2211;
            }
            if (title.equals("新台币")){
                d *= 4.3608;
            }
            if (title.equals("澳门币")){
                d *= 1.2570;
            }
            holder.setText(2131230988, String.format("%.3f", d));

        }
    }
}
