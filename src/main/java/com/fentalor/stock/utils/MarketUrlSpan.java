/*
 * Link span that opens its URL through GotoRouter and draws in the link colour without underline,
 * except for URLs containing "market=sg", which do nothing on tap and keep the default style.
 */
package com.fentalor.stock.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import src.GotoRouter;

public class MarketUrlSpan extends URLSpan {

    public MarketUrlSpan(String src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        if (!url.contains("market=sg")) {
            GotoRouter.openGotoUrl(widget.getContext(), url);
        }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Links containing "market=sg" keep the underline and colour that super.updateDrawState
        // applies.
        if (!getURL().contains("market=sg")) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
