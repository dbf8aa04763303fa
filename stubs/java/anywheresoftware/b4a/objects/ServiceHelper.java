/*
 * Stand-in for the B4A runtime's ServiceHelper: the start order of a process. The starter service
 * is created before anything else runs: an activity or service that starts first has its creation
 * queued and the starter started; the queue runs when the starter's creation ends.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ServiceHelper {
	/** A service is being created: subs that CallSubDelayed kept for it run after its creation. */
	public ServiceHelper(Service service) {
		Common.runPendingCalls(service.getClass());
	}

	/** Nothing to set up for the process: StarterHelper keeps the start order. */
	public static void init() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		/** The starter's creation has ended: the queued creations run, in order. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** Entries leave the queue when runWaitForLayouts posts them. */
		public static void removeWaitForLayout() {
		}

		/** False when the starter has not been created: the activity's creation is queued and the starter started. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean fromBackground) {
			if (starterCreated)
				return true;
			addWaitForLayout(waitForLayout);
			startStarter(activity);
			return false;
		}

		/** False when the starter has not been created; the service's start command then queues its creation. */
		public static boolean startFromServiceCreate(BA processBA, boolean fromBackground) {
			if (!starterCreated)
				startStarter(processBA.context);
			return starterCreated;
		}

		/** Runs the start at once when the starter has been created; otherwise the caller queues it. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}

		/** The intent that started the service: a receiver's own intent when a receiver started it. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
		}

		private static void startStarter(Context context) {
			try {
				context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
