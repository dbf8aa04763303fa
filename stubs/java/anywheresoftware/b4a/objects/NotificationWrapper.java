/*
 * Stand-in for the B4A runtime's NotificationWrapper: a notification set up with Initialize and
 * its setters (built through the NotificationBuilder stand-in), or one built elsewhere and
 * wrapped; Notify posts it.
 */
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import uk.co.barxdroid.notificationbuilder.NotificationBuilder;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private NotificationBuilder builder;

	/**
	 * Sound, vibration and light start off in this stub, while B4A's Notification starts with all
	 * three on; the channel id is fixed at "default" and no channel is created here.
	 */
	public void Initialize() {
		builder = new NotificationBuilder();
		builder.Initialize(null, "default");
	}

	public void setNumber(int number) {
		builder.setNumber(number);
	}

	public void setLight(boolean on) {
		builder.setDefaultLight(on);
	}

	public void setVibrate(boolean on) {
		builder.setDefaultVibrate(on);
	}

	public void setSound(boolean on) {
		builder.setDefaultSound(on);
	}

	public void setOnGoingEvent(boolean ongoing) {
		builder.setOnGoingEvent(ongoing);
	}

	public void setIcon(String drawableName) {
		builder.setSmallIcon(drawableName);
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		builder.setContentTitle(String.valueOf(title));
		builder.setContentText(String.valueOf(body));
		builder.setActivity(ba, activity);
	}

	public void Notify(int id) {
		if (builder != null)
			setObject(builder.GetNotification(null));
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
	}
}
