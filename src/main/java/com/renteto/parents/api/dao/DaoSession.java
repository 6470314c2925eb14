/*
 * Builds one greenDAO session that owns a DAO for each of twelve entity tables and registers them,
 * so the base session's generic entity operations can route to the right DAO. The constructor runs
 * in a fixed order. First it clones each DaoConfig from the supplied map and gives the clone its
 * own identity scope. Then it constructs each DAO around its clone and this session, and finally
 * it registers each DAO under its entity class. The clones are kept so that clear() can later
 * empty every identity scope, and the getters hand out the same DAO instances for the whole life
 * of the session.
 */
package com.renteto.parents.api.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final AdvPojoDao advPojoDao;
    private final CampusCityDao campusCityDao;
    private final CategoryDao categoryDao;
    private final CityDao cityDao;
    private final FriendDao friendDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupsDao groupsDao;
    private final ParentDao parentDao;
    private final RongTokenDao rongTokenDao;
    private final SearchHistoryDao searchHistoryDao;
    private final TokenDao tokenDao;
    private final UserDao userDao;

    /**
     * Per-session copies of each table's configuration; each one holds the identity scope its DAO
     * uses to cache loaded entities, and clear() resets them.
     */
    private final DaoConfig advPojoDaoConfig;
    private final DaoConfig campusCityDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupsDaoConfig;
    private final DaoConfig parentDaoConfig;
    private final DaoConfig rongTokenDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * daoConfigMap must hold an entry for each of the twelve DAO classes; if one is missing, get
     * returns null and the clone call throws NullPointerException before any DAO is built. The
     * type argument decides what kind of identity scope each cloned config receives.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session, so entities cached
        // in it are not shared with other sessions built from the same map.
        advPojoDaoConfig = daoConfigMap.get(AdvPojoDao.class).clone();
        advPojoDaoConfig.initIdentityScope(type);

        campusCityDaoConfig = daoConfigMap.get(CampusCityDao.class).clone();
        campusCityDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupsDaoConfig = daoConfigMap.get(GroupsDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);

        parentDaoConfig = daoConfigMap.get(ParentDao.class).clone();
        parentDaoConfig.initIdentityScope(type);

        rongTokenDaoConfig = daoConfigMap.get(RongTokenDao.class).clone();
        rongTokenDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO receives the config clone prepared above together with this session, so every
        // config must be initialised before this point.
        advPojoDao = new AdvPojoDao(advPojoDaoConfig, this);
        campusCityDao = new CampusCityDao(campusCityDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupsDao = new GroupsDao(groupsDaoConfig, this);
        parentDao = new ParentDao(parentDaoConfig, this);
        rongTokenDao = new RongTokenDao(rongTokenDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO. Without it, the base session's
        // class-keyed lookups, such as inserting an AdvPojo through the session, find no DAO for
        // that class.
        registerDao(AdvPojo.class, advPojoDao);
        registerDao(CampusCity.class, campusCityDao);
        registerDao(Category.class, categoryDao);
        registerDao(City.class, cityDao);
        registerDao(Friend.class, friendDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(Groups.class, groupsDao);
        registerDao(Parent.class, parentDao);
        registerDao(RongToken.class, rongTokenDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Token.class, tokenDao);
        registerDao(User.class, userDao);
    }

    /**
     * Empties the identity scope of every table, so the next load of a row builds a fresh entity
     * instead of returning an instance cached earlier; rows in the database are untouched.
     */
    public void clear() {
        advPojoDaoConfig.clearIdentityScope();
        campusCityDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupsDaoConfig.clearIdentityScope();
        parentDaoConfig.clearIdentityScope();
        rongTokenDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public AdvPojoDao getAdvPojoDao() {
        return advPojoDao;
    }

    public CampusCityDao getCampusCityDao() {
        return campusCityDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public ParentDao getParentDao() {
        return parentDao;
    }

    public RongTokenDao getRongTokenDao() {
        return rongTokenDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
