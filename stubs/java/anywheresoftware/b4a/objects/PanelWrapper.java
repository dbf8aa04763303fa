/*
 * Stand-in for the B4A runtime's PanelWrapper: a BALayout that holds other views.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup build(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	public ConcreteViewWrapper GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	/** Every view inside the panel, children before their own children. */
	public BA.IterableList GetAllViewsRecursive() {
		ArrayList<Object> views = new ArrayList<Object>();
		collect(getObject(), views);
		return AbsObjectWrapper.ConvertToWrapper(new List(), views);
	}

	private static void collect(ViewGroup group, ArrayList<Object> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			views.add(v);
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, views);
		}
	}
}
