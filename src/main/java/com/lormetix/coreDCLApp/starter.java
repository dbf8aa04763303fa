/*
 * Runs as an Android service that builds the process-wide runtime context the first time it is
 * created, then passes each start request by name into the app's own handler methods through that
 * context. A nested broadcast receiver restarts the service and carries along the intent it
 * received. Static fields hold process-wide settings, an SQLite handle, a log buffer and a logcat
 * reader. _process_globals assigns their starting values, and _service_create starts log capture
 * and opens or builds the local database file. On an application error, the captured log and stack
 * trace go into an email intent; database setup runs as a resumable state machine that creates,
 * upgrades in place or rebuilds the tables depending on the stored version.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service {
	/**
	 * Restarts the service from any broadcast, storing the received intent as an extra so the
	 * start path can reach it; a null broadcast intent starts the service with no extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate, so it always points at the most recently created instance.
     */
    static starter mostCurrent;
	/**
	 * Static so it outlives any single service instance; onCreate creates it only while it is
	 * still null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the class so other modules can name this service as a call target, the same way
     * firebasemessaging.getObject() is used below.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null guard makes this block run once per process: if the service is recreated later,
        // it reuses the existing context, the loaded handler table and the global values.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Reflection calls initializeProcessGlobals on the package's main class; any
                // failure is rethrown unchecked, so creation stops instead of running with unset
                // globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name; raiseEvent below and the htSubs lookup in
            // handleStart depend on this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is created for every instance, even when the context is reused.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Runs _service_create below through the handler table.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The older onStart entry point forwards here with zero flags and id, so both entry points
        // share one start path.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The intent is captured as final so that either runnable can deliver it later; when the
    	// helper returns false, the work is queued instead of run now.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}})) {
			// the process is not ready yet: run the create event and the start once layouts are done
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			// The deferred runnable raises service_create itself before handleStart, so the create
			// handler still runs before the start handler, and then it clears its wait entry.
			public void run() {
				processBA.setActivityPaused(false);
		        BA.LogInfo("** Service (starter) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks Android to recreate the service after the process is killed.
		return android.app.Service.START_STICKY;
    }
    @Override 
    public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * If no service_start handler is registered, nothing happens. If the handler takes a
     * parameter, the intent is first wrapped by the helper; _service_start below takes an
     * IntentWrapper, so the wrapping branch is the one used.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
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
	
	/**
	 * Only logs; no destroy event is raised, so _service_destroy is not reached from here.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means the service cannot be bound; it can only be started.
        return null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _reqforperm = null;
/**
 * Shared handle for dclappdb.db in internal storage; opened in _service_create and reopened by the
 * schema state machine after tables are built.
 */
public static anywheresoftware.b4a.sql.SQL _sqllitedb = null;
public static long _user_id = 0L;
public static long _company_id = 0L;
/**
 * Expected schema version, set to 4 in _process_globals and compared with the version stored in
 * the database.
 */
