/*
 * Tests the update check run by the svc_app_update service against a version file served by the
 * test host. The first test serves a newer version and follows the whole path: the flag in
 * main._newapp, the posted notification and its channel, the newappavailable screen it opens, and
 * the ACTION_VIEW intent of the download button. The second test checks that the same version, a
 * malformed file and a missing file each end with the service stopped and no notification posted.
 * Both tests wait on the service's Service_Destroy log lines, counted by logged.
 */
package com.lormetix.coreDCLApp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import com.lormetix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
	@Test
	public void newerVersionPostsTheNotificationThatOpensTheDownloadScreen() throws Exception {
		Host host = new Host();
		// The fields are tab-separated key=value pairs ending in a newline; version 2.0 is the
		// newer version this test expects to be offered.
		host.rdc.serve("/app.ver", "version=2.0\tappNew=Orders can be edited\tappOK=Up to date\tappLink=http://127.0.0.1/app.apk\n");
		host.start();
		waitForStop(host, 0);

		assertTrue(main._newapp.newApp);
		NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(51050);
		assertEquals("Update Available", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Click for Download Options", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.ic_file_download_white_24dp, n.getSmallIcon().getResId());
		// Masks both flags, so the check needs auto-cancel set and ongoing clear.
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT));
		NotificationChannel ch = nm.getNotificationChannel(n.getChannelId());
		assertEquals("ies_app_updater App Updater 2", ch.getId() + " " + ch.getName() + " " + ch.getImportance());

		// Sends the notification's intent, then opens that screen through the host to read its
		// label.
		n.contentIntent.send();
		newappavailable screen = host.open(newappavailable.class);
		assertEquals("Version 2.0\nOrders can be edited", screen._lblinfo.getText());
		((View) screen._cmddownload.getObject()).performClick();
		host.run(5);
		Intent browser = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/app.apk", browser.getAction() + " " + browser.getDataString());
	}

	@Test
	public void sameVersionBadFileAndFailedDownloadPostNothingAndStop() throws Exception {
		Host host = new Host();
		host.start();
		waitForStop(host, 0);
		// Without a served file, the check finds no newer version, so nonewAPP is set and newApp
		// stays false.
		assertTrue(main._newapp.nonewAPP);
		assertFalse(main._newapp.newApp);

		// This file has no trailing newline and no appLink, and the service logs it as a job
		// error.
		host.rdc.serve("/app.ver", "version=2.0\tappNew=Orders can be edited");
		Common.StartService(main.processBA, svc_app_update.getObject());
		waitForStop(host, 1);
		assertEquals(1, logged("svc_app_update(), Job Failed, error  "));

		// Points the link at a path the host does not serve, so the download fails and the link
		// appears in the log.
		svc_app_update._lnk = svc_app_update._lnk.replace("app.ver", "missing.ver");
		Common.StartService(main.processBA, svc_app_update.getObject());
		waitForStop(host, 2);
		assertEquals(1, logged("svc_app_update(), Job Failed " + svc_app_update._lnk));

		assertFalse(main._newapp.newApp);
		NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
	}

	/** Waits until the service has stopped once more than it had. */
	private static void waitForStop(Host host, int before) {
		// Compares against the earlier count so each call waits for exactly one more stop, and the
		// service instance must then be gone.
		host.waitUntil(() -> logged("svc_app_update(), Service_Destroy") > before, "svc_app_update to stop");
		assertNull(host.service(svc_app_update.class));
	}

	private static int logged(String start) {
		int count = 0;
		// Counts entries under the B4A log tag whose message starts with the given prefix.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			if (item.msg.startsWith(start))
				count++;
		return count;
	}
}
