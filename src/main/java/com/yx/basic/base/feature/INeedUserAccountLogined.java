package com.yx.basic.base.feature;

/**
 * 需要YX帐号
 *
 */
public interface INeedUserAccountLogined {
}
