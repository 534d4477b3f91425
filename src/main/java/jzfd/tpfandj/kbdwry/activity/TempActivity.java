/*
 * Unit converter screen for temperature, titled accordingly.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class TempActivity extends UnitConvertActivity {
    public TempActivity() {
        super(UnitConverter.Quantity.TEMPERATURE, "温度换算");
    }
}
