/*
 * Binds BaseDbHelper to GroupMember with String keys; DbTools constructs it from the
 * GroupMemberDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class GroupMemberHelper extends BaseDbHelper<GroupMember,String> {
    public GroupMemberHelper(AbstractDao dao) {
        super(dao);
    }
}
