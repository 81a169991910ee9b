/*
 * Seeds, loads and filters the configurable calculator function keys, which are kept as
 * AlgorithmData rows behind AlgorithmRepository. initButtons inserts twenty default rows once,
 * guarded by a persisted flag. loadButtons returns all rows sorted by their order field, and
 * filterByFlag then narrows a loaded list to keys that are in use or not in use. resolveViewId
 * maps a row's unique id back to a view id by treating it as an R.id field name, so a seeded id
 * with no matching field resolves to R.id.unknown.
 */
package app.util;

import android.content.Context;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.AlgorithmData;

import app.calc.keypad.AlgorithmRepository;

import app.config.AppConfig;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 按钮配置工具类。
 */

public class ButtonConfig {

    /**
     * 初始化所有按钮，注意：仅在第一次调用生效，应用会进行判断是否执行。
     *
     * @param context 上下文
     */
    public static void initButtons(final Context context) {
        // The default of true means that when no flag is stored yet, the seeding runs. The flag is
        // set to false only after runInTransaction returns.
        Boolean init = MmkvUtil.getBoolean(AppConfig.ConfigKeys.FIRST_INIT_BUTTONS, true);
        if (init) {
            AlgorithmRepository repository = new AlgorithmRepository(context);
            // All twenty inserts run inside the repository's transaction callback.
            repository.runInTransaction(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    // Each row gets a unique id, a label, inUse true and an order from 1 to 20.
                    // The order is what loadButtons sorts by, so it fixes the sequence that
                    // callers receive.
                    com.j256.ormlite.dao.Dao<AlgorithmData, String> dao = repository.getDao();
                    AlgorithmData sin = new AlgorithmData();
                    sin.setUniqueId("btn_sin");
                    sin.setText("sin");
                    sin.setInUse(true);
                    sin.setOrder(1);
                    dao.create(sin);
                    AlgorithmData tan = new AlgorithmData();
                    tan.setUniqueId("btn_tan");
                    tan.setText("tan");
                    tan.setInUse(true);
                    tan.setOrder(2);
                    dao.create(tan);
                    AlgorithmData asin = new AlgorithmData();
                    asin.setUniqueId("btn_asin");
                    asin.setText("asin");
                    asin.setInUse(true);
                    asin.setOrder(3);
                    dao.create(asin);
                    AlgorithmData mod = new AlgorithmData();
                    mod.setUniqueId("btn_mod");
                    // The remainder, opposite and shift labels come from string resources, so they
                    // follow the app's locale. The other labels are fixed symbols.
                    mod.setText(context.getString(R.string.remainder));
                    mod.setInUse(true);
                    mod.setOrder(4);
                    dao.create(mod);
                    AlgorithmData ln = new AlgorithmData();
                    ln.setUniqueId("btn_ln");
                    ln.setText("ln");
                    ln.setInUse(true);
                    ln.setOrder(5);
                    dao.create(ln);
                    AlgorithmData cos = new AlgorithmData();
                    cos.setUniqueId("btn_cos");
                    cos.setText("cos");
                    cos.setInUse(true);
                    cos.setOrder(6);
                    dao.create(cos);
                    AlgorithmData atan = new AlgorithmData();
                    atan.setUniqueId("btn_atan");
                    atan.setText("atan");
                    atan.setInUse(true);
                    atan.setOrder(7);
                    dao.create(atan);
                    AlgorithmData acos = new AlgorithmData();
                    acos.setUniqueId("btn_acos");
                    acos.setText("acos");
                    acos.setInUse(true);
                    acos.setOrder(8);
                    dao.create(acos);
                    AlgorithmData opposite = new AlgorithmData();
                    opposite.setUniqueId("btn_opposite");
                    opposite.setText(context.getString(R.string.opposite));
                    opposite.setInUse(true);
                    opposite.setOrder(9);
                    dao.create(opposite);
                    AlgorithmData log = new AlgorithmData();
                    log.setUniqueId("btn_log");
                    log.setText("lg");
                    log.setInUse(true);
                    log.setOrder(10);
                    dao.create(log);
                    AlgorithmData square = new AlgorithmData();
                    square.setUniqueId("btn_square_two");
                    square.setText("x²");
                    square.setInUse(true);
                    square.setOrder(11);
                    dao.create(square);
                    AlgorithmData cube = new AlgorithmData();
                    cube.setUniqueId("btn_square_three");
                    cube.setText("x³");
                    cube.setInUse(true);
                    cube.setOrder(12);
                    dao.create(cube);
                    AlgorithmData nthPower = new AlgorithmData();
                    nthPower.setUniqueId("btn_square");
                    nthPower.setText("xⁿ");
                    nthPower.setInUse(true);
                    nthPower.setOrder(13);
                    dao.create(nthPower);
                    AlgorithmData factorial = new AlgorithmData();
                    factorial.setUniqueId("btn_factorial");
                    factorial.setText("n!");
                    factorial.setInUse(true);
                    factorial.setOrder(14);
                    dao.create(factorial);
                    AlgorithmData shift = new AlgorithmData();
                    shift.setUniqueId("btn_shift");
                    shift.setText(context.getString(R.string.upcasing));
                    shift.setInUse(true);
                    shift.setOrder(15);
                    dao.create(shift);
                    AlgorithmData sqrt = new AlgorithmData();
                    sqrt.setUniqueId("btn_sqrt");
                    sqrt.setText("√");
                    sqrt.setInUse(true);
                    sqrt.setOrder(16);
                    dao.create(sqrt);
                    AlgorithmData sqrtThree = new AlgorithmData();
                    sqrtThree.setUniqueId("btn_sqrt_three");
                    sqrtThree.setText("3√");
                    sqrtThree.setInUse(true);
                    sqrtThree.setOrder(17);
                    dao.create(sqrtThree);
                    AlgorithmData sqrtN = new AlgorithmData();
                    sqrtN.setUniqueId("btn_sqrt_n");
                    sqrtN.setText("n√");
                    sqrtN.setInUse(true);
                    sqrtN.setOrder(18);
                    dao.create(sqrtN);
                    AlgorithmData left = new AlgorithmData();
                    left.setUniqueId("btn_left");
                    left.setText("(");
                    left.setInUse(true);
                    left.setOrder(19);
                    dao.create(left);
                    AlgorithmData right = new AlgorithmData();
                    right.setUniqueId("btn_right");
                    right.setText(")");
                    right.setInUse(true);
                    right.setOrder(20);
                    dao.create(right);
                    // Callable<Void> has no result to give, so the callback returns null.
                    return null;
                }

            });
            // 只需执行一次就可以了
            MmkvUtil.putBoolean(AppConfig.ConfigKeys.FIRST_INIT_BUTTONS, false);
        }
    }

    /**
     * 筛选算法集合，只获取指定状态的算法。
     *
     * @param list           算法集合
     * @param need           是否需要的标识
     */
    public static void filterByFlag(List<AlgorithmData> list, boolean need) {
        // A null list is left alone. Otherwise the list is changed in place, so it must be
        // mutable.
        if (null == list) {
            return;
        }
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove would raise inside this loop. For example, with need = true a row whose
        // inUse is false is dropped, and the rows in use keep their relative order.
        Iterator<AlgorithmData> iterator = list.iterator();
        while (iterator.hasNext()) {
            AlgorithmData data = iterator.next();
            if (data.isInUse() != need) {
                iterator.remove();
            }
        }
    }

    /**
     * Any id starting with "custom_" maps to the one shared id custom_algorithm. Other ids are
     * looked up as a static int field of R.id with exactly the same name, so "btn_sin" reads
     * R.id.btn_sin.
     */
    public static int resolveViewId(String uniqueId) {
        // 判断是否为自定义函数
        if (uniqueId.startsWith("custom_")) {
            return R.id.custom_algorithm;
        }
        int resId = R.id.unknown;
        try {
            // 通过反射按名字查找控件id
            resId = R.id.class.getField(uniqueId).getInt(null);
        } catch (Exception e) {
            // A name with no matching field throws NoSuchFieldException. The exception is printed
            // and resId stays at R.id.unknown, so the call returns instead of failing.
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * 读取所有按钮。
     *
     * @param context 上下文
     * @return 按钮集合
     */
    public static List<AlgorithmData> loadButtons(Context context) {
        // A new repository is opened for each call, and the queried list is sorted in place before
        // it is returned.
        AlgorithmRepository repository = new AlgorithmRepository(context);
        List<AlgorithmData> list = repository.queryAll();
        // 按照从小到大排序
        Collections.sort(list, new Comparator<AlgorithmData>() {
            
            @Override
            public int compare(AlgorithmData data1, AlgorithmData data2) {
                // Sorts in ascending order: rows with order 3 and 7 give 3 - 7 = -4, so the
                // order-3 row comes first.
                return data1.getOrder() - data2.getOrder();
            }

        });
        return list;
    }
}
