/*
 * Checks UnitConverter.convert through a helper that returns plain strings. It covers factor units
 * in both directions, temperatures with offsets, and a mismatch of quantities that throws.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;

import org.junit.Test;

import app.util.UnitConverter.UnitType;

public class UnitConverterTest {
    /**
     * toPlainString keeps results such as 2000.000000000 out of exponent form, and scale fixes the
     * number of digits after the point.
     */
    private static String convert(String value, UnitType from, UnitType to, int scale) {
        return UnitConverter.convert(new BigDecimal(value), from, to, scale).toPlainString();
    }

    @Test
    public void factorUnitsConvertBothWaysAtTheGivenScale() {
        assertEquals("1.609344", convert("1", UnitType.LE_MILE, UnitType.LE_KILOMETER, 6));
        assertEquals("1.00", convert("1.609344", UnitType.LE_KILOMETER, UnitType.LE_MILE, 2));
        // 3 mu giving 2000 m² means one mu is 2000/3 m².
        assertEquals("2000.000000000", convert("3", UnitType.AR_MU, UnitType.AR_SQUARE_METER, 9));
        assertEquals("36.000000000", convert("10", UnitType.SP_METER_PER_SECOND, UnitType.SP_KILOMETER_PER_HOUR, 9));
        // 1/60 is 0.01666…, so 0.0167 shows that scale 4 rounds rather than cuts off.
        assertEquals("0.0167", convert("1", UnitType.TI_SECOND, UnitType.TI_MINUTE, 4));
    }

    @Test
    public void temperaturesConvertThroughTheirOffsets() {
        assertEquals("212.000000000", convert("100", UnitType.TE_CELSIUS, UnitType.TE_FAHRENHEIT, 9));
        assertEquals("0.000000000", convert("32", UnitType.TE_FAHRENHEIT, UnitType.TE_CELSIUS, 9));
        // -40 is the one value that both scales share.
        assertEquals("-40.00", convert("-40", UnitType.TE_CELSIUS, UnitType.TE_FAHRENHEIT, 2));
        assertEquals("0.00", convert("-273.15", UnitType.TE_CELSIUS, UnitType.TE_KELVIN, 2));
    }

    @Test
    public void differentQuantitiesDoNotConvert() {
        assertThrows(IllegalArgumentException.class, () -> convert("1", UnitType.EG_G, UnitType.LE_METER, 2));
    }
}
