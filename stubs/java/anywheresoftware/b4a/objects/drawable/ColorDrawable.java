/*
 * Stand-in for the B4A runtime's ColorDrawable: a fill colour with rounded corners and a border.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize2(int color, int borderWidth, int cornerRadius, int borderColor) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(cornerRadius);
		d.setStroke(borderWidth, borderColor);
		setObject(d);
	}
}
