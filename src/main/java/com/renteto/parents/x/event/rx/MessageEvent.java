/*
 * Static unread counters shared by the whole process. Each field starts null, each add method
 * treats null as zero, and the push and conversation methods recompute msgnum as pushNum plus
 * conversationNum.
 */
package com.renteto.parents.x.event.rx;

public class MessageEvent {
    //fragment消息数量
    public static Integer num;
    //首页我的课程消息数
    public static Integer coursenum;
    //账户消息数
    public static Integer pushNum;
    //会话消息数
    private static Integer conversationNum;
    public static Integer msgnum;
    public static void clear(){
        num=0;
        coursenum=0;
    }
    public static void addNum(int n){
        if( num==null ){num=0;}
        num += n;
    }
    public static void addCoursenum(int n){
        if( coursenum==null ){coursenum=0;}
        coursenum += n;
    }
    public static void addPushNum(int n){
        if( pushNum==null ){pushNum=0;}
        pushNum+=n;
        msgnum = pushNum+(conversationNum == null ?0:conversationNum);
    }
    public static void clearPushNum(){
        pushNum = 0;
        msgnum = pushNum+(conversationNum == null ?0:conversationNum);
    }
    public static void addConversationNum(int n){
        if( conversationNum==null ){conversationNum=0;}
        // Replaces the count rather than adding to it: with pushNum at 3, calls with 5 and then 2
        // leave conversationNum at 2 and msgnum at 5.
        conversationNum = n;
        msgnum =  (pushNum == null?0:pushNum)+(conversationNum == null?0:conversationNum);
    }
}
