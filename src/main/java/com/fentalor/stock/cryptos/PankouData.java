/*
 * A mutable model for one quote-panel cell. The constructor resolves the title from a string
 * resource and sets the defaults: value "--", the dark default text colour, icon id -1 and
 * visible. The value, colour, visibility and click listener are public setters, while the icon
 * setter is package-private.
 */
package com.fentalor.stock.cryptos;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseApplication;

public class PankouData {

    private String title;
    private String value;
    private int color;
    private int iconId;
    private int visibility;

    private View.OnClickListener mOnClickListener;

    public PankouData(@StringRes int res) {
        this.title = ResourceUtils.getString(res);
        this.value = "--";
        this.color = ResourceUtils.getColorInt(BaseApplication.get(), R.color.dark_default_text_color);
        // -1 means no icon, matching PankouInfoView.setIcon, which clears the drawable for -1.
        this.iconId = -1;
        this.visibility = View.VISIBLE;
    }

    public int getColor() {
        return color;
    }

    public int getIconId() {
        return iconId;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    void setIconId(int mIconId) {
        this.iconId = mIconId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
