/*
 * Runs a customer survey screen that links Android lifecycle callbacks to the BA event runtime and
 * collects a shop's details before submitting them to a server. Division, district and thana are
 * chosen in three cascading searchable lists filled from the local table tblAreaMngr, and each
 * choice stores an area id in a static field. On Complete, the area ids and text fields are
 * checked, server reachability is tested, an insert command is sent through dbrequestmanager, and
 * a follow-up id query is issued. That id query's JobDone stores the customer locally, sends an
 * SMS and closes the screen. Creation runs in a fixed order: onCreate, then WaitForLayout,
 * afterFirstLayout, globals, activity_create and finally fill_div.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for the survey form; every event sub below is static and reaches views through
 * mostCurrent, so at most one live instance is meant to be current at a time.
 */
public class survey extends AppCompatActivity implements B4AActivity{
    /**
     * Instance currently in front: set in onCreate and onResume, cleared in onPause unless
     * dontPause is set, and checked by deferred runnables to drop work meant for an older
     * instance.
     */
    public static survey mostCurrent;
    /**
     * Becomes true once WaitForLayout sees a measured layout; each onCreate resets it so every new
     * instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has run; it is passed to that event as
     * FirstTime and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide BA built only on the first onCreate and kept across activity recreation; all
     * events, hooks and pause state go through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the layout; it stays null until afterFirstLayout, and onResume
     * relies on that null to skip its resume event during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing; a later onCreate finishes
     * it if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves mostCurrent in place and does not
     * mark the process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the activity_keypress and activity_keyup subs exist; null means
     * not yet looked up, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Index objects returned by each searchtextview's setitems and handed straight back to
     * setindex; each is replaced whenever its list is refilled.
     */
    public static Object _inddivision = null;
public static Object _inddistrict = null;
public static Object _indthana = null;
/**
 * Selected division, district and thana ids, where 0 means nothing chosen; cmdComplete refuses to
 * submit while any is 0, and each item-click handler zeroes its own id before looking it up.
 */
public static long _div_id = 0L;
public static long _dist_id = 0L;
public static long _thana_id = 0L;
/**
 * Customer id returned by the server: zeroed before each submit, set in JobDone and then used in
 * the SMS and the success message.
 */
public static long _surv_id = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public ACActionBar _abhelper = null;
public ACToolbarLightWrapper _actionbar = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
public ACEditTextWrapper _txtshopnm = null;
public ACEditTextWrapper _txtpropnm = null;
public ACEditTextWrapper _txtnidno = null;
public ACEditTextWrapper _txtfathnm = null;
public ACEditTextWrapper _txtaddress = null;
public com.lormetix.coreDCLApp.searchtextview _txtdiv = null;
public com.lormetix.coreDCLApp.searchtextview _txtdistrict = null;
public com.lormetix.coreDCLApp.searchtextview _txtthana = null;
public ACEditTextWrapper _txttel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcomplete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfontawesome = null;
public b4a.example.dateutils _dateutils = null;
public com.lormetix.coreDCLApp.main _main = null;
public com.lormetix.coreDCLApp.erpviewac _erpviewac = null;
public com.lormetix.coreDCLApp.webviewac _webviewac = null;
public com.lormetix.coreDCLApp.starter _starter = null;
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
public com.lormetix.coreDCLApp.task _task = null;
public com.lormetix.coreDCLApp.websales _websales = null;
public com.lormetix.coreDCLApp.httputils2service _httputils2service = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads hook subs and records screen
		// density for dip conversions; a later creation instead finishes any stale paused instance
		// so two survey screens do not coexist.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.survey");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (survey).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout has built the activity BA and
        // raised create; only then is it set to resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old instance's activity BA from the shared process BA so nothing uses it
        // before the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so that the WaitForLayout posted below actually runs afterFirstLayout for
		// this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when this returns true; the same runnable is
        // also handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the layout has a real size; the mostCurrent check drops the call if a newer
	 * instance has replaced this one meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA is created against the measured layout and published to the shared
		// process BA as a weak reference, so it never keeps the activity alive.
		activityBA = new BA(this, layout, processBA, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.survey");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this layout load.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode path only: it raises SHELL on the first run and CREATE with the runtime
        // objects, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.survey", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals come from main through reflection, then _globals
        // creates fresh view wrappers, and only then can activity_create configure those wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (survey) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this screen or started another one, so mostCurrent is
		// checked again before the resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (survey) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so items added during activity_create, such
        // as Locate, appear.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when nothing was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 requests showing the item in the action bar when there is
				        // room; the Locate item is added with this flag set.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises eventName plus "_click" in lower case; for example event "Menu"
			// becomes menu_click, which reaches _menu_click with the item title as Sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up or home arrow is routed to activity_actionbarhomeclick and consumed; any other
        // item goes to the default handling.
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
	/**
	 * Class used as the event target in CallSubDelayed and in the initialize calls of jobs,
	 * request managers and search views.
	 */
	public static Class<?> getObject() {
		return survey.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity, so a handler returning false behaves like the default back
         * action; other keys return false to the system.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (survey) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (survey) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is leaving but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the stale-instance reference so the next onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume: it holds the activity weakly and does nothing if another instance has
     * become current before it runs, checking again after clearing the paused flag.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            survey mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (survey) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to the process BA first, and the hook receives only the two codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which lands in _globals and recreates this instance's view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One event is raised per permission, with granted true when its result is 0; for example, a
     * request for two permissions gives two activity_permissionresult events, both read with the
     * same index into the two arrays.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }

/**
 * Reaches main's process globals through reflection on the package name plus ".main"; any failure
 * becomes a RuntimeException that aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Finishing is queued with CallSubDelayed, so it runs after the current event returns instead of
 * inside the toolbar callback.
 */
public static String  _actionbar_navigationitemclick() throws Exception{
 //BA.debugLine="Private Sub Actionbar_NavigationItemClick";
 //BA.debugLine="CallSubDelayed(Me, \"HandleActivityFinish\"";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(survey.getObject()),"HandleActivityFinish");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the screen after the layout loads. Cancel gets width 170dip at left 5dip, and Complete
 * starts at Cancel's width plus 15dip; at density 2 that is 340 px plus 30 px, so left 370 px. The
 * three search views are created with this class as event target, differing in one placement
 * argument of 0, 40 and 80 dip. The word-capitalising flag is OR-ed into each text field's
 * existing input type so its other flags stay. FILL_DIV runs last because it needs txtDiv already
 * initialised.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="Activity.LoadLayout(\"survey\")";
mostCurrent._activity.LoadLayout("survey",mostCurrent.activityBA);
 //BA.debugLine="Activity.AddMenuItem3(\"Locate\", \"Menu\", TextToBitmap(Chr(0xF05B), 24), True)";
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Locate"),"Menu",(android.graphics.Bitmap)(_texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61531)),(float)(24)).getObject()),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="cmdCancel.Width = 170dip";
mostCurrent._cmdcancel.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
 //BA.debugLine="cmdComplete.Width = 170dip";
mostCurrent._cmdcomplete.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
 //BA.debugLine="suppmod.bs_ButtonDanger(cmdCancel)";
mostCurrent._suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdcancel);
 //BA.debugLine="suppmod.bs_ButtonDanger(cmdComplete)";
mostCurrent._suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdcomplete);
 //BA.debugLine="cmdCancel.Left = 5dip";
mostCurrent._cmdcancel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLine="cmdComplete.Left = cmdCancel.Width + 15dip";
mostCurrent._cmdcomplete.setLeft((int) (mostCurrent._cmdcancel.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
 //BA.debugLine="actionbar.Elevation = 4dip";
mostCurrent._actionbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 //BA.debugLine="actionbar.InitMenuListener";
mostCurrent._actionbar.InitMenuListener();
 //BA.debugLine="abhelper.Initialize(Activity)";
mostCurrent._abhelper.Initialize(mostCurrent.activityBA);
 //BA.debugLine="abhelper.ShowUpIndicator = True";
mostCurrent._abhelper.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="actionbar.Title = \"Customer Survey\"";
mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence("Customer Survey"));
 //BA.debugLine="actionbar.Subtitle = \"\"";
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(""));
 //BA.debugLine="txtThana.Initialize(Me, \"txtThana\")";
mostCurrent._txtthana._initialize(mostCurrent.activityBA,survey.getObject(),"txtThana");
 //BA.debugLine="txtThana.Et.Hint = \"Search Thana\"";
mostCurrent._txtthana._et.setHint("Search Thana");
 //BA.debugLine="txtThana.addtoparent(pContent, 170dip, 80dip, 1";
mostCurrent._txtthana._addtoparent(mostCurrent._pcontent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
 //BA.debugLine="txtDistrict.Initialize(Me, \"txtDistrict\")";
mostCurrent._txtdistrict._initialize(mostCurrent.activityBA,survey.getObject(),"txtDistrict");
 //BA.debugLine="txtDistrict.Et.Hint = \"Search District\"";
mostCurrent._txtdistrict._et.setHint("Search District");
 //BA.debugLine="txtDistrict.addtoparent(pContent, 170dip, 40dip";
mostCurrent._txtdistrict._addtoparent(mostCurrent._pcontent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
 //BA.debugLine="txtDiv.Initialize(Me, \"txtDiv\")";
mostCurrent._txtdiv._initialize(mostCurrent.activityBA,survey.getObject(),"txtDiv");
 //BA.debugLine="txtDiv.Et.Hint = \"Search Division\"";
mostCurrent._txtdiv._et.setHint("Search Division");
 //BA.debugLine="txtDiv.addtoparent(pContent, 170dip, 0dip, 180d";
mostCurrent._txtdiv._addtoparent(mostCurrent._pcontent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
 //BA.debugLine="pContent.Color = Colors.RGB(101, 7, 17)";
mostCurrent._pcontent.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (101),(int) (7),(int) (17)));
 //BA.debugLine="txtShopNm.InputType = txtShopNm.InputType Or Bit.";
mostCurrent._txtshopnm.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,mostCurrent._txtshopnm.getInputType()));
 //BA.debugLine="txtPropNm.InputType = txtPropNm.InputType Or Bit.";
