package com.fentalor.stock.module.information.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 资讯列表使用的纵向线性布局管理器
 */
public class RecyclerViewLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewLinearLayoutManager(Context context) {
        super(context);
    }
}
