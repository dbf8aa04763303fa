/*
 * Stand-in for the DatePickerDialog library: Android's DatePickerDialog, raising
 * <EventName>_onDateSet(year, month, day) (month from 0), _onCancel and _onDismiss.
 */
package de.donmanfred;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class DatePickerDialogWrapper extends AbsObjectWrapper<DatePickerDialog> {
	public void Initialize(final BA ba, String eventName, int year, int month, int day) {
		final String ev = eventName.toLowerCase(BA.cul);
		DatePickerDialog d = new DatePickerDialog(ba.activity, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int y, int m, int dayOfMonth) {
				ba.raiseEvent(null, ev + "_ondateset", y, m, dayOfMonth);
			}
		}, year, month, day);
		d.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEvent(null, ev + "_oncancel");
			}
		});
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				ba.raiseEvent(null, ev + "_ondismiss");
			}
		});
		setObject(d);
	}

	public void setMinDate(Object calendar) {
		getObject().getDatePicker().setMinDate(((Calendar) calendar).getTimeInMillis());
	}

	/**
	 * The tag is ignored in this stub, while the library's dialog is a fragment that is shown
	 * under that tag.
	 */
	public void show(String tag) {
		getObject().show();
	}
}
