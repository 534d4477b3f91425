/*
 * Unit converter screen for time, titled accordingly.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class TimeActivity extends UnitConvertActivity {
    public TimeActivity() {
        super(UnitConverter.Quantity.TIME, "时间换算");
    }
}
