/*
 * Static helpers that turn API values into display text.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats API date strings ("yyyy-MM-dd HH:mm:ss") for display; one that does not parse is
 * shown as it is.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String date, String pattern) {
        // A null date is shown as nothing.
        if (date == null) {
            return "";
        }
        try {
            // Fresh formatters on each call mean none is shared between threads. For example,
            // pattern "HH:mm" turns a value whose time is 09:30:00 into "09:30".
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).parse(date);
            return new SimpleDateFormat(pattern, Locale.JAPAN).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    public static String toText(Object value) {
        return value == null ? "" : value.toString();
    }
}
