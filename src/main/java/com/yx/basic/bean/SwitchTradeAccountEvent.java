/*
 * Event with one flag, set at construction, that marks the crypto account as opposed to the spot
 * account.
 */
package com.yx.basic.bean;

/**
 * switch trade account 事件
 *
 */
public class SwitchTradeAccountEvent {

    /** 用于区分现货账号和币币账号 */
    private boolean isCryptos;

    public SwitchTradeAccountEvent() {
        // The no-argument form means the non-crypto account.
        this.isCryptos = false;
    }

    public boolean isCryptos() {
        return isCryptos;
    }

    public SwitchTradeAccountEvent(boolean isCryptos) {
        this.isCryptos = isCryptos;
    }
}
