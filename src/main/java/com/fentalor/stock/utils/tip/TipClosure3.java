/*
 * Binds a StringPair to a list row. The first value goes into text_tv and the second into hint_tv,
 * and a click handler reports the selection to the listener, then dismisses the dialog. listener
 * and dialog are copied into locals at bind time, so changing the fields later does not affect
 * rows already bound.
 */
package com.fentalor.stock.utils.tip;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.StringPair;
import com.fentalor.stock.views.dialog.YXDialog;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;

class TipClosure3 implements SlimInjector<StringPair> {
    MaterialDialog.ListCallback listener;
    YXDialog dialog;

    @Override
    public void onInject(StringPair data,  IViewInjector injector) {
        injector.text(R.id.text_tv, data.getFirst());
        injector.text(R.id.hint_tv, data.getSecond());
        View view = injector.itemView();
        MaterialDialog.ListCallback listener = this.listener;
        YXDialog dialog = this.dialog;
        view.setOnClickListener(v -> {
            if (listener != null) {
                // null is passed for the dialog argument. The position is read when the click
                // happens, not when the row was bound.
                listener.onSelection(null, injector.itemView(), injector.getItemPosition(), data.getFirst());
            }
            // Runs even when there is no listener, so dialog must be set before rows are bound.
            dialog.dismiss();
        });
    }
}
