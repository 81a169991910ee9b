/*
 * Generic CRUD contract over records of type D keyed by ids of type T.
 */
package app.calc.keypad;

import java.util.List;

public interface Repository<D, T> {
    List<D> queryAll();
    D find(T id);
    void add(D data);
    void update (D data);
    void delete(D data);
}
