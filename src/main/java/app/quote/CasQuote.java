package app.quote;

import java.io.IOException;

/**
 * Immutable message with seven optional fields; null means absent, and unrecognised data is kept
 * in unknownFields.
 */
public final class CasQuote extends ssg.kfy_2 {
  /**
   * All the numeric defaults come through the same chain and equal 0L; an absent field still
   * decodes as null, not as a default.
   */
  public static final Long DEFAULT_REF_PRICE = 0L;

  public static final Long DEFAULT_LOWER_PRICE = DEFAULT_REF_PRICE;

  public static final Long DEFAULT_UPPER_PRICE = DEFAULT_LOWER_PRICE;

  public static final ImbalanceType DEFAULT_IMB_DIRECTION = ImbalanceType.IMB_NONE;

  public static final Long DEFAULT_ORD_IMB_QTY = DEFAULT_UPPER_PRICE;

  public static final Long DEFAULT_IE_PRICE = DEFAULT_ORD_IMB_QTY;

  public static final Long DEFAULT_IE_VOL = DEFAULT_IE_PRICE;

  public static final ssg.gvk_2 ADAPTER = new Adapter();

  public final Long refPrice;

  public final Long lowerPrice;

  public final Long upperPrice;

  public final ImbalanceType imbDirection;

  public final Long ordImbQty;

  public final Long iePrice;

  public final Long ieVol;

