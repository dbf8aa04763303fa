/*
 * Runs an order-entry screen. The user picks a customer and products, builds a list of order lines
 * in a grid, and sends the order to a server along with an SMS report. The Android lifecycle
 * methods at the top create one process-wide BA and one activity BA per instance. They then
 * forward each callback by name to the event subs below, such as activity_create,
 * activity_keypress and menu_click. The grid is a panel of labels stored row by row and indexed by
 * row*3+col, so _numberofrows, _selecteditems and _previousrow must stay in step with those views.
 * Sending runs as chained resumable subs that wait on SQLite lookups and HTTP jobs, first
 * inserting the order master and then each product line.
 */
package com.lormetix.coreDCLApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.donmanfred.CalendarWrapper;
import de.donmanfred.DatePickerDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * At most one instance is active at a time. mostCurrent points to it, and the static event subs
 * below reach every view through it, so they only work after afterFirstLayout has run globals and
 * activity_create.
 */
public class websales extends AppCompatActivity   implements B4AActivity{
	public static websales mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width, and reset in every onCreate so each
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; its value is passed as that
	 * sub's FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public  static final boolean fullScreen = false;
	public  static final boolean includeTitle = true;
    /**
     * Weak link to the last instance that was paused without finishing, so a later onCreate can
     * finish it if it still exists.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process-wide BA is built only once per process; it loads the event subs of this
        // class and records the display density used for every dip conversion.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.websales");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
            // An earlier instance that was paused without finishing is closed, so only this one
            // stays.
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (websales).");
                p.finish();
            }
        }
        // Events are held as paused, and no activity BA is shared, until afterFirstLayout runs.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views can't be sized before the first layout pass, so creation continues in
        // WaitForLayout; wl is handed to the starter helper, and when the helper returns true the
        // polling is also posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes the layout params to the measured
	 * size and continues creation exactly once.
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
	/**
	 * Builds the activity BA, runs globals and activity_create, then activity_resume. The two
	 * mostCurrent checks stop an instance that has been replaced from raising events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lormetix.coreDCLApp", "com.lormetix.coreDCLApp.websales");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets extra SHELL and CREATE events before the usual ones.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lormetix.coreDCLApp.websales", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (websales) Create, isFirst = " + isFirst + " **");
        // activity_create loads the layout and builds all views. isFirst is cleared afterwards, so
        // later instances get FirstTime false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one stops before
		// marking itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (websales) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection asks the system to rebuild the options menu, so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
	         try {
				    Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			 } catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects the menu items added by activity_create; onCreateOptionsMenu turns each one into a
	 * real MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely.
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
                    // Items flagged addToBar are shown in the action bar; 1 is
                    // MenuItem.SHOW_AS_ACTION_IF_ROOM.
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// A click raises <eventName>_click with the item title as sender. The Send item, added
			// with event name Menu, reaches _menu_click this way.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The up indicator arrives as android.R.id.home and is routed to activity_actionbarhomeclick.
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
 /**
  * Start and stop are only forwarded to hooks; no event sub runs for them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * The class object is the target the event subs use for CallSubDelayed and for the search view
     * callbacks.
     */
    public static Class<?> getObject() {
		return websales.class;
	}
    /**
     * Cached checks of whether the key subs exist; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is handled in a posted runnable and the key
            // is consumed immediately. The event's result then decides whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code, either at once or, for Back, from a posted
     * runnable.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result makes Back finish the
            // activity and lets any other key fall through to default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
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
		// Same rule as for activity_keypress: a null or true result consumes the key-up.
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
		// Replacing the stored intent makes getIntent return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing can be paused before afterFirstLayout has created _activity, and an instance
        // that has been replaced raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (websales) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (websales) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is paused but not finishing is remembered, so the next onCreate
        // can close it.
        if (!activityBA.activity.isFinishing()) 
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate has no old instance to close.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, activityBA is null and afterFirstLayout raises the resume
        // itself. Otherwise the resume is posted so it runs after onResume returns.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was created for is still the current one when
     * it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            websales current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (websales) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * Forwarded to processBA, and then the hook receives the two codes without the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which recreates the per-instance wrappers before activity_create
	 * uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant code of 0 is
        // PackageManager.PERMISSION_GRANTED, so the boolean is true when granted. Both arrays are
        // read with the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Tag stored on each grid cell label, telling _cell_click which row and column was tapped;
 * _list_delete rewrites it when rows shift.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Row;
public int Col;
public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
}
@Override
 public String toString() {
		   return BA.TypeToString(this, false);
		   }}
public Common __c = null;
public AppCompatBase _ac = null;
public ACActionBar _abhelper = null;
public ACToolbarLightWrapper _actionbar = null;
public DatePickerDialogWrapper _dtpdatedialog = null;
/**
 * Order date as month/day/year text, sent with the order master insert.
 */
public static String _seldateforquerydata = "";
public IME _ime = null;
public PanelWrapper _pcontent = null;
public PanelWrapper _pspnrcontent = null;
public searchtextview _srccustname = null;
public searchtextview _srcprodname = null;
public SpinnerWrapper _spnordtype = null;
public LabelWrapper _lblqnty = null;
public LabelWrapper _lblwght = null;
public EditTextWrapper _etqnty = null;
public ButtonWrapper _cmdadd = null;
public ButtonWrapper _cmddel = null;
public ButtonWrapper _cmdsend = null;
public ButtonWrapper _cmdcancel = null;
public EditTextWrapper _etremarks = null;
/**
 * Customer code found by _getcustid; this is the value the master insert and the SMS use.
 */
public static String _cust_id = "";
/**
 * Order number read by _getorderid after the master insert, then used for each product line.
 */
public static long _order_id = 0L;
public ScrollViewWrapper _scvlist = null;
public PanelWrapper _header = null;
public PanelWrapper _table = null;
/**
 * Count of data rows currently in the grid; every index into _table is derived from it.
 */
public static int _numberofrows = 0;
/**
 * Row last loaded into the input fields; globals sets it to -1.
 */
public static int _previousrow = 0;
public static int _numberofvisiblerows = 0;
public static int _numberofcolumns = 0;
public static int _rowheight = 0;
public static int _rowheight_1 = 0;
public static int _rowlinewidth = 0;
public static int _linecolor = 0;
/**
 * Full column widths used to step x. _columnwidth_1 holds each width minus _collinewidth, which is
 * the label width that leaves a grid line.
 */
public static int[] _columnwidth = null;
public static int[] _columnwidth_1 = null;
public static int _collinewidth = 0;
public static int _selectedrowcolor = 0;
public static int _selectedcellcolor = 0;
public static int[] _headercolor = null;
public static int[] _headerfontcolor = null;
public static int[] _cellcolor = null;
public static int[] _fontcolor = null;
public static float[] _fontsize = null;
public static int[] _alignment = null;
/**
 * Row numbers of the highlighted rows, in the order they were selected.
 */
public List _selecteditems = null;
public LabelWrapper _lblorderdt = null;
public static String _getcustname = "";
public LabelWrapper _lblfontawesome = null;
/**
 * Values returned by each search view's setitems and passed back to its setindex; they are kept
 * for the whole process.
 */
public static Object _indproduct = null;
public static Object _indcustomer = null;
public dateutils _dateutils = null;
public main _main = null;
public erpviewac _erpviewac = null;
public webviewac _webviewac = null;
public starter _starter = null;
public svc_app_update _svc_app_update = null;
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
public httputils2service _httputils2service = null;

/**
 * Calls main.initializeProcessGlobals through reflection; any failure is rethrown unchecked and
 * stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
       }
/**
 * The up arrow and Cancel both finish through HandleActivityFinish, queued so it runs after the
 * current event.
 */
public static String  _actionbar_navigationitemclick() throws Exception{
Common.CallSubDelayed(processBA,websales.getObject(),"HandleActivityFinish");
return "";
}
/**
 * Loads the layout, sets up the toolbar and date picker, creates the buttons, fields and grid and
 * places them in _pcontent, then fills the search lists from SQLite. Positions are dip offsets
 * inside _pcontent; most widths are percentages of the screen width.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
CalendarWrapper _dtpckrrng = null;
IME _ime = null;
int _i = 0;
String[] _f = null;
mostCurrent._activity.LoadLayout("websaleslayout",mostCurrent.activityBA);
// The icon is drawn with the typeface of the layout's label, so LoadLayout above must run first.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Send"),"Menu",_texttobitmap(BA.ObjectToString(Common.Chr((int) (0xf1d9))),(float) (24)).getObject(),Common.True);
mostCurrent._actionbar.setElevation(Common.DipToCurrent((int) (4)));
mostCurrent._actionbar.InitMenuListener();
mostCurrent._abhelper.Initialize(mostCurrent.activityBA);
mostCurrent._abhelper.setShowUpIndicator(Common.True);
mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence("Visit & Order"));
mostCurrent._actionbar.setTitleTextColor(Colors.White);
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence(""));
mostCurrent._pcontent.setColor(Colors.RGB((int) (101),(int) (7),(int) (17)));
mostCurrent._ime.Initialize("IME");
// month/day/year, as the server query expects
_seldateforquerydata = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
// The picker takes a zero-based month, so one is subtracted from the current month.
mostCurrent._dtpdatedialog.Initialize(mostCurrent.activityBA,"Date",DateTime.GetYear(DateTime.getNow()),(int) (DateTime.GetMonth(DateTime.getNow())-1),DateTime.GetDayOfMonth(DateTime.getNow()));
_dtpckrrng = new CalendarWrapper();
_dtpckrrng.Initialize(processBA,"dd.mm.yyyy",CalendarWrapper.ENGLISH,"01.01.2017");
// Dates earlier than the calendar built just above can't be picked.
mostCurrent._dtpdatedialog.setMinDate(_dtpckrrng.getObject());
mostCurrent._cmdadd.Initialize(mostCurrent.activityBA,"cmdAdd");
mostCurrent._cmdadd.setText(BA.ObjectToCharSequence("+"));
mostCurrent._cmdadd.setTextSize((float) (20));
suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdadd);
suppmod._setpadding(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cmdadd.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._cmdadd.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._pcontent.AddView((View)(mostCurrent._cmdadd.getObject()),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (225)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._etremarks.Initialize(mostCurrent.activityBA,"etRemarks");
mostCurrent._etremarks.setHint("Visit Report");
mostCurrent._etremarks.setHintColor(Colors.White);
mostCurrent._etremarks.setTextColor(Colors.White);
mostCurrent._etremarks.setSingleLine(Common.False);
mostCurrent._etremarks.setWrap(Common.True);
// Each word starts with a capital letter; the flag is combined with the existing input type.
mostCurrent._etremarks.setInputType(Bit.Or(android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,mostCurrent._etremarks.getInputType()));
_ime = new IME();
_ime.Initialize("");
// Remarks are capped at 100 characters.
_ime.SetLengthFilter(mostCurrent._etremarks.getObject(),(int) (100));
mostCurrent._pcontent.AddView((View)(mostCurrent._etremarks.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (15)),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (80)));
mostCurrent._cmdsend.Initialize(mostCurrent.activityBA,"cmdSend");
mostCurrent._cmdsend.setText(BA.ObjectToCharSequence("Send"));
mostCurrent._cmdsend.setTextSize((float) (20));
suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdsend);
mostCurrent._cmdsend.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._pcontent.AddView((View)(mostCurrent._cmdsend.getObject()),Common.DipToCurrent((int) (190)),Common.DipToCurrent((int) (410)),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._cmdcancel.Initialize(mostCurrent.activityBA,"cmdCancel");
mostCurrent._cmdcancel.setText(BA.ObjectToCharSequence("Cancel"));
mostCurrent._cmdcancel.setTextSize((float) (20));
suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmdcancel);
mostCurrent._cmdcancel.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._pcontent.AddView((View)(mostCurrent._cmdcancel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (410)),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._scvlist.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (300)));
mostCurrent._scvlist.getPanel().setColor(Colors.Black);
// The list sits 72 dip below the top of cmdAdd, leaving room for the header that _setheader places
// 41 dip below it.
mostCurrent._pcontent.AddView((View)(mostCurrent._scvlist.getObject()),Common.DipToCurrent((int) (10)),mostCurrent._cmdadd.getTop()+Common.DipToCurrent((int) (72)),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (100)));
mostCurrent._table = mostCurrent._scvlist.getPanel();
mostCurrent._table.setColor(_linecolor);
// Columns take 60/20/20 percent of the list width. For example, 1000 px gives 600, 200 and 200,
// and with a 2 px line the labels become 598, 198 and 198.
_columnwidth[(int) (0)] = (int) (mostCurrent._scvlist.getWidth()*0.6);
_columnwidth[(int) (1)] = (int) (mostCurrent._scvlist.getWidth()*0.2);
_columnwidth[(int) (2)] = (int) (mostCurrent._scvlist.getWidth()*0.2);
{
final int step34 = 1;
final int limit34 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_columnwidth_1[_i] = (int) (_columnwidth[_i]-_collinewidth);
 }
};
mostCurrent._selecteditems.Initialize();
// Whole rows that fit in the list. For example, a 100 dip height with 30 dip rows gives 3, which
// cmdAdd uses for scrolling.
_numberofvisiblerows = (int) (mostCurrent._scvlist.getHeight()/(double)_rowheight);
_f = new String[_numberofcolumns];
Arrays.fill(_f,"");
_f[0] = "Product Name";
_f[1] = "Qnty";
_f[2] = "Wght";
// _f is sized from _numberofcolumns, which globals sets to 3, so the three titles fill it exactly.
_setheader(_f);
_numberofrows = (int) (0);
mostCurrent._spnordtype.setTextColor(Colors.RGB((int) (217),(int) (83),(int) (79)));
mostCurrent._spnordtype.setWidth(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lblorderdt.setWidth(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
// Shows today as day.month.year with day and month padded to two digits, so day 5 becomes 05.
mostCurrent._lblorderdt.setText(BA.ObjectToCharSequence(Common.NumberFormat(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (2))+"."+Common.NumberFormat(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (2))+"."+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
mostCurrent._lblqnty.Initialize(mostCurrent.activityBA,"lblQnty");
mostCurrent._lblqnty.setText(BA.ObjectToCharSequence("Quantity"));
mostCurrent._lblqnty.setTextSize((float) (16));
mostCurrent._lblqnty.setTextColor(Colors.White);
mostCurrent._pcontent.AddView((View)(mostCurrent._lblqnty.getObject()),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (225)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._etqnty.Initialize(mostCurrent.activityBA,"etQnty");
mostCurrent._etqnty.setTextColor(Colors.White);
mostCurrent._etqnty.setTextSize((float) (16));
mostCurrent._etqnty.setGravity(Gravity.CENTER_HORIZONTAL);
// Quantity accepts at most 4 characters, drawn from digits and the dot.
mostCurrent._ime.SetLengthFilter(mostCurrent._etqnty.getObject(),(int) (4));
mostCurrent._ime.SetCustomFilter(mostCurrent._etqnty.getObject(),EditTextWrapper.INPUT_TYPE_NUMBERS,"0123456789.");
mostCurrent._pcontent.AddView((View)(mostCurrent._etqnty.getObject()),Common.DipToCurrent((int) (85)),Common.DipToCurrent((int) (221)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._lblwght.Initialize(mostCurrent.activityBA,"lblWght");
mostCurrent._lblwght.setText(BA.ObjectToCharSequence("PCS"));
mostCurrent._lblwght.setTextSize((float) (16));
mostCurrent._lblwght.setTextColor(Colors.White);
mostCurrent._lblwght.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._pcontent.AddView((View)(mostCurrent._lblwght.getObject()),Common.DipToCurrent((int) (155)),Common.DipToCurrent((int) (225)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._cmddel.Initialize(mostCurrent.activityBA,"cmdDel");
mostCurrent._cmddel.setText(BA.ObjectToCharSequence("-"));
mostCurrent._cmddel.setTextSize((float) (20));
suppmod._bs_buttondanger(mostCurrent.activityBA,mostCurrent._cmddel);
suppmod._setpadding(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cmddel.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._cmddel.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._pcontent.AddView((View)(mostCurrent._cmddel.getObject()),Common.DipToCurrent((int) (275)),Common.DipToCurrent((int) (225)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
// Each search view gets this class as its callback target, with the event prefix srcProdName or
// srcCustName.
mostCurrent._srcprodname._initialize(mostCurrent.activityBA,getObject(),"srcProdName");
mostCurrent._srcprodname._et.setHint("Search Product");
mostCurrent._srcprodname._addtoparent(mostCurrent._pcontent,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (160)),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (200)));
mostCurrent._srccustname._initialize(mostCurrent.activityBA,getObject(),"srcCustName");
mostCurrent._srccustname._et.setHint("Search Customers");
mostCurrent._srccustname._addtoparent(mostCurrent._pcontent,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (120)),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (200)));
// _fill_list runs until its first Sleep and then returns, so the search lists finish loading after
// activity_create ends. The customer text below is set right away.
_fill_list();
// _getcustname is a process global, so a name stored there before this screen opens is prefilled.
mostCurrent._srccustname._et.setText(BA.ObjectToCharSequence(_getcustname));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds one row of labels at y = row * _rowheight and grows the table panel. A wrong number of
 * values only logs and adds nothing.
 */
public static String  _addrow(String[] _values) throws Exception{
LabelWrapper _lbl = null;
_rowcol _rc = null;
int _i = 0;
int _x = 0;
if (_values.length!=_numberofcolumns) { 
Common.LogImpl("020905989","Wrong number of values.",0);
 }else {
_x = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"cell");
_lbl.setText(BA.ObjectToCharSequence(_values[_i]));
_lbl.setGravity(_alignment[_i]);
_lbl.setTextSize(_fontsize[_i]);
_lbl.setTextColor(_fontcolor[_i]);
_lbl.setColor(_cellcolor[_i]);
_rc = new _rowcol();
_rc.Initialize();
_rc.Col = _i;
_rc.Row = _numberofrows;
_lbl.setTag((Object)(_rc));
// Labels are _rowheight_1 tall and _columnwidth_1 wide, so the blue panel behind them shows
// through as 1 dip grid lines.
mostCurrent._table.AddView((View)(_lbl.getObject()),_x,_numberofrows*_rowheight,_columnwidth_1[_i],_rowheight_1);
_x = (int) (_x+_columnwidth[_i]);
 }
};
// The panel grows to fit the rows it holds; for example, 4 rows of 60 px make it 240 px.
_numberofrows = (int) (_numberofrows+1);
mostCurrent._table.setHeight((int) (_numberofrows*_rowheight));
 };
