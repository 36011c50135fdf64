/*
 * Holds one column decoded by Gson: a column id, a heading and a subheading, plus a list of nested
 * BlocksBean entries. Each block carries its own heading, id, weight, icon and a single top stock.
 * Gson fills the private fields by reflection, matching each @SerializedName key, and the getters
 * and setters only pass values through.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field names differ from the JSON keys, so @SerializedName maps each key, including the spelling
 * "clomun_id", which must match the payload exactly.
 */
@Keep
public class MultiassetBean {
  /**
   * Stays null when the payload has no blocks key, so check it before iterating.
   */
  @SerializedName("blocks")
  private List<BlocksBean> mBlocks;
  /**
   * Defaults to 0 when the key is missing.
   */
  @SerializedName("clomun_id")
  private int mClomunId;
  @SerializedName("column_heading")
  private String mColumnHeading;
  @SerializedName("column_subhead")
  private String mColumnSubhead;

  /**
   * Returns the stored list itself, so changes made through it alter this bean.
   */
  public List<BlocksBean> getBlocks() {
    return this.mBlocks;
  }

  public int getClomunId() {
    return this.mClomunId;
  }

  public String getColumnHeading() {
    return this.mColumnHeading;
  }

  public String getColumnSubhead() {
    return this.mColumnSubhead;
  }

  /**
   * Keeps the passed list reference; a null argument is stored as is.
   */
  public void setBlocks(List<BlocksBean> blocks) {
    this.mBlocks = blocks;
  }

  public void setClomunId(int clomunId) {
    this.mClomunId = clomunId;
  }

  public void setColumnHeading(String columnHeading) {
    this.mColumnHeading = columnHeading;
  }

  public void setColumnSubhead(String columnSubhead) {
    this.mColumnSubhead = columnSubhead;
  }

  @Keep
  public static class BlocksBean {
    @SerializedName("block_heading")
    private String mBlockHeading;
    @SerializedName("block_id")
    private int mBlockId;
    @SerializedName("block_subhead")
    private String mBlockSubhead;
    /**
     * Weight is a double, and the bean does not normalise weights across blocks.
     */
    @SerializedName("block_weight")
    private double mBlockWeight;
    @SerializedName("icon")
    private String mIcon;
    /**
     * The five top_stock_* keys describe one stock for this block.
     */
    @SerializedName("top_stock_id")
    private String mTopStockId;
    @SerializedName("top_stock_market")
    private String mTopStockMarket;
    @SerializedName("top_stock_name")
    private String mTopStockName;
    /**
     * Price and rate arrive as strings and are kept as the sender formatted them, so parse them
     * before any arithmetic.
     */
    @SerializedName("top_stock_price")
    private String mTopStockPrice;
    @SerializedName("top_stock_rate")
    private String mTopStockRate;

    public String getBlockHeading() {
      return this.mBlockHeading;
    }

    public int getBlockId() {
      return this.mBlockId;
    }

    public String getBlockSubhead() {
      return this.mBlockSubhead;
    }

    public double getBlockWeight() {
      return this.mBlockWeight;
    }

    public String getIcon() {
      return this.mIcon;
    }

    public String getTopStockId() {
      return this.mTopStockId;
    }

    public String getTopStockMarket() {
      return this.mTopStockMarket;
    }

    public String getTopStockName() {
      return this.mTopStockName;
    }

    public String getTopStockPrice() {
      return this.mTopStockPrice;
    }

    public String getTopStockRate() {
      return this.mTopStockRate;
    }

    public void setBlockHeading(String blockHeading) {
      this.mBlockHeading = blockHeading;
    }

    public void setBlockId(int blockId) {
      this.mBlockId = blockId;
    }

    public void setBlockSubhead(String blockSubhead) {
      this.mBlockSubhead = blockSubhead;
    }

    public void setBlockWeight(double blockWeight) {
      this.mBlockWeight = blockWeight;
    }

    public void setIcon(String icon) {
      this.mIcon = icon;
    }

    public void setTopStockId(String topStockId) {
      this.mTopStockId = topStockId;
    }

    public void setTopStockMarket(String topStockMarket) {
      this.mTopStockMarket = topStockMarket;
    }

    public void setTopStockName(String topStockName) {
      this.mTopStockName = topStockName;
    }

    /**
     * Setters store values as given; none validates or parses.
     */
    public void setTopStockPrice(String topStockPrice) {
      this.mTopStockPrice = topStockPrice;
    }

    public void setTopStockRate(String topStockRate) {
      this.mTopStockRate = topStockRate;
    }
  }
}
