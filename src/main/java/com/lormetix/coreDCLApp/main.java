/*
 * Runs the app's launch activity and the process state shared with the other modules. Android
 * lifecycle calls become named events on a process-wide BA. onCreate attaches a layout and polls
 * with WaitForLayout until it has a width; afterFirstLayout then builds the activity BA, runs
 * process and activity globals, and raises activity_create and activity_resume. Activity code
 * places two buttons that open the survey and web sales screens. On the first creation it requests
 * fine location and starts the update and GPS services. Also declares the DBCommand, DBResult and
 * AppInfo records used by the database request client.
 */
package com.lormetix.coreDCLApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity{
    public static main mostCurrent;
    /**
     * afterFirstLayout is reset by each onCreate and set by WaitForLayout once the layout has a
     * size. isFirst is true only until the first activity_create in this process.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    /**
     * Guard so initializeProcessGlobals runs the modules' process globals once per process,
     * whichever activity or service calls it first.
     */
    public static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so a new onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached subExists results for the key handlers; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is made once. When it already exists, a still-living earlier instance is
		// finished so only one main stays open.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused and activityBA stays cleared until afterFirstLayout sets up the new
        // one.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only a true result posts the first WaitForLayout poll here, 5 ms later. On false, the
        // poll is left to the starter helper, which was given wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // A layout callback for an instance already replaced by a newer one is ignored.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals must exist before globals creates the view wrappers, and
        // both must exist before activity_create uses toolbar, vp and the buttons.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// mostCurrent is checked again after activity_create, so resume is raised only if this
		// instance is still current.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu, so items added during activity_create are built by
        // onCreateOptionsMenu.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu. Otherwise each added item becomes a menu
        // entry whose click raises its lower-cased event name plus _click.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items marked
				        // addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the tap.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;

    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before activity_keypress is looked up.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is handled in a later message rather than inside
			// onKeyDown, and is always reported as consumed here.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A handler that returns nothing or true consumes the key. Returning false on back
            // finishes the activity; false on any other key passes it to the platform.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }

    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Null or true from activity_keyup consumes the key; false lets the platform handle
			// it.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes the new intent the one getIntent returns from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has run has no activity wrapper and raises
        // nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause, activity_pause is still raised, but the process stays marked active and
        // mostCurrent stays set.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activity_resume is posted rather than raised directly. ResumeMessage drops it if another
        // instance has become current in the meantime.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// A message for an instance that is no longer current, or has been collected, does
			// nothing.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Only the request and result codes reach the hook, not the returned data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Each permission raises its own activity_permissionresult, with a boolean that is true
        // when the grant result is 0, PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so if one module's globals throw, none are run again. The
    // order decides which modules' statics exist first; for example, dbutils fills its column type
    // names and gpsloctrck its accuracy limit.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
svc_app_update._process_globals();
dbutils._process_globals();
firebasemessaging._process_globals();
gpsloctrck._process_globals();
suppmod._process_globals();
survey._process_globals();
websales._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Named database command with positional Parameters. dbrequestmanager sends Name and Parameters as
 * JSON.
 */
public static class _dbcommand{
public boolean IsInitialized;
public String Name;
public Object[] Parameters;
public void Initialize() {
IsInitialized = true;
Name = "";
Parameters = new Object[0];
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Database answer. Tag comes from the job, Columns maps each column name to its index, and Rows
 * holds one Object array per row, with JSON nulls as null. Example: columns ["id","name"] and row
 * [5,null] give Columns {id:0, name:1} and a row {5, null}.
 */
public static class _dbresult{
public boolean IsInitialized;
public Object Tag;
public anywheresoftware.b4a.objects.collections.Map Columns;
public anywheresoftware.b4a.objects.collections.List Rows;
public void Initialize() {
IsInitialized = true;
Tag = new Object();
Columns = new anywheresoftware.b4a.objects.collections.Map();
Rows = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Update information with a link and two flags. Initialize sets every text field to empty and both
 * flags to false.
 */
public static class _appinfo{
public boolean IsInitialized;
public String version;
public String appNew;
public String appOK;
public String appLink;
public boolean newApp;
public boolean nonewAPP;
public void Initialize() {
IsInitialized = true;
version = "";
appNew = "";
appOK = "";
appLink = "";
newApp = false;
nonewAPP = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Version name read from the package when the process globals run.
 */
public static String _version = "";
public static _appinfo _newapp = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _tablayout = null;
public anywheresoftware.b4a.objects.PanelWrapper _vp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsurvey = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdwebsales = null;
public b4a.example.dateutils _dateutils = null;
public com.lormetix.coreDCLApp.starter _starter = null;
public com.lormetix.coreDCLApp.svc_app_update _svc_app_update = null;
public com.lormetix.coreDCLApp.dbutils _dbutils = null;
public com.lormetix.coreDCLApp.firebasemessaging _firebasemessaging = null;
public com.lormetix.coreDCLApp.gpsloctrck _gpsloctrck = null;
public com.lormetix.coreDCLApp.newappavailable _newappavailable = null;
public com.lormetix.coreDCLApp.suppmod _suppmod = null;
public com.lormetix.coreDCLApp.survey _survey = null;
public com.lormetix.coreDCLApp.websales _websales = null;
public com.lormetix.coreDCLApp.httputils2service _httputils2service = null;
/**
 * Uses views loaded from pagelayout and the button wrappers made in _globals. Each button has a
 * 10dip margin on both sides and a height of 60dip, placed 20dip and 100dip from the top of vp; on
 * a 360dip-wide screen each is 340dip wide. Only on the first creation does it request fine
 * location and start svc_app_update and gpsloctrck. gpsloctrck starts GPS only if the permission
 * is already granted, so the permission result starts it again.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Activity.LoadLayout(\"pagelayout\")";
mostCurrent._activity.LoadLayout("pagelayout",mostCurrent.activityBA);
 //BA.debugLine="toolbar.Title = Application.LabelName";
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("coreDCLApp"));
 //BA.debugLine="toolbar.TitleTextColor = Colors.White";
mostCurrent._toolbar.setTitleTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="cmdSurvey.Initialize(\"cmdSurvey\")";
mostCurrent._cmdsurvey.Initialize(mostCurrent.activityBA,"cmdSurvey");
 //BA.debugLine="cmdSurvey.Text = \"Customer Survey\"";
mostCurrent._cmdsurvey.setText(BA.ObjectToCharSequence("Customer Survey"));
 //BA.debugLine="suppmod.bs_ButtonDanger(cmdSurvey)";
mostCurrent._suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdsurvey);
 //BA.debugLine="vp.AddView(cmdSurvey, 10dip, 20dip, 100%x - 20dip, 60dip)";
mostCurrent._vp.AddView((android.view.View)(mostCurrent._cmdsurvey.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="cmdWebSales.Initialize(\"cmdWebSales\")";
mostCurrent._cmdwebsales.Initialize(mostCurrent.activityBA,"cmdWebSales");
 //BA.debugLine="cmdWebSales.Text = \"Visit & Order\"";
mostCurrent._cmdwebsales.setText(BA.ObjectToCharSequence("Visit & Order"));
 //BA.debugLine="suppmod.bs_ButtonDanger(cmdWebSales)";
mostCurrent._suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdwebsales);
 //BA.debugLine="vp.AddView(cmdWebSales, 10dip, 100dip, 100%x - 20dip, 60dip)";
mostCurrent._vp.AddView((android.view.View)(mostCurrent._cmdwebsales.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="If FirstTime Then";
if (_firsttime) { 
 //BA.debugLine="starter.reqForPerm.CheckAndRequest(starter.reqForPerm.PERMISSION_ACCESS_FINE_LOCATION)";
mostCurrent._starter._reqforperm.CheckAndRequest(processBA,mostCurrent._starter._reqforperm.PERMISSION_ACCESS_FINE_LOCATION);
 //BA.debugLine="StartService(svc_app_update)";
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._svc_app_update.getObject()));
 //BA.debugLine="StartService(gpsloctrck)";
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._gpsloctrck.getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * When fine location is granted, gpsloctrck is started again so its service_start can begin
 * updates. After the location answer, granted or not, SMS permission is requested, so the two
 * prompts come one after the other.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
 //BA.debugLine="If Permission = starter.reqForPerm.PERMISSION_ACCESS_FINE_LOCATION Then";
if ((_permission).equals(mostCurrent._starter._reqforperm.PERMISSION_ACCESS_FINE_LOCATION)) { 
 //BA.debugLine="If Result Then StartService(gpsloctrck)";
if (_result) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._gpsloctrck.getObject()));};
 //BA.debugLine="starter.reqForPerm.CheckAndRequest(starter.reqForPerm.PERMISSION_SEND_SMS)";
mostCurrent._starter._reqforperm.CheckAndRequest(processBA,mostCurrent._starter._reqforperm.PERMISSION_SEND_SMS);
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _cmdsurvey_click() throws Exception{
 //BA.debugLine="StartActivity(survey)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._survey.getObject()));
return "";
}
public static String  _cmdwebsales_click() throws Exception{
 //BA.debugLine="StartActivity(websales)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._websales.getObject()));
return "";
}
/**
 * Raised through initializeGlobals once per activity creation, before activity_create; replaces
 * every view wrapper.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Private toolbar As ACToolBarLight";
mostCurrent._toolbar = new ACToolbarLightWrapper();
 //BA.debugLine="Private tablayout As Panel";
mostCurrent._tablayout = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private vp As Panel";
mostCurrent._vp = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private cmdSurvey, cmdWebSales As Button";
mostCurrent._cmdsurvey = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdwebsales = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process from initializeProcessGlobals. newapp is created but not initialized, so
 * its IsInitialized is false and its text fields are null.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Type DBResult (Tag As Object, Columns As Map, Rows As List)";
 //BA.debugLine="Type DBCommand (Name As String, Parameters() As Object)";
 //BA.debugLine="Type AppInfo (version As String, appNew As String, appOK As String, appLink As String, newApp As Boolean, nonewAPP As Boolean)";
 //BA.debugLine="Dim version As String = Application.VersionName";
_version = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
 //BA.debugLine="Dim newapp As AppInfo";
_newapp = new _appinfo();
 //BA.debugLine="End Sub";
return "";
}

    /**
     * Raises the lower-cased event name plus _click with the item title as sender, and always
     * consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Polls every 5 ms until the layout has a width, then sets the layout params to the measured
     * size and calls afterFirstLayout once. The poll stops if the flag is already set or there is
     * no current instance.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;

			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
