package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for a class of the Turing anti-bot SDK (Tencent's, not served): the type of Syrup's
 * primary and secondary parts, which nothing in the tree reads.
 */
public class Norma {
}
