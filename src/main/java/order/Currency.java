/*
 * Holds one sortable list entry with a title, subtitle, count, numeric code and click listener. It
 * exposes the code as its string id and a sort position that callers assign.
 */
package order;

import android.view.View;

import com.fentalor.stock.bean.ISortIconLabel;

public class Currency implements ISortIconLabel {
    private String title;
    private int count;
    private String subtitle;
    private View.OnClickListener clickListener;
    private int code;
    /**
     * The constructor does not set this, so it stays 0 until setSortPosition is called.
     */
    private int sortPosition;

    public Currency(String title, int count, String subtitle, int code, View.OnClickListener onClickListener) {
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
        this.clickListener = onClickListener;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getItemId() {
        // The id is the decimal text of code, so entries with equal codes share an id.
        return String.valueOf(code);
    }

    @Override
    public int getItemType() {
        // Every instance reports the same item type, 0.
        return 0;
    }

    @Override
    public int getSortPosition() {
        return sortPosition;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void setSortPosition(int pos) {
        sortPosition = pos;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
