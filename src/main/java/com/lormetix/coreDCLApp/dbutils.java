package com.lormetix.coreDCLApp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class dbutils {
	private static dbutils mostCurrent = new dbutils();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public Common __c = null;
public static String _db_real = "";
public static String _db_integer = "";
public static String _db_blob = "";
public static String _db_text = "";
/**
 * Builds the column list in the map's key order. For {id: INTEGER, name: TEXT} with key id, the
 * result is "([id] INTEGER PRIMARY KEY, [name] TEXT)". An existing table is left untouched, so new
 * or changed columns never reach it. PrimaryKey must equal a field name exactly, or no column gets
 * PRIMARY KEY.
 */
public static String  _createtable(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.Map _fieldsandtypes,String _primarykey) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
String _field = "";
 //BA.debugLine="Dim sb As StringBuilder";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("(");
{
final int step4 = 1;
// The loop bound is inclusive, hence size minus one. An empty map runs no pass and gives "()".
final int limit4 = (int) (_fieldsandtypes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_field = BA.ObjectToString(_fieldsandtypes.GetKeyAt(_i));
 //BA.debugLine="If i > 0 Then sb.Append(\", \")";
if (_i>0) { 
_sb.Append(", ");};
_sb.Append("[").Append(_field).Append("] ").Append(BA.ObjectToString(_fieldsandtypes.GetValueAt(_i)));
 //BA.debugLine="If field = PrimaryKey Then sb.Append(\" PRIMARY KEY\")";
if ((_field).equals(_primarykey)) { 
_sb.Append(" PRIMARY KEY");};
 }
};
_sb.Append(")");
 //BA.debugLine="SQL.ExecNonQuery(\"CREATE TABLE IF NOT EXISTS [\" & TableName & \"] \" & sb.ToString)";
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS ["+_tablename+"] "+_sb.toString());
return "";
}
public static String  _droptable(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename) throws Exception{
 //BA.debugLine="SQL.ExecNonQuery(\"DROP TABLE IF EXISTS [\" & TableName & \"]\")";
_sql.ExecNonQuery("DROP TABLE IF EXISTS ["+_tablename+"]");
return "";
}
/**
 * Reads the schema version. On first use it creates the DBVersion table holding 1, so a fresh
 * database reports 1.
 */
public static int  _getdbversion(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
 //BA.debugLine="Dim cur As Cursor = SQL.ExecQuery2(\"SELECT name FROM sqlite_master WHERE type = ? AND name = ?\", Array As String(\"table\", \"DBVersion\"))";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",new String[]{"table","DBVersion"}));
 //BA.debugLine="If cur.RowCount = 0 Then";
if (_cur.getRowCount()==0) { 
 //BA.debugLine="CreateTable(SQL, \"DBVersion\", CreateMap(\"version\": DB_INTEGER), \"\")";
_createtable(_ba,_sql,"DBVersion",Common.createMap(new Object[]{(Object)("version"),(Object)(_db_integer)}),"");
 //BA.debugLine="SQL.ExecNonQuery2(\"INSERT INTO DBVersion VALUES (?)\", Array As Object(1))";
_sql.ExecNonQuery2("INSERT INTO DBVersion VALUES (?)",Common.ArrayToList(new Object[]{(Object)(1)}));
 };
 //BA.debugLine="cur = SQL.ExecQuery(\"SELECT version FROM DBVersion\")";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery("SELECT version FROM DBVersion"));
// Only the first row is read.
_cur.setPosition((int) (0));
 //BA.debugLine="Return cur.GetString(\"version\")";
if (true) return (int)(BA.ObjectToNumber(_cur.GetString("version")));
return 0;
}
/**
 * These are the type names for field maps. They stay empty until main.initializeProcessGlobals
 * runs this.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public DB_REAL, DB_INTEGER, DB_BLOB, DB_TEXT As String";
_db_real = "REAL";
_db_integer = "INTEGER";
_db_blob = "BLOB";
_db_text = "TEXT";
return "";
}
}