return "";
}
/**
 * With exactly one row selected, a tap moves the selection (mode 2); otherwise it toggles the
 * tapped row (mode 0).
 */
public static String  _cell_click() throws Exception{
_rowcol _rc = null;
// The tapped label's tag is the _rowcol that _addrow or _list_delete set.
_rc = (_rowcol)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA))).getTag());
if (mostCurrent._selecteditems.getSize()==1) { 
_selectrow(_rc.Row,_rc.Col,(int) (2));
 }else {
_selectrow(_rc.Row,_rc.Col,(int) (0));
 };
_selectadd();
return "";
}
/**
 * Runs the resumable sub until its first Sleep; the rest continues on later messages.
 */
public static void  _cmdadd_click() throws Exception{
ResumableSub_cmdAdd_Click rsub = new ResumableSub_cmdAdd_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 1 checks the fields; state 4 adds the row and yields once so the grid is laid out; states
 * 9, 5 and 7 work out the scroll offset; state 8 scrolls and clears the inputs.
 */
public static class ResumableSub_cmdAdd_Click extends BA.ResumableSub {
public ResumableSub_cmdAdd_Click(websales parent) {
this.parent = parent;
}
websales parent;
String[] _row = null;
int _hh = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_row = new String[_numberofcolumns];
Arrays.fill(_row,"");
_hh = 0;
continue;

case 1:
state = 4;
// Both the product text and the quantity are needed; otherwise a message shows and nothing is
// added.
if (mostCurrent._srcprodname._et.getText().equals("") || mostCurrent._etqnty.getText().equals("")) { 
state = 3;
}
continue;

case 3:
state = 4;
Common.Msgbox(BA.ObjectToCharSequence("There Are Missing Data Found. Please Fill All Text Box !!!"),BA.ObjectToCharSequence("Attention"),mostCurrent.activityBA);
return;

case 4:
state = 5;
_row[(int) (0)] = mostCurrent._srcprodname._et.getText();
_row[(int) (1)] = mostCurrent._etqnty.getText();
// The third column takes whatever _lblwght shows, which _srcprodname_itemclick fills.
_row[(int) (2)] = mostCurrent._lblwght.getText();
_addrow(_row);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 5;
// scroll so the newly added row is visible
_hh = (int) (((_numberofrows-_numberofvisiblerows+1)*_rowheight));
continue;

case 5:
state = 8;
// Few rows give a negative offset, which is clamped to 0. With 3 visible rows and 60 px rows, 1
// row gives -60, which becomes 0, and 6 rows give 4*60 = 240.
if (_hh<0) { 
state = 7;
}
continue;

case 7:
state = 8;
_hh = (int) (0);
continue;

case 8:
state = -1;
mostCurrent._scvlist.setScrollPosition(_hh);
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._srcprodname._et.setText(BA.ObjectToCharSequence(""));
mostCurrent._etqnty.setText(BA.ObjectToCharSequence(""));
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 10;
return;
case 10:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
public static String  _cmdcancel_click() throws Exception{
Common.CallSubDelayed(processBA,websales.getObject(),"HandleActivityFinish");
return "";
}
/**
 * After a confirmation, deletes the selected rows one at a time, always taking the first entry of
 * the selection list.
 */
public static String  _cmddel_click() throws Exception{
int _selrow = 0;
int _i = 0;
int _j = 0;
int _xx = 0;
// Msgbox2 waits for an answer; only Yes, which returns POSITIVE, deletes anything.
if (Common.Msgbox2(BA.ObjectToCharSequence("Do You Want to Delete the Selected Product?"),BA.ObjectToCharSequence("A T T E N T I O N"),"Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
while (mostCurrent._selecteditems.getSize()>0) {
_selrow = (int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get((int) (0))));
{
final int step7 = 1;
final int limit7 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// The highlight is cleared first, because this row's labels are reused to hold the next row's
// text.
_getview(_selrow,_i).setColor(_cellcolor[_i]);
 }
};
_list_delete(_selrow,(int) (0));
// remaining selected rows below the deleted one move up by one
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._selecteditems.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit10 ;_j = _j + step10 ) {
_xx = (int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get(_j)));
if (_xx>_selrow) { 
mostCurrent._selecteditems.Set(_j,(Object)(_xx-1));};
 }
};
// Example: selection [1, 3]. Deleting row 1 turns the 3 into 2, then entry 0 is removed, leaving
// [2]. The loop ends when the list is empty.
mostCurrent._selecteditems.RemoveAt((int) (0));
 }
