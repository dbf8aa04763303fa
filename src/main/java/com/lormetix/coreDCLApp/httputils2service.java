package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;

public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * A cached pool reuses idle threads and adds new ones as needed, so a slow job does not hold up
 * later ones.
 */
public static java.util.concurrent.ExecutorService _executor = java.util.concurrent.Executors.newCachedThreadPool();
/**
 * Runs the job's request (a POST when it has post data, else a GET) off the main thread, keeps the
 * answer's body, and completes the job on the main thread: success for a 2xx answer, otherwise the
 * error and the body (or the failure) as its message.
 */
public static String  _submitjob(final httpjob _job) throws Exception{
_executor.execute(new Runnable() {
public void run() {
boolean _ok = false;
String _error = "";
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
// Thirty-second limits on connecting and on each read make a stalled server fail the job instead
// of blocking the thread.
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
if (_job._postdata != null) {
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type","application/json; charset=utf-8");
_con.getOutputStream().write(_job._postdata);
}
// Integer division keeps the hundreds digit: 204 gives 2 and counts as success, while 404 gives 4.
_ok = _con.getResponseCode()/100==2;
java.io.InputStream _in = _ok ? _con.getInputStream() : _con.getErrorStream();
// When there is no body stream, the response is an empty array, not null.
_job._response = _in == null ? new byte[0] : _in.readAllBytes();
if (!_ok) { 
_error = _con.getResponseMessage()+" "+new String(_job._response,"UTF8");};
 } 
catch (Exception e) {
_error = e.toString();
_job._response = new byte[0];
 };
// Final copies let the main-thread runnable capture the outcome.
final boolean _success = _ok;
final String _message = _error;
// JobDone always runs on the main thread, even when the request failed.
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete(_success,_message);
 } 
catch (Exception e) {
throw new RuntimeException(e);
 };
}});
}});
return "";
}
}
