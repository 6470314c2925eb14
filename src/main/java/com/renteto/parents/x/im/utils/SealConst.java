/*
 * Shared constants for the IM module: string keys for logins, screen arguments and cached lists,
 * custom message type names, and request codes for screens opened for a result. It also holds the
 * default avatar address and the user-type codes that RongUtils and GroupMemberSettingPop compare
 * against.
 */
package com.renteto.parents.x.im.utils;

/**
 * 静态变量类，所有静态变量在这里定义。
 */
public class SealConst {

  public static final String SEALTALK_LOGING_PHONE = "loginphone";        //手机号码
  public static final String SEALTALK_LOGING_PASSWORD = "loginpassword";  //密码
  public static final String SEALTALK_LOGIN_ID = "loginid";
  public static final String SEALTALK_LOGIN_NAME = "loginnickname";
  public static final String SEALTALK_LOGING_PORTRAIT = "loginPortrait";

  public static final String CHANGEINFO = "CHANGEINFO";
  public static final String EXIT = "EXIT";
  public static final String ORGANIZATION = "ORGANIZATION";
  // 是家长端还是老师端
  public static final boolean IS_PARENT_TERMINAL = true;
  /*消息---消息模块*/
  //自定义消息   文本消息
  public static final String TEXTMESSAGE = "RC:TxtMsg";
  //自定义消息  课程消息
  public static final String COURSEMESSAGE = "JY:CourseMsg";
  //自定义消息  名片消息
  public static final String CARDMESSAGE = "JY:CardMsg";
  //自定义消息  学员详情信息
  public static final String StudentDetailMessage = "JY:StudentDetailMsg";

  // 在线留言
  public static final String HIDE_STATUSBAR = "HIDE_STATUSBAR";

  /*讨论组--时间戳*/
  public static final String PRIVATE = "PRIVATE";
  /**
   * String keys for the conversation target, its display name, and the group and friend records.
   */
  public static final String TARGET_ID = "TARGET_ID";
  public static final String DISPLAY_NAME = "DISPLAY_NAME";
  public static final String GROUP = "GROUP";
  public static final String FRIEND = "FRIEND";
  /*个人时间戳*/
  public static final String USER_INFO = "USER_INFO";
  /**
   * Keys for the user's own info, the friend list, the groups, and a group-list update signal.
   */
  public static final String FRIEND_LIST = "FRIEND_LIST";
  public static final String GROUPS = "GROUPS";
  public static final String GROUP_LIST_UPDATE = "GROUP_LIST_UPDATE";

  /**
   * Keys for the chat type and for the group and student ids.
   */
  public static final String CHAT_TYPE = "CHAT_TYPE";
  public static final String GROUPID = "GROUP_ID";
  public static final String STUDENT_ID = "STUDENT_ID";

  //联系人个人信息的来源标识
  public static final int PERSONALPROFILEFROMCONVERSATION = 3;
  /**
   * Marks a profile opened from a group, next to value 3, which marks one opened from a
   * conversation.
   */
  public static final int PERSONALPROFILEFROMGROUP = 4;

  // WebViewFragment
  public static final String TITLE = "TITLE";
  /**
   * Keys for the title, address, data and parameters of a web view screen.
   */
  public static final String URL = "URL";
  public static final String DATA = "DATA";
  public static final String PARAMS = "PARAMS";
  /**
   * Returned by RongUtils.getDefaultAvatar when the given avatar is null or empty.
   */
  public static final String DEFAULT_AVATAR = "http://cdn.example/imlogo.png";
  // 创建讨论组
  public static final int DISCUSSION_REMOVE_MEMBER_REQUEST_CODE = 1;
  /**
   * Differs from the remove-member code 1, so results of the two discussion screens can be told
   * apart.
   */
  public static final int DISCUSSION_ADD_MEMBER_REQUEST_CODE = 2;

  //从通讯录到组织架构界面（发送名片）
  public static class IntentResult {
    /**
     * Codes come in TO/FROM pairs of consecutive numbers, 92 through 99, one pair per destination
     * screen.
     */
    public static final int TO_ORGANIZATION = 92;
    public static final int FROM_ORGANIZATION = 93;

    public static final int TO_CARD_PLUGIN = 94;
    public static final int FROM_CARD_PLUGIN = 95;

    public static final int TO_CONVERTATION = 96;
    public static final int FROM_CONVERTATION = 97;

    public static final int TO_FRIEND_SETTINGS = 98;
    public static final int FROM_FRIEND_SETTINGS = 99;
  }

  /**
   * Key for the card chosen when sending a card message.
   */
  public static final String SELECT_CARD = "SELECT_CARD";

  /**
   * Codes are strings compared with equals. RongUtils.getDefaultName picks its label from them,
   * and GroupMemberSettingPop reveals send and homepage rows for TEACHER.
   */
  public static class UserType {
    public static final String PARENT = "1";
    public static final String TEACHER = "2";
  }
}
