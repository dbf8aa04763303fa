/*
 * Stand-in for the B4A runtime's B4AException: an exception as the generated code sees it.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
	public String getMessage() {
		Throwable t = getObject();
		return t.getMessage() != null ? t.getMessage() : t.toString();
	}
}
