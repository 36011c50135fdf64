/*
 * Gson-mapped description of one web resource package, as returned by the version check. Updater
 * uses keyInfo as the package's folder name under the package root and md5 to verify the download.
 * It uses status and priorityLevel to decide on deletion, and version to compare with the local
 * config.json. The other fields are only carried along and printed by toString.
 */
package com.yx.basic.common.ratels.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 获取H5资源包更新信息 response
 **/
@Keep
public class WebVersionResp {

  @SerializedName("appType")
  private String mAppType;
  @SerializedName("cosBucket")
  private String mCosBucket;
  @SerializedName("cosPath")
  private String mCosPath;
  @SerializedName("createName")
  private String mCreateName;
  @SerializedName("createTime")
  private String mCreateTime;
  @SerializedName("id")
  private int mId;
  /**
   * Used as a child path of WebConfig.PATH_ROOT, both for the installed folder and for its
   * config.json; Updater rejects values whose canonical path leaves that root.
   */
  @SerializedName("keyInfo")
  private String mKeyInfo;
  /**
   * Compared by exact, case-sensitive string equality with the MD5 of the downloaded file in
   * Updater.checkMd5.
   */
  @SerializedName("md5")
  private String mMd5;
  @SerializedName("name")
  private String mName;
  /**
   * When 0 and the version differs, Updater deletes the local folder during the check instead of
   * keeping it until the new package is unpacked.
   */
  @SerializedName("priorityLevel")
  private int mPriorityLevel;
  @SerializedName("remark")
  private String mRemark;
  @SerializedName("resourcePath")
  private String mResourcePath;
  /**
   * 0 makes Updater delete the local folder and skip the download; any other value lets the
   * version comparison run.
   */
  @SerializedName("status")
  private int mStatus;
  @SerializedName("updateName")
  private String mUpdateName;
  @SerializedName("updateTime")
  private String mUpdateTime;
  /**
   * Matched against ConfigBean.version by plain equality, so any difference, higher or lower,
   * marks the package as outdated.
   */
  @SerializedName("version")
  private String mVersion;


  public String getAppType() {
    return mAppType;
  }

  public String getCosBucket() {
    return mCosBucket;
  }

  public String getCosPath() {
    return mCosPath;
  }

  public String getCreateName() {
    return mCreateName;
  }

  public String getCreateTime() {
    return mCreateTime;
  }

  public int getId() {
    return mId;
  }

  public String getKeyInfo() {
    return mKeyInfo;
  }

  public String getMd5() {
    return mMd5;
  }

  public String getName() {
    return mName;
  }

  public int getPriorityLevel() {
    return mPriorityLevel;
  }

  public String getRemark() {
    return mRemark;
  }

  public String getResourcePath() {
    return mResourcePath;
  }

  public int getStatus() {
    return mStatus;
  }

  public String getUpdateName() {
    return mUpdateName;
  }

  public String getUpdateTime() {
    return mUpdateTime;
  }

  public String getVersion() {
    return mVersion;
  }

  public void setAppType(String appType) {
    this.mAppType = appType;
  }

  public void setCosBucket(String cosBucket) {
    this.mCosBucket = cosBucket;
  }

  public void setCosPath(String cosPath) {
    this.mCosPath = cosPath;
  }

  public void setCreateName(String createName) {
    this.mCreateName = createName;
  }

  public void setCreateTime(String createTime) {
    this.mCreateTime = createTime;
  }

  public void setId(int id) {
    this.mId = id;
  }

  public void setKeyInfo(String keyInfo) {
    this.mKeyInfo = keyInfo;
  }

  public void setMd5(String md5) {
    this.mMd5 = md5;
  }

  public void setName(String name) {
    this.mName = name;
  }

  public void setPriorityLevel(int priorityLevel) {
    this.mPriorityLevel = priorityLevel;
  }

  public void setRemark(String remark) {
    this.mRemark = remark;
  }

  public void setResourcePath(String resourcePath) {
    this.mResourcePath = resourcePath;
  }

  public void setStatus(int status) {
    this.mStatus = status;
  }

  public void setUpdateName(String updateName) {
    this.mUpdateName = updateName;
  }

  public void setUpdateTime(String updateTime) {
    this.mUpdateTime = updateTime;
  }

  public void setVersion(String version) {
    this.mVersion = version;
  }

  /**
   * Printed in full by Updater.shouldUpdate before each comparison; int fields appear unquoted,
   * strings quoted and nulls as null.
   */
  @Override
  public String toString() {
    return "WebVersionResp{" +
        "mAppType='" + mAppType + '\'' +
        ", mCosBucket='" + mCosBucket + '\'' +
        ", mCosPath='" + mCosPath + '\'' +
        ", mCreateName='" + mCreateName + '\'' +
        ", mCreateTime='" + mCreateTime + '\'' +
        ", mId=" + mId +
        ", mKeyInfo='" + mKeyInfo + '\'' +
        ", mMd5='" + mMd5 + '\'' +
        ", mName='" + mName + '\'' +
        ", mPriorityLevel=" + mPriorityLevel +
        ", mRemark='" + mRemark + '\'' +
        ", mResourcePath='" + mResourcePath + '\'' +
        ", mStatus=" + mStatus +
        ", mUpdateName='" + mUpdateName + '\'' +
        ", mUpdateTime='" + mUpdateTime + '\'' +
        ", mVersion='" + mVersion + '\'' +
        '}';
  }
}
