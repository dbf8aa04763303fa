/*
 * Tests the suppmod helpers against main's running activity. They cover button styling through
 * GradientDrawable backgrounds, border panels placed behind a panel's child views, text clean-up,
 * padding and window bar colours, the Play services check, and the loading of eight layouts under
 * three screen configurations. start() builds a Host, starts main and reads its private activityBA
 * by reflection, because every helper call needs that BA. assertButton and the two box overloads
 * reduce drawables and positions to short values that can be compared as strings or lists.
 */
package com.lormetix.coreDCLApp;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.lormetix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SuppModTest {
	private Host host;
	private main m;

	/** Starts the app and returns main's activity BA. */
	private BA start() throws Exception {
		host = new Host();
		m = host.start();
		// activityBA is private in main, so it has to be read by reflection.
		Field f = main.class.getDeclaredField("activityBA");
		f.setAccessible(true);
		return (BA) f.get(m);
	}

	@Test
	public void buttonStylesAndBorders() throws Exception {
		BA ba = start();
		// main styles its buttons as danger; the border is 2% of the 360 pixel wide activity
		assertButton(m._cmdsurvey, 0xFFD9534F, 0xFFFFFFFF, 1, 7, 0xFFD9534F);
		ButtonWrapper b = new ButtonWrapper();
		b.Initialize(ba, "b");
		suppmod._bs_buttondefault(ba, b);
		assertButton(b, 0xFFFFFFFF, 0xFF000000, 1, 7, 0xFF888888);
		// Each style method is looked up by name; the test checks only white text, radius 1, a
		// 7-pixel border and a border colour equal to the style's own fill.
		for (String style : new String[] {"info", "primary", "success", "warning"}) {
			suppmod.class.getMethod("_bs_button" + style, BA.class, ButtonWrapper.class).invoke(null, ba, b);
			GradientDrawable d = (GradientDrawable) b.getObject().getBackground();
			assertButton(b, d.getColor().getDefaultColor(), 0xFFFFFFFF, 1, 7, d.getColor().getDefaultColor());
		}
		// The border width is truncated to an int, so 3.9 becomes a 3-pixel stroke.
		suppmod._fancy_button(ba, b, 0xFF112233, 0xFF445566, 12, 3.9f, 0xFF778899);
		assertButton(b, 0xFF112233, 0xFF445566, 12, 3, 0xFF778899);

		// The panel tree holds a tagged button, a spinner, a label, and an inner panel with a
		// tagged image, which is used to see which view kinds get borders and whether nested
		// panels are searched.
		PanelWrapper pnl = panel(ba, ba.vg, 0, 0, 300, 300);
		ButtonWrapper skip = new ButtonWrapper();
		skip.Initialize(ba, "skip");
		skip.setTag("skip");
		pnl.AddView(skip.getObject(), 10, 10, 100, 40);
		SpinnerWrapper sp = new SpinnerWrapper();
		sp.Initialize(ba, "sp");
		pnl.AddView(sp.getObject(), 10, 60, 100, 40);
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "lbl");
		pnl.AddView(lbl.getObject(), 10, 110, 100, 40);
		PanelWrapper inner = panel(ba, pnl.getObject(), 0, 150, 300, 100);
		ImageView img = new ImageView(ba.context);
		img.setTag("keep");
		inner.AddView(img, 20, 30, 50, 50);

		// the view's tag is looked for in the filter: "skip" leaves the tagged button without a border
		suppmod._draw_borders(ba, pnl, 2, 0xFFFF0000, "skip");
		// Only one border is added at the top level (4 children plus 1): it belongs to the
		// spinner, while the label and the inner panel get none. The border is drawn outward by
		// the width on each side, so the spinner at 10,60,100,40 gets a border at 8,58,104,44,
		// inserted at index 0 behind the views.
		assertEquals(5, pnl.getObject().getChildCount());
		assertEquals("ff0000 8,58,104,44", box(pnl.getObject().getChildAt(0)));
		assertEquals("ff0000 18,28,54,54", box(inner.getObject().getChildAt(0)));
		// an empty filter borders all, and a second call stacks new borders behind the views
		suppmod._draw_borders(ba, pnl, 3, 0xFF0000FF, "");
		// Two more borders are added (5 plus 2): one for the spinner and one for the previously
		// skipped button. The newest border is at index 0, and the button's border is
		// 10-3,10-3,100+6,40+6.
		assertEquals(7, pnl.getObject().getChildCount());
		assertEquals("ff 7,57,106,46", box(pnl.getObject().getChildAt(0)));
		assertEquals("ff 7,7,106,46", box(pnl.getObject().getChildAt(1)));
		assertEquals("ff 17,27,56,56", box(inner.getObject().getChildAt(0)));
		// The inner panel now holds the image and its two stacked borders.
		assertEquals(3, inner.getObject().getChildCount());
	}

	@Test
	public void stringAndWindowHelpers() throws Exception {
		BA ba = start();
		// Both single and double quotes are removed, and the rest of the text is kept.
		assertEquals("OBrien Shop, Dhaka", suppmod._removeinvalidchar(ba, "O'Brien \"Shop\", Dhaka"));
		// Each tag becomes one space, including a tag that spans a newline, so "b</B><br/>c" gives
		// "b  c". A "<" with no closing ">" is left as it is.
		assertEquals("a b  c d\n e < f", suppmod._removetags(ba, "a<B>b</B><br/>c<span\nclass='x'>d\n<P>e < f"));

		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.Initialize(ba, "v");
		suppmod._setpadding(ba, v, 1, 2, 3, 4);
		assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(v.getObject().getPaddingLeft(), v.getObject().getPaddingTop(),
				v.getObject().getPaddingRight(), v.getObject().getPaddingBottom()));

		// The translucent-status flag is set first so the test can see that the helper clears it
		// while adding DRAWS_SYSTEM_BAR_BACKGROUNDS.
		m.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		suppmod._setnavigationbarcolor(ba, 0xFF123456);
		int flags = m.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		assertEquals(0xFF123456, m.getWindow().getNavigationBarColor());

		// Robolectric's Play services answer 9 (invalid): the user is asked to make them available
		assertFalse(suppmod._checkforgoogleplayservices(ba));
		// The dialog has an empty title, so its recorded text begins with ": ".
		host.run(10);
		assertEquals(Arrays.asList(": coreDCLApp won't run without Google Play services, which are not supported by your device."), host.dialogs);
	}

	@Test
	@Config(qualifiers = "+xhdpi")
	public void layoutsInPortrait() throws Exception {
		loadLayouts(720, 1280, 56, false);
	}

	@Test
	@Config(qualifiers = "+land-hdpi")
	public void layoutsInLandscape() throws Exception {
		loadLayouts(960, 540, 48, false);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void layoutsOnALargeScreen() throws Exception {
		loadLayouts(1280, 800, 64, true);
	}

	/** Loads the eight layouts into main's width x height activity; bar is the bar height in dip the scripts give. */
	private void loadLayouts(int width, int height, int bar, boolean navMargins) throws Exception {
		BA ba = start();
		assertEquals(width + "x" + height, ba.vg.getWidth() + "x" + ba.vg.getHeight());
		float s = BALayout.getDeviceScale();
		// The bar height in pixels is the dip value times the device scale, truncated; at xhdpi
		// scale 2 this gives 56 dip as 112 pixels.
		int barPx = (int) (bar * s);
		for (String name : new String[] {"erpviewlayout", "webviewlayout", "feedbacklayout", "tasklayout"}) {
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = load(ba, name);
			// Each of the first four layouts has a full-width action bar on top, with pcontent
			// filling the rest of the height.
			assertEquals(name, "0,0," + width + "," + barPx, box(views.get("actionbar").vw));
			assertEquals(name, "0," + barPx + "," + width + "," + (height - barPx), box(views.get("pcontent").vw));
			// After a layout pass, pcontent's real bounds must run from the bar's bottom to the
			// foot of the screen.
			host.run(2);
			View content = views.get("pcontent").vw.getObject();
			assertEquals(name, barPx + "," + height, content.getTop() + "," + content.getBottom());
			if (name.equals("tasklayout")) {
				// The two task buttons are 50 dip tall and sit 10 dip above the bottom; in
				// portrait at scale 2 that is 1280 - 100 - 20 = 1160.
				int top = (int) (height - 50 * s - 10 * s);
				assertEquals(top, views.get("cmdcancel").vw.getTop());
				assertEquals(top, views.get("cmdcomplete").vw.getTop());
			}
		}
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> page = load(ba, "pagelayout");
		assertEquals(barPx, page.get("toolbar").vw.getHeight());
		// The view pager starts 8 dip below the bar, where the tab layout begins, and fills the
		// rest of the screen.
		int vpTop = barPx + (int) (8 * s);
		ViewWrapper<?> vp = page.get("vp").vw;
		assertEquals(barPx + "," + vpTop + "," + (height - vpTop), page.get("tablayout").vw.getTop() + "," + vp.getTop() + "," + vp.getHeight());
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> nav = load(ba, "navheaderlayout");
		// The nav header labels sit in a 300-dip-wide space with side margins of 24 dip on the
		// large screen and 16 dip otherwise; in portrait that gives a left of 32 and a width of
		// 600 - 64 = 536.
		int side = (int) ((navMargins ? 24 : 16) * s);
		for (String lbl : new String[] {"lblnavheadtitle", "lblnavheadsubtitle"}) {
			assertEquals(lbl, side, nav.get(lbl).vw.getLeft());
			assertEquals(lbl, (int) (300 * s) - 2 * side, nav.get(lbl).vw.getWidth());
		}
		// scaleAll: the layouts are drawn for a 320 x 480 dip screen, and each view grows by 0.3 of the
		// screen's diagonal over that one's, less one
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		double f = 1 + 0.3 * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
		for (String name : new String[] {"attndncelayout", "smslayout"}) {
			// Each dip value is scaled to pixels first and then multiplied by f, truncating at
			// both steps. In portrait, f is about 1 + 0.3 × (734.3 / 576.9 - 1) ≈ 1.082, so 10 dip
			// becomes 20 pixels and then 21.
			String scaled = (int) ((int) (10 * s) * f) + "," + (int) ((int) (20 * s) * f) + "," + (int) ((int) (300 * s) * f) + ","
					+ (int) ((int) (400 * s) * f);
			assertEquals(name, scaled, box(load(ba, name).get("pcontent").vw));
		}
	}

	private LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> load(BA ba, String name) throws Exception {
		// Clearing the activity before each load keeps layouts from piling up; the returned map
		// holds views under their lower-case names.
		ba.vg.removeAllViews();
		return new ActivityWrapper(ba, "activity").LoadLayout(name, ba);
	}

	private static PanelWrapper panel(BA ba, ViewGroup parent, int left, int top, int width, int height) {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		// BALayout.LayoutParams places the panel at an absolute left, top, width and height.
		parent.addView(p.getObject(), new BALayout.LayoutParams(left, top, width, height));
		return p;
	}

	private static void assertButton(ButtonWrapper b, int fill, int text, int radius, int border, int borderColor) {
		GradientDrawable d = (GradientDrawable) b.getObject().getBackground();
		// All five values are compared as one list, so a failure shows every mismatch at once.
		assertEquals(Arrays.asList(fill, radius, border, borderColor, text), Arrays.asList(d.getColor().getDefaultColor(),
				(int) d.getCornerRadius(), shadowOf(d).getStrokeWidth(), shadowOf(d).getStrokeColor(), b.getObject().getCurrentTextColor()));
	}

	private static String box(ViewWrapper<?> vw) {
		return vw.getLeft() + "," + vw.getTop() + "," + vw.getWidth() + "," + vw.getHeight();
	}

	/** The colour (rgb, hex) and position of a border panel. */
	private static String box(View border) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) border.getLayoutParams();
		// The alpha byte is masked off, so red prints as "ff0000" and blue as just "ff".
		return Integer.toHexString(((ColorDrawable) border.getBackground()).getColor() & 0xFFFFFF) + " " + lp.left + "," + lp.top + ","
				+ lp.width + "," + lp.height;
	}
}
