/*
 * Background service that checks once for a newer app version. Service_Start downloads a
 * tab-separated version file with an httpjob, copies its fields into main's _newapp and compares
 * the version with main's _version. When the two differ it posts an update notification, and on
 * every path it then releases the job and stops itself. The Java class ties Android's service
 * lifecycle to the event subs through processBA: onCreate builds processBA once per process and
 * raises service_create, onStartCommand raises service_start (possibly after the starter service
 * finishes), and onDestroy raises service_destroy. svc_app_update_BR lets a broadcast start the
 * service the same way.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class svc_app_update extends  android.app.Service{
	public static Class<?> getObject() {
		return svc_app_update.class;
	}
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not running.
	 */
	static svc_app_update mostCurrent;
	/**
	 * Static and created only on the first onCreate in the process, so it survives the service
	 * being destroyed and recreated.
	 */
	public static BA processBA;
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(
                this, null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.svc_app_update");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Initialises main's process globals by reflection before any sub runs; a failure
                // here aborts the service with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Loads this class's subs into processBA.htSubs, where handleStart later looks them up
            // by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.svc_app_update", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When the starter service is not yet ready, service_create is not raised here;
		// onStartCommand raises it later in a queued runnable.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svc_app_update) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start entry point, redirected so that both paths share the same handling.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter is ready, handleStart runs directly. Otherwise a runnable is queued that
    	// first raises service_create and then calls handleStart, which keeps the
    	// create-before-start order.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (svc_app_update) Create **");
                    processBA.raiseEvent(null, "service_create");
            	    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means that if the system kills the process, the service is not
		// restarted until something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (svc_app_update) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	// service_start gets an IntentWrapper only when the sub declares a parameter, so the
        	// sub may be written with or without the starting intent.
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
		BA.LogInfo("** Service (svc_app_update) Destroy **");
    	// service_destroy is raised before the references are cleared, so the sub can still use
    	// the service.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// No binding is offered; the service can only be started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Posts a notification with id _nid and returns it. On API 21 and newer it builds one with
 * NotificationBuilder on the ies_app_updater channel, creating the channel first where channels
 * are supported; this notification auto-cancels and follows _sound and _vibrate. On older versions
 * it fills the passed _notification instead, which is ongoing and silent whatever _sound and
 * _vibrate say.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification2(String _title,String _content,String _iconname,Object _activity,boolean _sound,boolean _vibrate,anywheresoftware.b4a.objects.NotificationWrapper _notification,int _nid) throws Exception{
uk.co.barxdroid.notificationbuilder.NotificationBuilder _notificationbuilder = null;
uk.co.barxdroid.notificationbuilder.NotificationChannelBuilder _channelbuilder = null;
anywheresoftware.b4a.objects.NotificationWrapper _result = null;
_notificationbuilder = new uk.co.barxdroid.notificationbuilder.NotificationBuilder();
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_channelbuilder = new uk.co.barxdroid.notificationbuilder.NotificationChannelBuilder();
if (_channelbuilder.ChannelsSupported()) {
// importance 2 = low
_channelbuilder.Initialize(processBA,"ies_app_updater",BA.ObjectToCharSequence("App Updater"),(int) (2));
_channelbuilder.Build(processBA);
 }else {
 };
_notificationbuilder.Initialize(processBA,"ies_app_updater");
_notificationbuilder.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notificationbuilder.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_notificationbuilder.setDefaultSound(_sound);
_notificationbuilder.setDefaultVibrate(_vibrate);
_notificationbuilder.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_notificationbuilder.setContentTitle(_title);
_notificationbuilder.setContentText(_content);
_notificationbuilder.setActivity(processBA,_activity);
_notificationbuilder.setSmallIcon(_iconname);
// The same _nid serves as the badge number and, below, as the notification id, so posting again
// with that id replaces the earlier notification.
_notificationbuilder.setNumber(_nid);
_result = (anywheresoftware.b4a.objects.NotificationWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.NotificationWrapper(), (android.app.Notification)(_notificationbuilder.GetNotification(processBA)));
 }else {
_notification.Initialize();
_notification.setNumber((int) (_nid));
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notification.setIcon(_iconname);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_content),_activity);
_result = _notification;
 };
_result.Notify((int) (_nid));
return _result;
}
/**
 * Starts an HTTP download of _link and returns the job at once. Its completion reaches
 * _eventtarget as the jobdone event, which Service_Start waits for.
 */
