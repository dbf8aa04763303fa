/*
 * Stand-in for the B4A RuntimePermissions library: asks the user for dangerous permissions; the
 * answer arrives as the activity's Activity_PermissionResult event.
 */
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	public static final String PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS;

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** A granted permission is answered at once; otherwise the system asks the user. */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission))
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
		else
			ba.findActivity().requestPermissions(new String[] {permission}, 1);
	}
}
