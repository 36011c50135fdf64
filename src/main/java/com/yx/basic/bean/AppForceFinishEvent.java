/*
 * Immutable event that holds a single reason string given at construction.
 */
package com.yx.basic.bean;

public class AppForceFinishEvent {

    public final String mReason;

    public AppForceFinishEvent(String reason) {
        mReason = reason;
    }
}