;
mostCurrent._srcprodname._et.setText(BA.ObjectToCharSequence(""));
mostCurrent._etqnty.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Started by the Send button or by _menu_click; it runs until its first wait.
 */
public static void  _cmdsend_click() throws Exception{
ResumableSub_cmdSend_Click rsub = new ResumableSub_cmdSend_Click(null);
rsub.resume(processBA, null);
}
/**
 * Checks the customer, builds a text of all rows and looks up the customer code. Then it either
 * sends only the remarks by SMS, or checks the server, inserts the order master, fetches the new
 * order number and inserts each product before sending the SMS. Each WaitFor or Sleep returns from
 * resume, and the next call re-enters at the saved state.
 */
public static class ResumableSub_cmdSend_Click extends BA.ResumableSub {
public ResumableSub_cmdSend_Click(websales parent) {
this.parent = parent;
}
websales parent;
String _txtprodnm = "";
String _txtwght = "";
String _txtmsg = "";
long _txtprodqty = 0L;
int _j = 0;
String _customer_id = "";
httpjob _jh = null;
dbrequestmanager _reqordermngr = null;
main._dbcommand _cmd = null;
httpjob _job = null;
String _prod_id = "";
int step8;
int limit8;
int step43;
int limit43;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
continue;

case 1:
state = 4;
// Without a customer name the whole send stops here.
if (mostCurrent._srccustname._et.getText().equals("")) { 
state = 3;
}
continue;

case 3:
state = 4;
Common.Msgbox(BA.ObjectToCharSequence("You Didn't Give Any Customer To Proceed !!!"),BA.ObjectToCharSequence("No Customer Found"),mostCurrent.activityBA);
return;

case 4:
state = 5;
_txtprodnm = "";
_txtwght = "";
_txtmsg = "";
_txtprodqty = 0L;
_j = 0;
continue;

case 5:
state = 8;
step8 = 1;
limit8 = (int) (_numberofrows-1);
_j = (int) (0) ;
this.state = 46;
continue;

case 46:
this.state = 8;
// Loop test over rows 0 to _numberofrows-1; with no rows it goes straight to state 8.
if ((step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8)) this.state = 7;
continue;

case 47:
this.state = 46;
_j = ((int)(0 + _j + step8 )) ;
continue;

case 7:
this.state = 47;
_txtprodnm = "";
_txtwght = "";
_txtprodqty = (long) (0);
_txtprodnm = _getcell(_j,(int) (0));
// The quantity text is parsed as a double and cut to a long, so 2.5 is sent as 2; text that isn't
// a number, such as a lone dot, throws NumberFormatException here.
_txtprodqty = (long) (Double.parseDouble(_getcell(_j,(int) (1))));
_txtwght = _getcell(_j,(int) (2));
// Each row adds one line, for example "Soap 2 PCS" followed by a newline.
_txtmsg = _txtmsg+_txtprodnm+" "+BA.NumberToString(_txtprodqty)+" "+_txtwght+"\n";
continue;

case 8:
this.state = 11;
// Stops only when there are no rows and the remarks are blank; remarks alone still go out as an
// SMS.
if ((_txtmsg.equals("")) && (mostCurrent._etremarks.getText().trim().equals(""))) { 
this.state = 10;
}
continue;

case 10:
this.state = 11;
Common.Msgbox(BA.ObjectToCharSequence("You Didn't Give Any Product To Proceed Or Remarks To Send SMS !!!"),BA.ObjectToCharSequence("No Product Or SMS Found"),mostCurrent.activityBA);
return;

case 11:
this.state = 12;
// Waits for the complete event of _getcustid; its result arrives in result[0], and that sub also
// sets _cust_id.
Common.WaitFor("complete", processBA, this, _getcustid());
this.state = 48;
return;
case 48:
this.state = 12;
_customer_id = (String) result[0];
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 49;
return;
case 49:
this.state = 12;
continue;

case 12:
this.state = 45;
// With rows, the order goes through the server; with none, only the remarks SMS is sent, in state
// 44.
if (!_txtmsg.equals("")) { 
this.state = 14;
}else {
this.state = 44;
}
continue;

case 14:
this.state = 15;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait While Updating Sales Information ..."));
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 50;
return;
case 50:
this.state = 15;
// Waits for the test download started by _isinternetavailable to finish.
Common.WaitFor("jobdone", processBA, this, _isinternetavailable());
this.state = 51;
return;
case 51:
this.state = 15;
_jh = (httpjob) result[0];
continue;

case 15:
this.state = 42;
if (_jh._success) { 
this.state = 17;
}else {
this.state = 41;
}
continue;

case 17:
this.state = 18;
continue;

case 18:
this.state = 39;
// The server test page must answer exactly this text; any other body counts as an invalid
// response.
if (_jh._getstring().equals("Connection successful.")) { 
this.state = 20;
}else {
this.state = 38;
}
continue;

case 20:
this.state = 21;
// Builds the master insert command; the spinner choice sets the type code, O for ORDER or D for
// DELIVERY.
_reqordermngr = _createrequest();
_cmd = new main._dbcommand();
_cmd.Initialize();
_cmd.Name = "insert_order_mstr_comp";
continue;

case 21:
this.state = 26;
if (mostCurrent._spnordtype.getSelectedItem().equals("ORDER")) { 
this.state = 23;
}else if(mostCurrent._spnordtype.getSelectedItem().equals("DELIVERY")) { 
this.state = 25;
}
continue;

case 23:
this.state = 26;
_cmd.Parameters = new Object[]{starter._company_id,_cust_id,"O",_seldateforquerydata,starter._user_id,gpsloctrck._dev_lat_stat,gpsloctrck._dev_lng_stat};
continue;

case 25:
this.state = 26;
_cmd.Parameters = new Object[]{starter._company_id,_cust_id,"D",_seldateforquerydata,starter._user_id,gpsloctrck._dev_lat_stat,gpsloctrck._dev_lng_stat};
continue;

case 26:
this.state = 27;
// Sent with tag S; the next jobdone event resumes this sub with its httpjob in result[0].
_reqordermngr._executecommand(_cmd,"S");
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 52;
return;
case 52:
this.state = 27;
_job = (httpjob) result[0];
continue;

case 27:
this.state = 36;
if (_job._success) { 
this.state = 29;
}else {
this.state = 35;
}
continue;

case 29:
this.state = 30;
// _getorderid sets _order_id from the server; its own result is null.
Common.WaitFor("complete", processBA, this, _getorderid());
this.state = 53;
return;
case 53:
this.state = 30;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 54;
return;
case 54:
this.state = 30;
continue;

case 30:
this.state = 33;
step43 = 1;
limit43 = (int) (_numberofrows-1);
_j = (int) (0) ;
this.state = 55;
continue;

case 55:
this.state = 33;
if ((step43 > 0 && _j <= limit43) || (step43 < 0 && _j >= limit43)) this.state = 32;
continue;

case 56:
this.state = 55;
_j = ((int)(0 + _j + step43 )) ;
continue;

case 32:
this.state = 56;
_txtprodnm = "";
_txtwght = "";
_txtprodqty = (long) (0);
_txtprodnm = _getcell(_j,(int) (0));
_txtprodqty = (long) (Double.parseDouble(_getcell(_j,(int) (1))));
_txtwght = _getcell(_j,(int) (2));
// For each row, the product code comes from SQLite and then the server insert runs, each awaited
// before the next row starts.
Common.WaitFor("complete", processBA, this, _getprodid(_txtprodnm));
this.state = 57;
return;
case 57:
this.state = 56;
_prod_id = (String) result[0];
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 58;
return;
case 58:
this.state = 56;
// The order number, product code, whole quantity and weight text go into one insert_order_prod
// command.
Common.WaitFor("complete", processBA, this, _insorderprodinfo(BA.NumberToString(_order_id),_prod_id,_txtprodqty,_txtwght));
this.state = 59;
return;
case 59:
this.state = 56;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 60;
return;
case 60:
this.state = 56;
continue;

case 33:
this.state = 36;
Common.ProgressDialogHide();
Common.LogImpl("020381760","Inserted successfully!",0);
// The SMS text joins the customer code, order type, order number and remarks, for example
// code,ORDER - 57 - remarks.
_send_msg(_cust_id+","+mostCurrent._spnordtype.getSelectedItem()+" - "+BA.NumberToString(_order_id)+" - "+mostCurrent._etremarks.getText().trim(),"SLS");
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._spnordtype.getSelectedItem()+" Data Updated Successfully.\nThank You For Completing "+mostCurrent._spnordtype.getSelectedItem()+".\nYour "+mostCurrent._spnordtype.getSelectedItem()+" ID - "+BA.NumberToString(_order_id)),BA.ObjectToCharSequence(mostCurrent._spnordtype.getSelectedItem()+" Update Successfull"),mostCurrent.activityBA);
// Finishing is queued rather than called directly, so it runs after this event returns.
Common.CallSubDelayed(processBA,websales.getObject(),"HandleActivityFinish");
continue;

