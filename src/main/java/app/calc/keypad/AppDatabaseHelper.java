/*
 * Opens the SQLite database through ORMLite as one process-wide helper, creates the RecordData and
 * AlgorithmData tables, and upgrades older schemas step by step. getInstance builds the single
 * helper from the application context. getDao hands out one DAO per entity class from a cache that
 * close() empties. onUpgrade falls through from the version 1 step into the version 2 step, so
 * every migration after the stored version runs in order.
 */
package app.calc.keypad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melvetro.scalculator.other.AlgorithmData;
import com.melvetro.scalculator.other.RecordData;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class AppDatabaseHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "record.db";
    private static final int DATABASE_VERSION = 3;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppDatabaseHelper instance;

    /**
     * 保存DAO对象,不用每次都去创建DAO对象
     */
    private Map<String, com.j256.ormlite.dao.Dao> daoCache = new HashMap<>();

    private AppDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static AppDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabaseHelper.class) {
                if (instance == null) {
                    // The application context is used so the long-lived singleton does not hold on
                    // to an activity or other short-lived context.
                    instance = new AppDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
        // Cleared so that later getDao() calls create new entries instead of returning ones made
        // before close.
        daoCache.clear();
    }

    @Override

    public com.j256.ormlite.dao.Dao getDao(Class clazz) throws SQLException {
        // Keyed by the class's simple name; the first call for a class asks the superclass for a
        // DAO, and later calls return that same object.
        String simpleName = clazz.getSimpleName();
        if (daoCache.containsKey(simpleName)) {
            return daoCache.get(simpleName);
        }
        com.j256.ormlite.dao.Dao dao = super.getDao(clazz);
        daoCache.put(simpleName, dao);
        return dao;
    }

    @Override

    public void onCreate(SQLiteDatabase database, com.j256.ormlite.support.ConnectionSource connectionSource) {
        try {
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, RecordData.class);
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, AlgorithmData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从版本1升级时先建AlgorithmData表，再为其添加formula列
     */
    @Override

    public void onUpgrade(SQLiteDatabase database, com.j256.ormlite.support.ConnectionSource connectionSource, int oldVersion, int newVersion) {
        switch (oldVersion){
            // No break: a database at version 1 gets the AlgorithmData table here and then
            // continues into the version 2 step.
            case 1:
                try {
                    com.j256.ormlite.table.TableUtils.createTable(connectionSource, AlgorithmData.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // If the table could not be created, return skips the column step that depends
                    // on it.
                    return;
                }
            case 2:
                try {
                    // A version 2 database already has the table and only gains the formula
                    // column.
                    getDao(AlgorithmData.class).executeRawNoArgs("ALTER TABLE AlgorithmData ADD COLUMN formula TEXT");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
        }
    }
}
