/*
 * Helpers that parse decimal strings as BigDecimal and return plain strings with no exponent; e.g.
 * add2("0.125", "0") rounds half up to "0.13".
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arithmetic on decimal strings, rounded half up to two places unless a scale is given.
 */
public final class DecimalUtil {
    private DecimalUtil() {
    }

    public static String add2(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String subtract2(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply2(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divide2(String a, String b, int scale) {
        // Rounding inside divide lets 1 divided by 3 at scale 4 give "0.3333" instead of throwing;
        // a zero divisor still throws ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
