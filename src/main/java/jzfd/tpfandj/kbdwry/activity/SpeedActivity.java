/*
 * Unit converter screen for speed, titled accordingly.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class SpeedActivity extends UnitConvertActivity {
    public SpeedActivity() {
        super(UnitConverter.Quantity.SPEED, "速度换算");
    }
}
