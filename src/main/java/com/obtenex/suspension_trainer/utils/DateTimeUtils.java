package com.obtenex.suspension_trainer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    /** Parses a UTC time stamp with the given pattern; null when it is null or does not parse. */
    public static Date parseDate(String pattern, String date) {
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isExpired(Date date) {
        return date.before(new Date());
    }
}
