package com.tencent.captcha.sdk;

/**
 * 工作线程消息的处理目标
 */
public interface CaptchaMessageTarget {
}
