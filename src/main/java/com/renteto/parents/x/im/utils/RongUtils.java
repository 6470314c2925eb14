/*
 * Helpers for the instant-messaging screens. They resolve a friend from the local database,
 * falling back to the IM SDK's user cache, and fill in a default avatar or display name. They also
 * build the query string that carries the session token, project, merchant, parent id and app
 * version to IM web pages.
 */
package com.renteto.parents.x.im.utils;

import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.utils.ApiInternalUtils;
import com.renteto.parents.x.wrapper.RenteToParent;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class RongUtils {
  /**
   * 首先从数据库读取，如果本地数据库没有，则从融云缓存中读取
   *
   * @param userId
   * @return
   */
  public static Friend getFriend(String userId) {
    Friend friend = DbTools.getFriendHelper().query(userId);
    if (friend == null) {
      // Reached only when the database has no row. A cached entry becomes a Friend with an empty
      // portrait string if none is set, and null is returned when neither source knows the user.
      UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
      if (info != null) {
        friend = new Friend(info.getUserId(), info.getName(),
            info.getPortraitUri() == null ? "" : info.getPortraitUri().toString(), "", "");
      }
    }
    return friend;
  }

  /**
   * 头像默认值
   *
   * @param avatar
   * @return
   */
  public static String getDefaultAvatar(String avatar) {
    if (TextUtils.isEmpty(avatar)) {
      return SealConst.DEFAULT_AVATAR;
    } else {
      return avatar;
    }
  }

  /**
   * 名字默认
   *
   * @param name
   * @param userId
   * @param userType
   * @return
   */
  public static String getDefaultName(String name, String userId, String userType) {
    String typeName;
    // userType is matched against the SealConst.UserType codes. Any other value, including null,
    // falls back to the generic label.
    if (SealConst.UserType.PARENT.equals(userType)) {
      typeName = "家长";
    } else if (SealConst.UserType.TEACHER.equals(userType)) {
      typeName = "教师";
    } else {
      typeName ="用户";
    }

    // An empty name becomes the label plus the id's last four characters when the id is longer
    // than four. For example, a teacher with id "123456" gets the teacher label followed by
    // "3456". Shorter ids, including "", give the label alone.
    if (TextUtils.isEmpty(name) && userId.length() > 4) {
      name = typeName + userId.substring(userId.length() - 4);
    } else if (TextUtils.isEmpty(name)) {
      name = typeName;
    }
    return name;
  }

  /**
   * 获取默认web即时通讯带参数
   *
   * @return
   */
  public static String getDefaultWebParams() {
    // Starts with "&" so it can be appended to a URL that already has a query.
    // getDefaultWebParamsAtFirst builds the same pairs starting with "?".
    return "&token_key=" + ApiConfig.tokenVisitor.key() +
        "&token_val=" + ApiConfig.tokenVisitor.value()
        + "&project_id=" + ApiConfig.getProjectId()
        + "&merchant_id=" + ApiConfig.getMerchantId()
        + "&parent_id=" + RenteToParent.getParentId()
        + "&version=" + ApiInternalUtils.currentApkVersionName();
  }

  /**
   * 获取默认web即时通讯带参数(针对第一次请求携带参数)
   *
   * @return
   */
  public static String getDefaultWebParamsAtFirst() {
    return "?token_key=" + ApiConfig.tokenVisitor.key() +
        "&token_val=" + ApiConfig.tokenVisitor.value()
        + "&project_id=" + ApiConfig.getProjectId()
        + "&merchant_id=" + ApiConfig.getMerchantId()
        + "&parent_id=" + RenteToParent.getParentId()
        + "&version=" + ApiInternalUtils.currentApkVersionName();
  }

}
