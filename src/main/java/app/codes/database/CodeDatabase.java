/*
 * Stores user-defined codes in one SQLite table, userCodes, where each row has an integer id plus
 * code value, name and brand text. Callers pass and receive rows as HashMaps keyed by the column
 * names. Those keys must match exactly: otherwise the value is stored as NULL or the update
 * matches no row. The open helper creates the table on first open, and on a schema version change
 * it drops and recreates the table, discarding the stored rows. The single-field reads return an
 * empty string when no row matches.
 */
package app.codes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CodeDatabase extends SQLiteOpenHelper {

    public CodeDatabase(Context context) {
        // Database file name and schema version 1; raising the version makes onUpgrade run, which
        // deletes every saved code.
        super(context, "codesdatabase.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // userCodeId is declared INTEGER PRIMARY KEY, so SQLite assigns it when an insert gives no
        // id, as insertCode does.
        db.execSQL("CREATE TABLE userCodes( userCodeId INTEGER PRIMARY KEY,"
                + " codeValue TEXT," +
                " codeName TEXT," +
                " brandName TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS userCodes ");
        onCreate(db);
    }

    /**
     * Inserts a new row and lets SQLite assign the id; a key missing from the map is stored as
     * NULL.
     */
    public void insertCode(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("codeValue", queryValues.get("codeValue"));
        values.put("codeName", queryValues.get("codeName"));
        values.put("brandName", queryValues.get("brandName"));
        db.insert("userCodes", null, values);
        db.close();
    }

    /**
     * Rewrites all three text columns of the row whose id is in userCodeId and returns the count
     * of changed rows: 1 for an existing id, 0 when none matches.
     */
    public int updateCode(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("codeValue", queryValues.get("codeValue"));
        values.put("codeName", queryValues.get("codeName"));
        values.put("brandName", queryValues.get("brandName"));
        return db.update("userCodes", values, "userCodeId  =?", new String[]{
                queryValues.get("userCodeId")});
    }

    /**
     * An id that matches no row deletes nothing and raises no error.
     */
    public void deleteCode(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "DELETE FROM userCodes WHERE userCodeId=?";
        db.execSQL(deleteQuery, new Object[]{"" + id});
    }
    /**
     * Returns the codeValue of the matching row, or an empty string when there is none; a failure
     * inside the query is printed and also yields the empty string.
     */
    public String getCodeValue(String id){
        String codeValue = "";
        Cursor cursor = null;
        SQLiteDatabase dbase = this.getWritableDatabase();
        try {
            cursor = dbase.rawQuery("SELECT codeValue FROM userCodes WHERE userCodeId=?", new String[] { ""
                    + id });
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    codeValue = cursor.getString(cursor
                            .getColumnIndex("codeValue"));
                }
                cursor.close();
            } catch (Throwable throwable) {
                cursor.close();
                throw throwable;
            }
        } catch (Throwable throwable1) {
            if (cursor != null)
                cursor.close();
            // Rethrowing into a local catch means the error is only printed and never reaches the
            // caller.
            try {
                throw throwable1;
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
            }
        }
        return codeValue;
    }

    /**
     * Same lookup as getCodeValue but for the codeName column, with the same empty-string result
     * for an unknown id.
     */
    public String getCodeName(String id){
        String codeName = "";
        Cursor cursor = null;
        SQLiteDatabase dbase = this.getWritableDatabase();
        try {
            cursor = dbase.rawQuery("SELECT codeName FROM userCodes WHERE userCodeId=?", new String[] { ""
                    + id });
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    codeName = cursor.getString(cursor
                            .getColumnIndex("codeName"));
                }
                cursor.close();
            } catch (Throwable throwable) {
                cursor.close();
                throw throwable;
            }
        } catch (Throwable throwable1) {
            cursor.close();
            try {
                throw throwable1;
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
            }
        }
        return codeName;
    }

    /**
     * Returns the matching row as a map with the four column keys, e.g. id "3" gives userCodeId
     * "3" plus its value, name and brand; an unknown id gives an empty map, which callers test
     * with size().
     */
    public HashMap<String, String> getCode(String id) {
        HashMap<String, String> codeMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM userCodes WHERE userCodeId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"" + id});
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by index 0 to 3, which relies on SELECT * returning them in the
                // CREATE TABLE order.
                codeMap.put("userCodeId", cursor.getString(0));
                codeMap.put("codeValue", cursor.getString(1));
                codeMap.put("codeName", cursor.getString(2));
                codeMap.put("brandName", cursor.getString(3));

            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return codeMap;
    }

    /**
     * Returns every row as its own map, sorted by brand name so that codes of one brand sit
     * together; an empty table gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getAllCodes() {
        ArrayList<HashMap<String, String>> codesList = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM userCodes ORDER BY brandName ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userCodeId", cursor.getString(0));
                map.put("codeValue", cursor.getString(1));
                map.put("codeName", cursor.getString(2));
                map.put("brandName", cursor.getString(3));
                codesList.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return codesList;
    }
}
