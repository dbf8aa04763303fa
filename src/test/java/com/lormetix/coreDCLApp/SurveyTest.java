/*
 * Tests the survey activity, which is opened from main's first page tile after a three-level area
 * tree is seeded into tblAreaMngr. A filled survey, once submitted, must land in the test server's
 * customer table, in the local tblCustomer and in an SMS. The tests also cover refusals of
 * incomplete forms, three server failure paths and the location status dialog. Each test gets its
 * own Host from the constructor, and open() seeds the areas before opening the survey; fill()
 * makes a complete, valid form.
 */
package com.lormetix.coreDCLApp;

import android.location.Location;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageButton;

import anywheresoftware.b4a.keywords.Common;

import com.lormetix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
	private final Host host;

	public SurveyTest() throws Exception {
		host = new Host();
	}

	private survey open() {
		main m = host.start();
		// Each row holds an id, a name, a parent id and a type letter; a district lists under the
		// division whose id is its parent, and a thana under its district.
		String[][] areas = {{"1", "Dhaka", "0", "V"}, {"2", "Khulna", "0", "V"}, {"11", "Gazipur", "1", "D"}, {"12", "Narsingdi", "1", "D"},
				{"13", "Jessore", "2", "D"}, {"21", "Kaliakair", "11", "T"}, {"22", "Sreepur", "11", "T"}};
		for (String[] a : areas)
			starter._sqllitedb.ExecNonQuery2("INSERT INTO tblAreaMngr VALUES (?, ?, ?, ?)", Common.ArrayToList(a));
		((ViewGroup) m._vp.getObject()).getChildAt(0).performClick();
		return host.open(survey.class);
	}

	private void fill(survey s) {
		host.pick(s._txtdiv, "Dhaka");
		host.pick(s._txtdistrict, "Gazipur");
		host.pick(s._txtthana, "Sreepur");
		s._txtshopnm.setText("Rahim Store");
		s._txtpropnm.setText("Abdur Rahim");
		s._txtnidno.setText("19-88x42");
		s._txtfathnm.setText("Karim Uddin");
		s._txtaddress.setText("12 Station Road");
		s._txttel.setText("01711-000111");
	}

	@Test
	public void wholeSurvey() throws Exception {
		survey s = open();
		assertEquals("Customer Survey", s._actionbar.getObject().getTitle().toString());
		assertNotNull(s._actionbar.getObject().getNavigationIcon());
		assertEquals("Locate", s._actionbar.getObject().getMenu().getItem(0).getTitle().toString());
		assertEquals(s._actionbar.getHeight(), s._pcontent.getTop());
		assertEquals("Shop Name", s._txtshopnm.getObject().getHint().toString());
		assertEquals(Arrays.asList("Dhaka", "Khulna"), s._txtdiv._items);

		// Matching ignores case: "KHU" finds one division and "a" finds two. The district list
		// then follows the division that was picked.
		assertEquals(1, host.pick(s._txtdiv, "KHU"));
		assertEquals(Arrays.asList("Jessore"), s._txtdistrict._items);
		assertEquals(2, host.pick(s._txtdiv, "a"));
		assertEquals(Arrays.asList("Gazipur", "Narsingdi"), s._txtdistrict._items);
		fill(s);
		// The id of the picked thana is kept in a static field: Sreepur is 22.
		assertEquals(22, survey._thana_id);
		// The NID and phone fields keep only digits, so "19-88x42" becomes "198842".
		assertEquals("198842", s._txtnidno.getText());
		assertEquals("01711000111", s._txttel.getText());
		assertTrue((s._txtshopnm.getInputType() & InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0);

		// Submission runs in the background, so the test waits for the activity to finish.
		s._cmdcomplete.getObject().performClick();
		host.waitUntil(s::isFinishing, "the survey to close");
		assertEquals(Arrays.asList("Survey Update Successfull: Survey Data Updated Successfully.\nThank You For Completing Your Task.\nYour Client ID - 1"), host.dialogs);
		try (ResultSet rs = host.rdc.connection().createStatement().executeQuery("SELECT * FROM customer")) {
			assertTrue(rs.next());
			// The stored row carries the shop and owner names, the cleaned NID and phone, and the
			// area ids 1, 11 and 22 from the three picks.
			assertEquals("2,Rahim Store,Abdur Rahim,1,94,198842,Karim Uddin,12 Station Road,BANGLADESH,1,11,22,01711000111,0.0,0.0,0,0",
					String.join(",", Arrays.asList(rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8),
							rs.getString(9), rs.getString(10), rs.getString(11), rs.getString(12), rs.getString(13), rs.getString(14), rs.getString(15), rs.getString(16),
							rs.getString(17), rs.getString(18))));
			assertFalse(rs.next());
		}
		android.database.Cursor c = starter._sqllitedb.ExecQuery("SELECT PARTY_SMS_CODE, PARTY_NAME, PARTY_TYPE, PARTY_PH, PARTY_AREA FROM tblCustomer");
		assertTrue(c.moveToFirst());
		assertEquals("1|Rahim Store|1|01711000111|12 Station Road", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
		// The SMS reports the new client id 1 returned by the server.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("+8801700000000", sms.getDestinationAddress());
		assertEquals("CLN,1,0,0,0", sms.getText());
	}

	@Test
	public void refusalsSendNothing() throws Exception {
		survey s = open();
		// An empty form is refused for missing area data first; after filling, a father's name of
		// only a space still counts as missing.
		s._cmdcomplete.getObject().performClick();
		host.run(5);
		fill(s);
		s._txtfathnm.setText(" ");
		s._cmdcomplete.getObject().performClick();
		host.run(20);
		assertEquals(Arrays.asList("Area Name Not Found: You Need To Give Area Information Before Continue ...",
				"Customer Info Missing: You Need To Give Customer Information Before Continue ..."), host.dialogs);
		// Neither refusal may reach the server.
		try (ResultSet rs = host.rdc.connection().createStatement().executeQuery("SELECT COUNT(*) FROM customer")) {
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
		s._cmdcancel.getObject().performClick();
		host.run(2);
		assertTrue(s.isFinishing());
	}

	@Test
	public void serverErrors() throws Exception {
		survey s = open();
		fill(s);
		// Opening and then closing a ServerSocket leaves a free port where nothing listens, so the
		// connectivity check is refused and "No Internet" is shown.
		try (ServerSocket closed = new ServerSocket(0)) {
			starter._server_test = closed.getLocalPort() + "/test";
		}
		s._cmdcomplete.getObject().performClick();
		host.waitUntil(() -> host.dialogs.size() == 1, "the first error");
		// The progress indicator must be hidden after each failure.
		assertFalse(host.progressShowing());
		// The "/app.ver" path answers, but not with what the check expects, which gives the
		// invalid-response error.
		starter._server_test = host.rdc.port() + "/app.ver";
		s._cmdcomplete.getObject().performClick();
		host.waitUntil(() -> host.dialogs.size() == 2, "the second error");
		assertFalse(host.progressShowing());
		// The check passes again, but the data port is dead, so the survey insert itself fails.
		starter._server_test = host.rdc.port() + "/test";
		try (ServerSocket closed = new ServerSocket(0)) {
			starter._server_port = closed.getLocalPort() + "/rdc";
		}
		s._cmdcomplete.getObject().performClick();
		host.waitUntil(() -> host.dialogs.size() == 3, "the refused survey");
		assertFalse(host.progressShowing());
		assertEquals(Arrays.asList("No Internet: Internet Not Available !!!",
				"Invalid Response: Invalid Response From Server !!! Please Check For Internet Connection.",
				"Survey Entry Unsuccessfull: Unable To Enter Survey Details In Server !!!"), host.dialogs);
		assertFalse(s.isFinishing());
		// The toolbar's navigation icon is its ImageButton child; clicking it closes the survey.
		for (int i = 0; i < s._actionbar.getObject().getChildCount(); i++)
			if (s._actionbar.getObject().getChildAt(i) instanceof ImageButton)
				s._actionbar.getObject().getChildAt(i).performClick();
		host.run(2);
		assertTrue(s.isFinishing());
	}

	@Test
	public void locationStatusKeepsGoodFixesAndCountsBadOnes() throws Exception {
		survey s = open();
		LocationManager lm = (LocationManager) host.app.getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Only the 12-metre fix is kept as the location; the other two count as error attempts,
		// and the last one's accuracy, 120, is reported.
		shadowOf(lm).simulateLocation(fix(23.81, 90.41, 12));
		shadowOf(lm).simulateLocation(fix(23.9, 90.5, 300));
		shadowOf(lm).simulateLocation(fix(24.0, 90.6, 120));
		host.run(2);
		Menu menu = s._actionbar.getObject().getMenu();
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		host.run(5);
		assertEquals(1, host.dialogs.size());
		assertTrue(host.dialogs.get(0), host.dialogs.get(0).startsWith("Location Status: Your Current Location Status : \n    Latitude - 23.81\n    Longitude - 90.41\n"
				+ "    Accuracy - 12\n    Last Upd - "));
		assertTrue(host.dialogs.get(0), host.dialogs.get(0).endsWith("\n    Err Attempt - 2\n    Err Accuracy - 120"));
	}

	/**
	 * Builds a GPS fix stamped with the current time.
	 */
	private static Location fix(double lat, double lng, float accuracy) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setAccuracy(accuracy);
		l.setTime(System.currentTimeMillis());
		return l;
	}
}
