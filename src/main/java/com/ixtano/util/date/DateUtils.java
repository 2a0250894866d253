/*
 * Converts epoch-millisecond timestamps to formatted strings and back using the JVM default time
 * zone, and compares two date strings. Each method builds its own SimpleDateFormat per call, so no
 * formatter state is shared between callers.
 */
package com.ixtano.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    // long转string   yyyy-MM-dd HH:mm:ss
    public static String dateStr(Long l) {
        // A null argument is unboxed for new Date and throws NullPointerException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(new Date(l));
        return str;
    }

    // long转string   yyyy-MM-dd
    public static String dayStr(Long l) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(new Date(l));
        return str;
    }

    // long转string   HH:mm:ss
    public static String timeStr(Long l) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String str = sdf.format(new Date(l));
        return str;
    }

    //字符串时间转时间戳(yyyy-MM-dd HH:mm:ss)
    public static Long dateToStamp(String s) {
        // Stays 0 when parsing fails, so an unparseable string gives the same result as the epoch
        // instant.
        long res = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(s);
            res = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 比较时间大小
     *
     * @param DATE1  时间1
     * @param DATE2  时间2
     * @param format 时间格式
     * @return true -> DATE1 >= DATE2 ,false -> DATE1 < DATE2
     */
    public static boolean compareDateTime(String DATE1, String DATE2, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(DATE1);
            dt2 = df.parse(DATE2);
        } catch (ParseException e) {
            // Unlike dateToStamp, a bad input here is rethrown unchecked rather than swallowed.
            throw new IllegalArgumentException(e);
        }
        // Equal instants return true, so passing the same string twice yields true.
        return dt1.getTime() >= dt2.getTime();
    }
}
