/*
 * Manages locally stored search history through the DAO layer: it loads entries through RxHelper,
 * saves new ones and deletes the entries for a search flag. Every load, save and delete is scoped
 * by allType, so callers set that field before calling these methods.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.ui.homepage.view.SearchView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class SearchPresenter extends BasePresenter<SearchView> {
    /**
     * History category shared by loading, saving and clearing; it defaults to 0.
     */
    public int allType = 0;

    public void loadSearchHistory(String searchFlag) {
        addSubscription(RxHelper.loadSearchHistory(allType, searchFlag, false)
                .subscribe(new Action1<List<SearchHistory>>() {
                    @Override
                    public void call(List<SearchHistory> histories) {
                        getView().displaySearchHistories(histories);
                    }
                }));
    }


    /**
     * Builds an entry stamped with the current time in milliseconds and a login flag of 1 when
     * logged in, 0 otherwise. Save errors are printed and swallowed, so the caller gets no signal.
     */
    public void addHistory(String id, String text, String searchFlag) {
        SearchHistory sh = new SearchHistory();
        sh.setCondition(text);
        sh.setCreatedTime(new Date().getTime());
        sh.setLoginFlag(RenteToParent.hasLogined() ? 1 : 0);
        sh.setOwner(searchFlag);
        sh.setType(allType);
        sh.setId(id);
        try {
            DbTools.getSearchHistoryHelper().save(sh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row matching both allType and the given owner flag directly in the database,
     * without detaching entities already loaded in the session.
     */
    public void clearHistory(String searchFlag) {
        DbCoreManager.getDaoSession()
                .getSearchHistoryDao()
                .queryBuilder()
                .where(SearchHistoryDao.Properties.Type.eq(allType),
                        SearchHistoryDao.Properties.Owner.eq(searchFlag))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
