/*
 * Stand-in for the B4A AppCompat library's ACEditText: an AppCompatEditText.
 */
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class ACEditTextWrapper extends EditTextWrapper {
	@Override
	protected EditText build(Context context) {
		return new AppCompatEditText(context);
	}
}
