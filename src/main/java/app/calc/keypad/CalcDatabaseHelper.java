/*
 * Defines the SQLite schema of the calculator database: a new database gets the full calculatorNew
 * table from createTableSql in onCreate, and a version-1 database reaches version 2 when onUpgrade
 * adds the equation_time column.
 */
package app.calc.keypad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 这里增减数据库中的表和表字段。
 */
public class CalcDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each raise
     * needs a matching case there.
     */
    public static final int dbVersion = 2;

    private static final String dbName = "calculator.db";

    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS calculatorNew(_id INTEGER PRIMARY KEY AUTOINCREMENT,equation TEXT,result TEXT,equation_time TEXT)";

    public CalcDatabaseHelper(Context context){
        super(context,dbName,null,dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion){
            case 1:
                if(newVersion == 2){
                    String upgrade = "alter table calculatorNew add column equation_time TEXT";
                    db.execSQL(upgrade);
                }
                break;
                default:
                    break;
        }
    }
}
