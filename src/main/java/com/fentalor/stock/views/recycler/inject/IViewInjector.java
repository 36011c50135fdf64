package com.fentalor.stock.views.recycler.inject;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binds one row of a SlimAdapter: looks up the row's views by id and sets them; every setter
 * returns the injector so calls can be chained.
 */
public interface IViewInjector {
    <V extends View> V findViewById(int id);

    View itemView();

    int getItemPosition();

    IViewInjector text(int id, CharSequence text);

    IViewInjector text(int id, int stringRes);

    IViewInjector textColor(int id, int color);

    IViewInjector textSize(int id, float sp);

    IViewInjector image(int id, int drawableRes);

    IViewInjector background(int id, int res);

    IViewInjector background(int id, Drawable drawable);

    IViewInjector visibility(int id, int visibility);

    IViewInjector visible(int id);

    IViewInjector invisible(int id);

    IViewInjector gone(int id);

    IViewInjector selected(int id, boolean selected);

    IViewInjector enable(int id, boolean enable);

    IViewInjector clicked(int id, View.OnClickListener listener);
}