case 35:
this.state = 36;
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("Unable To Enter "+mostCurrent._spnordtype.getSelectedItem()+" Details In Server !!!"),BA.ObjectToCharSequence(mostCurrent._spnordtype.getSelectedItem()+" Entry Unsuccessfull"),mostCurrent.activityBA);
continue;

case 36:
this.state = 39;
// Both the success and failure paths of the master insert release its job here.
_job._release();
continue;

case 38:
this.state = 39;
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("Invalid Response From Server !!! Please Check For Internet Connection."),BA.ObjectToCharSequence("Invalid Response"),mostCurrent.activityBA);
continue;

case 39:
this.state = 42;
continue;

case 41:
this.state = 42;
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("Internet Not Available !!!"),BA.ObjectToCharSequence("No Internet"),mostCurrent.activityBA);
continue;

case 42:
this.state = 45;
// The test job is released on every path that ran it.
_jh._release();
continue;

case 44:
this.state = 45;
// Remarks-only path: the SMS carries the customer code and the remarks, then the screen closes.
_send_msg(_cust_id+","+mostCurrent._etremarks.getText().trim(),"SLS");
Common.Msgbox(BA.ObjectToCharSequence("Visit Status Updated Successfully.\nThank You."),BA.ObjectToCharSequence("Status Update Successfull"),mostCurrent.activityBA);
Common.CallSubDelayed(processBA,websales.getObject(),"HandleActivityFinish");
continue;

