/*
 * Immutable event that holds one integer type value given at construction.
 */
package com.yx.basic.bean;

/**
 * @Description 语言选择
 */
public class LanguageChangeEvent {

    public final int TYPE;

    public LanguageChangeEvent(int type) {
        this.TYPE = type;
    }
}
