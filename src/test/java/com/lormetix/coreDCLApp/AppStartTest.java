/*
 * Starts the app in a test host and checks that the database file dclappdb.db exists with its
 * seven tables at database version 1. It then checks that the first two buttons in main's _vp are
 * labelled Customer Survey and Visit & Order, and that clicking each opens the survey or websales
 * screen with that action bar title.
 */
package com.lormetix.coreDCLApp;

import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.Button;

import com.lormetix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startCreatesTheDatabaseAndMainOpensBothScreens() throws Exception {
		Host host = new Host();
		main m = host.start();

		assertTrue(new File(host.app.getFilesDir(), "dclappdb.db").exists());
		ArrayList<String> tables = new ArrayList<String>();
		// Lists the tables in name order and excludes names starting with android, which leaves
		// only the app's own tables.
		Cursor c = starter._sqllitedb.ExecQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android%' ORDER BY name");
		while (c.moveToNext())
			tables.add(c.getString(0));
		assertEquals(Arrays.asList("DBVersion", "tblAreaMngr", "tblCustomer", "tblEmp", "tblEmpTarget", "tblProduct", "tblTskMngr"), tables);
		assertEquals(1, dbutils._getdbversion(starter.processBA, starter._sqllitedb));

		ViewGroup vp = (ViewGroup) m._vp.getObject();
		assertEquals("Customer Survey", ((Button) vp.getChildAt(0)).getText().toString());
		vp.getChildAt(0).performClick();
		assertEquals("Customer Survey", host.open(survey.class)._actionbar.getObject().getTitle().toString());
		assertEquals("Visit & Order", ((Button) vp.getChildAt(1)).getText().toString());
		vp.getChildAt(1).performClick();
		assertEquals("Visit & Order", host.open(websales.class)._actionbar.getObject().getTitle().toString());
	}
}
