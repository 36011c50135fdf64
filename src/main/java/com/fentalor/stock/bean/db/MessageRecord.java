/*
 * Stores one message's read state: a nullable Long id, a primitive msgId and a read flag, with a
 * two-argument constructor that leaves id null and a three-argument one that sets it.
 */
package com.fentalor.stock.bean.db;

import androidx.annotation.Keep;

/**
 * 消息已读
 */
@Keep
public class MessageRecord {
  private Long id;
  /**
   * Public, like isRead, so code can change it directly without going through the setters.
   */
  public long msgId;
  /** 是否已读： true表示已读，false表示未读 */
  public boolean isRead;

  public MessageRecord(long msgId, boolean isRead) {
    this.msgId = msgId;
    this.isRead = isRead;
  }

  public MessageRecord() {
  }

  public Long getId() {
    return id;
  }

  public boolean getIsRead() {
    return isRead;
  }

  public long getMsgId() {
    return msgId;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setIsRead(boolean read) {
    this.isRead = read;
  }

  public void setMsgId(long msgId) {
    this.msgId = msgId;
  }

  public MessageRecord(Long id, long msgId, boolean isRead) {
    this.id = id;
    this.msgId = msgId;
    this.isRead = isRead;
  }
}