public static httpjob  _download(Object _eventtarget,String _link) throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,"",_eventtarget);
_j._download(_link);
return _j;
}
/**
 * Empty; the finished job is handled in Service_Start, which waits for jobdone.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
// This wrapper is used only below API 21, where createnotification2 fills it.
_nnewapp = new anywheresoftware.b4a.objects.NotificationWrapper();
// A fixed id, so each update notification replaces the previous one instead of stacking.
_nnewappnid = (int) (51050);
// Location of the version file that Service_Start downloads.
_lnk = "https://updates.example/asset/apk/app.ver";
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("05308418","svc_app_update(), Service_Create",0);
return "";
}
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("05570562","svc_app_update(), Service_Destroy",0);
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start runs one pass of the resumable check: the sub returns at the first WaitFor and
// continues when the download finishes.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * State machine for Service_Start. resume loops over the state switch, returns at WaitFor to
 * suspend, and re-enters at state 20 with the job in result[0]. Every path ends in state 19.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(svc_app_update parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
svc_app_update parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;
httpjob _j = null;
String[] _app = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("05373954","svc_app_update(), Service_Start",0);
// Suspends until the job started by _download raises jobdone; execution then continues at state
// 20.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, parent._download(parent.getObject(),parent._lnk));
this.state = 20;
return;
case 20:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 19;
// A failed download skips parsing and goes to state 18, which logs the link before cleanup.
if (_j._success) { 
this.state = 3;
}else {
this.state = 18;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("05373957","Download Done ...",0);
if (true) break;

case 4:
this.state = 16;
// From here until state 16, any exception jumps to state 15 instead of propagating.
this.catchState = 15;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 15;
// the version file holds tab-separated key=value entries
_app = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),_j._getstring());
// Entries are read by position, not by key: index 0 is the version, 1 appNew, 2 appOK and 3
// appLink, each taking the text after its first =. For example, "version=2.1" gives "2.1". A file
// with fewer than four entries, or an entry without =, throws and lands in state 15.
parent.mostCurrent._main._newapp.appLink = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_app[(int) (3)])[(int) (1)].trim();
parent.mostCurrent._main._newapp.appNew = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_app[(int) (1)])[(int) (1)].trim();
parent.mostCurrent._main._newapp.appOK = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_app[(int) (2)])[(int) (1)].trim();
parent.mostCurrent._main._newapp.version = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_app[(int) (0)])[(int) (1)].trim();
anywheresoftware.b4a.keywords.Common.LogImpl("05373966","3) App Link - "+parent.mostCurrent._main._newapp.appLink,0);
anywheresoftware.b4a.keywords.Common.LogImpl("05373967","1) App New - "+parent.mostCurrent._main._newapp.appNew,0);
anywheresoftware.b4a.keywords.Common.LogImpl("05373968","2) App Okay - "+parent.mostCurrent._main._newapp.appOK,0);
anywheresoftware.b4a.keywords.Common.LogImpl("05373969","0) Version - "+parent.mostCurrent._main._newapp.version,0);
anywheresoftware.b4a.keywords.Common.LogImpl("05373970","Current Version - "+parent.mostCurrent._main._version,0);
 if (true) break;

case 7:
this.state = 10;
// Versions are compared as exact strings, so "1.10" and "1.1.0" count as different. Any
// difference, older or newer, is treated as an update.
if ((parent.mostCurrent._main._newapp.version).equals(parent.mostCurrent._main._version)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._main._newapp.nonewAPP = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = 13;
// Runs as its own check after state 9, so exactly one of nonewAPP or newApp is set true; neither
// flag is ever set back to false here.
if ((parent.mostCurrent._main._newapp.version).equals(parent.mostCurrent._main._version) == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._main._newapp.newApp = anywheresoftware.b4a.keywords.Common.True;
// Tapping the notification opens the newappavailable activity.
_createnotification2("Update Available","Click for Download Options","ic_file_download_white_24dp",(Object)(parent.mostCurrent._newappavailable.getObject()),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,parent._nnewapp,parent._nnewappnid);
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// LastException holds the exception recorded by the catch block below, such as an index error from
// a short version file.
anywheresoftware.b4a.keywords.Common.LogImpl("05373980","svc_app_update(), Job Failed, error  "+anywheresoftware.b4a.keywords.Common.LastException(parent.processBA).getMessage(),0);
 if (true) break;

case 16:
this.state = 19;
this.catchState = 0;
;
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("05373985","svc_app_update(), Job Failed "+parent._lnk,0);
 if (true) break;

case 19:
this.state = -1;
;
// Reached on success, download failure and parse error alike, so the job is always released and
// the service always stops after one check.
_j._release();
anywheresoftware.b4a.keywords.Common.StopService(processBA,parent.getObject());
if (true) break;
            }
}
catch (Exception e) {
// A catchState of 0 means no try block is active, so the exception propagates; otherwise execution
// resumes at the catch state.
if (catchState == 0)
    throw e;
else {
    state = catchState;
processBA.setLastException(e);}
}
        }
    }
}
/**
 * Receiver that starts svc_app_update and passes the received intent along as an extra, so
 * service_start can see it.
 */
public static class svc_app_update_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (svc_app_update) OnReceive **");
        android.content.Intent in = new android.content.Intent(context, svc_app_update.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
    }

}
private ServiceHelper _service;
public static anywheresoftware.b4a.objects.NotificationWrapper _nnewapp = null;
public static int _nnewappnid = 0;
public static String _lnk = "";
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public erpviewac _erpviewac = null;
public webviewac _webviewac = null;
public starter _starter = null;
public dbutils _dbutils = null;
public downloadservice _downloadservice = null;
public feedback _feedback = null;
public firebasemessaging _firebasemessaging = null;
public gpsloctrck _gpsloctrck = null;
public locationtrack _locationtrack = null;
public newappavailable _newappavailable = null;
public notificationserv _notificationserv = null;
public statemanager _statemanager = null;
public suppmod _suppmod = null;
public survey _survey = null;
public task _task = null;
public websales _websales = null;
public httputils2service _httputils2service = null;
}
