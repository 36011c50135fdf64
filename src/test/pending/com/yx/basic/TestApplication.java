package com.yx.basic;

import com.yx.basic.base.BaseApplication;

/**
 * The app's own start-up (BaseApplication.onCreate) without the product's Application subclass,
 * whose screens are not needed by these tests.
 */
public class TestApplication extends BaseApplication {

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }
}
