package com.zaldatro.nms.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time texts in the form the whole program uses, "yyyy-MM-dd HH:mm:ss" (alarm times, log lines,
 * the licence date check and the time chooser).
 */
public class TimeFormatter {

	private static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";

	public static String getCurrentTime() {
		return getCurrentTime(PATTERN_TIME);
	}

	public static String getCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** The date of a "yyyy-MM-dd HH:mm:ss" text, or null when the text has another form. */
	public static Date getDate(String time) {
		try {
			return new SimpleDateFormat(PATTERN_TIME).parse(time);
		} catch (ParseException e) {
			return null;
		}
	}
}
