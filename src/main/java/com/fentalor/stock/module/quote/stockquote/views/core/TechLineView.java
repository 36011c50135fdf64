/*
 * Checkbox styled for indicator line lists, with a fixed state drawable, text colour and text
 * size.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.skin.widget.SkinCompatCheckBox;

public class TechLineView extends SkinCompatCheckBox {

    public TechLineView(Context context) {
        this(context, null);
    }

    public TechLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        setButtonDrawable(R.drawable.selector_optional_stock_check_state);
        setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
        // setTextSize with a bare number uses scaled pixels (sp).
        setTextSize(14);
        // Only a view created in code gets this padding and full-width LinearLayout params with a
        // 12dp start margin; the one-argument constructor passes null attrs, while a view inflated
        // from XML keeps its XML attributes.
        if (attrs == null) {
            setPadding(UIUtil.dip2px(10f), UIUtil.dip2px(10f), UIUtil.dip2px(12f), UIUtil.dip2px(10f));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(UIUtil.dip2px(12f));
            setLayoutParams(layoutParams);
        }
    }

}