case 45:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
public static void  _complete(String _response) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager _req = null;
_req = new dbrequestmanager();
_req._initialize(processBA,getObject(),"http://"+starter._server_ip+":"+starter._server_port);
return _req;
}
public static String  _date_oncancel() throws Exception{
return "";
}
/**
 * Stores the chosen date as month/day/year for the query and shows it as day.month.year in
 * _lblorderdt.
 */
public static String  _date_ondateset(int _year,int _month,int _day) throws Exception{
Common.LogImpl("019726337","onDateSet("+Common.SmartStringFormatter("",(Object)(_year))+","+Common.SmartStringFormatter("",(Object)(_month))+","+Common.SmartStringFormatter("",(Object)(_day))+")",0);
// the picker's month is zero-based
_seldateforquerydata = BA.NumberToString(_month+1)+"/"+BA.NumberToString(_day)+"/"+BA.NumberToString(_year);
// DateFormat is process-wide, so this changes how DateParse and Date read and write dates
// everywhere afterwards.
DateTime.setDateFormat("dd.mm.yyyy");
mostCurrent._lblorderdt.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.DateParse(BA.NumberToString(_day)+"."+BA.NumberToString((_month+1))+"."+BA.NumberToString(_year)))));
return "";
}
public static String  _date_ondismiss() throws Exception{
return "";
}
public static void  _fill_list() throws Exception{
ResumableSub_FILL_LIST rsub = new ResumableSub_FILL_LIST(null);
rsub.resume(processBA, null);
}
/**
 * Fills the order type spinner, then loads all customer names and product names from SQLite into
 * the two search views, inside one transaction that state 26 ends.
 */
public static class ResumableSub_FILL_LIST extends BA.ResumableSub {
public ResumableSub_FILL_LIST(websales parent) {
this.parent = parent;
}
websales parent;
List _srchcustomer = null;
List _srchproduct = null;
SQL.CursorWrapper _cur = null;
int _i = 0;
int step12;
int limit12;
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
mostCurrent._spnordtype.Add("ORDER");
mostCurrent._spnordtype.Add("DELIVERY");
mostCurrent._spnordtype.setSelectedIndex((int) (0));
_srchcustomer = new List();
_srchproduct = new List();
_cur = new SQL.CursorWrapper();
_srchcustomer.Initialize();
_srchproduct.Initialize();
starter._sqllitedb.BeginTransaction();
continue;

case 1:
state = 26;
// From here on, an exception jumps to state 25, which shows its message, and then to state 26.
this.catchState = 25;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 25;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sqllitedb.ExecQuery("SELECT PARTY_SMS_CODE, PARTY_NAME FROM tblCustomer ORDER BY PARTY_NAME"));
continue;

case 4:
this.state = 13;
step12 = 1;
// Zero rows give a limit of -1, so the loop body is skipped.
limit12 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
this.state = 27;
continue;

case 27:
this.state = 13;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 6;
continue;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step12 )) ;
continue;

case 6:
this.state = 7;
_cur.setPosition(_i);
continue;

case 7:
this.state = 12;
// yield to the UI every 50 rows
if (_i%50==0) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 29;
return;
case 29:
this.state = 12;
continue;

case 12:
this.state = 28;
_srchcustomer.Add((Object)(_cur.GetString("PARTY_NAME")));
continue;

case 13:
this.state = 14;
_cur.Close();
// setitems returns a value the view needs later; it is kept in _indcustomer and passed back
// through setindex.
_indcustomer = mostCurrent._srccustname._setitems(_srchcustomer);
mostCurrent._srccustname._setindex(_indcustomer);
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sqllitedb.ExecQuery("SELECT PROD_CODE, PROD_NAME FROM tblProduct ORDER BY PROD_NAME"));
continue;

case 14:
this.state = 23;
step20 = 1;
limit20 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
this.state = 30;
continue;

case 30:
this.state = 23;
if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) this.state = 16;
continue;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step20 )) ;
continue;

case 16:
this.state = 17;
_cur.setPosition(_i);
continue;

case 17:
this.state = 22;
if (_i%50==0) { 
this.state = 19;
}
continue;

case 19:
this.state = 22;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 32;
return;
case 32:
this.state = 22;
continue;

case 22:
this.state = 31;
_srchproduct.Add((Object)(_cur.GetString("PROD_NAME")));
continue;

case 23:
this.state = 26;
_cur.Close();
_indproduct = mostCurrent._srcprodname._setitems(_srchproduct);
mostCurrent._srcprodname._setindex(_indproduct);
starter._sqllitedb.TransactionSuccessful();
continue;

case 25:
this.state = 26;
this.catchState = 0;
// A failure while reading shows its message; the lists may then be only partly filled.
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),mostCurrent.activityBA);
continue;

