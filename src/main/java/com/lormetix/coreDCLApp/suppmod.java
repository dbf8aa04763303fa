/*
 * Static UI and text helpers that run on the caller's BA context. The six bs_button methods give a
 * button a fixed fill, text and border colour by passing values to fancy_button. draw_borders
 * fakes outlines by placing coloured panels behind child views. The other methods strip characters
 * or markup from strings, check for Google Play services, colour the navigation bar or set a
 * view's padding through reflection. No method keeps state between calls; the instance fields only
 * hold references to the app's other modules.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class suppmod {
	/**
	 * Single instance whose fields link to the other modules; none of the static methods below
	 * read it.
	 */
	private static suppmod mostCurrent = new suppmod();
	public Common __c = null;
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
	public survey _survey = null;
	public task _task = null;
	public websales _websales = null;
	public httputils2service _httputils2service = null;

	/**
	 * Throws because this module is used only through its static methods, never as an object.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String  _bs_buttondanger(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
// The same colour is used for both fill and border, so only the white text stands out. The other
// coloured variants below follow this pattern with their own RGB values.
final int _bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (217),(int) (83),(int) (79));
// PerXToCurrent(2) is 2% of the current screen width: 14.4 on a 720-pixel-wide screen, which
// fancy_button truncates to 14.
_fancy_button(_ba,_btn,_bordercolor,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0f),_ba),_bordercolor);
return "";
}
public static String  _bs_buttondefault(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
// Unlike the coloured variants, this one uses a white fill, black text and a gray border.
_fancy_button(_ba,_btn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0f),_ba),anywheresoftware.b4a.keywords.Common.Colors.Gray);
return "";
}
public static String  _bs_buttoninfo(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
final int _bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (91),(int) (192),(int) (222));
_fancy_button(_ba,_btn,_bordercolor,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0f),_ba),_bordercolor);
return "";
}
public static String  _bs_buttonprimary(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
final int _bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (122),(int) (183));
_fancy_button(_ba,_btn,_bordercolor,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0f),_ba),_bordercolor);
return "";
}
public static String  _bs_buttonsuccess(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
final int _bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (68),(int) (157),(int) (68));
_fancy_button(_ba,_btn,_bordercolor,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0f),_ba),_bordercolor);
return "";
}
public static String  _bs_buttonwarning(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
final int _bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (173),(int) (78));
_fancy_button(_ba,_btn,_bordercolor,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0f),_ba),_bordercolor);
return "";
}
/**
 * Returns true only when isGooglePlayServicesAvailable reports 0 (ConnectionResult.SUCCESS). Any
 * other code starts the platform's resolution flow and returns false, so false means the services
 * are not usable at the time of the call.
 */
