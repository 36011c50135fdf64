package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for a class of the Turing anti-bot SDK (Tencent's, not served): the factory that the
 * SDK's collectors publish as FACTORY.
 */
public abstract class Longan<T> {
    public abstract T create();
}
