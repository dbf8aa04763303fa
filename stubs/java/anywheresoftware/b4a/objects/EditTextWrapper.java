/*
 * Stand-in for the B4A runtime's EditTextWrapper.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

	@Override
	protected EditText build(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	/** Long lines wrap instead of scrolling sideways. */
	public void setWrap(boolean wrap) {
		getObject().setHorizontallyScrolling(!wrap);
	}
}