case 26:
this.state = -1;
this.catchState = 0;
// The transaction ends on both the success and error paths; without TransactionSuccessful, SQLite
// rolls it back.
starter._sqllitedb.EndTransaction();
Common.LogImpl("019988515","Fill List Completed",0);
continue;

default:
continue;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Text of one cell, found through _getview.
 */
public static String  _getcell(int _row,int _col) throws Exception{
return _getview(_row,_col).getText();
}
/**
 * Starts the lookup and returns a wrapper that WaitFor("complete") can wait on.
 */
public static Common.ResumableSubWrapper  _getcustid() throws Exception{
ResumableSub_GetCustID rsub = new ResumableSub_GetCustID(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Finds the code of the customer whose name is in the customer search field, returns it and also
 * stores it in _cust_id.
 */
public static class ResumableSub_GetCustID extends BA.ResumableSub {
public ResumableSub_GetCustID(websales parent) {
this.parent = parent;
}
websales parent;
SQL.CursorWrapper _cur = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
_cur = new SQL.CursorWrapper();
_cust_id = "";
starter._sqllitedb.BeginTransaction();
continue;

case 1:
state = 6;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 6;
this.catchState = 5;
// Needs an exact name match; with no match, reading PARTY_SMS_CODE fails, state 5 reports it, and
// _cust_id stays empty.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sqllitedb.ExecQuery2("SELECT PARTY_SMS_CODE FROM tblCustomer WHERE PARTY_NAME = ?", new String[]{mostCurrent._srccustname._et.getText()}));
_cur.setPosition((int) (0));
_cust_id = _cur.GetString("PARTY_SMS_CODE");
_cur.Close();
starter._sqllitedb.TransactionSuccessful();
continue;

case 5:
this.state = 6;
this.catchState = 0;
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),mostCurrent.activityBA);
continue;

case 6:
this.state = -1;
this.catchState = 0;
starter._sqllitedb.EndTransaction();
Common.ReturnFromResumableSub(this,_cust_id);
return;

default:
continue;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
public static Common.ResumableSubWrapper  _getorderid() throws Exception{
ResumableSub_GetOrderID rsub = new ResumableSub_GetOrderID(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Asks the server for the current user's last order number with query last_ord_id, tagged C, and
 * stores it in _order_id; the sub returns null.
 */
public static class ResumableSub_GetOrderID extends BA.ResumableSub {
public ResumableSub_GetOrderID(websales parent) {
this.parent = parent;
}
websales parent;
dbrequestmanager _reqordid = null;
main._dbcommand _cmd = null;
httpjob _job = null;
main._dbresult _result = null;
Object[] _records = null;
BA.IterableList group13;
int index13;
int groupLen13;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
_reqordid = _createrequest();
_cmd = new main._dbcommand();
_cmd.Initialize();
_cmd.Name = "last_ord_id";
_cmd.Parameters = new Object[]{starter._user_id};
_reqordid._executequery(_cmd,(int) (0),"C");
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 25;
return;
case 25:
this.state = 1;
_job = (httpjob) result[0];
continue;

case 1:
this.state = 24;
if (_job._success) { 
this.state = 3;
}else {
this.state = 23;
}
continue;

case 3:
this.state = 4;
// The job reply is parsed into a result with Rows, Columns and Tag.
_result = starter._reqmanager._handlejob(_job);
continue;

case 4:
this.state = 21;
if (_job._jobname.equals("DBRequest")) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_result = starter._reqmanager._handlejob(_job);
continue;

case 7:
this.state = 20;
this.catchState = 19;
this.state = 9;
continue;

case 9:
this.state = 10;
this.catchState = 19;
continue;

case 10:
this.state = 17;
// Every returned row is read, so with several rows _order_id ends up holding the last one.
group13 = _result.Rows;
index13 = 0;
groupLen13 = group13.getSize();
this.state = 26;
continue;

case 26:
this.state = 17;
if (index13 < groupLen13) {
this.state = 12;
_records = (Object[])(group13.Get(index13));}
continue;

case 27:
this.state = 26;
index13++;
continue;

case 12:
this.state = 13;
continue;

case 13:
this.state = 16;
// Tag C marks the reply to the query sent above.
if (_result.Tag.equals("C")) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
// Columns maps a column name to its index in each record array.
_order_id = BA.ObjectToLongNumber(_records[(int) (BA.ObjectToNumber(_result.Columns.Get("order_id")))]);
continue;

case 16:
this.state = 27;
continue;

case 17:
this.state = 20;
continue;

case 19:
this.state = 20;
this.catchState = 0;
Common.LogImpl("020709395",Common.LastException(mostCurrent.activityBA).getMessage(),0);
// The job's error message is appended to the text shown.
Common.MsgboxAsync(BA.ObjectToCharSequence("Error Occured When Getting ID !!!"+_job._errormessage),BA.ObjectToCharSequence("Error"),processBA);
continue;

case 20:
this.state = 21;
this.catchState = 0;
continue;

case 21:
this.state = 24;
// Hides cmdSend's progress dialog on both the success and failure paths; cmdSend hides it again
// later.
Common.ProgressDialogHide();
Common.LogImpl("020709400","Inserted successfully!",0);
continue;

case 23:
this.state = 24;
Common.ProgressDialogHide();
continue;

case 24:
this.state = -1;
Common.ReturnFromResumableSub(this,null);
return;

default:
continue;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
public static Common.ResumableSubWrapper  _getprodid(String _prodname) throws Exception{
ResumableSub_GetProdID rsub = new ResumableSub_GetProdID(null,_prodname);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern as GetCustID, but looks the code up by the product name passed in.
 */
public static class ResumableSub_GetProdID extends BA.ResumableSub {
public ResumableSub_GetProdID(websales parent,String _prodname) {
this.parent = parent;
this._prodname = _prodname;
}
websales parent;
String _prodname;
SQL.CursorWrapper _cur = null;
String _prod_id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
_cur = new SQL.CursorWrapper();
_prod_id = "";
_prod_id = "";
starter._sqllitedb.BeginTransaction();
continue;

case 1:
state = 6;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 6;
this.catchState = 5;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sqllitedb.ExecQuery2("SELECT PROD_CODE FROM tblProduct WHERE PROD_NAME = ?", new String[]{_prodname}));
_cur.setPosition((int) (0));
_prod_id = _cur.GetString("PROD_CODE");
_cur.Close();
starter._sqllitedb.TransactionSuccessful();
continue;

case 5:
this.state = 6;
this.catchState = 0;
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),mostCurrent.activityBA);
continue;

case 6:
this.state = -1;
this.catchState = 0;
starter._sqllitedb.EndTransaction();
Common.ReturnFromResumableSub(this,_prod_id);
return;

default:
continue;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Example index: with 3 columns, row 2, column 1 is view 7. This holds only while _table contains
 * nothing but cells added in row order.
 */
public static LabelWrapper  _getview(int _row,int _col) throws Exception{
LabelWrapper _v = null;
_v = new LabelWrapper();
// cells are stored row by row in the table panel
_v = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._table.GetView((int) (_row*_numberofcolumns+_col)).getObject())));
return _v;
}
/**
 * Resets every per-instance wrapper and the grid settings. It runs before activity_create for each
 * new instance, so layout values such as row height are in pixels for the current density.
 */
