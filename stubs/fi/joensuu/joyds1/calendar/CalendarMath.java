/*
 * Stand-in for the outside library fi.joensuu.joyds1.calendar, which no registry serves: only the
 * members that com.ixvetix.util.calendar calls.
 */
package fi.joensuu.joyds1.calendar;

public class CalendarMath {

    /**
     * Moves the calendar by the given number of months, either way; the day of the month stays,
     * cut down to the last day of a shorter target month. Callers pass only false as the last
     * argument, and that is the only behaviour this stand-in has.
     */
    public static void addMonths(JalaliCalendar calendar, int months, boolean flag) {
        int monthIndex = calendar.getYear() * 12 + calendar.getMonth() - 1 + months;
        int year = Math.floorDiv(monthIndex, 12);
        int month = Math.floorMod(monthIndex, 12) + 1;
        calendar.set(year, month, Math.min(calendar.getDay(), calendar.getLengthOfMonth(year, month)));
    }
}
