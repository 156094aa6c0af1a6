// Stand-in for PersianDate (saman.zamani.persiandate, served on JitPack only, not here): a small working
// replacement with only the members this app calls. It holds a Gregorian date and the Solar Hijri (Jalali)
// date of the same day, converted through Julian day numbers; Solar Hijri leap years follow the arithmetic
// 33-year cycle (years whose remainder mod 33 is 1, 5, 9, 13, 17, 22, 26 or 30), anchored on
// 1 Farvardin 1403 = 20 March 2024.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PersianDate {
    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final long EPOCH = julianDay(2024, 3, 20) - daysBeforeYear(1403);

    private int grgYear;
    private int grgMonth;
    private int grgDay;
    private int shYear;
    private int shMonth;
    private int shDay;

    /** Today, in the device's time zone. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    /** The day of the given instant (milliseconds since the epoch), in the device's time zone. */
    public PersianDate(Long timeInMillis) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMillis);
        grgYear = calendar.get(Calendar.YEAR);
        grgMonth = calendar.get(Calendar.MONTH) + 1;
        grgDay = calendar.get(Calendar.DAY_OF_MONTH);
        toSolarHijri();
    }

    /** Moves the date to the same month and day of the given Gregorian year. */
    public void setGrgYear(int year) {
        grgYear = year;
        toSolarHijri();
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    private void toSolarHijri() {
        long day = julianDay(grgYear, grgMonth, grgDay);
        int year = (int) Math.floor((day - EPOCH) / 365.2422) + 1;
        while (startOfYear(year) > day) year--;
        while (startOfYear(year + 1) <= day) year++;
        int dayOfYear = (int) (day - startOfYear(year));
        shYear = year;
        if (dayOfYear < 186) {
            shMonth = dayOfYear / 31 + 1;
            shDay = dayOfYear % 31 + 1;
        } else {
            shMonth = (dayOfYear - 186) / 30 + 7;
            shDay = (dayOfYear - 186) % 30 + 1;
        }
    }

    private static long startOfYear(int year) {
        return EPOCH + daysBeforeYear(year);
    }

    /** Days from 1 Farvardin of year 1 to 1 Farvardin of the given year. */
    private static long daysBeforeYear(int year) {
        long years = year - 1;
        long leaps = 8 * Math.floorDiv(years, 33);
        long rest = Math.floorMod(years, 33);
        for (int remainder : LEAP_REMAINDERS) {
            if (remainder <= rest) leaps++;
        }
        return 365 * years + leaps;
    }

    /** Julian day number of a Gregorian date; days past the end of a month run into the next. */
    private static long julianDay(int year, int month, int day) {
        int a = (14 - month) / 12;
        long y = year + 4800L - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100)
                + Math.floorDiv(y, 400) - 32045;
    }
}
