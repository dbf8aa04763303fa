/*
 * Runs an Android service that holds the Firebase messaging wrapper and turns the platform's
 * lifecycle calls into named events on one process-wide BA. onCreate builds that BA only for the
 * first instance in a process, runs the process globals through main if they have not run yet, and
 * loads this class's handler methods. onStartCommand either passes the start straight to
 * handleStart or queues a runnable that first raises service_create. handleStart then raises
 * service_start. fm is created by _process_globals and must be initialized by _service_create
 * before _subscribetotopics uses it.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends  android.app.Service{
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	static firebasemessaging mostCurrent;
	public static BA processBA;
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so a recreated service reuses the existing BA and globals and skips
        // this setup.
        if (processBA == null) {
            processBA = new BA(
                this, null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflection calls main.initializeProcessGlobals, which fills the static fields of
                // the listed modules, including _fm here. Any failure aborts creation with an
                // unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When this returns false, service_create is not raised here. In onStartCommand, the
		// runnable queued through addWaitForLayout raises it just before handleStart.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
            	    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the system kills the process, the service is not restarted until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	// The handler's parameter count decides the call. A service_start that takes a
        	// parameter gets the intent wrapped by the starter helper; one without gets no
        	// arguments.
        	if (startEvent.getParameterTypes().length > 0) {
        		anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
        		processBA.raiseEvent(null, "service_start", iw);
        	}
        	else {
        		processBA.raiseEvent(null, "service_start");
        	}
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
private ServiceHelper _service;
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseMessagingWrapper _fm = null;
public static String  _process_globals() throws Exception{
 //BA.debugLine="Private fm As FirebaseMessaging";
_fm = new anywheresoftware.b4a.objects.FirebaseMessagingWrapper();
return "";
}
public static String  _service_create() throws Exception{
 //BA.debugLine="fm.Initialize(\"fm\")";
_fm.Initialize("fm");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Relies on fm having been initialized by _service_create. The topic name is fixed.
 */
public static String  _subscribetotopics() throws Exception{
 //BA.debugLine="fm.SubscribeToTopic(\"general\")";
_fm.SubscribeToTopic("general");
return "";
}
}
