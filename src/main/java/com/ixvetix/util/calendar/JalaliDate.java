/*
 * Holds a Jalali calendar date, with an optional time of day, as six plain int fields that are
 * never range-checked. The text methods pass each field through Util.leftZeroPath, with width 4
 * for the year and 2 for every other field. equals and hashCode use all six fields, while
 * compareTo orders by year, month and day only.
 */
package com.ixvetix.util.calendar;

import com.ixvetix.util.Util;

import java.io.Serializable;

public class JalaliDate implements Serializable, Comparable {

    private int jYear;

    private int jMonth;

    private int jDay;

    /**
     * The three-argument constructor leaves hour, minute and second at 0, and no setter can change
     * them afterwards.
     */
    private int hour;

    private int minute;

    private int second;

    /**
     * Constructor

     * @param jYear  year
     * @param jMonth month
     * @param jDay   day
     */
    public JalaliDate(int jYear, int jMonth, int jDay) {
        this.jDay = jDay;
        this.jMonth = jMonth;
        this.jYear = jYear;
    }

    /**
     * All six fields are stored exactly as given, so values like month 13 or hour 25 are kept and
     * later written out unchanged.
     */
    public JalaliDate(int jYear, int jMonth, int jDay, int hour, int minute, int second) {
        this.jYear = jYear;
        this.jMonth = jMonth;
        this.jDay = jDay;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getjDay() {
        return jDay;
    }

    public void setjDay(int jDay) {
        this.jDay = jDay;
    }

    public int getjMonth() {
        return jMonth;
    }

    public void setjMonth(int jMonth) {
        this.jMonth = jMonth;
    }

    public int getjYear() {
        return jYear;
    }

    public void setjYear(int jYear) {
        this.jYear = jYear;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jYear), 4));
        stringBuilder.append("/");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jMonth), 2));
        stringBuilder.append("/");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jDay), 2));
        return stringBuilder.toString();
    }

    /**
     * Writes only the date, with the caller's separator between the fields. It differs from
     * toString() just in that separator.
     */
    public String format(String seperator) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jYear), 4));
        stringBuilder.append(seperator);
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jMonth), 2));
        stringBuilder.append(seperator);
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jDay), 2));
        return stringBuilder.toString();
    }

    /**
     * Writes the date with "/" between its fields, then a space, then the time of day with ":"
     * between its fields.
     */
    public String toString(String seperator) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jYear), 4));
        stringBuilder.append("/");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jMonth), 2));
        stringBuilder.append("/");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(jDay), 2));
        stringBuilder.append(" ");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(hour), 2));
        stringBuilder.append(":");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(minute), 2));
        stringBuilder.append(":");
        stringBuilder.append(Util.leftZeroPath(String.valueOf(second), 2));
        return stringBuilder.toString();
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because the classes are compared with getClass, an instance of a subclass never equals a
        // JalaliDate, even when every field matches.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        JalaliDate that = (JalaliDate) o;

        if (this.hour != that.hour) {
            return false;
        }
        if (this.jDay != that.jDay) {
            return false;
        }
        if (this.jMonth != that.jMonth) {
            return false;
        }
        if (this.jYear != that.jYear) {
            return false;
        }
        if (this.minute != that.minute) {
            return false;
        }
        if (this.second != that.second) {
            return false;
        }
        return true;
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode() {
        // Folds the fields in the same order each time, multiplying by 29 at each step. For 1/2/3
        // with no time, the steps are 1, 31, 902, 26158, 758582 and 21998878. Large years wrap
        // around in int arithmetic.
        int result;
        result = jYear;
        result = 29 * result + jMonth;
        result = 29 * result + jDay;
        result = 29 * result + hour;
        result = 29 * result + minute;
        result = 29 * result + second;
        return result;
    }

    public int compareTo(Object o) {
        if (this == o) {
            return 0;
        }
        // Returns -1 for null or for an object of another class instead of throwing an exception,
        // so this date always sorts before such an object.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return -1;
        }

        JalaliDate that = (JalaliDate) o;

        // The time of day is ignored here. For example, 1385/01/01 10:00:00 and 1385/01/01
        // 08:00:00 compare as 0, yet equals returns false for them.
        if (this.getjYear() > that.getjYear()) {
            return 1;
        } else if (this.getjYear() < that.getjYear()) {
            return -1;
        } else if (this.getjMonth() > that.getjMonth()) {
            return 1;
        } else if (this.getjMonth() < that.getjMonth()) {
            return -1;
        } else if (this.getjDay() > that.getjDay()) {
            return 1;
        } else if (this.getjDay() < that.getjDay()) {
            return -1;
        } else {
            return 0;
        }
    }
}
