/*
 * Holds an int type, a string id and a string label, set once by the constructor and only read
 * afterwards; equality stays object identity, since equals and hashCode are not overridden.
 */
package com.fentalor.stock.bean;

public class ItemKey {
    /**
     * 类型
     */
    private int type;
    /**
     * ID
     */
    private String id;
    /**
     * 业务标记
     */
    private String label;

    public ItemKey(int type, String id, String label) {
        this.type = type;
        this.id = id;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