public static int _sqllite_db_vr = 0;
public static String _erp_emp_id = "";
public static String _emp_name = "";
public static String _desg_name = "";
public static String _emp_ph_no = "";
public static String _global_dev_id = "";
public static String _sms_server_add = "";
public static String _server_ip = "";
public static String _server_port = "";
public static String _server_test = "";
public static String _web_server_add = "";
public static String _web_server_image_add = "";
public static String _erp_server_add = "";
public static com.lormetix.coreDCLApp.dbrequestmanager _reqmanager = null;
/**
 * Collects logcat output as it arrives and, after a crash, the stack trace as well.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static String _emailaddress = "";
public b4a.example.dateutils _dateutils = null;
public com.lormetix.coreDCLApp.main _main = null;
public com.lormetix.coreDCLApp.erpviewac _erpviewac = null;
public com.lormetix.coreDCLApp.webviewac _webviewac = null;
public com.lormetix.coreDCLApp.svc_app_update _svc_app_update = null;
public com.lormetix.coreDCLApp.dbutils _dbutils = null;
public com.lormetix.coreDCLApp.downloadservice _downloadservice = null;
public com.lormetix.coreDCLApp.feedback _feedback = null;
public com.lormetix.coreDCLApp.firebasemessaging _firebasemessaging = null;
public com.lormetix.coreDCLApp.gpsloctrck _gpsloctrck = null;
public com.lormetix.coreDCLApp.locationtrack _locationtrack = null;
public com.lormetix.coreDCLApp.newappavailable _newappavailable = null;
public com.lormetix.coreDCLApp.notificationserv _notificationserv = null;
public com.lormetix.coreDCLApp.statemanager _statemanager = null;
public com.lormetix.coreDCLApp.suppmod _suppmod = null;
public com.lormetix.coreDCLApp.survey _survey = null;
public com.lormetix.coreDCLApp.task _task = null;
public com.lormetix.coreDCLApp.websales _websales = null;
public com.lormetix.coreDCLApp.httputils2service _httputils2service = null;
/**
 * Waits 500 ms so the last log lines can arrive, stops capture, appends the stack trace and opens
 * an email with the whole buffer as its body, then returns true.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{(Object)(500L)});
_logcat.LogCatStop();
_logs.Append(_stacktrace);
// send the collected log and stack trace by e-mail
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add(_emailaddress);
_email.Subject = "Program crashed";
_email.Body = BA.ObjectToString(_logs);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_email.GetIntent());
return true;
}
/**
 * Starts the state machine at state 0 with no parent. It runs synchronously until its first Sleep
 * and then returns, so the caller continues while the remaining states run when it resumes.
 */
