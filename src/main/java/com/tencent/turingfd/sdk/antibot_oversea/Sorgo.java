/*
 * Reports a sync flag as text: isSynced takes the Pear class lock and returns true, so toString
 * yields "1".
 */
package com.tencent.turingfd.sdk.antibot_oversea;

public class Sorgo {

    public static final Longan<Sorgo> FACTORY = new Longan() {
        @Override
        public Object create() {
            return new Sorgo();
        }
    };

    public boolean isSynced() {
        // The call waits while another thread holds the Pear class monitor.
        synchronized (Pear.class) {
            return true;
        }
    }

    @Override
    public String toString() {
        return isSynced() ? "1" : "0";
    }
}
