/*
 * Stand-in for the NotificationBuilder library's channel builder over Android's NotificationChannel.
 */
package uk.co.barxdroid.notificationbuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class NotificationChannelBuilder {
	private NotificationChannel channel;

	public boolean ChannelsSupported() {
		return Build.VERSION.SDK_INT >= 26;
	}

	public void Initialize(BA ba, String id, CharSequence name, int importance) {
		channel = new NotificationChannel(id, name, importance);
	}

	public void Build(BA ba) {
		((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
	}
}
