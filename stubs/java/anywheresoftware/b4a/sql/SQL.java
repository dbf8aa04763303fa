/*
 * Stand-in for the B4A SQL library over Android's SQLiteDatabase.
 */
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	/** Opens the database file (creating it when asked); a database opened before is closed. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		if (IsInitialized())
			getObject().close();
		setObject(SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
	}

	public void ExecNonQuery(String statement) {
		getObject().execSQL(statement);
	}

	public void ExecNonQuery2(String statement, List args) {
		getObject().execSQL(statement, args.getObject().toArray());
	}

	public Cursor ExecQuery(String query) {
		return ExecQuery2(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return getObject().rawQuery(query, args);
	}

	public void BeginTransaction() {
		getObject().beginTransaction();
	}

	public void TransactionSuccessful() {
		getObject().setTransactionSuccessful();
	}

	public void EndTransaction() {
		getObject().endTransaction();
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
