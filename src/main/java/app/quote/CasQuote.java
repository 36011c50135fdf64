/*
 * Holds an immutable message of seven optional fields, six Long values and one ImbalanceType, and
 * converts it to and from protobuf bytes through the nested Adapter. Decoding runs through the
 * Builder: each recognised tag sets one Builder field, any other tag is kept as unknown bytes, and
 * build() passes everything to the constructor. Encoding writes tags 1 to 7 in order and then the
 * kept unknown bytes, and sizeOf has to count exactly what encodeQuote writes.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;

public final class CasQuote extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  /**
   * Each Long default below resolves through the chain to 0L; DEFAULT_IMB_DIRECTION is the only
   * default of another type.
   */
  public static final Long DEFAULT_REF_PRICE = 0L;

  public static final Long DEFAULT_LOWER_PRICE = DEFAULT_REF_PRICE;

  public static final Long DEFAULT_UPPER_PRICE = DEFAULT_LOWER_PRICE;

  public static final ImbalanceType DEFAULT_IMB_DIRECTION = ImbalanceType.IMB_NONE;

  public static final Long DEFAULT_ORD_IMB_QTY = DEFAULT_UPPER_PRICE;

  public static final Long DEFAULT_IE_PRICE = DEFAULT_ORD_IMB_QTY;

  public static final Long DEFAULT_IE_VOL = DEFAULT_IE_PRICE;

  public static final com.squareup.wire.ProtoAdapter<CasQuote> ADAPTER = new Adapter();

  /**
   * A null field means its tag was absent on decode; encodeQuote and sizeOf then skip it and
   * toString leaves it out.
   */
  public final Long refPrice;

  public final Long lowerPrice;

  public final Long upperPrice;

  public final ImbalanceType imbDirection;

  public final Long ordImbQty;

  public final Long iePrice;

  public final Long ieVol;

  /**
   * Stores each value as given, with no null or range checks; unknownFields holds the bytes of
   * unrecognised tags so encodeQuote can write them back out.
   */
  public CasQuote(Long refPrice, Long lowerPrice, Long upperPrice, ImbalanceType imbDirection, Long ordImbQty, Long iePrice, Long ieVol, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.refPrice = refPrice;
    this.lowerPrice = lowerPrice;
    this.upperPrice = upperPrice;
    this.imbDirection = imbDirection;
    this.ordImbQty = ordImbQty;
    this.iePrice = iePrice;
    this.ieVol = ieVol;
  }

  /**
   * Equal only when the unknown bytes and every field pair match, with Internal.equals counting
   * two nulls as equal; an extra unknown tag alone makes two quotes differ.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CasQuote)) {
      return false;
    }
    CasQuote other = (CasQuote)obj;
    return unknownFields().equals(other.unknownFields())
        && com.squareup.wire.internal.Internal.equals(refPrice, other.refPrice)
        && com.squareup.wire.internal.Internal.equals(lowerPrice, other.lowerPrice)
        && com.squareup.wire.internal.Internal.equals(upperPrice, other.upperPrice)
        && com.squareup.wire.internal.Internal.equals(imbDirection, other.imbDirection)
        && com.squareup.wire.internal.Internal.equals(ordImbQty, other.ordImbQty)
        && com.squareup.wire.internal.Internal.equals(iePrice, other.iePrice)
        && com.squareup.wire.internal.Internal.equals(ieVol, other.ieVol);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode with zero meaning unset, so a real zero hash is recomputed every
    // time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, wrapping on int overflow; a
      // null field adds 0 but still shifts earlier terms, and since Long.hashCode(5L) is 5, result
      // 1 with refPrice 5 becomes 42.
      result = result * 37 + (refPrice != null ? refPrice.hashCode() : 0);
      result = result * 37 + (lowerPrice != null ? lowerPrice.hashCode() : 0);
      result = result * 37 + (upperPrice != null ? upperPrice.hashCode() : 0);
      result = result * 37 + (imbDirection != null ? imbDirection.hashCode() : 0);
      result = result * 37 + (ordImbQty != null ? ordImbQty.hashCode() : 0);
      result = result * 37 + (iePrice != null ? iePrice.hashCode() : 0);
      result = result * 37 + (ieVol != null ? ieVol.hashCode() : 0);
      hashCode = result;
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
    // Each present field was appended with a leading ", ", and replace(0, 2, ...) turns the first
    // separator into the prefix: refPrice 5 alone gives "CASQuote{refPrice=5}". With all fields
    // null the end index is clamped to 0, giving "CASQuote{}".
    return builder.replace(0, 2, "CASQuote{").append('}').toString();
  }

  /**
   * Mutable holder filled by decode; each setter overwrites and returns this, so a tag that
   * repeats in the input keeps its last value.
   */
  public static final class Builder extends Message.Builder {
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

    /**
     * Gathers the unknown fields added to this Builder and passes them with the current values to
     * the constructor.
     */
    public CasQuote build() {
      return new CasQuote(refPrice, lowerPrice, upperPrice, imbDirection, ordImbQty, iePrice, ieVol, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends com.squareup.wire.ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public Adapter() {
      // LENGTH_DELIMITED means a CasQuote nested in another message is written as a length prefix
      // taken from encodedSize, followed by the bytes of encodeQuote.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CasQuote.class);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((CasQuote)value);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, Object obj) throws IOException {
      encodeQuote(writer, (CasQuote)obj);
    }

    @Override
    public CasQuote decode(com.squareup.wire.ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage closes this nesting level in endMessageAndGetUnknownFields;
      // nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            // SINT64 reads a zigzag varint: the value -2 is stored as 3, one byte after the tag
            // key 0x08.
            builder.setRefPrice(SINT64.decode(reader)); break;
          }
          case 2: {
            builder.setLowerPrice(SINT64.decode(reader)); break;
          }
          case 3: {
            builder.setUpperPrice(SINT64.decode(reader)); break;
          }
          case 4: {
            try {
              builder.setImbDirection(ImbalanceType.ADAPTER.decode(reader));
            } catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised enum value is kept as an unknown varint field.
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long)e.value);
            }
            break;
          }
          case 5: {
            // Field 5 uses the UINT64 adapter while the other Long fields use SINT64, so its wire
            // encoding differs; encodeQuote and sizeOf must use the same adapter.
            builder.setOrdImbQty(UINT64.decode(reader)); break;
          }
          case 6: {
            builder.setIePrice(SINT64.decode(reader)); break;
          }
          case 7: {
            builder.setIeVol(SINT64.decode(reader)); break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void encodeQuote(com.squareup.wire.ProtoWriter writer, CasQuote quote) throws IOException {
      // encodeWithTag writes nothing for a null value; unknown tags that sat between known ones on
      // input move to the end when re-encoded.
      SINT64.encodeWithTag(writer, 1, quote.refPrice);
      SINT64.encodeWithTag(writer, 2, quote.lowerPrice);
      SINT64.encodeWithTag(writer, 3, quote.upperPrice);
      ImbalanceType.ADAPTER.encodeWithTag(writer, 4, quote.imbDirection);
      // Written as a plain varint, so a negative ordImbQty takes ten bytes, where SINT64 would
      // need one for -1.
      UINT64.encodeWithTag(writer, 5, quote.ordImbQty);
      SINT64.encodeWithTag(writer, 6, quote.iePrice);
      SINT64.encodeWithTag(writer, 7, quote.ieVol);
      writer.writeBytes(quote.unknownFields());
    }

    public int sizeOf(CasQuote quote) {
      // Each term matches a line of encodeQuote: refPrice -2 adds 2 bytes (tag key 0x08 plus
      // zigzag 3), and a null field adds 0.
      return SINT64.encodedSizeWithTag(1, quote.refPrice)
          + SINT64.encodedSizeWithTag(2, quote.lowerPrice)
          + SINT64.encodedSizeWithTag(3, quote.upperPrice)
          + ImbalanceType.ADAPTER.encodedSizeWithTag(4, quote.imbDirection)
          + UINT64.encodedSizeWithTag(5, quote.ordImbQty)
          + SINT64.encodedSizeWithTag(6, quote.iePrice)
          + SINT64.encodedSizeWithTag(7, quote.ieVol)
          + quote.unknownFields().size();
    }
  }
}
