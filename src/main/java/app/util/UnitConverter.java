/*
 * Converts numbers between units of one physical quantity by passing through that quantity's base
 * unit: seconds, litres, square metres, kelvin, metres, metres per second, watts or grams. Each
 * UnitType turns its factor and offset strings into BigDecimal values once, when the enum loads.
 * units() lists a quantity's units for a chooser, and convert() keeps 34 significant digits until
 * it rounds to the caller's scale at the end.
 */
package app.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts a value between units of one quantity. Each unit is (value + offset) × factor of the
 * quantity's base unit; only temperatures have an offset.
 */
public final class UnitConverter {

    /**
     * Only units of the same Quantity can be converted into each other; convert rejects any other
     * pair.
     */
    public enum Quantity {
        TIME, VOLUME, AREA, TEMPERATURE, LENGTH, SPEED, POWER, MASS
    }

    /**
     * Each constant holds its quantity, a Chinese display label, its factor to the base unit and
     * an offset. Declaration order is the order units() returns, so reordering constants reorders
     * any list built from it.
     */
    public enum UnitType {
        // time, in seconds
        TI_YEAR(Quantity.TIME, "年", "31536000"),
        TI_WEEK(Quantity.TIME, "周", "604800"),
        TI_DAY(Quantity.TIME, "天", "86400"),
        TI_HOUR(Quantity.TIME, "小时", "3600"),
        TI_MINUTE(Quantity.TIME, "分钟", "60"),
        TI_SECOND(Quantity.TIME, "秒", "1"),
        TI_MILLISECOND(Quantity.TIME, "毫秒", "0.001"),
        // volume, in litres
        VO_CUBIC_METER(Quantity.VOLUME, "立方米", "1000"),
        VO_LITER(Quantity.VOLUME, "升", "1"),
        VO_DECILITER(Quantity.VOLUME, "分升", "0.1"),
        VO_MILLILITER(Quantity.VOLUME, "毫升", "0.001"),
        VO_CUBIC_FOOT(Quantity.VOLUME, "立方英尺", "28.316846592"),
        VO_US_GALLON(Quantity.VOLUME, "美制加仑", "3.785411784"),
        // area, in square metres
        AR_SQUARE_KILOMETER(Quantity.AREA, "平方千米", "1000000"),
        AR_HECTARE(Quantity.AREA, "公顷", "10000"),
        /**
         * A fraction string, which the constructor divides out to 666.666… square metres instead
         * of storing a rounded decimal.
         */
        AR_MU(Quantity.AREA, "亩", "2000/3"),
        AR_SQUARE_METER(Quantity.AREA, "平方米", "1"),
        AR_SQUARE_CENTIMETER(Quantity.AREA, "平方厘米", "0.0001"),
        AR_ACRE(Quantity.AREA, "英亩", "4046.8564224"),
        AR_SQUARE_FOOT(Quantity.AREA, "平方英尺", "0.09290304"),
        // temperature, in kelvin
        TE_CELSIUS(Quantity.TEMPERATURE, "摄氏度", "1", "273.15"),
        /**
         * Kelvin = (°F + 459.67) × 5/9, so 32 °F gives 491.67 × 5/9 = 273.15 K.
         */
        TE_FAHRENHEIT(Quantity.TEMPERATURE, "华氏度", "5/9", "459.67"),
        TE_KELVIN(Quantity.TEMPERATURE, "开尔文", "1", "0"),
        // length, in metres
        LE_KILOMETER(Quantity.LENGTH, "千米", "1000"),
        LE_METER(Quantity.LENGTH, "米", "1"),
        LE_DECIMETER(Quantity.LENGTH, "分米", "0.1"),
        LE_CENTIMETER(Quantity.LENGTH, "厘米", "0.01"),
        LE_MILLIMETER(Quantity.LENGTH, "毫米", "0.001"),
        LE_LI(Quantity.LENGTH, "里", "500"),
        LE_MILE(Quantity.LENGTH, "英里", "1609.344"),
        LE_NAUTICAL_MILE(Quantity.LENGTH, "海里", "1852"),
        LE_FOOT(Quantity.LENGTH, "英尺", "0.3048"),
        LE_INCH(Quantity.LENGTH, "英寸", "0.0254"),
        // speed, in metres per second
        SP_METER_PER_SECOND(Quantity.SPEED, "米/秒", "1"),
        /**
         * Resolves to 0.2777… metres per second; SP_KNOT below is built the same way from
         * 1852/3600.
         */
        SP_KILOMETER_PER_HOUR(Quantity.SPEED, "千米/时", "1000/3600"),
        SP_MILE_PER_HOUR(Quantity.SPEED, "英里/时", "0.44704"),
        SP_KNOT(Quantity.SPEED, "节", "1852/3600"),
        SP_FOOT_PER_SECOND(Quantity.SPEED, "英尺/秒", "0.3048"),
        // power, in watts
        PO_WATT(Quantity.POWER, "瓦", "1"),
        PO_KILOWATT(Quantity.POWER, "千瓦", "1000"),
        PO_MEGAWATT(Quantity.POWER, "兆瓦", "1000000"),
        PO_METRIC_HORSEPOWER(Quantity.POWER, "公制马力", "735.49875"),
        PO_HORSEPOWER(Quantity.POWER, "英制马力", "745.69987158227022"),
        // mass, in grams
        EG_T(Quantity.MASS, "吨", "1000000"),
        EG_KG(Quantity.MASS, "千克", "1000"),
        EG_JIN(Quantity.MASS, "斤", "500"),
        EG_G(Quantity.MASS, "克", "1"),
        EG_MG(Quantity.MASS, "毫克", "0.001"),
        EG_LB(Quantity.MASS, "磅", "453.59237"),
        EG_OZ(Quantity.MASS, "盎司", "28.349523125"),
        EG_CT(Quantity.MASS, "克拉", "0.2");

