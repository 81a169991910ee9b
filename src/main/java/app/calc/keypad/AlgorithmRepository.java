/*
 * Wraps an ORMLite DAO for AlgorithmData rows keyed by a String id, so callers can query, find,
 * add, update and delete without handling SQLException. The DAO comes from the shared
 * AppDatabaseHelper, so every repository works on the same database and the same cached DAO. Each
 * failure is printed and then turned into a default: an empty list, null, or no change.
 */
package app.calc.keypad;

import android.content.Context;

import com.melvetro.scalculator.other.AlgorithmData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AlgorithmRepository implements Repository<AlgorithmData, String> {

    private AppDatabaseHelper databaseHelper;
    /**
     * Obtained in the constructor from the helper's per-class cache; every method below goes
     * through it.
     */
    private com.j256.ormlite.dao.Dao<AlgorithmData, String> dao;

    public AlgorithmRepository( Context context) {
        try {
            this.databaseHelper = AppDatabaseHelper.getInstance(context);
            dao = databaseHelper.getDao(AlgorithmData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<AlgorithmData> queryAll() {
        // Starts as an empty list so a failed query returns an empty list rather than null.
        List<AlgorithmData> allData = new ArrayList<>();
        try {
            allData = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return allData;
    }
    public com.j256.ormlite.dao.Dao<AlgorithmData, String> getDao() {
        return dao;
    }
    @Override
    public AlgorithmData find(String unique) {
        // Returns null both when no row has this id and when the query fails.
        try {
            return dao.queryForId(unique);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void add(AlgorithmData data) {
        try {
            dao.create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(AlgorithmData data) {
        try {
            dao.update(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(AlgorithmData data) {
        try {
            dao.delete(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在事务中执行多个操作
     */
    public void runInTransaction(Callable<Void> callable) {
        try {
            // Exceptions thrown by the callable are caught here too, so the caller is not told
            // whether the batch ran.
            dao.callBatchTasks(callable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