public static boolean  _checkforgoogleplayservices(BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _api = null;
anywheresoftware.b4j.object.JavaObject _activity = null;
_api = new anywheresoftware.b4j.object.JavaObject();
_api.InitializeStatic("com.google.android.gms.common.GoogleApiAvailability");
_api = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _api.RunMethod("getInstance",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_activity = new anywheresoftware.b4j.object.JavaObject();
// Uses the process context when the BA has one, otherwise the given BA's own context.
_activity.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
if (_api.RunMethod("isGooglePlayServicesAvailable",new Object[]{_activity.getObject()}).equals(0) == false) { 
// asks the user to install or update Google Play services
_api.RunMethod("makeGooglePlayServicesAvailable",new Object[]{_activity.getObject()});
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Walks every descendant of _pnl and outlines each spinner, button or image view whose Tag does
 * not match the _tagfilter regex, or every such view when _tagfilter is empty. Each call adds new
 * panels, so calling it twice on the same layout stacks a second set behind the views.
 */
public static String  _draw_borders(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _size,int _color,String _tagfilter) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
BA.IterableList _l = null;
int _li = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _ii = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_li = 0;
_ii = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = _pnl.GetAllViewsRecursive();
{
final int step10 = 1;
final int limit10 = (int) (_l.getSize()-1);
_li = (int) (0) ;
for (;(step10 > 0 && _li <= limit10) || (step10 < 0 && _li >= limit10) ;_li = ((int)(0 + _li + step10)) ) {
_ii = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.Get(_li)));
// Other view types, such as labels and plain panels, are never outlined.
if (((_ii.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) || (_ii.getObjectOrNull() instanceof android.widget.Button) || (_ii.getObjectOrNull() instanceof android.widget.ImageView))) { 
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(BA.ObjectToString(_ii.getTag()),_tagfilter);
if (((_m.Find() == false) || (_tagfilter.length()==0))) {
// a coloured panel slightly larger than the view, placed behind it in the view's own parent (whose
// coordinates Left and Top are in), acts as the border
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(_ba,"");
((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_ii.getObject().getParent()))).AddView((android.view.View)(_p.getObject()),(int) (_ii.getLeft()-_size),(int) (_ii.getTop()-_size),(int) (_ii.getWidth()+_size*2),(int) (_ii.getHeight()+_size*2));
// Sending the panel to the back keeps it beneath the view, so only the surrounding strip shows.
_p.SendToBack();
_p.setColor(_color);
 };
 };
 }
};
return "";
}
/**
 * Builds a ColorDrawable through Initialize2, whose parameters are fill colour, corner radius,
 * border width and border colour. Here (int)_borderwidth goes in as the corner radius and _tag as
 * the border width. The bs_button callers therefore get a 1-pixel border and a corner radius of 2%
 * of the screen width.
 */
public static String  _fancy_button(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,int _color,int _textcolor,int _tag,float _borderwidth,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize2(_color,(int) (_borderwidth),_tag,_bordercolor);
_btn.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
_btn.setTextColor(_textcolor);
// Invalidate forces a redraw, so the new background and text colour show at once.
_btn.Invalidate();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _removeinvalidchar(BA _ba,String _rstr) throws Exception{
// Chr(39) is the apostrophe and Chr(34) the double quote, so it's "ok" becomes its ok.
_rstr = _rstr.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (39))),"");
_rstr = _rstr.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"");
return _rstr;
}
public static String  _removetags(BA _ba,String _source) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
// The pattern removes any run from < to the next >, so "<b>Hi</b> there" becomes " Hi  there". An
// unclosed < is left as it is.
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("<[^>]*>",java.util.regex.Pattern.CASE_INSENSITIVE,_source);
// replaceAll of the underlying java.util.regex.Matcher
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _m.getObject();
// Each tag becomes a single space rather than nothing, so words separated only by tags stay apart.
return BA.ObjectToString(_ref.RunMethod2("replaceAll"," ","java.lang.String"));
}
public static String  _setnavigationbarcolor(BA _ba,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _wind = null;
// Below API 21 the call does nothing, since Window.setNavigationBarColor does not exist there.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_wind = new anywheresoftware.b4j.object.JavaObject();
// getWindow exists only on an Activity, so this must be called with an activity's BA.
_wind = (anywheresoftware.b4j.object.JavaObject) (_jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// The window must draw system bar backgrounds for setNavigationBarColor to take effect. The
// translucent-status flag is cleared so the status bar is not overlaid.
_wind.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_wind.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_wind.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
/**
 * Calls View.setPadding on the wrapped view by reflection. The four values are raw pixels in left,
 * top, right, bottom order and replace any padding the view had.
 */
public static String  _setpadding(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,int _l,int _t,int _r,int _b) throws Exception{
anywheresoftware.b4j.object.JavaObject _jres = null;
_jres = new anywheresoftware.b4j.object.JavaObject();
_jres = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cv.getObject());
_jres.RunMethod("setPadding",new Object[]{(Object)(_l),(Object)(_t),(Object)(_r),(Object)(_b)});
return "";
}
}
