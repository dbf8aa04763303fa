/*
 * Robolectric tests that start the app through Host and check the local SQLite database the
 * starter service builds, along with its crash handler. The tests cover four cases: a first start
 * that creates seven tables and a version row of 1, a restart that only reopens the file, a
 * version-3 database that is upgraded while keeping product rows, and any other version, which is
 * rebuilt. Every test reaches the database through starter's static _sqllitedb, so each one starts
 * a Host first. The helpers columns and rows turn cursors into plain strings so whole tables can
 * be compared in one assertion.
 */
package com.lormetix.coreDCLApp;

import android.content.Intent;
import android.database.Cursor;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;

import com.lormetix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	/**
	 * Both upgrade paths end with this toast, and both upgrade tests compare the latest toast
	 * against it.
	 */
	private static final String UPGRADED = "Your Database Upgraded.\nYou Need To Re-Sync Data ... ";

	@Test
	public void freshStartCreatesTheTablesAndSubscribesToThePushTopic() throws Exception {
		Host host = new Host();
		host.start();

		// columns() renders each column as "name type pk", so "INTEGER 1" marks the primary key;
		// tblAreaMngr and tblEmpTarget show only zeros and so have none.
		assertEquals("[EMP_ID INTEGER 1, EMP_ERP_ID TEXT 0, EMP_NAME TEXT 0, DESG_NAME TEXT 0, EMP_SMS_PH_NO TEXT 0, "
				+ "DEV_UNIQ_ID TEXT 0, DEV_APP_STAT TEXT 0, EMP_IMAGE BLOB 0]", columns("tblEmp"));
		assertEquals("[PARTY_SMS_CODE INTEGER 1, PARTY_NAME TEXT 0, PARTY_TYPE TEXT 0, PARTY_PH TEXT 0, PARTY_AREA TEXT 0, "
				+ "LAT_DATA REAL 0, LONG_DATE REAL 0, PARTY_IMAGE BLOB 0]", columns("tblCustomer"));
		assertEquals("[PROD_CODE INTEGER 1, PROD_NAME TEXT 0, PROD_CAT TEXT 0, PROD_TP TEXT 0, PROD_WGHT TEXT 0]", columns("tblProduct"));
		assertEquals("[TASK_ID INTEGER 1, TASK_NM TEXT 0, TASK_DESC TEXT 0, TASK_STAT INTEGER 0, ASGN_DT TEXT 0, DEADLN_DT TEXT 0]",
				columns("tblTskMngr"));
		assertEquals("[AREA_ID INTEGER 0, AREA_NM TEXT 0, AREA_UND INTEGER 0, AREA_TYPE TEXT 0]", columns("tblAreaMngr"));
		assertEquals("[DIST_NAME TEXT 0, THANA_NAME TEXT 0, TARG_MONTH_TH INTEGER 0, TARG_ACH_TH INTEGER 0, TOT_UND_QTY INTEGER 0, "
				+ "TARG_DAILY_TH INTEGER 0, TARG_MONTH_PV INTEGER 0, TARG_ACH_PV INTEGER 0, TARG_YEAR_PV INTEGER 0, TARG_ACHYR_PV INTEGER 0]",
				columns("tblEmpTarget"));
		assertEquals("[version INTEGER 0]", columns("DBVersion"));
		assertEquals(Arrays.asList("1"), rows("SELECT version FROM DBVersion"));
		// The database file must sit in the app's files directory under the name dclappdb.db.
		assertEquals(new File(host.app.getFilesDir(), "dclappdb.db").getPath(), starter._sqllitedb.getObject().getPath());
		assertEquals("Table Structure Created Successfully ...", ShadowToast.getTextOfLatestToast());
		// Starting the app also starts the firebasemessaging service, which subscribes to exactly
		// one topic.
		assertNotNull(host.service(firebasemessaging.class));
		assertEquals(Arrays.asList("general"), FirebaseMessagingWrapper.getSubscribedTopics());

		// the next process finds the file and only opens it
		starter._sqllitedb.ExecNonQuery("INSERT INTO tblProduct (PROD_CODE, PROD_NAME) VALUES (7, 'Tea')");
		// A second start finds the existing file and only opens it, so the inserted product
		// survives and the toast count stays at 1 with no second "created" toast.
		new Host().start();
		assertEquals(Arrays.asList("7 Tea"), rows("SELECT PROD_CODE, PROD_NAME FROM tblProduct"));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void version3IsUpgradedInPlace() throws Exception {
		Host host = new Host();
		host.start();
		// Dropping three tables and setting the version to 3 imitates an older database: the
		// tables are recreated, the product row is kept and the version goes back to 1.
		for (String t : new String[] {"tblEmp", "tblCustomer", "tblEmpTarget"})
			dbutils._droptable(starter.processBA, starter._sqllitedb, t);
		starter._sqllitedb.ExecNonQuery("INSERT INTO tblProduct (PROD_CODE, PROD_NAME) VALUES (7, 'Tea')");
		starter._sqllitedb.ExecNonQuery("UPDATE DBVersion SET version = 3");

		starter._create_basic_db_structure();
		// Lets the app's pending work run before the results are checked.
		host.run(5);

		assertEquals("[DBVersion, tblAreaMngr, tblCustomer, tblEmp, tblEmpTarget, tblProduct, tblTskMngr]", tables().toString());
		assertEquals(Arrays.asList("7 Tea"), rows("SELECT PROD_CODE, PROD_NAME FROM tblProduct"));
		assertEquals(Arrays.asList("1"), rows("SELECT version FROM DBVersion"));
		assertEquals(UPGRADED, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anotherVersionIsRebuiltAndAnErrorIsShown() throws Exception {
		Host host = new Host();
		host.start();
		dbutils._droptable(starter.processBA, starter._sqllitedb, "tblAreaMngr");
		starter._sqllitedb.ExecNonQuery("INSERT INTO tblProduct (PROD_CODE, PROD_NAME) VALUES (7, 'Tea')");
		// Version 2 is neither current nor 3, so the whole structure is rebuilt: the dropped table
		// returns, tblProduct comes back empty, and the connection stays open afterwards.
		starter._sqllitedb.ExecNonQuery("UPDATE DBVersion SET version = 2");

		starter._create_basic_db_structure();
		host.run(5);

		assertEquals("[DBVersion, tblAreaMngr, tblCustomer, tblEmp, tblEmpTarget, tblProduct, tblTskMngr]", tables().toString());
		assertEquals(Arrays.asList(), rows("SELECT * FROM tblProduct"));
		assertEquals(Arrays.asList("1"), rows("SELECT version FROM DBVersion"));
		assertEquals(UPGRADED, ShadowToast.getTextOfLatestToast());
		assertTrue(starter._sqllitedb.getObject().isOpen());

		// a version record that cannot be read
		starter._sqllitedb.ExecNonQuery("UPDATE DBVersion SET version = 'x'");
		starter._create_basic_db_structure();
		assertEquals(Arrays.asList("Error !!!: Error On Intiliaging DB. For input string: \"x\""), host.dialogs);
	}

	@Test
	public void aCrashOpensTheMailComposerWithTheLogAndTheStackTrace() throws Exception {
		Host host = new Host();
		host.start();
		// This line must reach the mail body ahead of the stack trace; the run lets it be
		// collected into starter._logs first.
		Common.LogImpl("1", "Customer list loaded", 0);
		host.run(2);
		// Clearing earlier activity starts makes the next started activity the mail intent.
		shadowOf(host.app).clearNextStartedActivities();

		IllegalStateException crash = new IllegalStateException("boom");
		// Calling the default uncaught-exception handler directly imitates a crash without ending
		// the test thread.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

		Intent mail = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"crash.reports@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Program crashed", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		int line = body.indexOf("Customer list loaded\n");
		// The first stack frame belongs to this class because the exception was created here, and
		// it must follow the logged line.
		int trace = body.indexOf("java.lang.IllegalStateException: boom\n\tat " + StarterTest.class.getName());
		assertTrue(body, line >= 0 && trace > line);
		// LogCat has stopped
		Common.LogImpl("1", "after the crash", 0);
		host.run(2);
		// Log collection stops after the crash, so lines logged afterwards never reach
		// starter._logs.
		assertFalse(starter._logs.toString().contains("after the crash"));
	}

	/**
	 * Lists the user tables by name, leaving out tables whose names start with "android" so only
	 * the app's own tables are compared.
	 */
	private static List<String> tables() {
		return rows("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android%' ORDER BY name");
	}

	/** "name type pk" of each column. */
	private static String columns(String table) {
		ArrayList<String> columns = new ArrayList<String>();
		Cursor c = starter._sqllitedb.ExecQuery("PRAGMA table_info([" + table + "])");
		while (c.moveToNext())
			columns.add(c.getString(c.getColumnIndex("name")) + " " + c.getString(c.getColumnIndex("type")) + " " + c.getInt(c.getColumnIndex("pk")));
		c.close();
		return columns.toString();
	}

	/**
	 * Returns each result row as its column values joined by single spaces, for example "7 Tea"
	 * for a product row with code 7.
	 */
	private static List<String> rows(String sql) {
		ArrayList<String> rows = new ArrayList<String>();
		Cursor c = starter._sqllitedb.ExecQuery(sql);
		while (c.moveToNext()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++)
				sb.append(i > 0 ? " " : "").append(c.getString(i));
			rows.add(sb.toString());
		}
		c.close();
		return rows;
	}
}
