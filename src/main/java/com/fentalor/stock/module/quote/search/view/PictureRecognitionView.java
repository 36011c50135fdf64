/*
 * Static picture-recognition panel that needs no view setup, so initViews is left empty.
 */
package com.fentalor.stock.module.quote.search.view;

import android.view.ViewGroup;

import com.fentalor.stock.R;

public class PictureRecognitionView extends BaseStateView {

    public PictureRecognitionView(ViewGroup parent) {
        super(parent);
    }

    @Override
    void initViews() {

    }

    @Override
    int getLayoutRes() {
        return R.layout.view_picture_recognition;
    }
}
