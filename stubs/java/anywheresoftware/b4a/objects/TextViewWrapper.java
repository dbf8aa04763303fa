/*
 * Stand-in for the B4A runtime's TextViewWrapper: the text members shared by labels, buttons and
 * edit texts. Text sizes are in sp.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}
}
