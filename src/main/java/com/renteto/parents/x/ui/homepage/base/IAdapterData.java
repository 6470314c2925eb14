/*
 * Contract for list adapters that append items, replace all data, or empty it.
 */
package com.renteto.parents.x.ui.homepage.base;

import java.util.List;

public interface IAdapterData<T> {
    //添加一条数据
    void addData(T item);

    //添加一组数据
    void addData(List<T> list);

    //刷新数据
    void refresh(List<T> entities);

    //清空数据
    void clean();

}
