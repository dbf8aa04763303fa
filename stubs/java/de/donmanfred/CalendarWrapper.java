/*
 * Stand-in for the Calendar wrapper of the DatePickerDialog library: a date parsed from text.
 */
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarWrapper extends AbsObjectWrapper<Calendar> {
	public static final Locale ENGLISH = Locale.ENGLISH;

	public void Initialize(BA ba, String format, Object locale, String date) throws Exception {
		Calendar c = Calendar.getInstance((Locale) locale);
		c.setTime(new SimpleDateFormat(format, (Locale) locale).parse(date));
		setObject(c);
	}
}
