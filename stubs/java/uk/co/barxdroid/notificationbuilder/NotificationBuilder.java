/*
 * Stand-in for the NotificationBuilder library over androidx's NotificationCompat.Builder. Icons
 * are drawable resources given by name; the activity is a module class that the notification
 * opens.
 */
package uk.co.barxdroid.notificationbuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private NotificationCompat.Builder builder;
	private int defaults;

	public void Initialize(BA ba, String channelId) {
		builder = new NotificationCompat.Builder(BA.applicationContext, channelId);
	}

	public void setAutoCancel(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
	}

	public void setOnGoingEvent(boolean ongoing) {
		builder.setOngoing(ongoing);
	}

	public void setDefaultSound(boolean on) {
		setDefault(Notification.DEFAULT_SOUND, on);
	}

	public void setDefaultVibrate(boolean on) {
		setDefault(Notification.DEFAULT_VIBRATE, on);
	}

	public void setDefaultLight(boolean on) {
		setDefault(Notification.DEFAULT_LIGHTS, on);
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
		builder.setDefaults(defaults);
	}

	public void setContentTitle(String title) {
		builder.setContentTitle(title);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	public void setActivity(BA ba, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity);
		builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void setSmallIcon(String drawableName) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.applicationContext.getPackageName()));
	}

	public void setNumber(int number) {
		builder.setNumber(number);
	}

	public Notification GetNotification(BA ba) {
		return builder.build();
	}
}
