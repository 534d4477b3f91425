/*
 * A UnitConvertActivity set up with the LENGTH quantity, titled 长度换算.
 */
package jzfd.tpfandj.kbdwry.activity;

import app.util.UnitConverter;

public class JldwhsActivity extends UnitConvertActivity {
    public JldwhsActivity() {
        super(UnitConverter.Quantity.LENGTH, "长度换算");
    }
}