public static String  _globals() throws Exception{
mostCurrent._ac = new AppCompatBase();
mostCurrent._abhelper = new ACActionBar();
mostCurrent._actionbar = new ACToolbarLightWrapper();
mostCurrent._dtpdatedialog = new DatePickerDialogWrapper();
_seldateforquerydata = "";
mostCurrent._ime = new IME();
mostCurrent._pcontent = new PanelWrapper();
mostCurrent._pspnrcontent = new PanelWrapper();
mostCurrent._srccustname = new searchtextview();
mostCurrent._srcprodname = new searchtextview();
mostCurrent._spnordtype = new SpinnerWrapper();
mostCurrent._lblqnty = new LabelWrapper();
mostCurrent._lblwght = new LabelWrapper();
mostCurrent._etqnty = new EditTextWrapper();
mostCurrent._cmdadd = new ButtonWrapper();
mostCurrent._cmddel = new ButtonWrapper();
mostCurrent._cmdsend = new ButtonWrapper();
mostCurrent._cmdcancel = new ButtonWrapper();
mostCurrent._etremarks = new EditTextWrapper();
_cust_id = "";
_order_id = (long) (0);
mostCurrent._scvlist = new ScrollViewWrapper();
mostCurrent._header = new PanelWrapper();
mostCurrent._table = new PanelWrapper();
mostCurrent._selecteditems = new List();
_numberofrows = (int) (0);
_numberofrows = (int) (0);
_previousrow = (int) (0);
_previousrow = (int) (-1);
_numberofvisiblerows = (int) (0);
_numberofcolumns = (int) (0);
_numberofcolumns = (int) (3);
_rowheight = 0;
_rowheight_1 = 0;
_rowlinewidth = 0;
_rowlinewidth = Common.DipToCurrent((int) (1));
_rowheight = Common.DipToCurrent((int) (30));
// Label height leaves a 1 dip line; 60 px rows at density 2 give 58 px labels.
_rowheight_1 = (int) (_rowheight-_rowlinewidth);
_linecolor = 0;
_linecolor = Colors.Blue;
// Arrays are sized 3 to match _numberofcolumns; every per-column setting below is indexed by
// column.
_columnwidth = new int[(int) (3)];
_columnwidth_1 = new int[(int) (3)];
_collinewidth = 0;
_collinewidth = Common.DipToCurrent((int) (1));
_selectedrowcolor = 0;
_selectedrowcolor = Colors.RGB((int) (255),(int) (196),(int) (196));
_selectedcellcolor = 0;
_selectedcellcolor = Colors.Red;
_headercolor = new int[(int) (3)];
_headercolor[0] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headercolor[1] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headercolor[2] = Colors.RGB((int) (0),(int) (160),(int) (160));
_headerfontcolor = new int[(int) (3)];
_headerfontcolor[0] = Colors.Red;
_headerfontcolor[1] = Colors.Red;
_headerfontcolor[2] = Colors.Red;
_cellcolor = new int[(int) (3)];
_cellcolor[0] = Colors.White;
_cellcolor[1] = Colors.White;
_cellcolor[2] = Colors.White;
_fontcolor = new int[(int) (3)];
_fontcolor[0] = Colors.Black;
_fontcolor[1] = Colors.Black;
_fontcolor[2] = Colors.Black;
_fontsize = new float[(int) (3)];
_fontsize[0] = (float) (12);
_fontsize[1] = (float) (12);
_fontsize[2] = (float) (12);
_alignment = new int[(int) (3)];
_alignment[0] = Gravity.CENTER;
_alignment[1] = Gravity.CENTER;
_alignment[2] = Gravity.CENTER;
mostCurrent._lblorderdt = new LabelWrapper();
mostCurrent._lblfontawesome = new LabelWrapper();
return "";
}
/**
 * Finishes through the activity wrapper; if that throws, a toast asks the user to leave by hand.
 */
public static String  _handleactivityfinish() throws Exception{
try {
mostCurrent._activity.Finish();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.ToastMessageShow(BA.ObjectToCharSequence("Unable To Close The Form Automatically. Please Exit Manually"),Common.False);
Common.LogImpl("020512773","Crashed In Web Sales Activity Finish Event!",0);
 };
return "";
}
/**
 * Starts the insert of one product line for the given order and returns a wrapper for
 * WaitFor("complete").
 */
public static Common.ResumableSubWrapper  _insorderprodinfo(String _orderid,String _product_id,long _product_qty,String _product_wght) throws Exception{
ResumableSub_InsOrderProdInfo rsub = new ResumableSub_InsOrderProdInfo(null,_orderid,_product_id,_product_qty,_product_wght);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsOrderProdInfo extends BA.ResumableSub {
public ResumableSub_InsOrderProdInfo(websales parent,String _orderid,String _product_id,long _product_qty,String _product_wght) {
this.parent = parent;
this._orderid = _orderid;
this._product_id = _product_id;
this._product_qty = _product_qty;
this._product_wght = _product_wght;
}
websales parent;
String _orderid;
String _product_id;
long _product_qty;
String _product_wght;
dbrequestmanager _reqprodordid = null;
main._dbcommand _cmdprodord = null;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
_reqprodordid = _createrequest();
_cmdprodord = new main._dbcommand();
_cmdprodord.Initialize();
_cmdprodord.Name = "insert_order_prod";
_cmdprodord.Parameters = new Object[]{(Object)(_orderid),(Object)(_product_id),(Object)(_product_qty),(Object)(_product_wght)};
_reqprodordid._executecommand(_cmdprodord,"P");
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 5;
return;
case 5:
this.state = 1;
_job = (httpjob) result[0];
continue;

case 1:
this.state = 4;
// A failed insert shows a message, but the caller still goes on to the next row.
if (Common.Not(_job._success)) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.Msgbox(BA.ObjectToCharSequence("Unable To Enter Product Details In Server !!!"),BA.ObjectToCharSequence("Product Entry Unsuccessfull"),mostCurrent.activityBA);
continue;

case 4:
this.state = -1;
// The job is released on both paths before returning null.
_job._release();
Common.ReturnFromResumableSub(this,null);
return;

default:
continue;
            }
        }
    }
}
/**
 * Starts a plain download of the test address built from starter; the caller waits for its jobdone
 * and reads the body.
 */
public static httpjob  _isinternetavailable() throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,"",getObject());
_job._download("http://"+starter._server_ip+":"+starter._server_test);
return _job;
}
/**
 * Tapping the date label opens the picker, whose answers come back through the date_ subs above.
 */
public static String  _lblorderdt_click() throws Exception{
mostCurrent._dtpdatedialog.show("selDate");
return "";
}
/**
 * Removes row _row by copying texts upward instead of moving views, then drops the last row's
 * labels.
 */
public static String  _list_delete(int _row,int _columnonly) throws Exception{
int _i = 0;
int _j = 0;
_rowcol _rc1 = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// shift the texts of the following rows up by one
{
final int step3 = 1;
final int limit3 = (int) (_numberofrows-2);
_j = _row ;
for (;_j <= limit3 ;_j = _j + step3 ) {
{
final int step4 = 1;
final int limit4 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Each cell gets a fresh _rowcol for its own row; deleting row 1 of 4 copies rows 2 and 3 into
// rows 1 and 2.
_getview(_j,_i).setText(BA.ObjectToCharSequence(_getview((int) (_j+1),_i).getText()));
_rc1 = new _rowcol();
_rc1.Initialize();
_rc1.Row = _j;
_rc1.Col = _i;
_getview(_j,_i).setTag((Object)(_rc1));
 }
};
 }
};
// then drop the views of the last row
{
final int step9 = -1;
final int limit9 = (int) (0);
// Views are removed from the highest index down, so lower indexes stay valid; 4 rows of 3 columns
// remove views 11, 10 and 9.
_i = (int) (_numberofcolumns-1) ;
for (;_i >= limit9 ;_i = _i + step9 ) {
mostCurrent._table.RemoveViewAt((int) ((_numberofrows-1)*_numberofcolumns+_i));
 }
};
_numberofrows = (int) (_numberofrows-1);
// An empty grid keeps one row of height.
if (_numberofrows>0) { 
mostCurrent._table.setHeight((int) (_numberofrows*_rowheight));}
else {
mostCurrent._table.setHeight(_rowheight);
};
return "";
}
/**
 * The sender is the clicked item's title, so only the Send item triggers cmdSend_Click, queued
 * after this event.
 */
