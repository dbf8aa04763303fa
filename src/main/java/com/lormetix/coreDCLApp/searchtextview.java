/*
 * _initialize builds an edit box and a hidden ListView that share one ArrayAdapter. Edits flow
 * through _et_textchanged, which refills the adapter from _items, and list clicks flow through
 * _lv_itemclick. The _picking flag stops the text written by a pick from filtering the list again,
 * and _picked remembers a pick so clearing the box reports it once. _initialize must run before
 * _addtoparent, and _setitems turns a List into the ArrayList of strings that _setindex casts its
 * argument to.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;

/**
 * A search box: an edit text with a drop-down list under it. Typing shows the items that contain
 * the text (ignoring case); picking one puts it in the box and raises
 * <EventName>_ItemClick(Value) in the callback module; clearing a picked value raises it with "".
 */
public class searchtextview {
public BA ba;
public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.EditTextWrapper _et = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _lv = null;
public android.widget.ArrayAdapter<String> _adapter = null;
public java.util.ArrayList<String> _items = null;
/**
 * True only while _lv_itemclick writes the picked value into the box, so the text watcher ignores
 * that change.
 */
public boolean _picking = false;
/**
 * Set by a pick and cleared when the box is emptied, so the empty-value event is raised once per
 * pick.
 */
public boolean _picked = false;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
 //BA.debugLine="mCallBack = Callback";
_mcallback = _callback;
 //BA.debugLine="mEventName = EventName";
_meventname = _eventname.toLowerCase(BA.cul);
_items = new java.util.ArrayList<String>();
 //BA.debugLine="et.Initialize(\"et\")";
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.Initialize(ba,"");
_et.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_et.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.White);
_et.setHintColor(anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (189),(int) (189),(int) (189)));
// The watcher runs after every change, including setText from a pick; checked exceptions from the
// handler are rethrown unchecked.
_et.getObject().addTextChangedListener(new android.text.TextWatcher() {
public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
public void onTextChanged(CharSequence s, int start, int before, int count) {}
public void afterTextChanged(android.text.Editable s) {
try {
_et_textchanged(s.toString());
 } 
catch (Exception e) {
throw new RuntimeException(e);
 };
}});
 //BA.debugLine="lv.Initialize(\"lv\")";
final android.widget.ListView _list = new android.widget.ListView(ba.context);
// The adapter starts empty and only ever holds the current matches, not the whole item list.
_adapter = new android.widget.ArrayAdapter<String>(ba.context,android.R.layout.simple_list_item_1,new java.util.ArrayList<String>());
_list.setAdapter(_adapter);
_list.setBackgroundColor(anywheresoftware.b4a.keywords.constants.Colors.White);
_list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
try {
_lv_itemclick(_adapter.getItem(position));
 } 
catch (Exception e) {
throw new RuntimeException(e);
 };
}});
_lv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_list));
// Hidden until an edit produces at least one match.
_lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _addtoparent(anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _width,int _height) throws Exception{
 //BA.debugLine="Parent.AddView(et, Left, Top, Width, 40dip)";
_parent.AddView((android.view.View)(_et.getObject()),_left,_top,_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="Parent.AddView(lv, Left, Top + 40dip, Width, Height - 40dip)";
_parent.AddView((android.view.View)(_lv.getObject()),_left,(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_width,(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
return "";
}
public Object  _setitems(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
java.util.ArrayList<String> _index = new java.util.ArrayList<String>();
for (int _i = 0; _i < _list.getSize(); _i++) {
_index.add(BA.ObjectToString(_list.Get(_i)));
 }
 //BA.debugLine="Return index";
if (true) return (Object)(_index);
return null;
}
@SuppressWarnings("unchecked")
public String  _setindex(Object _index) throws Exception{
// Replaces the search source; old matches are cleared and the list stays hidden until the next
// edit.
_items = (java.util.ArrayList<String>) _index;
_adapter.clear();
_lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _et_textchanged(String _new) throws Exception{
 //BA.debugLine="If picking Then Return";
if (_picking) { 
if (true) return "";};
_adapter.clear();
 //BA.debugLine="If New.Length = 0 Then";
if (_new.length()==0) { 
_lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="If picked Then CallSub2(mCallBack, mEventName & \"_ItemClick\", \"\")";
if (_picked) { 
_picked = anywheresoftware.b4a.keywords.Common.False;
ba.moduleOf(_mcallback).raiseEvent(null,_meventname+"_itemclick",(Object)(""));};
if (true) return "";
 };
// Case-insensitive substring match: typing ap keeps Apple and Grape but not Pear, in the order of
// _items.
for (String _item : _items) {
if (_item.toLowerCase(BA.cul).contains(_new.toLowerCase(BA.cul))) { 
_adapter.add(_item);};
 }
// The list is shown only when at least one item matched.
_lv.setVisible(_adapter.getCount()>0);
return "";
}
public String  _lv_itemclick(String _value) throws Exception{
// The flag must be set before setText, because the watcher runs during that call.
_picking = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="et.Text = Value";
_et.setText(BA.ObjectToCharSequence(_value));
_picking = anywheresoftware.b4a.keywords.Common.False;
_picked = anywheresoftware.b4a.keywords.Common.True;
_lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="CallSub2(mCallBack, mEventName & \"_ItemClick\", Value)";
ba.moduleOf(_mcallback).raiseEvent(null,_meventname+"_itemclick",(Object)(_value));
return "";
}
}
