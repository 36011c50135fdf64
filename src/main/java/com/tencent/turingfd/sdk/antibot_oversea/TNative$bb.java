/*
 * Package-private class holding two private native static methods, a no-argument constructor and a
 * one-method Callback interface.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

final class TNative$bb {

    private native static void m1();

    private native static void m2();

    public TNative$bb() {
    }

    public static interface Callback{
        void onComplete();
    }
}
