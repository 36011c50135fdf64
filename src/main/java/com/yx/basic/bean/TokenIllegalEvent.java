package com.yx.basic.bean;

/**
 * 非法token事件
 *
 */
public class TokenIllegalEvent {
}
