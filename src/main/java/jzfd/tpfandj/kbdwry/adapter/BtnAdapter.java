/*
 * Lists image resource ids, setting each one as the image of the same view inside rows built from
 * one fixed layout.
 */
package jzfd.tpfandj.kbdwry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BtnAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public BtnAdapter(List<Integer> data) {

        super(2131427439, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        holder.setImageResource(2131231075, integer);

    }
}
