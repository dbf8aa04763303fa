/*
 * Stand-in for the B4A IME library: the soft keyboard and input filters of edit texts.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

import java.util.Arrays;

public class IME {
	/** The app handles no keyboard events, so none is raised. */
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}

	/** Sets the keyboard's input type and keeps only the accepted characters. */
	public void SetCustomFilter(EditText et, int inputType, final String acceptedChars) {
		et.setInputType(inputType);
		addFilter(et, new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder kept = new StringBuilder();
				for (int i = start; i < end; i++)
					if (acceptedChars.indexOf(source.charAt(i)) >= 0)
						kept.append(source.charAt(i));
				return kept.length() == end - start ? null : kept;
			}
		});
	}

	public void SetLengthFilter(EditText et, int maxLength) {
		addFilter(et, new InputFilter.LengthFilter(maxLength));
	}

	private static void addFilter(EditText et, InputFilter filter) {
		InputFilter[] filters = Arrays.copyOf(et.getFilters(), et.getFilters().length + 1);
		filters[filters.length - 1] = filter;
		et.setFilters(filters);
	}
}
