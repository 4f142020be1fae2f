package com.mivorio.dev421413.app567932;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates as the channel table stores them: one UTC format.
 */
final class DateUtils {
	/**
	 * The fields are fixed-width and zero-padded, so comparing the text orders the dates by time.
	 */
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	static String getCurrentDate() {
		return DateFormatCache.getFormat(FORMAT, false).format(new Date());
	}

	/**
	 * Returns null for text that is not in the stored format.
	 */
	static Date parseDate(String date) {
		try {
			return DateFormatCache.getFormat(FORMAT, false).parse(date);
		} catch (ParseException ex) {
			return null;
		}
	}
}
