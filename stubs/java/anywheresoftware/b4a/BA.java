/*
 * Stand-in for the B4A runtime's BA, which no registry serves; written from the calls of the
 * generated modules. A BA belongs to one module: it maps the module's _sub methods by lower-case
 * name and raises events to them, keeps the WaitFor registrations of resumable subs, the module's
 * event sender and last exception, and the main thread's handler. Conversions used by the
 * generated code are here too.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.phone.Phone;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static Handler handler;
	public static Locale cul = Locale.US;
	/** The process BA of each module that has one, by class name. */
	private static final HashMap<String, BA> modules = new HashMap<String, BA>();
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	private static WeakReference<Activity> lastActivity = new WeakReference<Activity>(null);
	private static BA errorHandlerBA;

	public final Context context;
	public final BALayout vg;
	public final BA processBA;
	public final String packageName;
	public final String className;
	public Activity activity;
	public Service service;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	private Object sender;
	private Exception lastException;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.packageName = packageName;
		this.className = className;
		applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		Common.Density = context.getResources().getDisplayMetrics().density;
		if (context instanceof Activity) {
			activity = (Activity) context;
			lastActivity = new WeakReference<Activity>(activity);
		}
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			modules.put(className, this);
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
		}
	}

	/** The process BA that owns the module's subs. */
	public BA module() {
		return processBA == null ? this : processBA;
	}

	/** The module's process BA for a component given as its class, or this BA's module for "". */
	public BA moduleOf(Object component) {
		return component instanceof Class ? findModule((Class<?>) component) : module();
	}

	public static BA findModule(Class<?> module) {
		return modules.get(module.getName());
	}

	/** The activity that a dialog of this BA belongs to: its own, its module's, or the last one created. */
	public Activity findActivity() {
		if (activity != null)
			return activity;
		WeakReference<BA> a = sharedProcessBA.activityBA;
		if (a != null && a.get() != null)
			return a.get().activity;
		return lastActivity.get();
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
		if (htSubs.containsKey("application_error"))
			installErrorHandler(this);
	}

	/** Uncaught exceptions go to the module's Application_Error; when it returns true the default handling goes on. */
	private static void installErrorHandler(BA ba) {
		if (errorHandlerBA == null) {
			final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				public void uncaughtException(Thread t, Throwable e) {
					StringWriter trace = new StringWriter();
					e.printStackTrace(new PrintWriter(trace));
					Object goOn = errorHandlerBA.raiseEvent(null, "application_error",
							AbsObjectWrapper.ConvertToWrapper(new B4AException(), e), trace.toString());
					if (Boolean.TRUE.equals(goOn) && previous != null)
						previous.uncaughtException(t, e);
				}
			});
		}
		errorHandlerBA = ba;
	}

	public boolean subExists(String sub) {
		BA p = module();
		return p.htSubs != null && p.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Resumes the resumable sub that waits for this event (from this sender, or to this module when it
	 * waits with no sender); otherwise calls the module's sub of that name, if there is one.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		BA p = module();
		event = event.toLowerCase(cul);
		Waiter w = takeWaiter(p, event, sender);
		if (w != null) {
			resume(w.rsub, w.ba, params);
			return null;
		}
		Method m = p.htSubs == null ? null : p.htSubs.get(event);
		if (m == null)
			return null;
		Object previous = p.sender;
		p.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			p.sender = previous;
		}
	}

	/** Raises the event later on the main thread. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	/** Lifecycle hooks of libraries: none is registered, so nothing takes over the call. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** Activity results go to a library that started the activity for a result; none does. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Events reach a module whether or not its activity is paused, so nothing is kept here. */
	public void setActivityPaused(boolean paused) {
	}

	public void setLastException(Exception e) {
		module().lastException = e;
	}

	public Exception getLastException() {
		return module().lastException;
	}

	public Object getSender() {
		return module().sender;
	}

	// ---- WaitFor and resumable subs

	public void waitFor(String event, ResumableSub rsub, Object sender) {
		synchronized (waiters) {
			waiters.add(new Waiter(event.toLowerCase(cul), unwrap(sender), module(), rsub));
		}
	}

	/** Resumes whoever waits for this event from this sender; false when nobody does. */
	public static boolean resumeWaiter(String event, Object sender, Object[] result) {
		Waiter w = takeWaiter(null, event, sender);
		if (w == null)
			return false;
		resume(w.rsub, w.ba, result);
		return true;
	}

	private static Waiter takeWaiter(BA module, String event, Object sender) {
		sender = unwrap(sender);
		synchronized (waiters) {
			for (int i = 0; i < waiters.size(); i++) {
				Waiter w = waiters.get(i);
				if (w.event.equals(event) && (w.sender == null ? w.ba == module : w.sender == sender))
					return waiters.remove(i);
			}
		}
		return null;
	}

	public static void resume(ResumableSub rsub, BA ba, Object[] result) {
		try {
			rsub.resume(ba, result);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	private static RuntimeException asRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	private static class Waiter {
		final String event;
		final Object sender;
		final BA ba;
		final ResumableSub rsub;

		Waiter(String event, Object sender, BA ba, ResumableSub rsub) {
			this.event = event;
			this.sender = sender;
			this.ba = ba;
			this.rsub = rsub;
		}
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	// ---- logging

	public static void LogInfo(String message) {
		log(Log.INFO, message);
	}

	public static void log(int level, String message) {
		Log.println(level, "B4A", message);
		Phone.LogCat.deliver("B4A", level, message);
	}

	// ---- conversions

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number && !(o instanceof Double || o instanceof Float))
			return ((Number) o).longValue();
		return (long) ObjectToNumber(o);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** "[Field=value, ...]" over the public fields of a type's instance. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
