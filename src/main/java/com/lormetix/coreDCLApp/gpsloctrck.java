/*
 * Runs an Android service that keeps the latest accepted GPS position in public static fields. Its
 * lifecycle handling is the same as the messaging service: one process-wide BA, with
 * service_create, service_start and service_destroy raised as events. service_create initializes
 * the GPS wrapper, service_start starts updates only when fine location permission is already
 * granted, and service_destroy stops them. Each GPS_LocationChanged event either replaces the
 * stored position or, when its accuracy is worse than acc_limit, counts an error attempt and keeps
 * the old position.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class gpsloctrck extends  android.app.Service{
	public static Class<?> getObject() {
		return gpsloctrck.class;
	}
	static gpsloctrck mostCurrent;
	public static BA processBA;
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first instance in a process builds processBA and runs the process globals.
        // Those globals set acc_limit to 50 and zero the stored position.
        if (processBA == null) {
            processBA = new BA(
                this, null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.gpsloctrck");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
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
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.gpsloctrck", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// If this returns false, service_create, and with it GPS.Initialize, waits for the
		// runnable queued in onStartCommand.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (gpsloctrck) Create ***");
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
                    BA.LogInfo("** Service (gpsloctrck) Create **");
                    processBA.raiseEvent(null, "service_create");
            	    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (gpsloctrck) Start **");
    	// If no service_start handler was loaded, a start raises nothing.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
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
		BA.LogInfo("** Service (gpsloctrck) Destroy **");
    	// service_destroy runs _service_destroy, which stops GPS updates, before the service
    	// reference is cleared.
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
public static anywheresoftware.b4a.gps.GPS _gps = null;
/**
 * Last accepted position: latitude and longitude in degrees, accuracy in metres, and its time as
 * date and time text. All stay at 0 or empty until a reading within acc_limit arrives.
 */
public static double _dev_lat_stat = 0;
public static double _dev_lng_stat = 0;
public static double _dev_acc_stat = 0;
public static String _dev_loc_last_acc_tm = "";
/**
 * Count of readings rejected for accuracy, and the accuracy of the latest rejected one. Only
 * _process_globals sets the count back to 0.
 */
public static int _no_of_err_attmpt = 0;
public static double _dev_acc_err_stat = 0;
public static float _acc_limit = 0f;
public com.lormetix.coreDCLApp.starter _starter = null;
/**
 * The comparison is <=, so a reading at exactly 50 metres is accepted, while 50.1 is rejected,
 * increments no_of_err_attmpt and leaves the previous position in place. Example: readings of 30,
 * 80 and 45 metres end with dev_acc_stat 45, no_of_err_attmpt 1 and dev_acc_err_stat 80.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
 //BA.debugLine="If Location1.Accuracy <= acc_limit Then";
if (_location1.getAccuracy()<=_acc_limit) { 
 //BA.debugLine="dev_lat_stat = Location1.Latitude";
_dev_lat_stat = _location1.getLatitude();
 //BA.debugLine="dev_lng_stat = Location1.Longitude";
_dev_lng_stat = _location1.getLongitude();
 //BA.debugLine="dev_acc_stat = Location1.Accuracy";
_dev_acc_stat = _location1.getAccuracy();
 //BA.debugLine="dev_loc_last_acc_tm = DateTime.Date(Location1.Time) & \" \" & DateTime.Time(Location1.Time)";
_dev_loc_last_acc_tm = anywheresoftware.b4a.keywords.DateTime.Date(_location1.getTime())+" "+anywheresoftware.b4a.keywords.DateTime.Time(_location1.getTime());
 }else {
 //BA.debugLine="no_of_err_attmpt = no_of_err_attmpt + 1";
_no_of_err_attmpt = (int) (_no_of_err_attmpt+1);
 //BA.debugLine="dev_acc_err_stat = Location1.Accuracy";
_dev_acc_err_stat = _location1.getAccuracy();
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Private GPS As GPS";
_gps = new anywheresoftware.b4a.gps.GPS();
_dev_lat_stat = 0;
_dev_lng_stat = 0;
_dev_acc_stat = 0;
_dev_loc_last_acc_tm = "";
_no_of_err_attmpt = (int) (0);
_dev_acc_err_stat = 0;
 //BA.debugLine="Private acc_limit As Float = 50 'metres: a worse fix counts as an error attempt";
_acc_limit = (float) (50);
return "";
}
public static String  _service_create() throws Exception{
 //BA.debugLine="GPS.Initialize(\"GPS\")";
_gps.Initialize("GPS");
return "";
}
public static String  _service_destroy() throws Exception{
 //BA.debugLine="GPS.Stop";
_gps.Stop();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLine="If starter.reqForPerm.Check(starter.reqForPerm.PERMISSION_ACCESS_FINE_LOCATION) Then GPS.Start(0, 0)";
if (mostCurrent._starter._reqforperm.Check(mostCurrent._starter._reqforperm.PERMISSION_ACCESS_FINE_LOCATION)) { 
// A minimum time and distance of zero ask for every update the provider delivers. Without the
// permission the service keeps running but gets no positions; main starts this service again once
// the permission is granted, which repeats this check.
_gps.Start(processBA,(long) (0),(float) (0));};
return "";
}
}
