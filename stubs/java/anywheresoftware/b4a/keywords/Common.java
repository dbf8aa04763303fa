/*
 * Stand-in for the B4A runtime's Common keywords, written from the calls of the generated modules:
 * message boxes, toasts and progress dialogs, Sleep / WaitFor / CallSubDelayed for resumable subs,
 * starting activities and services, files, and the small conversions.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Starts at 1 in this stub, so DipToCurrent returns the dip unchanged; in B4A Density is the
	 * device's scale.
	 */
	public static float Density = 1;
	public static final Bit Bit = null;
	public static final Colors Colors = null;
	public static final Regex Regex = null;
	public static final File File = null;
	private static ProgressDialog progressDialog;
	/** CallSubDelayed calls to services that were not running yet, by class name. */
	private static final HashMap<String, ArrayList<String>> pendingCalls = new HashMap<String, ArrayList<String>>();

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	/** A percentage of the width of the BA's activity. */
	public static int PerXToCurrent(float percent, BA ba) {
		int width = ba.vg != null ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (width * percent / 100);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** The code passes only the empty format, which is the value's plain text. */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(items)));
		return l;
	}

	/** A map of the key, value pairs in their order. */
	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static void LogImpl(String id, String message, int color) {
		BA.log(Log.INFO, message);
	}

	public static B4AException LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	// ---- dialogs

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence message) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.findActivity());
		progressDialog.setMessage(message);
		// Back cannot close this dialog, unlike B4A, where the Back key also removes a
		// ProgressDialogShow dialog.
		progressDialog.setCancelable(false);
		Msgbox.show(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// Unlike B4A, nothing is returned and no Msgbox_Result event is raised when this dialog
		// closes, so nothing can wait for it.
		Msgbox.show(builder(message, title, ba).setPositiveButton("OK", null).create());
	}

	/** Shows a modal dialog; returns the DialogResponse of the button pressed (CANCEL when it is closed otherwise). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] answer = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
			}
		};
		AlertDialog.Builder b = builder(message, title, ba);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		Msgbox.showModal(b.create());
		return answer[0];
	}

	private static AlertDialog.Builder builder(CharSequence message, CharSequence title, BA ba) {
		return new AlertDialog.Builder(ba.findActivity()).setMessage(message).setTitle(title).setCancelable(true);
	}

	// ---- resumable subs

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resume(rsub, ba, null);
			}
		}, milliseconds);
	}

	/** The next raise of the event from the sender (or to this module, when the sender is null) resumes the sub. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.waitFor(event, rsub, sender);
	}

	/** Raises Complete, through the message queue, for whoever waits on this sub. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiter("complete", rsub, new Object[] {value});
			}
		});
	}

	/** Calls the sub of a module (a class, or "" for the module of ba) later; a service that is not running is started first. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA target = ba.moduleOf(component);
				boolean service = component instanceof Class && Service.class.isAssignableFrom((Class<?>) component);
				if (target != null && (!service || target.service != null)) {
					target.raiseEvent(null, sub);
					return;
				}
				// A module that is not a service and has no BA drops the call here; B4A would
				// start such an activity first.
				if (!service)
					return;
				Class<?> cls = (Class<?>) component;
				synchronized (pendingCalls) {
					if (!pendingCalls.containsKey(cls.getName()))
						pendingCalls.put(cls.getName(), new ArrayList<String>());
					pendingCalls.get(cls.getName()).add(sub);
				}
				StartService(ba, cls);
			}
		});
	}

	/** Runs, later, the subs that CallSubDelayed kept for a service until it was created. */
	public static void runPendingCalls(final Class<?> service) {
		BA.handler.post(new Runnable() {
			public void run() {
				ArrayList<String> subs;
				synchronized (pendingCalls) {
					subs = pendingCalls.remove(service.getName());
				}
				if (subs != null)
					for (String sub : subs)
						BA.findModule(service).raiseEvent(null, sub);
			}
		});
	}

	// ---- activities and services

	/** Starts an activity given as its class or as an intent. */
	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		Context c = ba.activity;
		if (c == null) {
			c = BA.applicationContext;
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}
	}

	public static class Application {
		public static String getVersionName() throws PackageManager.NameNotFoundException {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
		}
	}
}
