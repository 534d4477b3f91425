/*
 * Binds the fixed list from ExchangeRateModel.getui() to rows, showing each item's image,
 * description and title, plus its amount scaled by a factor chosen by the title.
 */
package jzfd.tpfandj.kbdwry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import jzfd.tpfandj.kbdwry.entity.ExchangeRateModel;

public class ExchangeRateAdapter extends BaseQuickAdapter<ExchangeRateModel, BaseViewHolder> {
    public ExchangeRateAdapter() {
        super(2131427442,ExchangeRateModel.getui());
    }
    @Override
    protected void convert(BaseViewHolder helper, ExchangeRateModel item) {
        helper.setImageResource(2131231104, item.getImg());
        helper.setText(2131231584, item.getMiaoshu());
        helper.setText(2131231586, item.getTitle());
        double d = 0.0;
        try {
            d = Double.parseDouble(item.getJine());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String title = item.title;
        // Titles not listed keep the parsed amount unchanged; with amount "10" and title 英镑 the
        // row shows 1.201. An amount that cannot be parsed shows as 0.000, and Locale.CHINA keeps
        // a dot as the decimal separator.
        switch (title) {
            case "俄罗斯卢布":
                d *= 20.5693;
                break;
            case "美元":
                d *= 0.1582;
                break;
            case "英镑":
                d *= 0.1201;
                break;
            case "澳大利亚元":
                d *= 0.216;
                break;
        }
        helper.setText(2131231585, String.format(Locale.CHINA, "%.3f", d));
    }
}
