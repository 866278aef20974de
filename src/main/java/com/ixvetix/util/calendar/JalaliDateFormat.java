package com.ixvetix.util.calendar;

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
		String persianDayMonth = "";
		switch(month)
		{
			case 1:
				persianDayMonth ="  \u0641\u0631\u0648\u0631\u062f\u064a\u0646  ";
				break;
			case 2:
				persianDayMonth ="  \u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a  ";
				break;
			case 3:
				persianDayMonth ="  \u062e\u0631\u062f\u0627\u062f  ";
				break;
			case 4:
				persianDayMonth ="  \u062a\u064a\u0631  ";
				break;
			case 5:
				persianDayMonth ="  \u0645\u0631\u062f\u0627\u062f  ";
				break;
			case 6:
				persianDayMonth ="  \u0634\u0647\u0631\u064a\u0648\u0631  ";
				break;
			case 7:
				persianDayMonth ="  \u0645\u0647\u0631  ";
				break;
			case 8:
				persianDayMonth ="  \u0622\u0628\u0627\u0646  ";
				break;
			case 9:
				persianDayMonth ="  \u0622\u0630\u0631  ";
				break;
			case 10:
				persianDayMonth ="  \u062f\u064a  ";
				break;
			case 11:
				persianDayMonth ="  \u0628\u0647\u0645\u0646  ";
				break;
			case 12:
				persianDayMonth ="  \u0627\u0633\u0641\u0646\u062f  ";
				break;
		}
		
		
		return persianDayMonth;
	}
	
	/**
	 * Stores the pattern and logs each character; letters are checked against patternChars and
	 * other ASCII characters are logged again. compiledPattern is not filled in.
	 */
	public void applyPattern(String pattern){
	
	this.pattern = pattern;
	final int length = pattern.length();
		for (int i = 0; i < length; i++) {
			final char c = pattern.charAt(i);
			log.debug("c = "+c);
			final int tag;
			if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'))) {
				if ((tag = patternChars.indexOf(c)) == -1) {
				}
			}else if(c < 128){
				log.debug("-c = "+c);
				}
			}
		}
	  

    /**
     * Returns null for every input.
     */
    public final String format(JalaliDate jalaliDate){
    	return null;
    }
    
	public JalaliDate parse(String str) throws ParseException{
		// Returns the fixed date 13/1/1 whatever str holds.
		return new JalaliDate(13, 1, 1);
	}

	public static void main( String[] args )
	{
		String format = "yyyy MM dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String day = simpleDateFormat.format(new Date());
        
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
		          // SimpleDateFormat.format accepts Date or Number, so passing a JalaliDate throws
		          // IllegalArgumentException here.
		          result = formatter.format(baseDate);
		        log.info(result);
		    }

}
