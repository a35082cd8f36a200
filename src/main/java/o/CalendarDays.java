package o;

import java.util.Calendar;
import java.util.TimeZone;

// Whole days between two calendar dates (month 1..12), whichever comes first.
public final class CalendarDays {
    public static int daysBetween(int year1, int month1, int day1, int year2, int month2, int day2) {
        long first = epochDay(year1, month1, day1);
        long second = epochDay(year2, month2, day2);
        return (int) Math.abs(second - first);
    }

    private static long epochDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / 86400000L;
    }
}
