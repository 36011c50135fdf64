package com.yx.basic.base.feature;

/**
 * 需要交易账号
 *
 */
public interface INeedTradeAccountOpened {
}
