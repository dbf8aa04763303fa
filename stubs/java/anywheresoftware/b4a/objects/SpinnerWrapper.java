/*
 * Stand-in for the B4A runtime's SpinnerWrapper: a spinner of strings.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	@Override
	protected B4ASpinner build(Context context) {
		return new B4ASpinner(context);
	}

	public void Add(String item) {
		getObject().adapter.add(item);
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}

	public void setTextColor(int color) {
		getObject().textColor = color;
		getObject().adapter.notifyDataSetChanged();
	}

	public static class B4ASpinner extends Spinner {
		final Adapter adapter;
		Integer textColor;

		public B4ASpinner(Context context) {
			super(context, MODE_DROPDOWN);
			adapter = new Adapter(context);
			setAdapter(adapter);
		}

		class Adapter extends ArrayAdapter<String> {
			Adapter(Context context) {
				super(context, android.R.layout.simple_spinner_item, new ArrayList<String>());
				setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				if (textColor != null)
					v.setTextColor(textColor);
				return v;
			}
		}
	}
}
