package com.yx.basic.bean;

/**
 * 配置运营域名成功事件
 *
 */
public class DomainChangeEvent {
}
