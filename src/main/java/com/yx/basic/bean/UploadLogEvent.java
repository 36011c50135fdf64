package com.yx.basic.bean;

/**
 * 上传本地轨迹日志事件
 *
 */
public class UploadLogEvent {
}
