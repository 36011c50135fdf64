/*
 * Holds the display state of one detail row. The title is resolved from a string resource id at
 * construction. The value text, color, icon and click listener are then updated in place by the
 * fill methods.
 */
package stockdetail;

import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseApplication;

public class DetailItem {

    public DetailItem(int titleId) {
        title = ResourceUtils.getString(titleId);
        // Rows start with the placeholder "--" and the default text color, so a row that no fill
        // branch touches keeps these.
        value = "--";
        color = ResourceUtils.getColorInt(BaseApplication.get(), R.color.dark_default_text_color);
        // The icon stays -1 until setIconRes is called. setIconRes is package-private, so only
        // code in stockdetail can assign icons.
        iconRes = -1;
        trend = 0;
    }

    public View.OnClickListener getClickListener() {

        return clickListener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setColor(int color) {
        this.color = color;
    }

    private String title;
    private String value;
    private int color;
    private int iconRes;
    public String getTitle() {
        return title;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener clickListener;

    public void setValue(String value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public String getValue() {
        return value;
    }

    private int trend;

    void setIconRes(int res) {
        iconRes = res;
    }
}
