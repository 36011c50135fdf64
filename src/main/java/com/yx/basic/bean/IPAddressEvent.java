package com.yx.basic.bean;

/**
 * 设置数据源IP地址 事件
 *
 */
public final class IPAddressEvent {
}
