/*
 * Stand-in for the B4A runtime's CanvasWrapper and BitmapWrapper: text drawn on a bitmap. Text
 * sizes are in sp.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	public void Initialize2(Bitmap bitmap) {
		setObject(new Canvas(bitmap));
	}

	public float MeasureStringHeight(String text, Typeface typeface, float size) {
		Rect bounds = new Rect();
		paint(typeface, size).getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		Paint p = paint(typeface, size);
		p.setColor(color);
		p.setTextAlign(align);
		getObject().drawText(text, x, y, p);
	}

	private static Paint paint(Typeface typeface, float size) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(size * BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
		return p;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
