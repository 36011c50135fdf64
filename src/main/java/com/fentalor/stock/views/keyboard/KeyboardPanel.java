package com.fentalor.stock.views.keyboard;

import android.view.View;

/**
 * 键盘绘制的视图，并且在视图中对输入进行处理
 */
public interface KeyboardPanel {

    /**
     * 键盘被添加到 {@link KeyboardView} 中 会收到此方法回调。
     * <p>
     * 自定义键盘可以在此方法中添加监听等逻辑。
     *
     * @param keyboardManager 键盘管理对象
     * @param input           输入对象
     */
    void onAttach(KeyboardManager keyboardManager, KeyboardInput input);

    /**
     * 自定义键盘所在的 View
     */
    View getView();

    /**
     * 键盘切换的时候会收到此方法回调
     */
    void onDetach();


}
