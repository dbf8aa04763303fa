/*
 * Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView around one panel.
 */
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private PanelWrapper panel;

	public void Initialize(BA ba, int innerHeight) {
		ScrollView sv = new ScrollView(ba.context);
		BALayout inner = new BALayout(ba.context);
		sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
		innerInitialize(ba, "");
		panel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), inner);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
