/*
 * Each getDatabase call builds a new CalcDatabaseHelper on CalApp.context and returns its writable
 * database, overwriting both static fields.
 */
package app.calc.keypad;

import android.database.sqlite.SQLiteDatabase;

import com.melvetro.scalculator.CalApp;

public class DatabaseHolder {
    private static CalcDatabaseHelper dbHelper;
    private static SQLiteDatabase db;
    public static SQLiteDatabase getDatabase() {
        dbHelper = new CalcDatabaseHelper(CalApp.context);
        db = dbHelper.getWritableDatabase();
        return db;
    }
}