        private final Quantity quantity;
        private final String label;
        private final BigDecimal factor;
        private final BigDecimal offset;

        /**
         * Units declared without an offset get "0", so for them a conversion is purely
         * proportional.
         */
        UnitType(Quantity quantity, String label, String factor) {
            this(quantity, label, factor, "0");
        }

        UnitType(Quantity quantity, String label, String factor, String offset) {
            this.quantity = quantity;
            this.label = label;
            // A factor written as "a/b" is divided to 34 significant digits (DECIMAL128); a plain
            // factor is parsed exactly as written.
            String[] ratio = factor.split("/");
            this.factor = ratio.length == 1 ? new BigDecimal(factor)
                    : new BigDecimal(ratio[0]).divide(new BigDecimal(ratio[1]), MathContext.DECIMAL128);
            this.offset = new BigDecimal(offset);
        }

        public String getLabel() {
            return label;
        }

        public Quantity getQuantity() {
            return quantity;
        }
    }

    private UnitConverter() {
    }

    /** The units of one quantity, in the order declared. */
    public static List<UnitType> units(Quantity quantity) {
        // Scans every constant on each call and builds a new list; e.g. TEMPERATURE gives Celsius,
        // Fahrenheit and Kelvin, in that order.
        List<UnitType> units = new ArrayList<>();
        for (UnitType unit : UnitType.values()) {
            if (unit.quantity == quantity) {
                units.add(unit);
            }
        }
        return units;
    }

    /** value in unit from, given in unit to, rounded half up to scale decimals. */
    public static BigDecimal convert(BigDecimal value, UnitType from, UnitType to, int scale) {
        // Different quantities share no base unit, so any such pair throws instead of returning a
        // number.
        if (from.quantity != to.quantity) {
            throw new IllegalArgumentException(from + " and " + to + " measure different quantities");
        }
        // Into the base unit: (value + from.offset) × from.factor, rounded to 34 significant
        // digits.
        BigDecimal base = value.add(from.offset).multiply(from.factor, MathContext.DECIMAL128);
        // Out of the base unit by the inverse steps, divide and then subtract the offset, rounding
        // only at the end; e.g. 212 °F to Celsius: 671.67 × 5/9 = 373.15 K, then 373.15 / 1 −
        // 273.15 = 100.00 at scale 2.
        return base.divide(to.factor, MathContext.DECIMAL128).subtract(to.offset).setScale(scale, RoundingMode.HALF_UP);
    }
}
