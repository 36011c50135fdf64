/*
 * Event that holds a skin type int, with two named constants for its values; it stays mutable
 * after construction.
 */
package com.yx.basic.bean;

/**
 * App 皮肤更改事件
 *
 */
public class SkinChangedEvent {

    /** 黑色模式 */
    public static final int SKIN_TYPE_BLACK = 0;

    /** 白色模式 */
    public static final int SKIN_TYPE_WHITE = 1;

    /**
     * Not range-checked, so any int is stored as it is.
     */
    private int mSkinType;

    public SkinChangedEvent(int skinType) {
        mSkinType = skinType;
    }

    public int getSkinType() {
        return mSkinType;
    }

    public void setSkinType(int skinType) {
        mSkinType = skinType;
    }
}
