package app.util;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
    private Utils() {
    }

    /** The months of a tax year that can have been paid: "1" to "12". */
    public static List<String> getPeriodList() {
        List<String> periods = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            periods.add(String.valueOf(month));
        }
        return periods;
    }
}
