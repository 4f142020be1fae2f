package com.mivorio.dev421413.app567932;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Per-thread cache of SimpleDateFormat objects, held through a soft reference.
 *
 */
final class DateFormatCache
{
	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own map. The soft reference
	 * lets the whole map be reclaimed under memory pressure.
	 */
	private static final ThreadLocal<SoftReference<Map<String,SimpleDateFormat>>> formatCache = new DateFormatThreadLocal();
	
	/**
	 * Returns a SimpleDateFormat object with the given format string, set to UTC.
	 * Multiple calls on the same thread using the same format will return a cached copy.
	 * 
	 * @param theStringFormat The date/time format string for the SimpleDateFormat object
	 * @param isTimePortionNeedsToMatchDeviceTimezone true to use the device's default locale,
	 * false to use Locale.US
	 * @return The SimpleDateFormat object requested
	 */
	public static SimpleDateFormat getFormat(String theStringFormat, final boolean isTimePortionNeedsToMatchDeviceTimezone)
	{
		Map<String,SimpleDateFormat> formatMap = formatCache.get().get();
		
		// The soft reference may have been cleared. The map is then rebuilt and stored again for
		// this thread.
		if (formatMap == null) 
		{
			formatMap = new HashMap<String,SimpleDateFormat>();
			
			formatCache.set(new SoftReference<Map<String,SimpleDateFormat>>(formatMap));
		}
		
		// The cache key is the pattern and the locale flag, so each locale gets its own instance.
		final String key = theStringFormat + isTimePortionNeedsToMatchDeviceTimezone;
		SimpleDateFormat sdf = formatMap.get(key);
		
		if (sdf == null) 
		{
			if (isTimePortionNeedsToMatchDeviceTimezone) {
				sdf = new SimpleDateFormat(theStringFormat, Locale.getDefault());
			} else {
				sdf = new SimpleDateFormat(theStringFormat, Locale.US);
			}
			// Every format uses UTC, whichever locale was chosen.
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			formatMap.put(key, sdf);
		}
		
		return sdf;
	}
}
