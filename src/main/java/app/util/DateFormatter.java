package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats API date strings ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") for display.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String date, String pattern) {
        if (date == null) {
            return "";
        }
        Date parsed;
        try {
            parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).parse(date);
        } catch (ParseException e) {
            try {
                parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).parse(date);
            } catch (ParseException e2) {
                return date;
            }
        }
        return new SimpleDateFormat(pattern, Locale.JAPAN).format(parsed);
    }

    public static String toText(Object value) {
        return value == null ? "" : value.toString();
    }
}
