package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;

/**
 * Client of the remote database connector: a command goes to the connector's link as JSON,
 * {"name": ..., "parameters": [...], "limit": n}, by POST to link?method=query or
 * link?method=command; the answer is {"columns": [...], "rows": [[...], ...]}.
 */
public class dbrequestmanager {
public BA ba;
public Object _mtarget = null;
public String _link = "";
public String  _initialize(BA _ba,Object _vtarget,String _connectorlink) throws Exception{
ba = _ba;
 //BA.debugLine="mTarget = vTarget";
_mtarget = _vtarget;
 //BA.debugLine="link = ConnectorLink";
_link = _connectorlink;
return "";
}
/**
 * Returns before the answer arrives. The result reaches the target's JobDone through a job named
 * DBRequest, and that job carries Tag.
 */
public String  _executequery(com.lormetix.coreDCLApp.main._dbcommand _command,int _limit,Object _tag) throws Exception{
_send("query",_command,_limit,_tag);
return "";
}
public String  _executecommand(com.lormetix.coreDCLApp.main._dbcommand _command,Object _tag) throws Exception{
// A command always sends limit 0.
_send("command",_command,(int) (0),_tag);
return "";
}
public String  _send(String _method,com.lormetix.coreDCLApp.main._dbcommand _command,int _limit,Object _tag) throws Exception{
httpjob _j = null;
org.json.JSONObject _body = new org.json.JSONObject();
_body.put("name",_command.Name);
_body.put("parameters",new org.json.JSONArray(java.util.Arrays.asList(_command.Parameters)));
_body.put("limit",_limit);
 //BA.debugLine="Dim j As HttpJob";
_j = new httpjob();
 //BA.debugLine="j.Initialize(\"DBRequest\", mTarget)";
_j._initialize(ba,"DBRequest",_mtarget);
 //BA.debugLine="j.Tag = Tag";
_j._tag = _tag;
// The method travels in the query string, so the body holds only name, parameters and limit.
_j._poststring(_link+"?method="+_method,_body.toString());
return "";
}
/**
 * Turns a finished job's JSON answer into a DBResult. Columns maps each column name to its index
 * in every row, e.g. ["id","name"] gives id→0 and name→1, and Rows holds one Object[] per row.
 * Throws if columns or rows is missing.
 */
public com.lormetix.coreDCLApp.main._dbresult  _handlejob(httpjob _job) throws Exception{
com.lormetix.coreDCLApp.main._dbresult _res = null;
org.json.JSONObject _answer = new org.json.JSONObject(_job._getstring());
org.json.JSONArray _columns = _answer.getJSONArray("columns");
org.json.JSONArray _rows = _answer.getJSONArray("rows");
 //BA.debugLine="Dim res As DBResult";
_res = new com.lormetix.coreDCLApp.main._dbresult();
_res.Initialize();
 //BA.debugLine="res.Tag = Job.Tag";
_res.Tag = _job._tag;
_res.Columns.Initialize();
for (int _i = 0; _i < _columns.length(); _i++) {
_res.Columns.Put((Object)(_columns.getString(_i)),(Object)(_i));
 }
_res.Rows.Initialize();
for (int _r = 0; _r < _rows.length(); _r++) {
org.json.JSONArray _row = _rows.getJSONArray(_r);
Object[] _values = new Object[_row.length()];
for (int _c = 0; _c < _row.length(); _c++) {
// JSON null becomes Java null rather than JSONObject.NULL, so callers can test values with ==
// null.
_values[_c] = _row.isNull(_c) ? null : _row.get(_c);
 }
_res.Rows.Add((Object)(_values));
 }
return _res;
}
}
