/*
 * Holds one message-center entry: an id, a type code, time, title, content, group name and an
 * optional MessageStrategy, each set and read as-is. The int constants name the message-type codes
 * that a message's type can be compared with, plus a separate set of push-type codes.
 */
package com.yx.basic.model.http.api.user.bean;

public class Message {
    /**
     * 消息类型
     *  1 系统通知
     *  2 投研消息
     *  3 市场提醒卡片-活动通知
     *  4 投研站内信
     *  5 投研消息
     *  8 舆情数据+投顾观点消息
     *  10 退出登录消息
     *  15 权限变更通知消息
     */
    public static final int MESSAGE_TYPE_SYSTEM_NOTICE = 1;
    public static final int MESSAGE_TYPE_BUSINESS_MIDER = 2;
    public static final int MESSAGE_TYPE_ACTIVE_NOTE = 3;
    public static final int MESSAGE_TYPE_INNER_CHECK = 4;//站内信
    public static final int MESSAGE_TYPE_AI_STARING = 5; //消息提醒
    public static final int MESSAGE_TYPE_PRICE_MINDER = 6;
    public static final int MESSAGE_TYPE_NEWS_INFO = 8;
    public static final int MESSAGE_TYPE_LOGIN_OUT = 10;
    /**
     * Declared out of numeric order: NOTIFICATION is 19 and NOTIFICATION_2 is 12, so read the
     * values, not the position.
     */
    public static final int MESSAGE_TYPE_NOTIFICATION = 19;
    public static final int MESSAGE_TYPE_NOTIFICATION_2 = 12;
    public static final int MESSAGE_TYPE_PERMISSION_OUT = 15;
    public static final int MESSAGE_TYPE_ASSET_CHANGE = 17;
    /**
     * Filled only through setMsgId; no constructor sets it, so a new Message starts with a null
     * id.
     */
    private String mMsgId;

    public void setMsgId(String msgId) {
        mMsgId = msgId;
    }

    /**
     * 消息中心消息类型
     *  1 系统通知
     *  2 投研消息
     *  3 市场提醒卡片-活动通知
     *  4 投研站内信
     *  5 投研消息
     */
    private int mMsgType;
    /**
     * 消息时间
     */
    private String mTime;
    /**
     * 消息标题
     */
    private String mTitle;
    /**
     * 消息内容
     */
    private String mContent;

    private String mGroupName;

    /**
     * Stays null when no strategy was set; getMessageStrategy returns it unchanged, so callers
     * must check it before calling into it.
     */
    private MessageStrategy mMessageStrategy;

    public String getContent() {
        return mContent;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public MessageStrategy getMessageStrategy() {
        return mMessageStrategy;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public String getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setMessageStrategy(MessageStrategy messageStrategy) {
        mMessageStrategy = messageStrategy;
    }

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public static final int PUSH_TYPE_PUSH = 1; // 站内信类型-push
    public static final int PUSH_TYPE_NOTE = 2;
    public static final int PUSH_TYPE_POP = 3;
    /**
     * PUSH_TYPE_FRINGE has the same value 1 as PUSH_TYPE_PUSH, so a code of 1 cannot tell the two
     * apart, and both cannot be case labels in one switch.
     */
    public static final int PUSH_TYPE_FRINGE = 1;
    public static final int PUSH_TYPE_MESSAGE = 5;
    public static final int PUSH_TYPE_ORTHER = 6;
    public static final int PUSH_TYPE_DIALOG = 8; // 站内信类型-dialog
}