public static void  _create_basic_db_structure() throws Exception{
ResumableSub_Create_Basic_DB_Structure rsub = new ResumableSub_Create_Basic_DB_Structure(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state; "if (true) break" leaves the switch and the loop runs the new
 * state. Returning at -1 ends the routine, and returning after a Sleep suspends it. A caught
 * exception jumps to catchState after being recorded as the last exception.
 */
public static class ResumableSub_Create_Basic_DB_Structure extends BA.ResumableSub {
public ResumableSub_Create_Basic_DB_Structure(com.lormetix.coreDCLApp.starter parent) {
this.parent = parent;
}
com.lormetix.coreDCLApp.starter parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
// From here until state 18, any exception is routed to state 17, which shows an error dialog.
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
if (true) break;

case 4:
this.state = 15;
// A missing file goes to 6, a stored version that differs from _sqllite_db_vr goes to 8, and
// anything else goes to 15 with no change. For example, stored version 3 against expected 4 takes
// 8, then 9, then 11.
if (Common.File.Exists(Common.File.getDirInternal(),"dclappdb.db")==Common.False) {
this.state = 6;
}else if (dbutils._getdbversion(processBA,_sqllitedb) != _sqllite_db_vr) {
this.state = 8;
}
if (true) break;

case 6:
// new database: create every table
this.state = 15;
// The True flag creates the file if it does not exist.
_sqllitedb.Initialize(Common.File.getDirInternal(),"dclappdb.db",Common.True);
dbutils._getdbversion(processBA,_sqllitedb);
dbutils._createtable(processBA,_sqllitedb,"tblEmp",Common.createMap(new Object[]{"EMP_ID",dbutils._db_integer,"EMP_ERP_ID",dbutils._db_text,"EMP_NAME",dbutils._db_text,"DESG_NAME",dbutils._db_text,"EMP_SMS_PH_NO",dbutils._db_text,"DEV_UNIQ_ID",dbutils._db_text,"DEV_APP_STAT",dbutils._db_text,"EMP_IMAGE",dbutils._db_blob}),"EMP_ID");
dbutils._createtable(processBA,_sqllitedb,"tblCustomer",Common.createMap(new Object[]{"PARTY_SMS_CODE",dbutils._db_integer,"PARTY_NAME",dbutils._db_text,"PARTY_TYPE",dbutils._db_text,"PARTY_PH",dbutils._db_text,"PARTY_AREA",dbutils._db_text,"LAT_DATA",dbutils._db_real,"LONG_DATE",dbutils._db_real,"PARTY_IMAGE",dbutils._db_blob}),"PARTY_SMS_CODE");
dbutils._createtable(processBA,_sqllitedb,"tblProduct",Common.createMap(new Object[]{"PROD_CODE",dbutils._db_integer,"PROD_NAME",dbutils._db_text,"PROD_CAT",dbutils._db_text,"PROD_TP",dbutils._db_text,"PROD_WGHT",dbutils._db_text}),"PROD_CODE");
dbutils._createtable(processBA,_sqllitedb,"tblTskMngr",Common.createMap(new Object[]{"TASK_ID",dbutils._db_integer,"TASK_NM",dbutils._db_text,"TASK_DESC",dbutils._db_text,"TASK_STAT",dbutils._db_integer,"ASGN_DT",dbutils._db_text,"DEADLN_DT",dbutils._db_text}),"TASK_ID");
dbutils._createtable(processBA,_sqllitedb,"tblAreaMngr",Common.createMap(new Object[]{"AREA_ID",dbutils._db_integer,"AREA_NM",dbutils._db_text,"AREA_UND",dbutils._db_integer,"AREA_TYPE",dbutils._db_text}),"");
dbutils._createtable(processBA,_sqllitedb,"tblEmpTarget",Common.createMap(new Object[]{"DIST_NAME",dbutils._db_text,"THANA_NAME",dbutils._db_text,"TARG_MONTH_TH",dbutils._db_integer,"TARG_ACH_TH",dbutils._db_integer,"TOT_UND_QTY",dbutils._db_integer,"TARG_DAILY_TH",dbutils._db_integer,"TARG_MONTH_PV",dbutils._db_integer,"TARG_ACH_PV",dbutils._db_integer,"TARG_YEAR_PV",dbutils._db_integer,"TARG_ACHYR_PV",dbutils._db_integer}),"");
// Yields to the message queue; on resuming, state 19 reopens the file and shows the success toast.
Common.Sleep(processBA,this,0);
this.state = 19;
return;

case 8:
this.state = 9;
if (true) break;

case 9:
// version 3 is upgraded in place, any other version is rebuilt from scratch
this.state = 14;
// With the expected version 4, stored version 3 is upgraded in place at state 11, while stored
// version 2 or 5 is deleted and rebuilt at state 13.
if (dbutils._getdbversion(processBA,_sqllitedb) == 3) {
this.state = 11;
}else {
this.state = 13;
}
if (true) break;

case 11:
this.state = 14;
// The in-place upgrade creates only tblEmp, tblCustomer and tblEmpTarget, and leaves the other
// tables as they are.
dbutils._createtable(processBA,_sqllitedb,"tblEmp",Common.createMap(new Object[]{"EMP_ID",dbutils._db_integer,"EMP_ERP_ID",dbutils._db_text,"EMP_NAME",dbutils._db_text,"DESG_NAME",dbutils._db_text,"EMP_SMS_PH_NO",dbutils._db_text,"DEV_UNIQ_ID",dbutils._db_text,"DEV_APP_STAT",dbutils._db_text,"EMP_IMAGE",dbutils._db_blob}),"EMP_ID");
dbutils._createtable(processBA,_sqllitedb,"tblCustomer",Common.createMap(new Object[]{"PARTY_SMS_CODE",dbutils._db_integer,"PARTY_NAME",dbutils._db_text,"PARTY_TYPE",dbutils._db_text,"PARTY_PH",dbutils._db_text,"PARTY_AREA",dbutils._db_text,"LAT_DATA",dbutils._db_real,"LONG_DATE",dbutils._db_real,"PARTY_IMAGE",dbutils._db_blob}),"PARTY_SMS_CODE");
dbutils._createtable(processBA,_sqllitedb,"tblEmpTarget",Common.createMap(new Object[]{"DIST_NAME",dbutils._db_text,"THANA_NAME",dbutils._db_text,"TARG_MONTH_TH",dbutils._db_integer,"TARG_ACH_TH",dbutils._db_integer,"TOT_UND_QTY",dbutils._db_integer,"TARG_DAILY_TH",dbutils._db_integer,"TARG_MONTH_PV",dbutils._db_integer,"TARG_ACH_PV",dbutils._db_integer,"TARG_YEAR_PV",dbutils._db_integer,"TARG_ACHYR_PV",dbutils._db_integer}),"");
dbutils._droptable(processBA,_sqllitedb,"DBVersion");
dbutils._getdbversion(processBA,_sqllitedb);
if (true) break;

case 13:
this.state = 14;
// Deleting the file discards all local rows; Initialize then creates an empty file before all six
// tables are created again.
Common.File.Delete(Common.File.getDirInternal(),"dclappdb.db");
_sqllitedb.Initialize(Common.File.getDirInternal(),"dclappdb.db",Common.True);
dbutils._getdbversion(processBA,_sqllitedb);
dbutils._createtable(processBA,_sqllitedb,"tblEmp",Common.createMap(new Object[]{"EMP_ID",dbutils._db_integer,"EMP_ERP_ID",dbutils._db_text,"EMP_NAME",dbutils._db_text,"DESG_NAME",dbutils._db_text,"EMP_SMS_PH_NO",dbutils._db_text,"DEV_UNIQ_ID",dbutils._db_text,"DEV_APP_STAT",dbutils._db_text,"EMP_IMAGE",dbutils._db_blob}),"EMP_ID");
dbutils._createtable(processBA,_sqllitedb,"tblCustomer",Common.createMap(new Object[]{"PARTY_SMS_CODE",dbutils._db_integer,"PARTY_NAME",dbutils._db_text,"PARTY_TYPE",dbutils._db_text,"PARTY_PH",dbutils._db_text,"PARTY_AREA",dbutils._db_text,"LAT_DATA",dbutils._db_real,"LONG_DATE",dbutils._db_real,"PARTY_IMAGE",dbutils._db_blob}),"PARTY_SMS_CODE");
dbutils._createtable(processBA,_sqllitedb,"tblProduct",Common.createMap(new Object[]{"PROD_CODE",dbutils._db_integer,"PROD_NAME",dbutils._db_text,"PROD_CAT",dbutils._db_text,"PROD_TP",dbutils._db_text,"PROD_WGHT",dbutils._db_text}),"PROD_CODE");
dbutils._createtable(processBA,_sqllitedb,"tblTskMngr",Common.createMap(new Object[]{"TASK_ID",dbutils._db_integer,"TASK_NM",dbutils._db_text,"TASK_DESC",dbutils._db_text,"TASK_STAT",dbutils._db_integer,"ASGN_DT",dbutils._db_text,"DEADLN_DT",dbutils._db_text}),"TASK_ID");
dbutils._createtable(processBA,_sqllitedb,"tblAreaMngr",Common.createMap(new Object[]{"AREA_ID",dbutils._db_integer,"AREA_NM",dbutils._db_text,"AREA_UND",dbutils._db_integer,"AREA_TYPE",dbutils._db_text}),"");
dbutils._createtable(processBA,_sqllitedb,"tblEmpTarget",Common.createMap(new Object[]{"DIST_NAME",dbutils._db_text,"THANA_NAME",dbutils._db_text,"TARG_MONTH_TH",dbutils._db_integer,"TARG_ACH_TH",dbutils._db_integer,"TOT_UND_QTY",dbutils._db_integer,"TARG_DAILY_TH",dbutils._db_integer,"TARG_MONTH_PV",dbutils._db_integer,"TARG_ACH_PV",dbutils._db_integer,"TARG_YEAR_PV",dbutils._db_integer,"TARG_ACHYR_PV",dbutils._db_integer}),"");
Common.Sleep(processBA,this,0);
// After the yield, state 20 reopens the file and moves on to 14, so the rebuild also shows the
// upgrade toast.
this.state = 20;
return;

case 14:
this.state = 15;
// Both upgrade paths reach this step; a brand-new database skips it.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your Database Upgraded."+anywheresoftware.b4a.keywords.Common.CRLF+"You Need To Re-Sync Data ... "),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 15:
this.state = 18;
if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
// catchState is reset to 0 first, so an exception raised here propagates instead of re-entering
// this state.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error On Intiliaging DB. "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()),BA.ObjectToCharSequence("Error !!!"),processBA);
if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

case 19:
this.state = 15;
_sqllitedb.Initialize(Common.File.getDirInternal(),"dclappdb.db",Common.True);
Common.ToastMessageShow(BA.ObjectToCharSequence("Table Structure Created Successfully ..."),Common.True);
if (true) break;

case 20:
this.state = 14;
_sqllitedb.Initialize(Common.File.getDirInternal(),"dclappdb.db",Common.True);
if (true) break;

            }
    } catch (Exception e) {
        // A catchState of 0 means no handler is active, so the exception passes to whoever called
        // resume.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        processBA.setLastException(e);
    }
        }
    }
}
/**
 * Receives logcat chunks under the "logcat" event prefix given to LogCatStart, and decodes the
 * first _length bytes as UTF-8.
 */
