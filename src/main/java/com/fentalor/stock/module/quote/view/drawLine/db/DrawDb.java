/*
 * Holds one saved chart drawing as plain fields: the code and market, the K-line type, the drawing
 * type and text, its points and settings kept as JSON strings, plus a numeric id and a uuid. It
 * has no logic of its own; the full constructor fills every field, while the empty one leaves
 * numbers at 0 and strings null for the setters to fill.
 */
package com.fentalor.stock.module.quote.view.drawLine.db;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which matters
 * whenever it is created or read by name rather than through direct calls.
 */
@Keep
public class DrawDb {

    public long id;
    public String code;
    public String market;
    int kLineType;
    public int drawType;
    public String drawText;
    /**
     * Raw JSON text; nothing here parses or checks it, so any format rule lives with whoever
     * writes and reads it.
     */
    public String pointJson;
    public String drawConfigJson;
    public String uuid;


    public DrawDb(long id, String code, String market, int kLineType, int drawType, String drawText, String pointJson, String drawConfigJson, String uuid) {
        this.id = id;
        this.code = code;
        this.market = market;
        this.kLineType = kLineType;
        this.drawType = drawType;
        this.drawText = drawText;
        this.pointJson = pointJson;
        this.drawConfigJson = drawConfigJson;
        this.uuid = uuid;
    }

    public String getCode() {
        return code;
    }

    public String getDrawConfigJson() {
        return drawConfigJson;
    }

    public String getDrawText() {
        return drawText;
    }

    public int getDrawType() {
        return drawType;
    }

    public long getId() {
        return id;
    }

    public int getKLineType() {
        return kLineType;
    }

    public String getMarket() {
        return market;
    }

    public String getPointJson() {
        return pointJson;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDrawConfigJson(String drawConfigJson) {
        this.drawConfigJson = drawConfigJson;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKLineType(int kLineType) {
        this.kLineType = kLineType;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPointJson(String pointJson) {
        this.pointJson = pointJson;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public DrawDb() {
    }
}
