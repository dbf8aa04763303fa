/*
 * Stand-in for the B4A runtime's BALayout: the view group of activities and panels, which places
 * each child at the left, top, width and height of its LayoutParams (a negative size fills the
 * rest of the parent).
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	public static float getDeviceScale() {
		return deviceScale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
			height = getLayoutParams() != null && getLayoutParams().height >= 0 ? getLayoutParams().height : 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = params(child);
			child.measure(MeasureSpec.makeMeasureSpec(size(lp.width, width - lp.left), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(size(lp.height, height - lp.top), MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = params(child);
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}

	private static int size(int given, int rest) {
		return Math.max(0, given >= 0 ? given : rest);
	}

	private static LayoutParams params(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		return lp instanceof LayoutParams ? (LayoutParams) lp : new LayoutParams(0, 0, lp.width, lp.height);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left;
		public int top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
