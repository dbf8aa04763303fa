/*
 * Holds one HTTP request and its outcome. initialize sets the job name and the module to notify.
 * download or poststring set the url and body and hand the job to httputils2service. complete
 * records success and the error text, then raises JobDone on the target with this job.
 */
package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public String _url = "";
public byte[] _postdata = null;
public byte[] _response = null;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
 //BA.debugLine="JobName = Name";
_jobname = _name;
 //BA.debugLine="target = TargetModule";
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
 //BA.debugLine="url = Link";
_url = _link;
// Clearing the post data makes the submitter send a GET, even if this job posted before.
_postdata = null;
 //BA.debugLine="CallSubDelayed2(HttpUtils2Service, \"SubmitJob\", Me)";
httputils2service._submitjob(this);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
 //BA.debugLine="url = Link";
_url = _link;
 //BA.debugLine="PostData = Text.GetBytes(\"UTF8\")";
_postdata = _text.getBytes("UTF8");
httputils2service._submitjob(this);
return "";
}
/**
 * Throws if response is null, for example after release.
 */
public String  _getstring() throws Exception{
 //BA.debugLine="Return BytesToString(response, 0, response.Length, \"UTF8\")";
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_response,(int) (0),_response.length,"UTF8");
return "";
}
public String  _release() throws Exception{
 //BA.debugLine="response = Null";
_response = null;
return "";
}
public String  _complete(boolean _ok,String _error) throws Exception{
 //BA.debugLine="Success = ok";
_success = _ok;
 //BA.debugLine="ErrorMessage = error";
_errormessage = _error;
 //BA.debugLine="CallSub2(target, \"JobDone\", Me)";
ba.moduleOf(_target).raiseEvent(this,"jobdone",this);
return "";
}
}
