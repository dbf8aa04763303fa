/*
 * Stand-in for the B4A AppCompat library's ACToolbarLight: an androidx Toolbar. InitMenuListener
 * makes it the activity's action bar, so the activity's menu items show on it, and raises
 * <EventName>_NavigationItemClick when its navigation (up) button is clicked.
 */
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	private BA ba;
	private String eventName;

	@Override
	protected Toolbar build(Context context) {
		return new Toolbar(context);
	}

	@Override
	protected void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		this.ba = ba;
		this.eventName = eventName;
	}

	public void InitMenuListener() {
		((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
		getObject().setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(getObject(), eventName + "_navigationitemclick");
			}
		});
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	public void setSubTitle(CharSequence subTitle) {
		getObject().setSubtitle(subTitle);
	}

	public void setTitleTextColor(int color) {
		getObject().setTitleTextColor(color);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}
}
