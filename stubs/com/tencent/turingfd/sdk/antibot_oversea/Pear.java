package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for a class of the Turing anti-bot SDK (Tencent's, not served): its class object is
 * the lock that Sorgo waits on.
 */
public class Pear {
}
