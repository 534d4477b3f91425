/*
 * Lists mortgage rows, one per period, showing each item's benjin, lixi and shengyu values to two
 * decimals.
 */
package jzfd.tpfandj.kbdwry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import jzfd.tpfandj.kbdwry.entity.MortgageEntity;

public class HouseLoanDetailsAdapter extends BaseQuickAdapter<MortgageEntity, BaseViewHolder> {
    public HouseLoanDetailsAdapter(List<MortgageEntity> data) {
        super(2131427443,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MortgageEntity item) {
        // The period number is the item's position in the data plus one, so the first entry reads
        // 第1期 followed by its date in brackets.
        helper.setText(2131231327,"第"+(getItemPosition(item)+1)+"期["+item.date+"]");
        helper.setText(2131230822,String.format(Locale.CHINA,"%.2f",item.benjin));
        helper.setText(2131231128,String.format(Locale.CHINA,"%.2f",item.lixi));
        helper.setText(2131231424,String.format(Locale.CHINA,"%.2f",item.shengyu));
    }
}
