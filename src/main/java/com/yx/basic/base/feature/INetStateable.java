package com.yx.basic.base.feature;

/**
 * Desc：网络变化监听
 *
 */
public interface INetStateable {
    /**
     * 网络发生变化
     *
     * @param useful 是否可用
     */
    void onNetStateChanged(boolean useful);
}