public static String  _logcat_logcatdata(byte[] _buffer,int _length) throws Exception{
// the captured log lines go into the buffer that the crash mail sends
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_length,"UTF8"));
return "";
}
/**
 * Only creates the objects; _logs is initialized later in _service_create before logcat starts
 * writing to it.
 */
public static String  _process_globals() throws Exception{
_reqforperm = new anywheresoftware.b4a.objects.RuntimePermissions();
_sqllitedb = new anywheresoftware.b4a.sql.SQL();
_user_id = 0L;
_company_id = (long) (2);
_sqllite_db_vr = (int) (4);
_erp_emp_id = "";
_emp_name = "";
_desg_name = "";
_emp_ph_no = "";
_global_dev_id = "";
_sms_server_add = "+8801700000000";
_server_ip = "203.0.113.10";
_server_port = "49932/rdc";
_server_test = "49932/test";
_web_server_add = "http://203.0.113.10:49931/sales_order/order_dashbaoard/";
_web_server_image_add = "http://203.0.113.10:49931/";
_erp_server_add = "http://203.0.113.20:59931/";
_reqmanager = new com.lormetix.coreDCLApp.dbrequestmanager();
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_emailaddress = "crash.reports@mail.example";
return "";
}
public static String  _service_create() throws Exception{
_logs.Initialize();
// "-v raw" keeps only the message text, "*:F" passes fatal lines from every tag, and "B4A:v"
// passes all levels from the B4A tag.
_logcat.LogCatStart(processBA,new String[]{"-v","raw","*:F","B4A:v"},"logcat");
// Queues SubscribeToTopics on firebasemessaging to run after the current code returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,com.lormetix.coreDCLApp.firebasemessaging.getObject(),"SubscribeToTopics");
// Both branches open the same file. When it is missing, the state machine takes path 0, 1, 3, 4,
// 6, builds the tables and returns at its Sleep, so the file exists when the next line opens it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dclappdb.db")==anywheresoftware.b4a.keywords.Common.False) { 
_create_basic_db_structure();
_sqllitedb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dclappdb.db",anywheresoftware.b4a.keywords.Common.True);
 }else {
_sqllitedb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dclappdb.db",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Receives the wrapped intent from handleStart and ignores it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Raised from onTaskRemoved and returns at once.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
}
