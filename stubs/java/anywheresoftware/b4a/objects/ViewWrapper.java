/*
 * Stand-in for the B4A runtime's ViewWrapper: a view with its event name. Position and size live
 * in the view's BALayout.LayoutParams, so they can be read and set before the first layout pass.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view and raises its events as eventName_click and so on. */
	public void Initialize(BA ba, String eventName) {
		setObject(build(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** The view that Initialize creates. */
	@SuppressWarnings("unchecked")
	protected T build(Context context) {
		return (T) new View(context);
	}

	protected void innerInitialize(final BA ba, final String eventName) {
		final T view = getObject();
		view.setId(++lastId);
		// Only _click is wired in this stub; the B4A runtime also raises _longclick when that sub
		// exists.
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}

	private BALayout.LayoutParams position() {
		ViewGroup.LayoutParams lp = params();
		return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
	}

	public int getLeft() {
		return position().left;
	}

	public void setLeft(int left) {
		position().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return position().top;
	}

	public void setTop(int top) {
		position().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	/** Moves the view behind its siblings. */
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
