package com.ixvetix.util.calendar;

import fi.joensuu.joyds1.calendar.CalendarMath;
import fi.joensuu.joyds1.calendar.JalaliCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CalendarUtil {

	/**
	 * Shared mutable calendar state: every method below sets this field before reading it, so one
	 * CalendarUtil instance must not be used by several threads at once.
	 */
	private JalaliCalendar jalaliCalendar = new JalaliCalendar();
	private static final Log log = LogFactory.getLog(CalendarUtil.class);

	/**
	 * Arabic-Indic digit strings indexed by digit value: index 0 holds the zero glyph, index 9 the
	 * nine glyph, so getUnicode can map each ASCII digit by subtracting '0'.
	 */
	private static String[] unicodes = { "\u06f0", "\u06f1", "\u06f2",
			"\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7", "\u06f8",
			"\u06f9" };

	/**
	 * Also shared across calls and reset or overwritten by most methods; the same single-thread
	 * rule applies.
	 */
	private Calendar juCalendar = new GregorianCalendar();

	/**
	 * The default format used to set a time to a date
	 */
	public static final String DEFAULT_FORMAT_SET = "HH:mm:ss:SSS";

	/**
	 * The default format used to get a time from a date
	 */
	public static final String DEFAULT_FORMAT_GET = "HH:mm:ss";

	private final static String COLON = ":";

	/**
	 * Converts a java.util.Date to a JalaliDate object
	 * 
	 * @param gDate
	 *            A java.util.Date object
	 * @return A JalaliDate object
	 */
	public JalaliDate getJalaliDate(Date gDate) {
		// Cleared before setTime so leftover fields from earlier calls on the shared calendar
		// cannot affect the result.
		juCalendar.clear();
		juCalendar.setTime(gDate);
		// java.util.Calendar months start at 0, while the Gregorian constructor used below expects
		// months starting at 1.
		return getJalaliDate(juCalendar.get(Calendar.YEAR), juCalendar
				.get(Calendar.MONTH) + 1, juCalendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Converts a Gregorian date with yyyy-MM-dd format into a JalaliDate.
	 * 
	 * @param gStrDate
	 *            A string representing a Gregorian date with the format
	 *            explained above
	 * @return The corresponding Jalali Date
	 * @throws ParseException
	 *             if the string cannot be parsed
	 */
	public JalaliDate getJalaliDate(String gStrDate) throws ParseException {
		juCalendar.clear();
		// Parsed with the default time zone; throws ParseException for text not in yyyy-MM-dd
		// form.
		Date gDate = new SimpleDateFormat("yyyy-MM-dd").parse(gStrDate);
		juCalendar.setTime(gDate);
		return getJalaliDate(juCalendar.get(Calendar.YEAR), juCalendar
				.get(Calendar.MONTH) + 1, juCalendar.get(Calendar.DAY_OF_MONTH));
	}

	public JalaliDate getJalaliDate(int gYear, int gMonth, int gDay) {
		// Converts through the Julian day number, so the month argument here starts at 1.
		jalaliCalendar.set(new fi.joensuu.joyds1.calendar.GregorianCalendar(
				gYear, gMonth, gDay).getJulianDayNumber());
		int jYear = jalaliCalendar.getYear();
		int jMonth = jalaliCalendar.getMonth();
		int jDay = jalaliCalendar.getDay();
		return new JalaliDate(jYear, jMonth, jDay);
	}

	public Date getGregorianDate(JalaliDate jalaliDate) {
		return getGregorianDate(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
	}

	public Date getGregorianDate(int jYear, int jMonth, int jDay) {
		// The time of day in the returned Date comes from the library's conversion; callers
		// needing midnight can apply resetTime.
		jalaliCalendar.set(jYear, jMonth, jDay);
		GregorianCalendar gregorianCalendar = jalaliCalendar
				.toJavaUtilGregorianCalendar();
		return gregorianCalendar.getTime();
	}

	/**
	 * Increments the given jalaliDate to given number of days
	 * 
	 * @param jalaliDate
	 *            The jalaliDate to be incremented
	 * @param days
	 *            Number of days to be added to the date
	 * @return The incremented jalali date
	 */
	public JalaliDate getDaysAfterDate(JalaliDate jalaliDate, int days) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
		// The sign of days is dropped so this always moves forward; getDaysBeforeDate handles
		// going back.
		jalaliCalendar.addDays(Math.abs(days));
		int jYear = jalaliCalendar.getYear();
		int jMonth = jalaliCalendar.getMonth();
		int jDay = jalaliCalendar.getDay();
		return new JalaliDate(jYear, jMonth, jDay);
	}

	public Date getDaysAfterDate(Date date, int days) {
		juCalendar.setTime(date);
		juCalendar.add(Calendar.DAY_OF_YEAR, Math.abs(days));
		return juCalendar.getTime();
	}

	public Date getDaysBeforeDate(Date date, int days) {
		juCalendar.setTime(date);
		juCalendar.add(Calendar.DAY_OF_YEAR, -1 * Math.abs(days));
		return juCalendar.getTime();
	}

	/**
	 * Decrements the given jalaliDate to the given number of days
	 * 
	 * @param jalaliDate
	 *            The jalaliDate to be decremented
	 * @param days
	 *            Number of days to be subtracted from the date
	 * @return The decremented jalali date
	 */
	public JalaliDate getDaysBeforeDate(JalaliDate jalaliDate, int days) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
		// The sign of days is dropped so this always moves backward, even for a negative argument.
		jalaliCalendar.addDays(-1 * Math.abs(days));
		int jYear = jalaliCalendar.getYear();
		int jMonth = jalaliCalendar.getMonth();
		int jDay = jalaliCalendar.getDay();
		return new JalaliDate(jYear, jMonth, jDay);
	}

	public JalaliDate getMonthAfterDate(JalaliDate jalaliDate, int month) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
		// The sign of month is dropped so this always moves forward.
		CalendarMath.addMonths(jalaliCalendar, Math.abs(month), false);
		int jYear = jalaliCalendar.getYear();
		int jMonth = jalaliCalendar.getMonth();
		int jDay = jalaliCalendar.getDay();
		return new JalaliDate(jYear, jMonth, jDay);
	}

	public JalaliDate getMonthBeforeDate(JalaliDate jalaliDate, int month) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
		// The sign of month is dropped so this always moves backward.
		CalendarMath.addMonths(jalaliCalendar, -1 * Math.abs(month), false);
		int jYear = jalaliCalendar.getYear();
		int jMonth = jalaliCalendar.getMonth();
		int jDay = jalaliCalendar.getDay();
		return new JalaliDate(jYear, jMonth, jDay);
	}

	/**
	 * Returns the day of week. <br/>
	 * Saturday = 1<br/>
	 * Sunday = 2;<br/>
	 * Monday = 3;<br/>
	 * Tuesday = 4;<br/>
	 * Wednesday = 5;<br/>
	 * Thursday = 6;<br/>
	 * Friday = 7; <br/>
	 * 
	 * @param jalaliDate
	 *            A Jalali date
	 * @return An integer within the range 1-7
	 */
	public int getDayOfWeek(JalaliDate jalaliDate) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
		int dayOfWeek = jalaliCalendar.getDayOfWeek();
		// Shifts the library's weekday number into this class's numbering where Saturday is 1; a
		// raw value of 6 becomes 8 and wraps to 1.
		dayOfWeek += 2;
		// Values 8 and 9 wrap to 1 and 2, so any raw weekday from 0 to 6 ends in the range 1-7.
		return dayOfWeek <= 7 ? dayOfWeek : dayOfWeek - 7;
	}

	public int getDayOfMonth(JalaliDate jalaliDate) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());

		return jalaliCalendar.getDay();
	}

	public int getDayOfYear(JalaliDate jalaliDate) {
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());

		return jalaliCalendar.getDayOfYear();
	}

	/**
	 * Computes the number of days between two given jalali dates
	 * 
	 * @param startJalaliDate
	 *            The start date
	 * @param endJalaliDate
	 *            The target date
	 * @return The number of days between the two given dates, negative if
	 *         the start date is later than the end date
	 */
	public int getDaysBetweenDates(JalaliDate startJalaliDate,
			JalaliDate endJalaliDate) {

		// The Julian day numbers are taken one after the other because both readings share the
		// same calendar field.
		jalaliCalendar.set(startJalaliDate.getjYear(), startJalaliDate
				.getjMonth(), startJalaliDate.getjDay());
		int startDay = jalaliCalendar.getJulianDayNumber();
		jalaliCalendar.set(endJalaliDate.getjYear(), endJalaliDate.getjMonth(),
				endJalaliDate.getjDay());
		int endDay = jalaliCalendar.getJulianDayNumber();
		// Example: 1385/1/1 to 1385/1/28 gives 27; an earlier end date gives a negative value.
		return endDay - startDay;
	}

	/**
	 * Computes the number of months between two given jalali dates
	 * 
	 * @param startJalaliDate
	 *            The start date
	 * @param endJalaliDate
	 *            The target date
	 * @return The number of months between the two given dates
	 */
	public int getMonthsBetweenDates(JalaliDate startJalaliDate,
			JalaliDate endJalaliDate) {
		int mLength = 0;
		jalaliCalendar.set(startJalaliDate.getjYear(), startJalaliDate
				.getjMonth(), startJalaliDate.getjDay());

		JalaliDate lastDateOfMonth = getLastDateOfMonth(startJalaliDate);
		boolean isLastDateOfMonth = false;
		// Only the day is compared, since lastDateOfMonth shares the start's year and month.
		if (startJalaliDate.getjDay() == lastDateOfMonth.getjDay()) {
			isLastDateOfMonth = true;
		}

		JalaliDate tempJalaliDate = startJalaliDate;
		// Counts whole month steps until the stepped date reaches or passes the end, so a partial
		// final month is counted as a full one; an end on or before the start returns 0.
		while (compareJalaliDates(tempJalaliDate, endJalaliDate) < 0) {
			// Always counts from the original start date rather than chaining from the previous
			// step, so a short month cannot shrink the day of month for all later steps.
			tempJalaliDate = getMonthAfterDate(startJalaliDate, mLength + 1);
			// A start on the last day of its month keeps snapping to each later month's last day,
			// so 1385/6/31 stepping into a 30-day month still lands on a month end.
			if (isLastDateOfMonth) {
				tempJalaliDate = getLastDateOfMonth(tempJalaliDate);
			}
			mLength++;
		}

		return mLength;
	}

	public boolean after(JalaliDate firstDate, JalaliDate secondDate) {
		jalaliCalendar.set(firstDate.getjYear(), firstDate.getjMonth(),
				firstDate.getjDay());
		int firstDay = jalaliCalendar.getJulianDayNumber();

		jalaliCalendar.set(secondDate.getjYear(), secondDate.getjMonth(),
				secondDate.getjDay());
		int secondDay = jalaliCalendar.getJulianDayNumber();

		// Strictly later only; equal dates return false.
		return firstDay > secondDay;
	}

	/**
	 * Converts a date with yyyy/MM/dd form into a JalaliDate, where the parts
	 * are separated by the given separator. Example: 1386/2/5 -&gt;
	 * JalaliDate(1386, 2, 5));
	 * 
	 * @param strDate
	 *            A string representing a date with the format explained above
	 * @param separator
	 *            The separator between year, month and day
	 * @return The corresponding Jalali Date
	 */
	public JalaliDate convertToJalaliDate(String strDate, String separator) {
		// Throws StringIndexOutOfBoundsException when the separator is absent and
		// NumberFormatException when a part is not numeric.
		int jYear = Integer.valueOf(strDate.substring(0, strDate.indexOf(
				separator, 0)));
		// The second separator is searched from index 5, which assumes a four-digit year followed
		// by one separator; "1386/2/5" finds the second '/' at index 6.
		int jMonth = Integer.valueOf(strDate.substring(strDate.indexOf(
				separator, 0) + separator.length(), strDate.indexOf(separator, 5)));
		int jDay = Integer.valueOf(strDate.substring(strDate.indexOf(separator,
				5) + separator.length(), strDate.length()));
		return new JalaliDate(jYear, jMonth, jDay);
	}

	public JalaliDate convertToJalaliDate(String strDate) {
		return convertToJalaliDate(strDate, "/");
	}

	public Date convertToGregorianDate(String jalaliDateStr) {
		JalaliDate jalaliDate = convertToJalaliDate(jalaliDateStr);
		return getGregorianDate(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
	}

	public Date convertToGregorianDate(String jalaliDateStr, String separator) {
		JalaliDate jalaliDate = convertToJalaliDate(jalaliDateStr, separator);
		return getGregorianDate(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
	}

	/**
	 * Changes the time of the date to midnight in order to use them as the
	 * beginning dates
	 */
	public Date resetTime(Date juDate) {
		// Cleared first so no field left over from an earlier call survives setTime.
		juCalendar.clear();
		juCalendar.setTime(juDate);
		// HOUR alone only resets the 12-hour field; HOUR_OF_DAY is set as well so afternoon times
		// also end up at midnight.
		juCalendar.set(Calendar.HOUR, 0);
		juCalendar.set(Calendar.MINUTE, 0);
		juCalendar.set(Calendar.SECOND, 0);
		juCalendar.set(Calendar.MILLISECOND, 0);
		juCalendar.set(Calendar.HOUR_OF_DAY, 0);
		return juCalendar.getTime();
	}

	/**
	 * Compares two jalali dates
	 * 
	 * @param firstDate
	 *            The first date to compare
	 * @param secondDate
	 *            The second date to compare
	 * @return A positive integer if the first date is greater than the second
	 *         date, negative integer if the first date is less than the second
	 *         date, zero if both dates are the same
	 */
	public int compareJalaliDates(JalaliDate firstDate, JalaliDate secondDate) {
		// Compares field by field, so it does not need the shared calendar and returns only -1, 0
		// or 1.
		if (firstDate.getjYear() > secondDate.getjYear())
			return 1;
		if (firstDate.getjYear() < secondDate.getjYear())
			return -1;
		if (firstDate.getjMonth() > secondDate.getjMonth())
			return 1;
		if (firstDate.getjMonth() < secondDate.getjMonth())
			return -1;
		if (firstDate.getjDay() > secondDate.getjDay())
			return 1;
		if (firstDate.getjDay() < secondDate.getjDay())
			return -1;
		return 0;
	}

	/**
	 * Increments the time of a jalali date
	 * 
	 * @param jalaliDate
	 *            The jalali date to be incremented
	 * @param hour
	 *            Additional hours
	 * @param minute
	 *            Additional minutes
	 * @param second
	 *            Additional seconds
	 * @return The incremented jalali date
	 */
	public JalaliDate forwardTime(JalaliDate jalaliDate, int hour, int minute,
			int second) {
		hour = hour + jalaliDate.getHour();
		minute = minute + jalaliDate.getMinute();
		second = second + jalaliDate.getSecond();
		// Carries overflow from seconds to minutes to hours to days. Example: 12:02:10 plus 12h 5m
		// 50s gives 62 seconds, so second 2 and one carried minute; 8 minutes; 24 hours, so hour 0
		// and one added day.
		int jSecond = second % 60;
		int addedMinute = minute + second / 60;
		int jMinute = addedMinute % 60;
		int addedHour = hour + addedMinute / 60;
		int jHour = addedHour % 24;
		int addedDay = addedHour / 24;
		jalaliCalendar.set(jalaliDate.getjYear(), jalaliDate.getjMonth(),
				jalaliDate.getjDay());
		// Only whole days that overflowed from the hours are added; negative inputs are not
		// normalised, and the day offset is taken as positive.
		jalaliCalendar.addDays(Math.abs(addedDay));
		int jYear = jalaliCalendar.getYear();
		int jMonth = jalaliCalendar.getMonth();
		int jDay = jalaliCalendar.getDay();
		return new JalaliDate(jYear, jMonth, jDay, jHour, jMinute, jSecond);
	}

	public boolean isInLeapYear(JalaliDate jalaliDate) {
		return jalaliCalendar.isLeapYear(jalaliDate.getjYear());
	}

	public JalaliDate getLastDayOfYearDate(JalaliDate jalaliDate) {
		int jYear = jalaliDate.getjYear();
		// The last month and its length both come from the library for the given year, so a leap
		// year gets its longer final month.
		int lastMonth = jalaliCalendar.getLastMonthOfYear(jYear);
		return new JalaliDate(jYear, lastMonth, jalaliCalendar
				.getLengthOfMonth(jYear, lastMonth));
	}

	public JalaliDate getLastDateOfMonth(JalaliDate jalaliDate) {
		int jYear = jalaliDate.getjYear();
		int jMonth = jalaliDate.getjMonth();
		// The day is the library's month length for that year, so the final month differs between
		// leap and common years.
		return new JalaliDate(jYear, jMonth, jalaliCalendar.getLengthOfMonth(
				jYear, jMonth));
	}

	public JalaliDate getFirstDateOfMonth(JalaliDate jalaliDate) {
		int jYear = jalaliDate.getjYear();
		int jMonth = jalaliDate.getjMonth();
		return new JalaliDate(jYear, jMonth, 1);
	}

	public static String getUnicode(int number) {
		StringBuilder result = new StringBuilder();
		String temp = Integer.toString(number);
		for (int i = 0; i < temp.length(); i++) {
			char si = temp.charAt(i);
			// Subtracting '0' maps '7' to index 7. A negative number yields '-' here, giving
			// index -3 and an ArrayIndexOutOfBoundsException.
			int index = si - '0';
			result.append(unicodes[index]);
		}
		return result.toString();
	}

	/**
	 * Gets the time part of a date
	 * 
	 * @param juDate
	 *            A date
	 * @return The time of the given date
	 */
	public String getTimeOfDate(Date juDate) {
		juCalendar.clear();
		return new SimpleDateFormat(DEFAULT_FORMAT_GET).format(juDate);
	}

	/**
	 * Gets the time part of a date
	 * 
	 * @param juDate
	 *            A date
	 * @return The time of the given date
	 */
	public String getTimeOfDate(Date juDate, String format) {
		juCalendar.clear();
		return new SimpleDateFormat(format).format(juDate);
	}

	/**
	 * Builds a date holding the given time
	 * 
	 * @param time
	 *            The time, either as HHmmss or separated by colons
	 * @return The date filled by the time, or null if it cannot be parsed
	 */
	public Date getDateFilledByTime(String time) {
		// Without a colon the input must be exactly HHmmss; "235959" becomes "23:59:59:000".
		// Shorter input makes insert throw StringIndexOutOfBoundsException.
		StringBuilder sb = new StringBuilder(time);
		int index = sb.indexOf(COLON);
		if (index == -1) {
			sb.insert(2, COLON);
			sb.insert(5, COLON);
			sb.insert(8, COLON);
			sb.append("000");

		} else {
			// With colons, only the millisecond part is appended, so "17:1:2" becomes
			// "17:1:2:000".
			sb.append(COLON);
			sb.append("000");
		}

		Date dateTime;
		try {
			// Only the time is given, so the date part of the result is the formatter's default
			// base date.
			dateTime = new SimpleDateFormat(DEFAULT_FORMAT_SET).parse(sb
					.toString());
		} catch (ParseException e) {
			// Unparseable input returns null instead of throwing, so callers must check for null.
			dateTime = null;
		}

		return dateTime;
	}

	/**
	 * Compares the time of two given date (using DEFAULT_FORMAT_GET)
	 * 
	 * @param date1
	 *            The first date to compare
	 * @param date2
	 *            The target date to compare
	 * @return A positive integer if date1 is greater than date2, a negative
	 *         integer if date1 is less than date2, zero if both times are the
	 *         same
	 */
	public int compareTimeOfDates(Date date1, Date date2) {
		// Compares HH:mm:ss strings; the fixed two-digit zero-padded fields make string order
		// match time order, and milliseconds are ignored.
		return getTimeOfDate(date1, DEFAULT_FORMAT_GET).compareTo(
				getTimeOfDate(date2, DEFAULT_FORMAT_GET));
	}

	private int getLengthOfMonth(JalaliDate jalaliDate) {
		return jalaliCalendar.getLengthOfMonth(jalaliDate.getjYear(),
				jalaliDate.getjMonth());
	}

	public int getLengthOfYear(JalaliDate jalaliDate) {
		return jalaliCalendar.getLengthOfYear(jalaliDate.getjYear());
	}

	public String format(JalaliDate jalaliDate) {
		// The day and year are written in Arabic-Indic digits; the month string brings its own
		// surrounding spaces.
		return getPersianDay(getDayOfWeek(jalaliDate)) + " "
				+ getUnicode(jalaliDate.getjDay())
				+ getPersianMonth(jalaliDate.getjMonth())
				+ getUnicode(jalaliDate.getjYear());
	}

	/**
	 * Months outside 1-12 give an empty string.
	 */
	public String getPersianMonth(int month) {
		String persianMonth = "";
		switch (month) {
		case 1:
			persianMonth = "  \u0641\u0631\u0648\u0631\u062f\u064a\u0646  ";
			break;
		case 2:
			persianMonth = "  \u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a  ";
			break;
		case 3:
			persianMonth = "  \u062e\u0631\u062f\u0627\u062f  ";
			break;
		case 4:
			persianMonth = "  \u062a\u064a\u0631  ";
			break;
		case 5:
			persianMonth = "  \u0645\u0631\u062f\u0627\u062f  ";
			break;
		case 6:
			persianMonth = "  \u0634\u0647\u0631\u064a\u0648\u0631  ";
			break;
		case 7:
			persianMonth = "  \u0645\u0647\u0631  ";
			break;
		case 8:
			persianMonth = "  \u0622\u0628\u0627\u0646  ";
			break;
		case 9:
			persianMonth = "  \u0622\u0630\u0631  ";
			break;
		case 10:
			persianMonth = "  \u062f\u064a  ";
			break;
		case 11:
			persianMonth = "  \u0628\u0647\u0645\u0646  ";
			break;
		case 12:
			persianMonth = "  \u0627\u0633\u0641\u0646\u062f  ";
			break;
		}
		return persianMonth;
	}

	/**
	 * Uses the 1 = Saturday numbering from getDayOfWeek; values outside 1-7 give an empty string.
	 */
	public String getPersianDay(int day) {
		String persianDay = "";
		switch (day) {
		case 1:
			persianDay = "\u0634\u0646\u0628\u0647";
			break;
		case 2:
			persianDay = "\u064a\u06a9\u0634\u0646\u0628\u0647";
			break;
		case 3:
			persianDay = "\u062f\u0648\u0634\u0646\u0628\u0647";
			break;
		case 4:
			persianDay = "\u0633\u0647 \u0634\u0646\u0628\u0647";
			break;
		case 5:
			persianDay = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
			break;
		case 6:
			persianDay = "\u067e\u0646\u062c\u0634\u0646\u0628\u0647";
			break;
		case 7:
			persianDay = "\u062c\u0645\u0639\u0647";
			break;
		}
		return persianDay;
	}

	// ///////////////////////////////////////// TEST //////////////////////////

	private static Date test() {
		Date date = new Date();
		Calendar calendar2 = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		calendar2.setTime(date);

		// Copy the time fields of the current time
		calendar.set(Calendar.HOUR, calendar2.get(Calendar.HOUR));
		calendar.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar2.get(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, calendar2
				.get(Calendar.MILLISECOND));
		calendar.set(Calendar.HOUR_OF_DAY, calendar2
				.get(Calendar.HOUR_OF_DAY));

		return calendar.getTime();
	}

	public static void main(String[] args) {

		test();

		CalendarUtil calendarUtil = new CalendarUtil();
		log
				.debug("calendarUtil.getLastDayOfYearDate(new JalaliDate(1385,1,1)) = "
						+ calendarUtil.getLastDayOfYearDate(new JalaliDate(
								1385, 1, 1)));
		log.info(calendarUtil.getLengthOfMonth(new JalaliDate(1385, 12, 3)));

		log.debug("calendarUtil.convertToGregorianDate(1385,1,31) = "
				+ calendarUtil.convertToGregorianDate("1386/11/21"));
		log
				.debug("calendarUtil.forwardTime(new JalaliDate(1384, 12, 1, 12, 2, 10), 4, 5, 6) = "
						+ calendarUtil
								.forwardTime(new JalaliDate(1384, 12, 29, 12,
										2, 10), 12, 5, 50).toString(":"));

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
		simpleDateFormat.applyPattern("yy.MM.dd");
		log.debug("simpleDateFormat.format(new Date()) = "
				+ simpleDateFormat.format(new Date()));

		log.info("calendarUtil.convertToJalaliDate() = "
				+ calendarUtil.convertToJalaliDate("1386/04/01"));

		log.error("calendarUtil.convertToJalaliDate() = "
				+ calendarUtil.getMonthsBetweenDates(new JalaliDate(1385, 7,
						29), new JalaliDate(1386, 7, 29)));

		log.error("Date = " + calendarUtil.getJalaliDate(2006, 4, 22));

		log.error("Date = "
				+ calendarUtil.getGregorianDate(calendarUtil.getJalaliDate(
						2006, 4, 22)));

		log
				.error("Date before = "
						+ calendarUtil
								.getDaysBeforeDate(
										calendarUtil
												.getGregorianDate(calendarUtil
														.getJalaliDate(2006, 4,
																22)), 4));

		log.error("calendarUtil.getGregorianDate(1385, 1, 12) = "
				+ calendarUtil.getGregorianDate(1385, 10, 6));

		log.error("calendarUtil.getAfterDate(new JalaliDate(1384, 12, 29), 10) = "
				+ calendarUtil.getLastDateOfMonth(new JalaliDate(1385, 12, 29)));
		log.error("calendarUtil.getAfterDate(new JalaliDate(1384, 12, 29), 10) = "
				+ calendarUtil.getDayOfYear(new JalaliDate(1385, 12, 29)));

		log.error("days after date "
				+ calendarUtil.getDaysAfterDate(calendarUtil.getGregorianDate(
						1384, 12, 29), 1));

		log
				.info("calendarUtil.getMonthAfterDate(new JalaliDate(1385, 1, 5),2) = "
						+ calendarUtil.getMonthBeforeDate(new JalaliDate(1384,
								12, 29), 6));

		log
				.error("*calendarUtil.getMonthAfterDate(new JalaliDate(1385, 1, 5),2) = "
						+ calendarUtil.getGregorianDate(calendarUtil
								.getMonthAfterDate(new JalaliDate(1386, 11, 21),
										6)));

		log
				.info("calendarUtil.getDaysBetweenDates(new JalaliDate(1384, 12, 29), new JalaliDate(1384, 12, 29)) = "
						+ calendarUtil.getDaysBetweenDates(new JalaliDate(
								1383, 12, 1), new JalaliDate(1384, 12, 1)));

		log
				.info("calendarUtil.getDaysBetweenDates(new JalaliDate(1384, 12, 29), new JalaliDate(1384, 12, 29)) = "
						+ calendarUtil.getDaysBetweenDates(new JalaliDate(
								1384, 12, 28), new JalaliDate(1384, 12, 29)));

		log
				.info("calendarUtil.getDaysBetweenDates(new JalaliDate(1384, 12, 29), new JalaliDate(1384, 12, 29)) = "
						+ calendarUtil.getDaysBetweenDates(new JalaliDate(
								1385, 1, 1), new JalaliDate(1385, 1, 28)));

		log
				.error("calendarUtil.getDaysBetweenDates(new JalaliDate(1384, 12, 29), new JalaliDate(1384, 12, 29)) = "
						+ calendarUtil.getMonthsBetweenDates(new JalaliDate(
								1386, 1, 30), new JalaliDate(1389, 1, 30)));

		log.error(calendarUtil.getTimeOfDate(new Date(), "HH:mm:ss"));
		log.error(calendarUtil.compareTimeOfDates(new Date(), calendarUtil
				.getGregorianDate(1384, 12, 29)));
		log.error(calendarUtil.getDateFilledByTime("235959"));
		log.error(calendarUtil.getDateFilledByTime("17:1:2"));
		log.error(calendarUtil.getDateFilledByTime("5:1:2"));

		log.error(calendarUtil.getTimeOfDate(calendarUtil
				.getDateFilledByTime("17:1:2")));

	}

}
