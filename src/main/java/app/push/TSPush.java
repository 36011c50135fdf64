package app.push;

import kdz.yve_2;
import app.quote.CfdTSData;
import app.quote.CryptosTimeline;
import app.quote.TSData;
import app.quote2.FullID;
import ssg.gvk_2;
import ssg.kfy_2;
import ssg.lhk_2;
import ssg.lom_2;

import java.io.IOException;

/**
 * Message holding one timeline push. Every field may be null and is treated as absent; field
 * numbers 1 to 7 have no gaps.
 */
public final class TSPush extends kfy_2 {
  public static final gvk_2 ADAPTER = new TSPushAdapter();

  /**
   * As in the K-line push, these defaults are not applied by the constructor or the builder.
   */
  public static final Integer DEFAULT_PRICE_BASE = 0;

  public static final Long DEFAULT_SEND_TIME = 0L;

  public static final MarketType DEFAULT_DATA_TYPE = MarketType.Normal;

  public final FullID id;

  public final Integer priceBase;

  public final TSData data;

  public final Long sendTime;

  public final MarketType dataType;

  public final CryptosTimeline cryptosData;

  public final CfdTSData cfdData;

  public TSPush(FullID id, Integer priceBase, TSData data, Long sendTime, MarketType dataType,
      CryptosTimeline cryptosData, CfdTSData cfdData, yve_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.priceBase = priceBase;
    this.data = data;
    this.sendTime = sendTime;
    this.dataType = dataType;
    this.cryptosData = cryptosData;
    this.cfdData = cfdData;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TSPush)) return false;
    TSPush o = (TSPush) other;
    return aje().equals(o.aje())
        && ty.aje_2.aje(id, o.id)
        && ty.aje_2.aje(priceBase, o.priceBase)
        && ty.aje_2.aje(data, o.data)
        && ty.aje_2.aje(sendTime, o.sendTime)
        && ty.aje_2.aje(dataType, o.dataType)
        && ty.aje_2.aje(cryptosData, o.cryptosData)
        && ty.aje_2.aje(cfdData, o.cfdData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in mgj with 0 as the "not computed" marker, so a real hash of 0 is
    // recomputed on every call.
    int result = this.mgj;
    if (result == 0) {
      result = aje().hashCode();
      // Each step multiplies by 37 and a null field adds 0, with int overflow wrapping.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
      result = result * 37 + (cryptosData != null ? cryptosData.hashCode() : 0);
      result = result * 37 + (cfdData != null ? cfdData.hashCode() : 0);
      this.mgj = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (priceBase != null) builder.append(", priceBase=").append(priceBase);
    if (data != null) builder.append(", data=").append(data);
    if (sendTime != null) builder.append(", sendTime=").append(sendTime);
    if (dataType != null) builder.append(", dataType=").append(dataType);
    if (cryptosData != null) builder.append(", cryptosData=").append(cryptosData);
    if (cfdData != null) builder.append(", cfdData=").append(cfdData);
    // replace(0, 2) removes the first ", ". With every field null the output is "TSPush{}".
    return builder.replace(0, 2, "TSPush{").append('}').toString();
  }

  private static final class TSPushAdapter extends gvk_2 {
    public TSPushAdapter() {
      super(ssg.aje_2.LENGTH_DELIMITED, TSPush.class);
    }

    @Override
    public int lhk(Object value) {
      return sizeOf((TSPush) value);
    }

    @Override
    public void vni(lom_2 writer, Object value) {
      writeTo(writer, (TSPush) value);
    }

    @Override
    public TSPush aio(lhk_2 reader) throws IOException {
      TSPush.Builder builder = new TSPush.Builder();
      long token = reader.kfy();
      // Tags without a case go to ghb and are skipped, not rejected.
      for (int tag; (tag = reader.yve()) != -1;) {
        switch (tag) {
          case 1: {
            builder.id((FullID) FullID.ADAPTER.aio(reader));
            break;
          }
          case 2: {
            builder.priceBase((Integer) gvk_2.yve.aio(reader));
            break;
          }
          case 3: {
            builder.data((TSData) TSData.ADAPTER.aio(reader));
            break;
          }
          case 4: {
            builder.sendTime((Long) gvk_2.mgj.aio(reader));
            break;
          }
          case 5: {
            try {
              builder.dataType((MarketType) MarketType.CODEC.aio(reader));
            } catch (gvk_2.aje_2 e) {
              // an unrecognized enum value is kept as a raw varint field
              builder.smu(tag, ssg.aje_2.VARINT, (long) e.vgu);
            }
            break;
          }
          case 6: {
            builder.cryptosData((CryptosTimeline) CryptosTimeline.ADAPTER.aio(reader));
            break;
          }
          case 7: {
            // This decode uses CfdTSData.CODEC; writeTo and sizeOf must use the same codec for tag
            // 7.
            builder.cfdData((CfdTSData) CfdTSData.CODEC.aio(reader));
            break;
          }
          default: {
            reader.ghb(tag);
          }
        }
      }
      // Must come after the loop, pairing with the token taken before the first tag.
      builder.aje(reader.vni(token));
      return builder.build();
    }

    /**
     * Field numbers and codecs here must mirror the decoder and sizeOf; aje() is written last.
     */
    public void writeTo(lom_2 writer, TSPush value) {
      FullID.ADAPTER.yve(writer, 1, value.id);
      gvk_2.yve.yve(writer, 2, value.priceBase);
      TSData.ADAPTER.yve(writer, 3, value.data);
      gvk_2.mgj.yve(writer, 4, value.sendTime);
      MarketType.CODEC.yve(writer, 5, value.dataType);
      CryptosTimeline.ADAPTER.yve(writer, 6, value.cryptosData);
      CfdTSData.CODEC.yve(writer, 7, value.cfdData);
      writer.smu(value.aje());
    }

    /**
     * Must equal the byte count writeTo produces for the same value.
     */
    public int sizeOf(TSPush value) {
      return FullID.ADAPTER.lom(1, value.id)
          + gvk_2.yve.lom(2, value.priceBase)
          + TSData.ADAPTER.lom(3, value.data)
          + gvk_2.mgj.lom(4, value.sendTime)
          + MarketType.CODEC.lom(5, value.dataType)
          + CryptosTimeline.ADAPTER.lom(6, value.cryptosData)
          + CfdTSData.CODEC.lom(7, value.cfdData)
          + value.aje().nsw();
    }
  }

  /**
   * Mutable builder with no validation; any field may be left null.
   */
  public static final class Builder extends kfy_2.smu_2 {
    public FullID id;

    public Integer priceBase;

    public TSData data;

    public Long sendTime;

    public MarketType dataType;

    public CryptosTimeline cryptosData;

    public CfdTSData cfdData;

    public Builder() {
    }

    public Builder id(FullID id) {
      this.id = id;
      return this;
    }

    public Builder priceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    public Builder data(TSData data) {
      this.data = data;
      return this;
    }

    public Builder sendTime(Long sendTime) {
      this.sendTime = sendTime;
      return this;
    }

    public Builder dataType(MarketType dataType) {
      this.dataType = dataType;
      return this;
    }

    public Builder cryptosData(CryptosTimeline cryptosData) {
      this.cryptosData = cryptosData;
      return this;
    }

    public Builder cfdData(CfdTSData cfdData) {
      this.cfdData = cfdData;
      return this;
    }

    public TSPush build() {
      return new TSPush(id, priceBase, data, sendTime, dataType, cryptosData, cfdData, super.aio());
    }
  }
}
