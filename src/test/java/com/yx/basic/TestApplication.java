package com.yx.basic;

import com.yx.basic.base.BaseApplication;

/**
 * The app's own start-up (BaseApplication.onCreate) without the product's Application subclass,
 * whose screens are not needed by these tests.
 */
public class TestApplication extends BaseApplication {

    static {
        // SingleManager runs the product's set-up (hooked in when HKApplication loads) only when it
        // is first built, once a process: load it first, so that tests run later in this process
        // under HKApplication find the product's single objects.
        try {
            Class.forName("com.fentalor.stock.base.HKApplication");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }
}
