/*
 * Static date helpers that format dates in the Seoul or New York time zone, compare calendar days
 * and decide whether a future timestamp needs a refresh. The static block builds the shared
 * yyyy-MM-dd formatter and looks up both zones once, before any method runs.
 */
package app;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtil {
    private static DateFormat dateFormat;
    private static TimeZone newYorkZone;
    private static TimeZone seoulZone;

    static {
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd", "yy.MM.dd", "HHmmss"};
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        seoulZone = TimeZone.getTimeZone("Asia/Seoul");
        newYorkZone = TimeZone.getTimeZone("America/New_York");
    }

    public static String formatSeoul(Date date, String str) {
        // The Korean locale makes month and weekday names come out in Korean; formatNewYork uses
        // the default locale instead.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.KOREAN);
        simpleDateFormat.setTimeZone(seoulZone);
        return simpleDateFormat.format(date);
    }

    public static String formatNewYork(Date date, String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
        simpleDateFormat.setTimeZone(newYorkZone);
        return simpleDateFormat.format(date);
    }

    public static boolean isSameDay(Date date, Date date2) {
        // No zone is set here, so both dates are compared in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy.MM.dd");
        return simpleDateFormat.format(date).equals(simpleDateFormat.format(date2));
    }

    /**
     * False for 0 or a time in the past; otherwise true if the time falls on another day in Seoul
     * than now, or if it is now 7 o'clock or earlier in Seoul.
     */
    public static boolean needsRefresh(long time) {
        if (time == 0L) {
            return false;
        }
        if (time < System.currentTimeMillis()) {
            return false;
        }
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Seoul");
        // The shared formatter is switched to Seoul so the two yyyy-MM-dd strings compare Seoul
        // calendar dates.
        dateFormat.setTimeZone(timeZone);
        Calendar now = Calendar.getInstance();
        now.setTimeZone(timeZone);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        // Changing the zone after setting the millis keeps the instant and only recomputes the
        // fields in Seoul time.
        target.setTimeZone(timeZone);
        if (!dateFormat.format(now.getTime()).equals(dateFormat.format(target.getTime()))) {
            return true;
        }
        // HOUR_OF_DAY runs 0 to 23, so 07:59 in Seoul gives true and 08:00 gives false.
        return now.get(Calendar.HOUR_OF_DAY) <= 7;
    }

    public static boolean isNewYorkSaturday() {
        Calendar.getInstance();
        // Field 7 is DAY_OF_WEEK and the value 7 is SATURDAY, read in New York time.
        return Calendar.getInstance(newYorkZone).get(7) == 7;
    }
}
