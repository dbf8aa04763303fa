/*
 * Tests the websales order screen. The constructor starts a Host, seeds three products and one
 * customer, and opens websales from main's second page tile. The tests build a three-column
 * product table, select and delete rows, and send orders that must appear in the test server's
 * order_mstr and order_prod tables and in an SMS; remarks-only visits, refusals and server
 * failures are covered too. The helpers read table cells by position, the last SMS text, and
 * server rows joined with "|".
 */
package com.lormetix.coreDCLApp;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import com.lormetix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebSalesTest {
	private final Host host;
	private websales w;

	public WebSalesTest() throws Exception {
		host = new Host();
		main m = host.start();
		// Each product row holds a code, a name and a weight unit.
		String[][] products = {{"7", "Cement A", "BAG"}, {"8", "Rod B", "KG"}, {"9", "Sand C", "CFT"}};
		for (String[] p : products)
			starter._sqllitedb.ExecNonQuery2("INSERT INTO tblProduct (PROD_CODE, PROD_NAME, PROD_WGHT) VALUES (?, ?, ?)", Common.ArrayToList(p));
		starter._sqllitedb.ExecNonQuery2("INSERT INTO tblCustomer (PARTY_SMS_CODE, PARTY_NAME) VALUES (?, ?)", Common.ArrayToList(new Object[] {"501", "Rahim Store"}));
		((ViewGroup) m._vp.getObject()).getChildAt(1).performClick();
		w = host.open(websales.class);
	}

	private void add(String product, String quantity) {
		// An empty product name leaves the product unpicked, which is used to test the
		// missing-data refusal.
		if (product.length() > 0)
			host.pick(w._srcprodname, product);
		w._etqnty.setText(quantity);
		w._cmdadd.getObject().performClick();
		host.run(5);
	}

	private List<String> rows() {
		ArrayList<String> rows = new ArrayList<String>();
		for (int r = 0; r < websales._numberofrows; r++)
			rows.add(cell(r, 0).getText() + "|" + cell(r, 1).getText() + "|" + cell(r, 2).getText());
		return rows;
	}

	private TextView cell(int row, int col) {
		// The table's children are laid out row by row, three TextViews per row, so row 1, column
		// 2 is child 5.
		return (TextView) ((ViewGroup) w._table.getObject()).getChildAt(row * 3 + col);
	}

	private String sms() {
		// Returns null when no SMS has been sent.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() == null ? null
				: shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	private List<String> server(String sql) throws Exception {
		ArrayList<String> rows = new ArrayList<String>();
		try (ResultSet rs = host.rdc.connection().createStatement().executeQuery(sql)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder(rs.getString(1));
				for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
					row.append('|').append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	@Test
	public void wholeOrderOfTwoRows() throws Exception {
		assertEquals("Visit & Order", w._actionbar.getObject().getTitle().toString());
		assertEquals("Send", w._actionbar.getObject().getMenu().getItem(0).getTitle().toString());
		assertEquals("ORDER", w._spnordtype.getSelectedItem());
		assertEquals(Arrays.asList("Cement A", "Rod B", "Sand C"), w._srcprodname._items);
		ViewGroup header = (ViewGroup) w._header.getObject();
		assertEquals("Product Name|Qnty|Wght", ((TextView) header.getChildAt(0)).getText() + "|" + ((TextView) header.getChildAt(1)).getText() + "|"
				+ ((TextView) header.getChildAt(2)).getText());
		// The remarks field accepts at most 100 characters.
		w._etremarks.setText(new String(new char[120]).replace('\0', 'r'));
		assertEquals(100, w._etremarks.getText().length());
		w._etqnty.setText("9x8.765");
		// The quantity filter turns "9x8.765" into "98.".
		assertEquals("98.", w._etqnty.getText());
		host.pick(w._srccustname, "rah");
		// The product is matched by a case-insensitive partial name, and the weight label is
		// cleared after each add.
		add("rod", "2.5");
		assertEquals("", w._lblwght.getText());
		add("Cem", "10");
		assertEquals(Arrays.asList("Rod B|2.5|KG", "Cement A|10|BAG"), rows());

		// The date picker's minimum date is 1 January 2017 (Calendar months count from 0). Picking
		// month index 2 of 2024 sets the label to "05.03.2024".
		w._lblorderdt.getObject().performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar min = Calendar.getInstance();
		min.setTimeInMillis(picker.getDatePicker().getMinDate());
		assertEquals(Arrays.asList(2017, 0, 1), Arrays.asList(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH)));
		picker.updateDate(2024, 2, 5);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(2);
		assertEquals("05.03.2024", w._lblorderdt.getText());
		// Index 1 is DELIVERY, which is stored as "D" together with the date "3/5/2024" in
		// order_mstr.
		w._spnordtype.setSelectedIndex(1);
		w._etremarks.setText("Paid half");

		w._cmdsend.getObject().performClick();
		host.waitUntil(w::isFinishing, "the order to close");
		assertEquals(Arrays.asList("DELIVERY Update Successfull: DELIVERY Data Updated Successfully.\nThank You For Completing DELIVERY.\nYour DELIVERY ID - 1"), host.dialogs);
		// Product lines keep the table's order, so code 8 comes before code 7, each with its
		// quantity and unit.
		assertEquals(Arrays.asList("1|2|501|D|3/5/2024|0|0.0|0.0"), server("SELECT * FROM order_mstr"));
		assertEquals(Arrays.asList("1|8|2|KG", "1|7|10|BAG"), server("SELECT * FROM order_prod"));
		// The SMS carries the customer code and the remarks prefixed with the order type and the
		// new order id.
		assertEquals("SLS,501,DELIVERY - 1 - Paid half,0,0,0", sms());
	}

	@Test
	public void tableRowsAreAddedSelectedAndDeleted() throws Exception {
		add("", "4");
		assertEquals(Arrays.asList("Attention: There Are Missing Data Found. Please Fill All Text Box !!!"), host.dialogs);
		add("Cem", "1");
		add("Rod", "2");
		add("San", "3");
		assertEquals(Arrays.asList("Cement A|1|BAG", "Rod B|2|KG", "Sand C|3|CFT"), rows());

		// Only the last clicked row stays selected: all its cells take _selectedrowcolor, the
		// other rows go back to their row colour, and the product and quantity fields are reloaded
		// from that row.
		cell(0, 1).performClick();
		cell(1, 0).performClick();
		assertEquals("Codes = Rod B", w.getTitle().toString());
		assertEquals(websales._selectedrowcolor, ((ColorDrawable) cell(1, 2).getBackground()).getColor());
		assertEquals(websales._cellcolor[0], ((ColorDrawable) cell(0, 0).getBackground()).getColor());
		assertEquals("Rod B", w._srcprodname._et.getText());
		assertEquals("2", w._etqnty.getText());

		// The queued negative answer cancels the first delete; the second confirmation, with no
		// answer queued, goes ahead and removes the selected row.
		host.answers.add(AlertDialog.BUTTON_NEGATIVE);
		w._cmddel.getObject().performClick();
		assertEquals(3, websales._numberofrows);
		w._cmddel.getObject().performClick();
		assertEquals(Arrays.asList("Cement A|1|BAG", "Sand C|3|CFT"), rows());
		// After the deletion the remaining rows move up and are recoloured, so the third product
		// now has the row-1 colour and the table holds 2 × 3 cells.
		assertEquals(websales._cellcolor[1], ((ColorDrawable) cell(1, 1).getBackground()).getColor());
		assertEquals(6, ((ViewGroup) w._table.getObject()).getChildCount());
		assertEquals("", w._srcprodname._et.getText());
		// The three dialogs are the missing-data notice and the two delete confirmations.
		assertEquals(3, host.dialogs.size());
		assertTrue(host.dialogs.get(2).startsWith("A T T E N T I O N: Do You Want to Delete the Selected Product?"));
	}

	@Test
	public void sendRefusesWithoutCustomerOrContent() throws Exception {
		Menu menu = w._actionbar.getObject().getMenu();
		// Sending through the menu item with no customer is refused; with a customer but blank
		// remarks and no rows, the send is refused again, and no SMS goes out.
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		host.run(5);
		host.pick(w._srccustname, "Rahim");
		w._etremarks.setText("  ");
		w._cmdsend.getObject().performClick();
		host.run(5);
		assertEquals(Arrays.asList("No Customer Found: You Didn't Give Any Customer To Proceed !!!",
				"No Product Or SMS Found: You Didn't Give Any Product To Proceed Or Remarks To Send SMS !!!"), host.dialogs);
		assertNull(sms());
		assertFalse(w.isFinishing());
	}

	@Test
	public void remarksOnlyVisitSendsOnlyTheSms() throws Exception {
		// A visit with only remarks sends just the SMS, with no order row written on the server.
		host.pick(w._srccustname, "Rahim");
		w._etremarks.setText("Shop closed today");
		w._cmdsend.getObject().performClick();
		host.waitUntil(w::isFinishing, "the visit to close");
		assertEquals("SLS,501,Shop closed today,0,0,0", sms());
		assertEquals(Arrays.asList("Status Update Successfull: Visit Status Updated Successfully.\nThank You."), host.dialogs);
		assertEquals(0, server("SELECT * FROM order_mstr").size());
	}

	@Test
	public void serverErrorsAndAFailedProductLine() throws Exception {
		host.pick(w._srccustname, "Rahim");
		add("Cem", "5");
		try (ServerSocket closed = new ServerSocket(0)) {
			starter._server_test = closed.getLocalPort() + "/test";
		}
		w._cmdsend.getObject().performClick();
		host.waitUntil(() -> host.dialogs.size() == 1, "no internet");
		assertFalse(host.progressShowing());
		starter._server_test = host.rdc.port() + "/app.ver";
		w._cmdsend.getObject().performClick();
		host.waitUntil(() -> host.dialogs.size() == 2, "invalid response");
		assertFalse(host.progressShowing());
		starter._server_test = host.rdc.port() + "/test";
		// The data port is saved so it can be restored for the final send.
		String rdc = starter._server_port;
		try (ServerSocket closed = new ServerSocket(0)) {
			starter._server_port = closed.getLocalPort() + "/rdc";
		}
		w._cmdsend.getObject().performClick();
		host.waitUntil(() -> host.dialogs.size() == 3, "the refused order");
		assertFalse(host.progressShowing());
		assertFalse(w.isFinishing());
		starter._server_port = rdc;
		// Renaming the cell to a product that is not in tblProduct lets the order master row be
		// saved but makes its product line fail. The screen still closes, leaving one master row
		// and no product rows.
		cell(0, 0).setText("Cement X");
		w._cmdsend.getObject().performClick();
		host.waitUntil(w::isFinishing, "the order to close");
		assertEquals("No Internet: Internet Not Available !!!", host.dialogs.get(0));
		assertEquals("Invalid Response: Invalid Response From Server !!! Please Check For Internet Connection.", host.dialogs.get(1));
		assertEquals("ORDER Entry Unsuccessfull: Unable To Enter ORDER Details In Server !!!", host.dialogs.get(2));
		assertTrue(host.dialogs.get(3), host.dialogs.get(3).startsWith("Fill ListView Error: "));
		assertEquals("Product Entry Unsuccessfull: Unable To Enter Product Details In Server !!!", host.dialogs.get(4));
		assertEquals(1, server("SELECT * FROM order_mstr").size());
		assertEquals(0, server("SELECT * FROM order_prod").size());
	}
}
