package com.ixvetix.util.calendar;

import com.ixvetix.util.Util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Formatting and parsing for JalaliDate; the other static methods run SimpleDateFormat with sample
 * locales and patterns and log the results.
 */
public class JalaliDateFormat

{
	
	/**
	 * Formats the current date with a French locale and logs it; no instance state is set here.
	 */
	public JalaliDateFormat() {
	        Locale currentLocale;
	        SimpleDateFormat formatter;
String       currentPattern = "EEE d MMM yy";
		          Date today = new Date();
		
                         currentLocale = new Locale("fr", "FR");
		                        formatter = new SimpleDateFormat(currentPattern, currentLocale);
		
		              String result = formatter.format(today);
		             log.info("Result: " + result);
		
	}
	
    protected static final Log log = LogFactory.getLog(JalaliDateFormat.class);
    
    /**
     * Letters accepted as pattern fields, the same set SimpleDateFormat uses.
     */
    static final String patternChars = "GyMdkHmsSEDFwWahKzZ";
	private char[] compiledPattern;
	private String pattern;

	/**
	 * Maps 1..7 to a Persian weekday name, with 1 as the start of the week; any other value gives
	 * "".
	 */
	private String getPersianDay(int day)
	{
		String persianDay = "";
		switch (day)
		{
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
	
	/**
	 * Maps 1..12 to a Persian month name padded with two spaces on each side; any other value
	 * gives "".
	 */
	private String getPersianMonth(int month)
	{
		String persianMonth = "";
		switch(month)
		{
			case 1:
				persianMonth ="  \u0641\u0631\u0648\u0631\u062f\u064a\u0646  ";
				break;
			case 2:
				persianMonth ="  \u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a  ";
				break;
			case 3:
				persianMonth ="  \u062e\u0631\u062f\u0627\u062f  ";
				break;
			case 4:
				persianMonth ="  \u062a\u064a\u0631  ";
				break;
			case 5:
				persianMonth ="  \u0645\u0631\u062f\u0627\u062f  ";
				break;
			case 6:
				persianMonth ="  \u0634\u0647\u0631\u064a\u0648\u0631  ";
				break;
			case 7:
				persianMonth ="  \u0645\u0647\u0631  ";
				break;
			case 8:
				persianMonth ="  \u0622\u0628\u0627\u0646  ";
				break;
			case 9:
				persianMonth ="  \u0622\u0630\u0631  ";
				break;
			case 10:
				persianMonth ="  \u062f\u064a  ";
				break;
			case 11:
				persianMonth ="  \u0628\u0647\u0645\u0646  ";
				break;
			case 12:
				persianMonth ="  \u0627\u0633\u0641\u0646\u062f  ";
				break;
		}
		
		
		return persianMonth;
	}
	
	/**
	 * Stores the pattern and logs each character; letters are checked against patternChars and
	 * other ASCII characters are logged again. Once every letter has passed, compiledPattern holds
	 * the pattern's characters for format and parse.
	 */
	public void applyPattern(String pattern){
	
	this.pattern = pattern;
	final int length = pattern.length();
		for (int i = 0; i < length; i++) {
			final char c = pattern.charAt(i);
			log.debug("c = "+c);
			if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'))) {
				if (patternChars.indexOf(c) == -1) {
					throw new IllegalArgumentException("Illegal pattern character '" + c + "'");
				}
			}else if(c < 128){
				log.debug("-c = "+c);
				}
			}
		compiledPattern = pattern.toCharArray();
		}
	  

	/**
	 * Letters of the numeric fields, in the order of fields(): year, month, day, hour, minute,
	 * second.
	 */
	private static final String FIELD_CHARS = "yMdHms";

	private static int[] fields(JalaliDate jalaliDate) {
		return new int[] { jalaliDate.getjYear(), jalaliDate.getjMonth(), jalaliDate.getjDay(),
				jalaliDate.getHour(), jalaliDate.getMinute(), jalaliDate.getSecond() };
	}

	/**
	 * The number of times compiledPattern repeats its character at index start.
	 */
	private int runLength(int start) {
		int end = start;
		while (end < compiledPattern.length && compiledPattern[end] == compiledPattern[start]) {
			end++;
		}
		return end - start;
	}

	/**
	 * The Persian name that a name field writes: the weekday for E, the month for M.
	 */
	private String getPersianName(char c, int number) {
		return c == 'E' ? getPersianDay(number) : getPersianMonth(number);
	}

	private static ParseException unparseable(String str, int position) {
		return new ParseException("Unparseable date: \"" + str + "\"", position);
	}

	/**
	 * Writes the date by the applied pattern: y, M, d, H, m and s as numbers zero-padded to their
	 * run's length (yy the last two digits of the year), MMM and longer as the Persian month name,
	 * E as the Persian weekday name; every other character as it stands.
	 */
	public final String format(JalaliDate jalaliDate){
		StringBuilder result = new StringBuilder();
		int[] fields = fields(jalaliDate);
		for (int i = 0; i < compiledPattern.length; ) {
			char c = compiledPattern[i];
			int count = runLength(i);
			int field = FIELD_CHARS.indexOf(c);
			if (c == 'E') {
				result.append(getPersianName(c, new CalendarUtil().getDayOfWeek(jalaliDate)));
			} else if (c == 'M' && count >= 3) {
				result.append(getPersianName(c, jalaliDate.getjMonth()));
			} else if (c == 'y' && count == 2) {
				result.append(Util.leftZeroPath(String.valueOf(jalaliDate.getjYear() % 100), 2));
			} else if (field != -1) {
				result.append(Util.leftZeroPath(String.valueOf(fields[field]), count));
			} else {
				result.append(compiledPattern, i, count);
			}
			i += count;
		}
		return result.toString();
	}

	/**
	 * Reads text written by the applied pattern: digits for y, M, d, H, m and s (exactly the run's
	 * length of them where another field follows directly), the Persian names for MMM and longer
	 * and for E, and every other character as it stands.
	 *
	 * @throws ParseException at the position where the text stops fitting the pattern
	 */
	public JalaliDate parse(String str) throws ParseException{
		int[] fields = new int[FIELD_CHARS.length()];
		int position = 0;
		for (int i = 0; i < compiledPattern.length; ) {
			char c = compiledPattern[i];
			int count = runLength(i);
			int field = FIELD_CHARS.indexOf(c);
			if (c == 'E' || (c == 'M' && count >= 3)) {
				int n = c == 'E' ? 7 : 12;
				while (n > 0 && !str.startsWith(getPersianName(c, n), position)) {
					n--;
				}
				if (n == 0) {
					throw unparseable(str, position);
				}
				if (c == 'M') {
					fields[1] = n;
				}
				position += getPersianName(c, n).length();
			} else if (field != -1) {
				boolean fieldFollows = i + count < compiledPattern.length
						&& patternChars.indexOf(compiledPattern[i + count]) != -1;
				int end = position;
				while (end < str.length() && (!fieldFollows || end < position + count)
						&& str.charAt(end) >= '0' && str.charAt(end) <= '9') {
					end++;
				}
				if (end == position || (fieldFollows && end < position + count)) {
					throw unparseable(str, end);
				}
				fields[field] = Integer.parseInt(str.substring(position, end));
				position = end;
			} else {
				for (int k = 0; k < count; k++, position++) {
					if (position >= str.length() || str.charAt(position) != c) {
						throw unparseable(str, position);
					}
				}
			}
			i += count;
		}
		if (position < str.length()) {
			throw unparseable(str, position);
		}
		return new JalaliDate(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
	}

	public static void main( String[] args )
	{
		String format = "yyyy MM dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        
	     log.debug("simpleDateFormat.format(new Date()) = "+simpleDateFormat.format(new Date()));
	}
	
	/**
	 * Formats today with the pattern "EEE d MMM yy" in the given locale and logs both the locale
	 * and the result.
	 */
	public static void displayDate(Locale currentLocale)
    {
		  
              String currentPattern = "EEE d MMM yy";
		            Date today = new Date();
		  SimpleDateFormat formatter =
                    new SimpleDateFormat(currentPattern, currentLocale);
		             String result = formatter.format(today);
		            log.info("Locale: " + currentLocale.toString());
		            log.info("Result: " + result);
		    }
		
	/**
	 * Formats today with the given pattern and locale and logs the pattern next to the output.
	 */
	public static void displayPattern(String pattern, Locale currentLocale) {
		Date today = new Date();
		SimpleDateFormat formatter =
			new SimpleDateFormat(pattern, currentLocale);
		String output = formatter.format(today);
		log.info(pattern + "   " + output);
    }
		
	/**
	 * Logs today's date for three sample locales, then for each sample pattern under the en_US
	 * locale.
	 */
	static void test() {
		 	final Locale[] locales =
			 {
				 new Locale("fr", "FR"),
				 new Locale("de", "DE"),
				 new Locale("en", "US")
			 };
		        for (int i = 0; i < locales.length; i++) {
		             displayDate(locales[i]);
		         log.info("");
		        }
		
		         String[] patterns =
		         {
		                 "dd.MM.yy",
		                 "yyyy.MM.dd G 'at' hh:mm:ss z",
		                 "EEE, MMM d, ''yy",
		                 "h:mm a",
		                 "H:mm",
		                 "H:mm:ss:SSS",
		                 "K:mm a,z",
		                 "yyyy.MMMMM.dd GGG hh:mm aaa"
		      	};
		                 for (int k = 0; k < patterns.length; k++) {
                        displayPattern(patterns[k], new Locale("en", "US"));
                       log.info("");
                        }
		      	 log.info("");
	} // test()
		
		
	public static void changeWeekDays() {
	                /*
	                 * getShortWeekdays returns the day names as an array of Strings.
	                 * The array starts at <strong>SUNDAY</strong>
	                 * which is 1 and ends at <strong>SATURDAY</strong> which is 7
	                 */
	                DateFormatSymbols symbols = new DateFormatSymbols(new Locale("en", "US"));
	                // Index 0 of the returned array is an empty string, so the printed row starts
	                // with a blank entry.
	                String defaultDays[] = symbols.getShortWeekdays();
		
		                for (int i = 0; i < defaultDays.length; i++) {
	         	System.out.print(defaultDays[i] + "  ");
	         }
             log.info("");
		
		   //In order to change the names of this week display on displayed calendar.
		
		             String capitalDays[] = {"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };
	             symbols.setShortWeekdays(capitalDays);
		
		                        String modifiedDays[] = symbols.getShortWeekdays();
	                 for (int i = 0; i < modifiedDays.length; i++) {
	                System.out.print(modifiedDays[i] + "  ");
	         }
               log.info("");
               log.info("");
		
                             // The "E" pattern prints only the weekday, using the replaced short
                             // names.
                             SimpleDateFormat formatter = new SimpleDateFormat("E", symbols);
		              Date today = new Date();
		                 JalaliDate baseDate = new JalaliDate(1385, 01, 01);
		                String result = formatter.format(today);
		          // SimpleDateFormat.format takes a Date, so the Jalali date goes through its Gregorian
		          // Date.
		          result = formatter.format(new CalendarUtil().getGregorianDate(baseDate));
		        log.info(result);
		    }

}
