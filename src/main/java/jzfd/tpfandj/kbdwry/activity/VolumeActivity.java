/*
 * Unit converter screen for volume, titled accordingly.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class VolumeActivity extends UnitConvertActivity {
    public VolumeActivity() {
        super(UnitConverter.Quantity.VOLUME, "体积换算");
    }
}
