/*
 * A UnitConvertActivity set up with the AREA quantity, titled 面积换算.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class MjdwhsActivity extends UnitConvertActivity {
    public MjdwhsActivity() {
        super(UnitConverter.Quantity.AREA, "面积换算");
    }
}
