// Stand-in for B4A Core's DateTime keyword: ticks (ms since 1970) formatted and parsed with java.text.SimpleDateFormat.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses ticks with the static date and time patterns in Locale.US; the field getters
 * read a default-timezone Calendar, and GetMonth adds one to its zero-based month.
 */
public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";
	private static String timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static void setTimeFormat(String format) {
		timeFormat = format;
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, Locale.US).format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat, Locale.US).format(new Date(ticks));
	}

	public static long DateParse(String date) {
		return parse(dateFormat, date);
	}

	public static long DateTimeParse(String date, String time) {
		return parse(dateFormat + " " + timeFormat, date + " " + time);
	}

	private static long parse(String format, String text) {
		try {
			return new SimpleDateFormat(format, Locale.US).parse(text).getTime();
		} catch (ParseException e) {
			throw new RuntimeException("Unparseable date: \"" + text + "\" (format " + format + ")", e);
		}
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public static int GetHour(long ticks) {
		return field(ticks, Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return field(ticks, Calendar.MINUTE);
	}
}
