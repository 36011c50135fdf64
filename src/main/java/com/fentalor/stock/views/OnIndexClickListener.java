package com.fentalor.stock.views;

/**
 * Told which index of a list of choices was tapped.
 */
public interface OnIndexClickListener {

    void onItemClick(int index);

    default void onIndexClick(int index) {
        onItemClick(index);
    }
}
