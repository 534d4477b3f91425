/*
 * Unit converter screen for weight, titled accordingly.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class WeightActivity extends UnitConvertActivity {
    public WeightActivity() {
        super(UnitConverter.Quantity.MASS, "重量换算");
    }
}
