/*
 * Plays Android's part for the app under Robolectric, for the start and the tests: begins each run
 * with a fresh process (the app's and the stand-ins' static state), runs the RDC server
 * replacement, points the app's server settings at it once the process globals are set, builds
 * the activities and services that the app starts (and destroys the services it stops), moves the
 * main looper on, and answers the app's message boxes as a user would, keeping what each said.
 */
package com.lormetix.host;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import com.lormetix.coreDCLApp.main;
import com.lormetix.coreDCLApp.searchtextview;
import com.lormetix.coreDCLApp.starter;
import com.lormetix.coreDCLApp.svc_app_update;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Host {
	private static final String[] MODULES = {"main", "starter", "svc_app_update", "survey", "websales", "gpsloctrck",
			"firebasemessaging", "newappavailable"};
	public final Application app = RuntimeEnvironment.getApplication();
	public final RdcServer rdc;
	/** "title: message" of each message box, in order. */
	public final List<String> dialogs = new ArrayList<String>();
	/** The buttons to press in the next message boxes; the positive one when empty. */
	public final ArrayDeque<Integer> answers = new ArrayDeque<Integer>();
	private final Map<Class<?>, ServiceController<?>> services = new HashMap<Class<?>, ServiceController<?>>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int startId;

	public Host() throws Exception {
		freshProcess();
		rdc = new RdcServer();
		rdc.serve("/app.ver", "version=" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName
				+ "\tappNew=A new version is available\tappOK=You have the latest version\tappLink=http://127.0.0.1/app.apk");
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS);
		handler.post(new Runnable() {
			public void run() {
				answerDialog();
				handler.postDelayed(this, 10);
			}
		});
	}

	/** Launches the app as the launcher does, and waits for main's two buttons. */
	public main start() {
		final ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		waitUntil(() -> c.get()._vp != null && c.get()._vp.IsInitialized() && ((ViewGroup) c.get()._vp.getObject()).getChildCount() == 2, "main");
		run(20);
		return c.get();
	}

	/** Builds the activity that the app started last and waits for its Activity_Create. */
	public <T extends Activity> T open(final Class<T> cls) {
		Intent i = shadowOf(app).getNextStartedActivity();
		if (i == null || !i.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("Not started: " + cls.getName() + ", but " + i);
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		waitUntil(() -> (Boolean) get(cls, "afterFirstLayout"), cls.getSimpleName());
		run(20);
		return c.get();
	}

	public ServiceController<?> service(Class<? extends Service> cls) {
		return services.get(cls);
	}

	/** Moves the main looper on 10 ms at a time, starting and stopping the services as the app asks, until the condition holds. */
	public void waitUntil(BooleanSupplier condition, String what) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("Timed out waiting for " + what);
			step();
		}
	}

	/** Types into a search box and picks the first item of its drop-down list; returns how many items it listed. */
	public int pick(searchtextview box, String typed) {
		box._et.setText(typed);
		ListView lv = (ListView) box._lv.getObject();
		int shown = lv.getVisibility() == View.VISIBLE ? lv.getAdapter().getCount() : 0;
		lv.performItemClick(null, 0, 0);
		run(5);
		return shown;
	}

	/** Whether a progress dialog still covers the screen. */
	public boolean progressShowing() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog && d.isShowing())
				return true;
		return false;
	}

	/** Moves the main looper on by rounds of 10 ms. */
	public void run(int rounds) {
		for (int i = 0; i < rounds; i++)
			step();
	}

	private void step() {
		Intent i;
		while ((i = shadowOf(app).getNextStoppedService()) != null) {
			try {
				ServiceController<?> c = services.remove(Class.forName(i.getComponent().getClassName()));
				if (c != null)
					c.destroy();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			try {
				Class<?> cls = Class.forName(i.getComponent().getClassName());
				ServiceController<?> c = services.get(cls);
				if (c == null) {
					c = Robolectric.buildService(cls.asSubclass(Service.class), i).create();
					services.put(cls, c);
					if (cls == starter.class)
						pointAtServer();
				}
				c.withIntent(i).startCommand(0, ++startId);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		try {
			Thread.sleep(2);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private void pointAtServer() {
		starter._server_ip = "127.0.0.1";
		starter._server_port = rdc.port() + "/rdc";
		starter._server_test = rdc.port() + "/test";
		svc_app_update._lnk = "http://127.0.0.1:" + rdc.port() + "/app.ver";
	}

	private void answerDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.getClass() == AlertDialog.class && d.isShowing()) {
			dialogs.add(shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage());
			((AlertDialog) d).getButton(answers.isEmpty() ? AlertDialog.BUTTON_POSITIVE : answers.poll()).performClick();
		}
	}

	/** The static state of a new process: the app's modules and the runtime stand-ins. */
	private static void freshProcess() throws Exception {
		for (String m : MODULES) {
			Class<?> cls = Class.forName("com.lormetix.coreDCLApp." + m);
			for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
				set(cls, f, null);
			set(cls, "isFirst", true);
			set(cls, "afterFirstLayout", false);
		}
		main.processGlobalsRun = false;
		set(ServiceHelper.StarterHelper.class, "starterCreated", false);
		for (Object[] c : new Object[][] {{ServiceHelper.StarterHelper.class, "waitForLayouts"}, {BA.class, "modules"},
				{BA.class, "waiters"}, {Common.class, "pendingCalls"}, {FirebaseMessagingWrapper.class, "topics"}})
			clear(get((Class<?>) c[0], (String) c[1]));
		set(Common.class, "progressDialog", null);
		Msgbox.dismiss(false);
		set(Phone.LogCat.class, "started", null);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	private static Object get(Class<?> cls, String name) {
		try {
			Field f = cls.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void set(Class<?> cls, String name, Object value) throws IllegalAccessException {
		try {
			Field f = cls.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	private static void clear(Object c) {
		if (c instanceof Map)
			((Map<?, ?>) c).clear();
		else
			((Collection<?>) c).clear();
	}
}
