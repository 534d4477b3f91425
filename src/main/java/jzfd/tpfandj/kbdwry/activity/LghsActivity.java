/*
 * A UnitConvertActivity set up with the POWER quantity, titled 功率换算.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class LghsActivity extends UnitConvertActivity {
    public LghsActivity() {
        super(UnitConverter.Quantity.POWER, "功率换算");
    }
}