public static String  _menu_click() throws Exception{
if (Common.Sender(mostCurrent.activityBA).equals((Object)("Send"))) { 
Common.CallSubDelayed(processBA,(Object)(""),"cmdSend_Click");
 };
return "";
}
public static String  _process_globals() throws Exception{
_indproduct = new Object();
_indcustomer = new Object();
_getcustname = "";
return "";
}
/**
 * Sets the activity title to the product names of the selected rows, for example "Codes = Soap /
 * Rice".
 */
public static String  _selectadd() throws Exception{
int _i = 0;
String _codes = "";
_codes = "Codes = ";
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._selecteditems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i==0) { 
_codes = _codes+_getview((int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get(_i))),(int) (0)).getText();
 }else {
_codes = _codes+" / "+_getview((int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get(_i))),(int) (0)).getText();
 };
 }
};
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_codes));
return "";
}
/**
 * Mode 0 adds a row to the selection, mode 2 moves a single selection away from _previousrow, and
 * mode 1 repaints both rows; tapping a row that is already selected deselects it. When exactly one
 * row stays selected, its product and quantity are loaded into the input fields.
 */
public static String  _selectrow(int _row,int _col,int _mode) throws Exception{
int _i = 0;
int _p = 0;
// IndexOf looks up the row number boxed as an object; -1 means the row is not selected.
_p = mostCurrent._selecteditems.IndexOf((Object)(_row));
if (_p>-1) { 
// already selected: deselect it
{
final int step4 = 1;
final int limit4 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_getview(_row,_i).setColor(_cellcolor[_i]);
 }
};
mostCurrent._selecteditems.RemoveAt(_p);
// When a deselect leaves one row, that row is the one shown in the fields below.
if (mostCurrent._selecteditems.getSize()==1) { 
_row = (int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get((int) (0))));
 };
 }else { 
// Mode 2 keeps the list at one entry; the Set below replaces it with the new row after the old
// row's colors are reset.
if(_mode==0) { 
mostCurrent._selecteditems.Add((Object)(_row));
 }else if(_mode==2) { 
{
final int step14 = 1;
final int limit14 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_getview(_previousrow,_i).setColor(_cellcolor[_i]);
 }
};
 };
{
final int step18 = 1;
final int limit18 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_getview(_row,_i).setColor(_selectedrowcolor);
 }
};
 };
if (_mode==1) { 
{
final int step22 = 1;
final int limit22 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_getview(_previousrow,_i).setColor(_cellcolor[_i]);
_getview(_row,_i).setColor(_selectedrowcolor);
 }
};
 };
// Example: with nothing selected, a mode 0 tap on row 3 makes the list [3], the fields show row 3,
// and _previousrow becomes 3.
if (mostCurrent._selecteditems.getSize()!=0) { 
if (mostCurrent._selecteditems.getSize()==1) { 
mostCurrent._selecteditems.Set((int) (0),(Object)(_row));
mostCurrent._srcprodname._et.setText(BA.ObjectToCharSequence(_getview((int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get((int) (0)))),(int) (0)).getText()));
mostCurrent._srcprodname._lv.setVisible(Common.False);
mostCurrent._etqnty.setText(BA.ObjectToCharSequence(_getview((int)(BA.ObjectToNumber(mostCurrent._selecteditems.Get((int) (0)))),(int) (1)).getText()));
_previousrow = _row;
 };
 };
return "";
}
/**
 * Sends one SMS to starter's server number as type,message,lat,lng,accuracy; any failure is
 * reported as missing SMS permission.
 */
public static String  _send_msg(String _message,String _smstype) throws Exception{
Phone.PhoneSms _s = null;
try {
_s = new Phone.PhoneSms();
_s.Send(starter._sms_server_add,_smstype+","+_message+","+BA.NumberToString(gpsloctrck._dev_lat_stat)+","+BA.NumberToString(gpsloctrck._dev_lng_stat)+","+BA.NumberToString(gpsloctrck._dev_acc_stat));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.Msgbox(BA.ObjectToCharSequence("User Not Given Permission To Send SMS !!!"),BA.ObjectToCharSequence("Permission Not Granted"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds the header only once; later calls do nothing while the panel stays initialized.
 */
public static String  _setheader(String[] _headers) throws Exception{
int _i = 0;
LabelWrapper _lbl = null;
int _x = 0;
if (mostCurrent._header.IsInitialized()==Common.False) { 
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
_i = 0;
_x = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"header");
_lbl.setText(BA.ObjectToCharSequence(_headers[_i]));
_lbl.setGravity(_alignment[_i]);
_lbl.setTextSize(_fontsize[_i]);
_lbl.setColor(_headercolor[_i]);
_lbl.setTextColor(_headerfontcolor[_i]);
// Header labels are tagged with their column index, unlike cells, which carry a _rowcol.
_lbl.setTag((Object)(_i));
mostCurrent._header.AddView((View)(_lbl.getObject()),_x,(int) (0),_columnwidth_1[_i],_rowheight_1);
_x = (int) (_x+_columnwidth[_i]);
 }
};
// Placed 41 dip below the top of cmdAdd, as wide as the list and one row high.
mostCurrent._pcontent.AddView((View)(mostCurrent._header.getObject()),Common.DipToCurrent((int) (10)),(int) (mostCurrent._cmdadd.getTop()+Common.DipToCurrent((int) (41))),mostCurrent._scvlist.getWidth(),_rowheight);
 };
return "";
}
public static String  _srccustname_itemclick(String _itemname) throws Exception{
return "";
}
/**
 * Shows the weight of the picked product in _lblwght, which _cmdadd_click copies into the third
 * column; an empty name clears it.
 */
public static String  _srcprodname_itemclick(String _itemname) throws Exception{
SQL.CursorWrapper _cur2 = null;
if (Common.Not(_itemname.equals(""))) { 
_cur2 = new SQL.CursorWrapper();
starter._sqllitedb.BeginTransaction();
try {
_cur2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sqllitedb.ExecQuery2("SELECT PROD_WGHT FROM tblProduct WHERE PROD_NAME = ?", new String[]{_itemname}));
_cur2.setPosition((int) (0));
mostCurrent._lblwght.setText(BA.ObjectToCharSequence(_cur2.GetString("PROD_WGHT")));
_cur2.Close();
starter._sqllitedb.TransactionSuccessful();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fill ListView Error"),mostCurrent.activityBA);
 };
// Ends the transaction on both paths; it commits only after TransactionSuccessful.
starter._sqllitedb.EndTransaction();
Common.LogImpl("020119566","Get Product Weight Completed",0);
 }else {
mostCurrent._lblwght.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Draws text into a 32 dip square bitmap using the typeface of _lblfontawesome, which must already
 * be loaded from the layout.
 */
public static CanvasWrapper.BitmapWrapper  _texttobitmap(String _text1,float _fontsize1) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _cvs = null;
double _height1 = 0;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_cvs = new CanvasWrapper();
_cvs.Initialize2(_bmp.getObject());
// The measured height sets the baseline: a 64 px bitmap and 20 px of text put it at 10 + 32 = 42,
// which centers the glyph.
_height1 = _cvs.MeasureStringHeight(_text1,mostCurrent._lblfontawesome.getTypeface(),_fontsize1);
// centered horizontally and vertically in the bitmap
_cvs.DrawText(mostCurrent.activityBA,_text1,(float) (_bmp.getWidth()/(double)2),(float) (_height1/(double)2+_bmp.getHeight()/(double)2),mostCurrent._lblfontawesome.getTypeface(),_fontsize1,Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
return _bmp;
}
}