  public CasQuote(Long refPrice, Long lowerPrice, Long upperPrice, ImbalanceType imbDirection, Long ordImbQty, Long iePrice, Long ieVol, kdz.yve_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.refPrice = refPrice;
    this.lowerPrice = lowerPrice;
    this.upperPrice = upperPrice;
    this.imbDirection = imbDirection;
    this.ordImbQty = ordImbQty;
    this.iePrice = iePrice;
    this.ieVol = ieVol;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CasQuote)) {
      return false;
    }
    CasQuote other = (CasQuote)obj;
    // Unknown fields, including an enum value that could not be mapped, count towards equality.
    return aje().equals(other.aje())
        && ty.aje_2.aje(refPrice, other.refPrice)
        && ty.aje_2.aje(lowerPrice, other.lowerPrice)
        && ty.aje_2.aje(upperPrice, other.upperPrice)
        && ty.aje_2.aje(imbDirection, other.imbDirection)
        && ty.aje_2.aje(ordImbQty, other.ordImbQty)
        && ty.aje_2.aje(iePrice, other.iePrice)
        && ty.aje_2.aje(ieVol, other.ieVol);
  }

  @Override
  public int hashCode() {
    // The hash is cached in mgj with zero meaning unset, so a real zero hash is recomputed every
    // time.
    int result = mgj;
    if (result == 0) {
      result = aje().hashCode();
      result = result * 37 + (refPrice != null ? refPrice.hashCode() : 0);
      result = result * 37 + (lowerPrice != null ? lowerPrice.hashCode() : 0);
      result = result * 37 + (upperPrice != null ? upperPrice.hashCode() : 0);
      result = result * 37 + (imbDirection != null ? imbDirection.hashCode() : 0);
      result = result * 37 + (ordImbQty != null ? ordImbQty.hashCode() : 0);
      result = result * 37 + (iePrice != null ? iePrice.hashCode() : 0);
      result = result * 37 + (ieVol != null ? ieVol.hashCode() : 0);
      mgj = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (refPrice != null) builder.append(", refPrice=").append(refPrice);
    if (lowerPrice != null) builder.append(", lowerPrice=").append(lowerPrice);
    if (upperPrice != null) builder.append(", upperPrice=").append(upperPrice);
    if (imbDirection != null) builder.append(", imbDirection=").append(imbDirection);
    if (ordImbQty != null) builder.append(", ordImbQty=").append(ordImbQty);
    if (iePrice != null) builder.append(", iePrice=").append(iePrice);
    if (ieVol != null) builder.append(", ieVol=").append(ieVol);
    // The prefix is written "CASQuote", spelled differently from the class name.
    return builder.replace(0, 2, "CASQuote{").append('}').toString();
  }

  public static final class Builder extends ssg.kfy_2.smu_2 {
    public Long refPrice;

    public Long lowerPrice;

    public Long upperPrice;

    public ImbalanceType imbDirection;

    public Long ordImbQty;

    public Long iePrice;

    public Long ieVol;

    public Builder() {
    }

    public Builder setRefPrice(Long refPrice) {
      this.refPrice = refPrice;
      return this;
    }

    public Builder setLowerPrice(Long lowerPrice) {
      this.lowerPrice = lowerPrice;
      return this;
    }

    public Builder setUpperPrice(Long upperPrice) {
      this.upperPrice = upperPrice;
      return this;
    }

    public Builder setImbDirection(ImbalanceType imbDirection) {
      this.imbDirection = imbDirection;
      return this;
    }

    public Builder setOrdImbQty(Long ordImbQty) {
      this.ordImbQty = ordImbQty;
      return this;
    }

    public Builder setIePrice(Long iePrice) {
      this.iePrice = iePrice;
      return this;
    }

    public Builder setIeVol(Long ieVol) {
      this.ieVol = ieVol;
      return this;
    }

    public CasQuote build() {
      return new CasQuote(refPrice, lowerPrice, upperPrice, imbDirection, ordImbQty, iePrice, ieVol, super.aio());
    }
  }

  private static final class Adapter extends ssg.gvk_2 {
    public Adapter() {
      super(ssg.aje_2.LENGTH_DELIMITED, CasQuote.class);
    }

    @Override
    public int lhk(Object value) {
      return sizeOf((CasQuote)value);
    }

    @Override
    public void vni(ssg.lom_2 writer, Object obj) {
      encodeQuote(writer, (CasQuote)obj);
    }

    @Override
    public CasQuote aio(ssg.lhk_2 reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.kfy();
      int tag;
      while ((tag = reader.yve()) != -1) {
        switch (tag) {
          case 1: {
            builder.setRefPrice((Long)vgu.aio(reader)); break;
          }
          case 2: {
            builder.setLowerPrice((Long)vgu.aio(reader)); break;
          }
          case 3: {
            builder.setUpperPrice((Long)vgu.aio(reader)); break;
          }
          case 4: {
            // An enum number with no matching constant makes the adapter throw; catching it keeps
            // the rest of the message decodable.
            try {
              builder.setImbDirection((ImbalanceType)ImbalanceType.ADAPTER.aio(reader));
            } catch (ssg.gvk_2.aje_2 e) {
              // An unrecognised enum value is kept as an unknown varint field.
              builder.smu(tag, ssg.aje_2.VARINT, (long)e.vgu);
            }
            break;
          }
          case 5: {
            // Field 5 uses the mgj adapter while the other Long fields use vgu, so its wire
            // encoding differs; encodeQuote and sizeOf must use the same adapter.
            builder.setOrdImbQty((Long)mgj.aio(reader)); break;
          }
          case 6: {
            builder.setIePrice((Long)vgu.aio(reader)); break;
          }
          case 7: {
            builder.setIeVol((Long)vgu.aio(reader)); break;
          }
          default: {
            reader.ghb(tag);
          }
        }
      }
      // Hands back the token from the start of the message to gather the unknown fields, including
      // any enum value that was kept above.
      builder.aje(reader.vni(token));
      return builder.build();
    }

    public void encodeQuote(ssg.lom_2 writer, CasQuote quote) {
      vgu.yve(writer, 1, quote.refPrice);
      vgu.yve(writer, 2, quote.lowerPrice);
      vgu.yve(writer, 3, quote.upperPrice);
      ImbalanceType.ADAPTER.yve(writer, 4, quote.imbDirection);
      mgj.yve(writer, 5, quote.ordImbQty);
      vgu.yve(writer, 6, quote.iePrice);
      vgu.yve(writer, 7, quote.ieVol);
      writer.smu(quote.aje());
    }

    /**
     * Must match encodeQuote field for field, using the same adapter for each.
     */
    public int sizeOf(CasQuote quote) {
      return vgu.lom(1, quote.refPrice)
          + vgu.lom(2, quote.lowerPrice)
          + vgu.lom(3, quote.upperPrice)
          + ImbalanceType.ADAPTER.lom(4, quote.imbDirection)
          + mgj.lom(5, quote.ordImbQty)
          + vgu.lom(6, quote.iePrice)
          + vgu.lom(7, quote.ieVol)
          + quote.aje().nsw();
    }
  }
}
