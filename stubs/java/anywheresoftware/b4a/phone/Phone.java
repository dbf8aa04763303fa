/*
 * Stand-in for the B4A Phone library: the SDK version, SMS through SmsManager, the e-mail intent,
 * and LogCat. This LogCat does not read the device log: while started, it delivers the app's own
 * log lines (those written through BA's log) that its tag:level filters let through, as the
 * LogCatData(Buffer() As Byte, Length As Int) event.
 */
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.nio.charset.StandardCharsets;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneSms {
		public void Send(String phoneNumber, String text) {
			SmsManager.getDefault().sendTextMessage(phoneNumber, null, text, null, null);
		}
	}

	public static class Email {
		public final List To = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
		}

		public Object GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	public static class LogCat {
		private static LogCat started;
		private BA ba;
		private String eventName;
		private String[] filters;

		/** Starts delivering; args are logcat's: options, then tag:level filters such as "B4A:v" or "*:F". */
		public void LogCatStart(BA ba, String[] args, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			this.filters = args;
			started = this;
		}

		public void LogCatStop() {
			if (started == this)
				started = null;
		}

		/** A line of the app's log, for the started LogCat. */
		public static void deliver(String tag, int level, String message) {
			LogCat l = started;
			if (l != null && l.accepts(tag, level)) {
				byte[] line = (message + "\n").getBytes(StandardCharsets.UTF_8);
				l.ba.raiseEventFromUI(null, l.eventName + "_logcatdata", line, line.length);
			}
		}

		private boolean accepts(String tag, int level) {
			for (String f : filters) {
				int colon = f.indexOf(':');
				if (colon < 0 || f.startsWith("-"))
					continue;
				String t = f.substring(0, colon);
				if ((t.equals("*") || t.equals(tag)) && level >= priority(f.charAt(colon + 1)))
					return true;
			}
			return false;
		}

		private static int priority(char c) {
			// A letter outside vdiwef, such as logcat's S, gives -1 + VERBOSE = 1 and lets every
			// level pass; logcat's S silences the tag.
			return "vdiwef".indexOf(Character.toLowerCase(c)) + Log.VERBOSE;
		}
	}
}
