/*
 * Stand-in for the B4A runtime's LayoutBuilder: loads a layout asset and runs its designer script.
 * A layout is a plain JSON asset, <name>.json: {"views": [view, ...]}, where each view has a
 * "name", a wrapper "type" (used when the module has no field _<lower-case name>), "left", "top",
 * "width", "height" in dip (a negative size fills the rest of the parent), optional "text",
 * "hint", "hintColor", "textSize", "textColor", "color", "visible", and its own "views" when it is a panel.
 */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	/** Creates the layout's views in parent, binds them to the module's fields and runs LS_<name>. */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		InputStream in = ba.context.getAssets().open(name.toLowerCase(BA.cul) + ".json");
		JSONObject layout = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		float scale = BALayout.getDeviceScale();
		addViews(layout.getJSONArray("views"), ba, parent, parent.getWidth(), parent.getHeight(), scale, views);
		Class<?> script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			return views;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), scale);
		return views;
	}

	private static void addViews(JSONArray specs, BA ba, ViewGroup parent, int parentWidth, int parentHeight, float scale,
			LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		for (int i = 0; i < specs.length(); i++) {
			JSONObject spec = specs.getJSONObject(i);
			String name = spec.getString("name");
			Field field = field(ba, "_" + name.toLowerCase(BA.cul));
			ViewWrapper<?> vw = (ViewWrapper<?>) (field != null ? field.getType() : Class.forName(spec.getString("type"))).newInstance();
			vw.Initialize(ba, name);
			View view = vw.getObject();
			int left = (int) (spec.getInt("left") * scale), top = (int) (spec.getInt("top") * scale);
			int width = spec.getInt("width") < 0 ? parentWidth - left : (int) (spec.getInt("width") * scale);
			int height = spec.getInt("height") < 0 ? parentHeight - top : (int) (spec.getInt("height") * scale);
			parent.addView(view, new BALayout.LayoutParams(left, top, width, height));
			if (spec.has("color"))
				vw.setColor((int) spec.getLong("color"));
			vw.setVisible(spec.optBoolean("visible", true));
			if (vw instanceof TextViewWrapper) {
				TextViewWrapper<?> tv = (TextViewWrapper<?>) vw;
				tv.setText(spec.optString("text"));
				if (spec.has("textSize"))
					tv.setTextSize((float) spec.getDouble("textSize"));
				if (spec.has("textColor"))
					tv.setTextColor((int) spec.getLong("textColor"));
			}
			if (spec.has("hint"))
				((EditTextWrapper) vw).setHint(spec.getString("hint"));
			if (spec.has("hintColor"))
				((EditTextWrapper) vw).setHintColor((int) spec.getLong("hintColor"));
			if (field != null)
				field.set(ba.activity, vw);
			views.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
			if (spec.has("views"))
				addViews(spec.getJSONArray("views"), ba, (ViewGroup) view, width, height, scale, views);
		}
	}

	private static Field field(BA ba, String name) {
		try {
			return ba.activity.getClass().getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	public static boolean isPortrait() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return dm.heightPixels >= dm.widthPixels;
	}

	/**
	 * Scales the position and size of every view by 1 + rate * (d - 1), where d is the screen's
	 * diagonal in dip over that of the 320 x 480 dip phone that layouts are drawn for.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			ViewWrapper<?> vw = e.getValue().vw;
			vw.setLeft((int) (vw.getLeft() * s));
			vw.setTop((int) (vw.getTop() * s));
			vw.setWidth((int) (vw.getWidth() * s));
			vw.setHeight((int) (vw.getHeight() * s));
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
}
