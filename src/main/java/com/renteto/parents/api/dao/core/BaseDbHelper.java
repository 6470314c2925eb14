package com.renteto.parents.api.dao.core;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Table helper over one DAO. T is the entity, K its key type (Void for tables without a key,
 * which then support only save, query of all rows, queryBuilder and deleteAll).
 */
public class BaseDbHelper<T, K> {
    private final AbstractDao<T, K> dao;

    @SuppressWarnings("unchecked")
    public BaseDbHelper(AbstractDao dao) {
        this.dao = dao;
    }

    public void save(T item) {
        dao.insert(item);
    }

    public void save(List<T> items) {
        dao.insertInTx(items);
    }

    /**
     * Replaces the row with the same key, or inserts one.
     */
    public void saveOrUpdate(T item) {
        dao.insertOrReplace(item);
    }

    public void update(T item) {
        dao.update(item);
    }

    public void delete(T item) {
        dao.delete(item);
    }

    public void delete(List<T> items) {
        dao.deleteInTx(items);
    }

    public void deleteByKey(K key) {
        dao.deleteByKey(key);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Null when no row has the key.
     */
    public T query(K key) {
        return dao.load(key);
    }

    public List<T> queryAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }
}
