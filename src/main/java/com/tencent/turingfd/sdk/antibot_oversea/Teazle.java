/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

public interface Teazle {
}
