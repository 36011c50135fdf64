/*
 * Bean holding a news item's id, its "newsid" JSON key mapped by Gson to newsId, and a read flag;
 * @Keep stops code shrinking from stripping or renaming these members.
 */
package com.fentalor.stock.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsStatus {

  private Long id;

  @SerializedName("newsid")
  protected String newsId;
  /** 是否已读： true表示已读，false表示未读 */
  private boolean isRead;

  public NewsStatus(Long id, String newsId) {
    this.id = id;
    this.newsId = newsId;
  }

  /**
   * Leaves id and newsId null and the read flag false until setters run.
   */
  public NewsStatus() {
  }

  public Long getId() {
    return id;
  }

  public String getNewsId() {
    return newsId;
  }

  public boolean isRead() {
    return isRead;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setNewsId(String newsId) {
    this.newsId = newsId;
  }

  public void setRead(boolean read) {
    this.isRead = read;
  }
}
