/*
 * A setting entry that adds a version, a rank and an optional note to StockItemBase's key, label
 * and level. Equality goes by label and version only, so items with different keys count as equal
 * when both of those match.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

public class SignalItem extends StockItemBase {

    private int version;

    private int rank;

    private String note;

    /**
     * Leaves rank at 0 and note null.
     */
    public SignalItem(String key, String label, int version, int level) {
        super(key, label, level);
        this.version = version;
    }

    /**
     * Leaves note null.
     */
    public SignalItem(String key, String label, int version, int level, int rank) {
        super(key, label, level);
        this.rank = rank;
        this.version = version;
    }

    public SignalItem(String key, String label, int version, int level, int rank, String note) {
        super(key, label, level);
        this.rank = rank;
        this.version = version;
        this.note = note;
    }

    /**
     * With a null label this returns false for any SignalItem, including this object itself.
     * Arguments of any other type fall back to the Object check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SignalItem) {
            if (label != null) {
                return label.equals(((SignalItem) obj).label) && version == ((SignalItem) obj).version;
            } else {
                return false;
            }
        } else {
            return super.equals(obj);
        }
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public String getNote() {
        return note;
    }
}
