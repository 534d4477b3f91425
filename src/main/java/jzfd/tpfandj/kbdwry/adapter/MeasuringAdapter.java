/*
 * For each UnitModel row, shows the current value converted from the selected source unit into
 * that row's unit, along with the unit's label.
 */
package jzfd.tpfandj.kbdwry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

import jzfd.tpfandj.kbdwry.entity.UnitModel;
import app.util.UnitConverter;

public class MeasuringAdapter extends BaseQuickAdapter<UnitModel, BaseViewHolder> {
    /**
     * setValue and setUnit only store the new input; rows show it after the caller refreshes the
     * adapter, because nothing here triggers a redraw.
     */
    private double value = 0.0;

    public MeasuringAdapter(ArrayList<UnitModel> data) {
        super(2131427445, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitModel item) {
        BigDecimal b = new BigDecimal(value);
        int SCALE = 9;
        // The value is converted at scale 9, then trailing zeros are stripped and toPlainString
        // avoids exponent notation, so 1.500000000 prints as 1.5.
        String plainString = UnitConverter.convert(b, unit, item.getName(), SCALE).stripTrailingZeros().toPlainString();

        helper.setText(2131231591, plainString);
        helper.setText(2131231589, item.getName().getLabel());
    }

    public void setUnit(UnitConverter.UnitType unit) {
        this.unit = unit;
    }
    private UnitConverter.UnitType unit = UnitConverter.UnitType.EG_G;
    public void setValue(double value) {
        this.value = value;
    }
}
