/*
 * Extends StockNews with picture data read from two JSON keys: an int display mode and a list of
 * picture URLs. Both are plain get/set fields.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:
 * <p>港股新闻
 */
@Keep
public class HkStockNews extends StockNews {
    @SerializedName("picture_showmode")
    private int pictureShowmode;
    /**
     * The key is singular but maps to a list. If the key is missing, Gson leaves the field null
     * rather than an empty list.
     */
    @SerializedName("picture_url")
    private List<String> pictureUrls;

    public int getPictureShowmode() {
        return pictureShowmode;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureShowmode(int pictureShowmode) {
        this.pictureShowmode = pictureShowmode;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }
}