mostCurrent._txtpropnm.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,mostCurrent._txtpropnm.getInputType()));
 //BA.debugLine="txtFathNm.InputType = txtFathNm.InputType Or Bit.";
mostCurrent._txtfathnm.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,mostCurrent._txtfathnm.getInputType()));
 //BA.debugLine="txtAddress.InputType = txtAddress.InputType Or Bi";
mostCurrent._txtaddress.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,mostCurrent._txtaddress.getInputType()));
 //BA.debugLine="IME.Initialize(\"IME\")";
mostCurrent._ime.Initialize("IME");
 // Restrict the NID and phone fields to digits
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._txtnidno.getObject()),anywheresoftware.b4a.objects.EditTextWrapper.INPUT_TYPE_NUMBERS,"0123456789");
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._txttel.getObject()),anywheresoftware.b4a.objects.EditTextWrapper.INPUT_TYPE_NUMBERS,"0123456789");
 //BA.debugLine="FILL_DIV";
_fill_div();
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
 //BA.debugLine="Sub Activity_PermissionResult (Permission As Strin";
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Finishing is queued like the toolbar's navigation click, so the Cancel click handler returns
 * first.
 */
public static String  _cmdcancel_click() throws Exception{
 //BA.debugLine="Sub cmdCancel_Click";
 //BA.debugLine="CallSubDelayed(Me, \"HandleActivityFinish\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(survey.getObject()),"HandleActivityFinish");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the submit flow with a null parent; the body reaches only static fields through parent,
 * which Java resolves by type.
 */
public static void  _cmdcomplete_click() throws Exception{
ResumableSub_cmdComplete_Click rsub = new ResumableSub_cmdComplete_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the submit flow: each case is one step, and returning with state set suspends
 * it until Sleep or WaitFor calls resume again with the awaited result.
 */
public static class ResumableSub_cmdComplete_Click extends BA.ResumableSub {
public ResumableSub_cmdComplete_Click(com.lormetix.coreDCLApp.survey parent) {
this.parent = parent;
}
com.lormetix.coreDCLApp.survey parent;
com.lormetix.coreDCLApp.httpjob _j = null;
com.lormetix.coreDCLApp.dbrequestmanager _reqsurveymngr = null;
com.lormetix.coreDCLApp.main._dbcommand _cmd = null;
com.lormetix.coreDCLApp.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
//BA.debugLine="If div_id = 0 Or dist_id = 0 Or thana_id = 0 Then";
if (true) break;

case 1:
//if
this.state = 6;
// Area ids are checked before text fields, and the phone field is not required. For example, a
// division chosen but district still 0 shows the area message, while all ids set and an empty NID
// shows the customer message.
if (parent._div_id==0 || parent._dist_id==0 || parent._thana_id==0) { 
this.state = 3;
}else if (parent.mostCurrent._txtshopnm.getText().trim().equals("") || parent.mostCurrent._txtpropnm.getText().trim().equals("") || parent.mostCurrent._txtaddress.getText().trim().equals("") || parent.mostCurrent._txtfathnm.getText().trim().equals("") || parent.mostCurrent._txtnidno.getText().trim().equals("")) { 
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
// After the message, the return ends the flow without contacting the server, and the sub is not
// resumed.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Need To Give Area Information Before Continue ..."),BA.ObjectToCharSequence("Area Name Not Found"),parent.mostCurrent.activityBA);
//BA.debugLine="Return";
return;

case 5:
//C
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Need To Give Customer Information Before Continue ..."),BA.ObjectToCharSequence("Customer Info Missing"),parent.mostCurrent.activityBA);
//BA.debugLine="Return";
return;

case 6:
//C
this.state = 7;
;
//BA.debugLine="surv_id = 0";
parent._surv_id = (long) (0);
//BA.debugLine="ProgressDialogShow(\"Please Wait While Updating S";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait While Updating Survey Information ..."));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
// Sleep(0) gives the UI a pass to draw the progress dialog before the network job starts; the flow
// resumes at state 25.
this.state = 25;
return;
case 25:
//C
this.state = 7;
;
 //BA.debugLine="Wait For (isInternetAvailable) JobDone(j As http";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, parent._isinternetavailable());
this.state = 26;
return;
case 26:
//C
this.state = 7;
_j = (com.lormetix.coreDCLApp.httpjob) result[0];
;
 if (true) break;

case 7:
//if
this.state = 24;
// A failed download means no connectivity; a successful one must also carry the expected body.
if (_j._success) { 
this.state = 9;
}else {
this.state = 23;
}
if (true) break;

case 9:
//C
this.state = 10;
;
 if (true) break;

case 10:
//if
this.state = 21;
// Only an exact match of the body counts as reachable, so any other text, even with extra
// whitespace, goes to the invalid response branch.
if ((_j._getstring()).equals("Connection successful.")) { 
this.state = 12;
}else {
this.state = 20;
}
if (true) break;

case 12:
//C
this.state = 13;
// The insert command carries 17 parameters in a fixed order that the server command must match:
// company id, shop name, proprietor name, two constants, NID, father's name, address, country
// text, division, district and thana ids, phone, current latitude and longitude from gpsloctrck,
// and the user id twice.
;
//BA.debugLine="Dim reqSurveyMngr As dbRequestManager = createR";
_reqsurveymngr = _createrequest();
 //BA.debugLine="Dim cmd As DBCommand";
_cmd = new com.lormetix.coreDCLApp.main._dbcommand();
 //BA.debugLine="cmd.Initialize";
_cmd.Initialize();
 //BA.debugLine="cmd.Name = \"insert_survey_comp\"";
_cmd.Name = "insert_survey_comp";
 //BA.debugLine="cmd.Parameters = Array(starter.company_id, txtSh";
_cmd.Parameters = new Object[]{(Object)(parent.mostCurrent._starter._company_id),(Object)(parent.mostCurrent._txtshopnm.getText()),(Object)(parent.mostCurrent._txtpropnm.getText()),(Object)(1),(Object)(94),(Object)(parent.mostCurrent._txtnidno.getText()),(Object)(parent.mostCurrent._txtfathnm.getText()),(Object)(parent.mostCurrent._txtaddress.getText()),(Object)("BANGLADESH"),(Object)(parent._div_id),(Object)(parent._dist_id),(Object)(parent._thana_id),(Object)(parent.mostCurrent._txttel.getText()),(Object)(parent.mostCurrent._gpsloctrck._dev_lat_stat),(Object)(parent.mostCurrent._gpsloctrck._dev_lng_stat),(Object)(parent.mostCurrent._starter._user_id),(Object)(parent.mostCurrent._starter._user_id)};
 //BA.debugLine="reqSurveyMngr.executecommand(cmd, \"S\")";
_reqsurveymngr._executecommand(_cmd,"S");
 //BA.debugLine="Wait For JobDone(job As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
// Suspends until the insert job's JobDone arrives, resuming at state 27 with that job in
// result[0].
this.state = 27;
return;
case 27:
//C
this.state = 13;
_job = (com.lormetix.coreDCLApp.httpjob) result[0];
;
 if (true) break;

case 13:
//if
this.state = 18;
// Success hands off to get_cust_id. Its query is not awaited, so its JobDone lands in the JobDone
// sub, which stores the customer and closes the screen.
if (_job._success) { 
this.state = 15;
}else {
this.state = 17;
}
if (true) break;

case 15:
//C
this.state = 18;
;
//BA.debugLine="get_cust_id";
_getcustid();
 //BA.debugLine="ProgressDialogHide()";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Log(\"Inserted successfully!\")";
anywheresoftware.b4a.keywords.Common.LogImpl("017694744","Inserted successfully!",0);
 if (true) break;

case 17:
//C
this.state = 18;
;
 //BA.debugLine="ProgressDialogHide()";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Msgbox(\"Unable To Enter Survey Details In Serve";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Unable To Enter Survey Details In Server !!!"),BA.ObjectToCharSequence("Survey Entry Unsuccessfull"),parent.mostCurrent.activityBA);
if (true) break;

case 18:
//C
this.state = 21;
;
 //BA.debugLine="job.Release";
_job._release();
 if (true) break;

case 20:
//C
this.state = 21;
;
 //BA.debugLine="ProgressDialogHide()";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Msgbox(\"Invalid Response From Server !!! Please";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Invalid Response From Server !!! Please Check For Internet Connection."),BA.ObjectToCharSequence("Invalid Response"),parent.mostCurrent.activityBA);
 if (true) break;

// Joins the server-response branches so the flow reaches the final release of j.
case 21:
//C
this.state = 24;
;
 if (true) break;

case 23:
//C
this.state = 24;
;
 //BA.debugLine="ProgressDialogHide()";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
//BA.debugLine="Msgbox(\"Internet Not Available !!!\", \"No Intern";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Internet Not Available !!!"),BA.ObjectToCharSequence("No Internet"),parent.mostCurrent.activityBA);
 if (true) break;

// Every path that got as far as the reachability check ends here and releases j; the early returns
// at states 3 and 5 happen before j exists.
case 24:
//C
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public static com.lormetix.coreDCLApp.dbrequestmanager  _createrequest() throws Exception{
com.lormetix.coreDCLApp.dbrequestmanager _r = null;
 //BA.debugLine="Private Sub createRequest As dbRequestManager";
 //BA.debugLine="Dim r As dbRequestManager";
_r = new com.lormetix.coreDCLApp.dbrequestmanager();
 //BA.debugLine="r.Initialize(Me, \"http://\" & starter.server_ip &";
_r._initialize(processBA,survey.getObject(),"http://"+mostCurrent._starter._server_ip+":"+mostCurrent._starter._server_port);
 //BA.debugLine="Return r";
if (true) return _r;
 //BA.debugLine="End Sub";
return null;
}
public static String  _fill_demo_data() throws Exception{
 //BA.debugLine="Sub fill_demo_data";
 //BA.debugLine="txtShopNm.Text = \"DEMO\"";
mostCurrent._txtshopnm.setText(BA.ObjectToCharSequence("DEMO"));
 //BA.debugLine="txtPropNm.Text = \"DEMO\"";
mostCurrent._txtpropnm.setText(BA.ObjectToCharSequence("DEMO"));
 //BA.debugLine="txtNIDNo.Text = \"123456\"";
mostCurrent._txtnidno.setText(BA.ObjectToCharSequence("123456"));
 //BA.debugLine="txtFathNm.Text = \"DEMO\"";
mostCurrent._txtfathnm.setText(BA.ObjectToCharSequence("DEMO"));
 //BA.debugLine="txtAddress.Text = \"DEMO\"";
mostCurrent._txtaddress.setText(BA.ObjectToCharSequence("DEMO"));
 //BA.debugLine="txtTel.Text = \"321456\"";
mostCurrent._txttel.setText(BA.ObjectToCharSequence("321456"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the division fill; it first runs synchronously and suspends at each Sleep.
 */
public static void  _fill_div() throws Exception{
ResumableSub_FILL_DIV rsub = new ResumableSub_FILL_DIV(null);
rsub.resume(processBA, null);
}
/**
 * Fills the division list. The transaction begins before the Try and EndTransaction runs in state
 * 16, which both success and error reach; TransactionSuccessful is called only on success, so a
 * failure ends the transaction without marking it successful.
 */
public static class ResumableSub_FILL_DIV extends BA.ResumableSub {
public ResumableSub_FILL_DIV(com.lormetix.coreDCLApp.survey parent) {
this.parent = parent;
}
com.lormetix.coreDCLApp.survey parent;
anywheresoftware.b4a.objects.collections.List _srchdivision = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
//BA.debugLine="Dim srchdivision As List";
_srchdivision = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim cur As Cursor";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="srchdivision.Initialize";
_srchdivision.Initialize();
 //BA.debugLine="starter.sqllitedb.BeginTransaction";
parent.mostCurrent._starter._sqllitedb.BeginTransaction();
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
// catchState 15 routes any exception thrown in the following states to the error message case
// through the catch block at the bottom.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 15;
 //BA.debugLine="cur = starter.sqllitedb.ExecQuery(\"SELECT AREA";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._sqllitedb.ExecQuery("SELECT AREA_ID, AREA_NM FROM tblAreaMngr WHERE AREA_TYPE = 'V' ORDER BY AREA_NM"));
 //BA.debugLine="For i = 0 To cur.RowCount - 1";
if (true) break;

case 4:
//for
this.state = 13;
step9 = 1;
// The limit is RowCount minus 1, so an empty table gives -1; the first loop test then fails and
// state 13 installs an empty list.
limit9 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
this.state = 17;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="cur.Position = i";
_cur.setPosition(_i);
 //BA.debugLine="If i Mod 50 = 0 Then Sleep (0)";
if (true) break;

case 7:
//if
this.state = 12;
// Yields every 50 rows (i = 0, 50, 100, …) so a long list does not block the UI; the first row
// also yields.
if (_i%50==0) { 
this.state = 9;
;}
if (true) break;

case 9:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;
case 19:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 18;
;
 //BA.debugLine="srchdivision.Add(cur.GetString(\"AREA_NM\"))";
_srchdivision.Add(_cur.GetString("AREA_NM"));
 if (true) break;

case 13:
//C
this.state = 16;
;
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="indDivision = txtDiv.setitems(srchdivision)";
parent._inddivision = parent.mostCurrent._txtdiv._setitems(_srchdivision);
 //BA.debugLine="txtDiv.setindex(indDivision)";
parent.mostCurrent._txtdiv._setindex(parent._inddivision);
 //BA.debugLine="starter.sqllitedb.TransactionSuccessful";
parent.mostCurrent._starter._sqllitedb.TransactionSuccessful();
 if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 0;
 //BA.debugLine="Msgbox(LastException.Message, \"Fill ListView Er";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),parent.mostCurrent.activityBA);
 if (true) break;

case 16:
//C
this.state = -1;
this.catchState = 0;
 //BA.debugLine="starter.sqllitedb.EndTransaction";
parent.mostCurrent._starter._sqllitedb.EndTransaction();
 //BA.debugLine="Log(\"Fill Division Completed\")";
anywheresoftware.b4a.keywords.Common.LogImpl("017629204","Fill Division Completed",0);
 //BA.debugLine="End Sub";
if (true) break;

case 17:
//for
this.state = 13;
// The step is fixed at 1, so only the first clause can ever be true.
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
if (true) break;

case 18:
//C
this.state = 17;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

            }
        }
catch (Exception e0) {

// With no active Try (catchState 0) the exception propagates; otherwise it is recorded as
// LastException and the loop continues at the catch state.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
/**
 * Asks the server for the last id recorded for this user; tag "C" lets JobDone recognise the reply
 * and store the customer.
 */
public static String  _getcustid() throws Exception{
com.lormetix.coreDCLApp.dbrequestmanager _reqsurveymngr = null;
com.lormetix.coreDCLApp.main._dbcommand _cmd = null;
 //BA.debugLine="Private Sub get_cust_id";
 //BA.debugLine="Dim reqSurveyMngr As dbRequestManager = createReq";
_reqsurveymngr = _createrequest();
 //BA.debugLine="Dim cmd As DBCommand";
_cmd = new com.lormetix.coreDCLApp.main._dbcommand();
 //BA.debugLine="cmd.Initialize";
_cmd.Initialize();
 //BA.debugLine="cmd.Name = \"last_retrv_id_all\"";
_cmd.Name = "last_retrv_id_all";
 //BA.debugLine="cmd.Parameters = Array(starter.user_id)";
_cmd.Parameters = new Object[]{(Object)(mostCurrent._starter._user_id)};
 //BA.debugLine="reqSurveyMngr.executequery(cmd, 0, \"C\")";
_reqsurveymngr._executequery(_cmd,(int) (0),"C");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs on every creation, giving the new instance fresh wrappers and resetting all four ids, so a
 * recreated screen starts with no area chosen.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Private abhelper As ACActionBar";
mostCurrent._abhelper = new ACActionBar();
 //BA.debugLine="Private actionbar As ACToolBarLight";
mostCurrent._actionbar = new ACToolbarLightWrapper();
 //BA.debugLine="Private IME As IME";
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
 //BA.debugLine="Private pContent As Panel";
mostCurrent._pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_div_id = 0L;
_dist_id = 0L;
_thana_id = 0L;
_surv_id = 0L;
 //BA.debugLine="Private txtShopNm As EditText";
mostCurrent._txtshopnm = new ACEditTextWrapper();
 //BA.debugLine="Private txtPropNm As EditText";
mostCurrent._txtpropnm = new ACEditTextWrapper();
 //BA.debugLine="Private txtNIDNo As EditText";
mostCurrent._txtnidno = new ACEditTextWrapper();
 //BA.debugLine="Private txtFathNm As EditText";
mostCurrent._txtfathnm = new ACEditTextWrapper();
 //BA.debugLine="Private txtAddress As EditText";
mostCurrent._txtaddress = new ACEditTextWrapper();
 //BA.debugLine="Private txtDiv, txtDistrict, txtThana As SearchTextView";
mostCurrent._txtdiv = new com.lormetix.coreDCLApp.searchtextview();
mostCurrent._txtdistrict = new com.lormetix.coreDCLApp.searchtextview();
mostCurrent._txtthana = new com.lormetix.coreDCLApp.searchtextview();
 //BA.debugLine="Private txtTel As EditText";
mostCurrent._txttel = new ACEditTextWrapper();
 //BA.debugLine="Private cmdComplete As Button";
mostCurrent._cmdcomplete = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private cmdCancel As Button";
mostCurrent._cmdcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private lblFontAwesome As Label";
mostCurrent._lblfontawesome = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Finishing is wrapped so that a failure shows a toast and a log entry instead of propagating out
 * of the delayed call.
 */
public static String  _handleactivityfinish() throws Exception{
 //BA.debugLine="Private Sub HandleActivityFinish";
 //BA.debugLine="Try";
try { //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 //BA.debugLine="ToastMessageShow(\"Unable To Close The Form Auto";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable To Close The Form Automatically. Please Exit Manually"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Log(\"Crashed In Web Survey Activity Finish Event!";
anywheresoftware.b4a.keywords.Common.LogImpl("017956869","Crashed In Web Survey Activity Finish Event!",0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts an HTTP download of the server's test URL and returns the job at once; callers wait for
 * its JobDone, and the job name is empty.
 */
public static com.lormetix.coreDCLApp.httpjob  _isinternetavailable() throws Exception{
com.lormetix.coreDCLApp.httpjob _jsrv_status = null;
 //BA.debugLine="Public Sub isInternetAvailable As HttpJob";
 //BA.debugLine="Dim jSrv_status As HttpJob";
_jsrv_status = new com.lormetix.coreDCLApp.httpjob();
 //BA.debugLine="jSrv_status.Initialize(\"\", Me)";
_jsrv_status._initialize(processBA,"",survey.getObject());
 //BA.debugLine="jSrv_status.Download(\"http://\" & starter.server_i";
_jsrv_status._download("http://"+mostCurrent._starter._server_ip+":"+mostCurrent._starter._server_test);
 //BA.debugLine="Return jSrv_status";
if (true) return _jsrv_status;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Handles only JobDone events that no Wait For consumed, here the customer-id query. Every row
 * tagged "C" sets surv_id and is inserted into tblCustomer in its own transaction, a failure there
 * only shows a toast. After the loop, one SMS, one message and a deferred finish follow even when
 * there were no rows, in which case surv_id stays 0. For example, one row whose user_id column
 * holds 1234 gives surv_id 1234 and SMS text "CLN,1234,lat,lng,acc".
 */
public static String  _jobdone(com.lormetix.coreDCLApp.httpjob _job) throws Exception{
com.lormetix.coreDCLApp.main._dbresult _res = null;
 //BA.debugLine="Private Sub JobDone(job As HttpJob)";
 //BA.debugLine="If job.Success Then";
if (_job._success) { 
 //BA.debugLine="starter.reqManager.handleJob(job)";
mostCurrent._starter._reqmanager._handlejob(_job);
 //BA.debugLine="If job.JobName.Equals(\"DBRequest\") Then";
if (_job._jobname.equals("DBRequest")) { 
 //BA.debugLine="Dim res As DBResult = starter.reqManager.handl";
_res = mostCurrent._starter._reqmanager._handlejob(_job);
 //BA.debugLine="Try";
try { //BA.debugLine="For Each row As Object() In res.Rows";
{
// res.Columns maps a column name to its index in each row array, so every value below is read as
// row[index of name].
final anywheresoftware.b4a.BA.IterableList group7 = _res.Rows;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
Object[] _row = (Object[])(group7.Get(index7));
 //BA.debugLine="If res.Tag.Equals(\"C\") Then";
if (_res.Tag.equals((Object)("C"))) { 
 //BA.debugLine="surv_id = row(res.Columns.Get(\"user_id\"))";
_surv_id = BA.ObjectToLongNumber(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("user_id"))))]);
 //BA.debugLine="starter.sqllitedb.BeginTransaction";
mostCurrent._starter._sqllitedb.BeginTransaction();
 //BA.debugLine="Try";
try { //BA.debugLine="starter.sqllitedb.ExecNonQuery2(\"INSERT INTO";
mostCurrent._starter._sqllitedb.ExecNonQuery2("INSERT INTO tblCustomer(PARTY_SMS_CODE, PARTY_NAME, PARTY_TYPE, PARTY_PH, PARTY_AREA, LAT_DATA, LONG_DATE) VALUES(?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("user_id"))))])),(Object)(mostCurrent._suppmod._removeinvalidchar(mostCurrent.activityBA,BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("customer_name"))))]))),(Object)(BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("user_type"))))])),(Object)(BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("mobile_number1"))))])),(Object)(BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("name"))))])),(Object)(BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("lat_data"))))])),(Object)(BA.ObjectToString(_row[(int)(BA.ObjectToNumber(_res.Columns.Get((Object)("lng_data"))))]))}));
 //BA.debugLine="starter.sqllitedb.TransactionSuccessful";
mostCurrent._starter._sqllitedb.TransactionSuccessful();
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
 //BA.debugLine="ToastMessageShow(LastException.Message, Fals";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="starter.sqllitedb.EndTransaction";
mostCurrent._starter._sqllitedb.EndTransaction();
 };
 }
};
 //BA.debugLine="send_msg(surv_id, \"CLN\")";
_send_msg(BA.NumberToString(_surv_id),"CLN");
 //BA.debugLine="Msgbox(\"Survey Data Updated Successfully.\" &";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Survey Data Updated Successfully.\nThank You For Completing Your Task.\nYour Client ID - "+BA.NumberToString(_surv_id)),BA.ObjectToCharSequence("Survey Update Successfull"),mostCurrent.activityBA);
 //BA.debugLine="CallSubDelayed(Me, \"HandleActivityFinish\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(survey.getObject()),"HandleActivityFinish");
 } 
       catch (Exception e26) {
			// Any exception from the row loop, the SMS or the message lands here and is shown
			// asynchronously together with the job's error message.
			processBA.setLastException(e26);
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.LogImpl("017891353",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 //BA.debugLine="MsgboxAsync(\"Error Occured When Getting Custome";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Error Occured When Getting Customer ID !!!"+_job._errormessage),BA.ObjectToCharSequence("Error"),processBA);
 };
 //BA.debugLine="End If";
};
 }else {
 //BA.debugLine="Log(\"Error: \" & job.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("017891330","Error: "+_job._errormessage,0);
 };
 //BA.debugLine="job.Release";
_job._release();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sender is the clicked item's title, since the menu listener raises the event with it; only
 * "Locate" shows the current position, accuracy and error counters from gpsloctrck.
 */
public static String  _menu_click() throws Exception{
 //BA.debugLine="Sub Menu_Click";
 //BA.debugLine="If Sender = \"Locate\" Then";
if ((anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)).equals("Locate")) { 
 //BA.debugLine="Msgbox(\"Your Current Location Status : \" _";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Your Current Location Status : \n"+"    Latitude - "+BA.NumberToString(mostCurrent._gpsloctrck._dev_lat_stat)+"\n"+"    Longitude - "+BA.NumberToString(mostCurrent._gpsloctrck._dev_lng_stat)+"\n"+"    Accuracy - "+BA.NumberToString(mostCurrent._gpsloctrck._dev_acc_stat)+"\n"+"    Last Upd - "+mostCurrent._gpsloctrck._dev_loc_last_acc_tm+"\n"+"    Err Attempt - "+BA.NumberToString(mostCurrent._gpsloctrck._no_of_err_attmpt)+"\n"+"    Err Accuracy - "+BA.NumberToString(mostCurrent._gpsloctrck._dev_acc_err_stat)),BA.ObjectToCharSequence("Location Status"),mostCurrent.activityBA);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Gives the three index holders placeholder objects until the lists are first filled.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Dim indDivision, indDistrict, indThana As Object";
_inddivision = new Object();
_inddistrict = new Object();
_indthana = new Object();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sends "type,id,lat,lng,accuracy" as one comma-separated SMS to the starter's SMS address; any
 * exception, whatever its cause, is reported as missing permission.
 */
public static String  _send_msg(String _c_id,String _msg_typ) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneSms _sms = null;
 //BA.debugLine="Private Sub send_msg(c_id As String, msg_typ As St";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim sms As PhoneSms";
_sms = new anywheresoftware.b4a.phone.Phone.PhoneSms();
 //BA.debugLine="sms.Send(starter.sms_server_add, msg_typ & \",\" &";
_sms.Send(mostCurrent._starter._sms_server_add,_msg_typ+","+_c_id+","+BA.NumberToString(mostCurrent._gpsloctrck._dev_lat_stat)+","+BA.NumberToString(mostCurrent._gpsloctrck._dev_lng_stat)+","+BA.NumberToString(mostCurrent._gpsloctrck._dev_acc_stat));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 //BA.debugLine="Msgbox(\"User Not Given Permission To Send SMS !!";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("User Not Given Permission To Send SMS !!!"),BA.ObjectToCharSequence("Permission Not Granted"),mostCurrent.activityBA);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Draws text in white, centred on a 32dip square mutable bitmap, using lblFontAwesome's typeface.
 * The baseline is half the text height plus half the bitmap height; at density 2 (64 px) and text
 * height 20, text is drawn at x 32 and y 42.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _texttobitmap(String _text,float _fontsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
double _height = 0;
 //BA.debugLine="Sub TextToBitmap (Text As String, FontSize As Floa";
 //BA.debugLine="Dim btm As Bitmap";
_btm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="btm.InitializeMutable(32dip, 32dip)";
_btm.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
 //BA.debugLine="Dim cvs As Canvas";
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLine="cvs.Initialize2(btm.Object)";
_cvs.Initialize2((android.graphics.Bitmap)(_btm.getObject()));
 //BA.debugLine="Dim height As Double = cvs.MeasureStringHeight(Te";
_height = _cvs.MeasureStringHeight(_text,mostCurrent._lblfontawesome.getTypeface(),_fontsize);
 //BA.debugLine="cvs.DrawText(Activity, Text,  btm.Width / 2, hei";
_cvs.DrawText(mostCurrent.activityBA,_text,(float) (_btm.getWidth()/(double)2),(float) (_height/(double)2+_btm.getHeight()/(double)2),mostCurrent._lblfontawesome.getTypeface(),_fontsize,anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 //BA.debugLine="Return btm";
if (true) return _btm;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Starts the district selection flow with the chosen name; it runs synchronously until its first
 * Sleep.
 */
public static void  _txtdistrict_itemclick(String _value) throws Exception{
ResumableSub_txtDistrict_ItemClick rsub = new ResumableSub_txtDistrict_ItemClick(null,_value);
rsub.resume(processBA, null);
}
/**
 * Resolves the chosen district name to its id within the current division, then fills the thana
 * list with areas of type 'T' under it. If the name is not found, reading row 0 throws, the error
 * message shows, dist_id stays 0 and the thana list is unchanged.
 */
public static class ResumableSub_txtDistrict_ItemClick extends BA.ResumableSub {
public ResumableSub_txtDistrict_ItemClick(com.lormetix.coreDCLApp.survey parent,String _value) {
this.parent = parent;
this._value = _value;
}
com.lormetix.coreDCLApp.survey parent;
String _value;
anywheresoftware.b4a.objects.collections.List _srchthana = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
//BA.debugLine="Dim srchthana As List";
_srchthana = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim cur As Cursor";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="dist_id = 0";
parent._dist_id = (long) (0);
 //BA.debugLine="srchthana.Initialize";
_srchthana.Initialize();
 //BA.debugLine="starter.sqllitedb.BeginTransaction";
parent.mostCurrent._starter._sqllitedb.BeginTransaction();
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
// AREA_ID is read as a string, parsed as a double and truncated to long, so "17" becomes 17.0 and
// then 17.
this.catchState = 15;
 //BA.debugLine="cur = starter.sqllitedb.ExecQuery2(\"SELECT AREA";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._sqllitedb.ExecQuery2("SELECT AREA_ID FROM tblAreaMngr WHERE AREA_NM = ? AND AREA_UND = "+BA.NumberToString(parent._div_id)+" AND AREA_TYPE = 'D'",new String[]{_value}));
 //BA.debugLine="cur.Position = 0";
_cur.setPosition((int) (0));
 //BA.debugLine="dist_id = cur.GetString(\"AREA_ID\")";
parent._dist_id = (long) (Double.parseDouble(_cur.GetString("AREA_ID")));
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="cur = starter.sqllitedb.ExecQuery(\"SELECT AREA";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._sqllitedb.ExecQuery("SELECT AREA_ID, AREA_NM FROM tblAreaMngr WHERE AREA_UND = "+BA.NumberToString(parent._dist_id)+" AND AREA_TYPE = 'T' ORDER BY AREA_NM"));
 //BA.debugLine="For i = 0 To cur.RowCount - 1";
if (true) break;

case 4:
//for
this.state = 13;
step9 = 1;
// With no thanas under the district the limit is -1 and the loop is skipped, leaving an empty
// thana list.
limit9 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
this.state = 17;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="cur.Position = i";
_cur.setPosition(_i);
 //BA.debugLine="If i Mod 50 = 0 Then Sleep (0)";
if (true) break;

case 7:
//if
this.state = 12;
// Same yielding every 50 rows as the division fill, starting at row 0.
if (_i%50==0) { 
this.state = 9;
;}
if (true) break;

case 9:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;
case 19:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 18;
;
 //BA.debugLine="srchthana.Add(cur.GetString(\"AREA_NM\"))";
_srchthana.Add(_cur.GetString("AREA_NM"));
 if (true) break;

case 13:
//C
this.state = 16;
;
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="indThana = txtThana.setitems(srchthana)";
parent._indthana = parent.mostCurrent._txtthana._setitems(_srchthana);
 //BA.debugLine="txtThana.setindex(indThana)";
parent.mostCurrent._txtthana._setindex(parent._indthana);
 //BA.debugLine="starter.sqllitedb.TransactionSuccessful";
parent.mostCurrent._starter._sqllitedb.TransactionSuccessful();
 if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 0;
 //BA.debugLine="Msgbox(LastException.Message, \"Fill ListView Er";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),parent.mostCurrent.activityBA);
 if (true) break;

case 16:
//C
this.state = -1;
this.catchState = 0;
 //BA.debugLine="starter.sqllitedb.EndTransaction";
parent.mostCurrent._starter._sqllitedb.EndTransaction();
 //BA.debugLine="Log(\"Fill Thana Completed\")";
anywheresoftware.b4a.keywords.Common.LogImpl("017367064","Fill Thana Completed",0);
 //BA.debugLine="End Sub";
if (true) break;

case 17:
//for
this.state = 13;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
if (true) break;

case 18:
//C
this.state = 17;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

            }
        }
catch (Exception e0) {

// Same catch routing as the division fill: rethrow outside a Try, otherwise record the exception
// and jump to the catch state.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
/**
 * Starts the division selection flow with the chosen name.
 */
public static void  _txtdiv_itemclick(String _value) throws Exception{
ResumableSub_txtDiv_ItemClick rsub = new ResumableSub_txtDiv_ItemClick(null,_value);
rsub.resume(processBA, null);
}
/**
 * Resolves the chosen division name among areas of type 'V', then fills the district list with
 * areas of type 'D' whose parent is that id. A failed lookup leaves div_id at 0, which blocks
 * cmdComplete.
 */
public static class ResumableSub_txtDiv_ItemClick extends BA.ResumableSub {
public ResumableSub_txtDiv_ItemClick(com.lormetix.coreDCLApp.survey parent,String _value) {
this.parent = parent;
this._value = _value;
}
com.lormetix.coreDCLApp.survey parent;
String _value;
anywheresoftware.b4a.objects.collections.List _srchdistrict = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
//BA.debugLine="Dim srchdistrict As List";
_srchdistrict = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim cur As Cursor";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="div_id = 0";
parent._div_id = (long) (0);
 //BA.debugLine="srchdistrict.Initialize";
_srchdistrict.Initialize();
 //BA.debugLine="starter.sqllitedb.BeginTransaction";
parent.mostCurrent._starter._sqllitedb.BeginTransaction();
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
// The district query below is built from div_id, so it runs only after the lookup has set it; if
// the lookup throws, control jumps straight to the error case.
this.catchState = 15;
 //BA.debugLine="cur = starter.sqllitedb.ExecQuery2(\"SELECT AREA";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._sqllitedb.ExecQuery2("SELECT AREA_ID FROM tblAreaMngr WHERE AREA_NM = ? AND AREA_TYPE = 'V'",new String[]{_value}));
 //BA.debugLine="cur.Position = 0";
_cur.setPosition((int) (0));
 //BA.debugLine="div_id = cur.GetString(\"AREA_ID\")";
parent._div_id = (long) (Double.parseDouble(_cur.GetString("AREA_ID")));
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="cur = starter.sqllitedb.ExecQuery(\"SELECT AREA";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._sqllitedb.ExecQuery("SELECT AREA_ID, AREA_NM FROM tblAreaMngr WHERE AREA_UND = "+BA.NumberToString(parent._div_id)+" AND AREA_TYPE = 'D' ORDER BY AREA_NM"));
 //BA.debugLine="For i = 0 To cur.RowCount - 1";
if (true) break;

case 4:
//for
this.state = 13;
step9 = 1;
// An empty result gives a limit of -1 and an empty district list.
limit9 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
this.state = 17;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="cur.Position = i";
_cur.setPosition(_i);
 //BA.debugLine="If i Mod 50 = 0 Then Sleep (0)";
if (true) break;

case 7:
//if
this.state = 12;
if (_i%50==0) { 
this.state = 9;
;}
if (true) break;

case 9:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;
case 19:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 18;
;
 //BA.debugLine="srchdistrict.Add(cur.GetString(\"AREA_NM\"))";
_srchdistrict.Add(_cur.GetString("AREA_NM"));
 if (true) break;

case 13:
//C
this.state = 16;
;
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="indDistrict = txtDistrict.setitems(srchdistrict";
parent._inddistrict = parent.mostCurrent._txtdistrict._setitems(_srchdistrict);
 //BA.debugLine="txtDistrict.setindex(indDistrict)";
parent.mostCurrent._txtdistrict._setindex(parent._inddistrict);
 //BA.debugLine="starter.sqllitedb.TransactionSuccessful";
parent.mostCurrent._starter._sqllitedb.TransactionSuccessful();
 if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 0;
 //BA.debugLine="Msgbox(LastException.Message, \"Fill ListView Er";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),parent.mostCurrent.activityBA);
 if (true) break;

case 16:
//C
this.state = -1;
this.catchState = 0;
 //BA.debugLine="starter.sqllitedb.EndTransaction";
parent.mostCurrent._starter._sqllitedb.EndTransaction();
 //BA.debugLine="Log(\"Fill District Completed\")";
anywheresoftware.b4a.keywords.Common.LogImpl("017301528","Fill District Completed",0);
 //BA.debugLine="End Sub";
if (true) break;

case 17:
//for
this.state = 13;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
if (true) break;

case 18:
//C
this.state = 17;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

            }
        }
catch (Exception e0) {

// Exceptions outside an active Try propagate; inside one, they are recorded and the catch state
// runs next.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
/**
 * Resolves the thana name under the current district and sets thana_id; it has no list to fill, so
 * it runs synchronously without Sleep. A failed lookup leaves thana_id at 0.
 */
public static String  _txtthana_itemclick(String _areaname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
 //BA.debugLine="Private Sub txtThana_ItemClick(AreaName As String)";
 //BA.debugLine="Dim cur As Cursor";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="thana_id = 0";
_thana_id = (long) (0);
 //BA.debugLine="starter.sqllitedb.BeginTransaction";
mostCurrent._starter._sqllitedb.BeginTransaction();
 //BA.debugLine="Try";
try { //BA.debugLine="cur = starter.sqllitedb.ExecQuery2(\"SELECT AREA";
// The district id is joined into the SQL text while the name goes in as a bound parameter, so
// names containing quotes still match.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sqllitedb.ExecQuery2("SELECT AREA_ID FROM tblAreaMngr WHERE AREA_NM = ? AND AREA_UND = "+BA.NumberToString(_dist_id)+" AND AREA_TYPE = 'T'",new String[]{_areaname}));
 //BA.debugLine="cur.Position = 0";
_cur.setPosition((int) (0));
 //BA.debugLine="thana_id = cur.GetString(\"AREA_ID\")";
_thana_id = (long) (Double.parseDouble(_cur.GetString("AREA_ID")));
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="starter.sqllitedb.TransactionSuccessful";
mostCurrent._starter._sqllitedb.TransactionSuccessful();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 //BA.debugLine="Msgbox(LastException.Message, \"Fill ListView Err";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),mostCurrent.activityBA);
 };
 //BA.debugLine="starter.sqllitedb.EndTransaction";
mostCurrent._starter._sqllitedb.EndTransaction();
 //BA.debugLine="Log(\"Get Thana ID Completed\")";
anywheresoftware.b4a.keywords.Common.LogImpl("017432590","Get Thana ID Completed",0);
 //BA.debugLine="End Sub";
return "";
}

    /**
     * Bridges a native menu click to the event runtime, raising the item's event name plus
     * "_click" with the title as sender and always consuming the click.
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
     * Polls every 5 ms until the layout has a nonzero width, pins the layout params to the
     * measured size, then runs afterFirstLayout once; the flag and the null check stop it after an
     * earlier run or once no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
