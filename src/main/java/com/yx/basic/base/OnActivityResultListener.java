package com.yx.basic.base;

import android.content.Intent;

/**
 * 处理onActivityResult事件
 */
public interface OnActivityResultListener<T extends BaseActivity> {
    /**
     * onActivityResult
     */
    void onActivityResult(T context, int requestCode, int resultCode, Intent data);
}
