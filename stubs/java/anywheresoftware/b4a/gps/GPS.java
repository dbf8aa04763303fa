/*
 * Stand-in for the B4A GPS library over Android's LocationManager: each fix of the GPS provider
 * raises <EventName>_LocationChanged(Location1 As Location).
 */
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class GPS {
	private String eventName;
	private LocationListener listener;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Starts the updates (again, when they run already). */
	public void Start(final BA ba, long minimumTime, float minimumDistance) {
		Stop();
		listener = new LocationListener() {
			public void onLocationChanged(Location location) {
				ba.raiseEvent(null, eventName + "_locationchanged", AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));
			}
		};
		manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
	}

	public void Stop() {
		if (listener != null)
			manager().removeUpdates(listener);
		listener = null;
	}

	private static LocationManager manager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}
}
