/*
 * Holds one immutable realtime quote record and converts it to and from the protobuf wire format
 * through the Wire library. The nested Builder collects field values one setter at a time, and
 * build() passes them, with any unknown fields, to the constructor. CryptosRealtimeAdapter writes
 * each non-null field under a fixed tag, computes the matching size, and decodes by reading tags
 * into a fresh Builder. equals and hashCode cover the same fourteen fields plus unknown fields,
 * and toString covers the fourteen fields, so a field added to one place must also be added to the
 * others, to the Builder and to the adapter.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;

public final class CryptosRealtime extends com.squareup.wire.Message
{
  /**
   * Always throws UnsupportedOperationException, so a message cannot be turned back into a
   * builder; new instances come from CryptosRealtime.Builder.
   */
  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
      throw new UnsupportedOperationException();
  }

  /**
   * Shared adapter for all instances, handed to Message in the constructor. It is typed as a raw
   * ProtoAdapter, so its encode and encodedSize take Object and cast it to CryptosRealtime, and
   * any other type throws ClassCastException.
   */
  public static final com.squareup.wire.ProtoAdapter   ADAPTER              = new CryptosRealtimeAdapter();


  public static final Long      DEFAULT_LATEST_TIME = 0L;
  /**
   * Encoded as an unsigned 64-bit varint under tag 1; it may be null, and then it is left out of
   * the encoding.
   */
  public final Long latestTime;

  /**
   * These values are carried as strings, not numbers, so the adapter writes them as protobuf
   * strings and no parsing or rounding happens in this class; each may be null.
   */
  public final String   high;
  public final String   low;
  public final String   now;
  public final String   preClose;
  public final String   open;
  public final String   avg;
  public final String   netchng;
  public final String   pctchng;
  public final String   amount;
  public final String   volume;

  public final String   high52W;
  public final String   low52W;
  public static final TradeStatus  DEFAULT_TRD_STATUS           = TradeStatus.TS_UNKNOWN;
  /**
   * Written with TradeStatus.CODEC under tag 15; it is the only enum-typed field.
   */
  public final TradeStatus   trdStatus;




  public CryptosRealtime(Long latestTime, String high, String low, String now,String preClose, String open, String avg, String netchng, String pctchng, String amount, String volume
      , String high52W, String low52W,TradeStatus trdStatus,okio.ByteString unknownFields)
  {
    // Fields are stored exactly as given, with no null checks and no defaults substituted.
    // unknownFields goes to Message so it is written back on encode and takes part in equals and
    // hashCode.
    super(ADAPTER, unknownFields);
    this.latestTime = latestTime;
    this.high = high;
    this.low = low;
    this.now = now;
    this.preClose = preClose;
    this.open = open;
    this.avg = avg;
    this.netchng = netchng;
    this.pctchng = pctchng;
    this.amount = amount;
    this.volume = volume;

    this.high52W = high52W;
    this.low52W = low52W;
    this.trdStatus = trdStatus;
  }

  @Override
  public boolean equals(Object other)
  {
    // Reference equality skips the field-by-field comparison.
    if (other == this)
    {
      return true;
    }
    if (!(other instanceof CryptosRealtime))
    {
      return false;
    }
    CryptosRealtime o = (CryptosRealtime) other;
    // Unknown fields are compared first, so two messages with equal known fields but different
    // retained unknown tags are not equal. Internal.equals counts two nulls as equal and a null
    // against a value as unequal.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(latestTime, o.latestTime)
        && com.squareup.wire.internal.Internal.equals(high, o.high)
        && com.squareup.wire.internal.Internal.equals(low, o.low)
        && com.squareup.wire.internal.Internal.equals(now, o.now)
        && com.squareup.wire.internal.Internal.equals(preClose, o.preClose)
        && com.squareup.wire.internal.Internal.equals(open, o.open)
        && com.squareup.wire.internal.Internal.equals(avg, o.avg)
        && com.squareup.wire.internal.Internal.equals(netchng, o.netchng)
        && com.squareup.wire.internal.Internal.equals(pctchng, o.pctchng)

        && com.squareup.wire.internal.Internal.equals(amount, o.amount)
        && com.squareup.wire.internal.Internal.equals(volume, o.volume)

        && com.squareup.wire.internal.Internal.equals(high52W, o.high52W)
        && com.squareup.wire.internal.Internal.equals(low52W, o.low52W)
        && com.squareup.wire.internal.Internal.equals(trdStatus, o.trdStatus)


    ;
  }

  @Override
  public int hashCode()
  {
    // The hash is cached in hashCode; 0 means not yet computed. A hash that really computes to 0 is
    // just recomputed each call, which is harmless because all fields are final.
    int result = hashCode;
    if (result == 0)
    {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, with unknownFields().hashCode() = 1 and latestTime = 5L the result is 1 * 37 + 5 = 42.
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);

      result = result * 37 + (high != null ? high.hashCode() : 0);
      result = result * 37 + (low != null ? low.hashCode() : 0);
      result = result * 37 + (now != null ? now.hashCode() : 0);
      result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
      result = result * 37 + (open != null ? open.hashCode() : 0);
      result = result * 37 + (avg != null ? avg.hashCode() : 0);
      result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
      result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (volume != null ? volume.hashCode() : 0);

      result = result * 37 + (high52W != null ? high52W.hashCode() : 0);
      result = result * 37 + (low52W != null ? low52W.hashCode() : 0);
      // An enum's hashCode is its identity hash, so this term, and the whole result, can differ
      // between JVM runs and must not be persisted.
      result = result * 37 + (trdStatus != null ? trdStatus.hashCode() : 0);



      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString()
  {
    // Each non-null field is appended with a leading ", ", and null fields are skipped entirely.
    StringBuilder builder = new StringBuilder();
    if (latestTime != null)
    {
      builder.append(", latestTime=").append(latestTime);
    }
    if (high != null)
    {
      builder.append(", high=").append(high);
    }
    if (low != null)
    {
      builder.append(", low=").append(low);
    }
    if (now != null)
    {
      builder.append(", now=").append(now);
    }
    if (preClose != null)
    {
      builder.append(", preClose=").append(preClose);
    }
    if (open != null)
    {
      builder.append(", open=").append(open);
    }
    if (avg != null)
    {
      builder.append(", avg=").append(avg);
    }
    if (netchng != null)
    {
      builder.append(", netchng=").append(netchng);
    }
    if (pctchng != null)
    {
      builder.append(", pctchng=").append(pctchng);
    }
    if (amount != null)
    {
      builder.append(", amount=").append(amount);
    }
    if (volume != null)
    {
      builder.append(", volume=").append(volume);
    }
    if (high52W != null)
    {
      builder.append(", high52W=").append(high52W);
    }
    if (low52W != null)
    {
      builder.append(", low52W=").append(low52W);
    }
    if (trdStatus != null)
    {
      builder.append(", trdStatus=").append(trdStatus);
    }
    // The first two characters, the leading ", ", are replaced with the class prefix. With only
    // high = "5" set, ", high=5" becomes "CryptosRealtime{high=5}". With every field null the
    // builder is empty, replace clamps its end to the length, and the result is
    // "CryptosRealtime{}".
    return builder.replace(0, 2, "CryptosRealtime{").append('}').toString();
  }


  /**
   * Mutable collector for the fourteen fields. Every field starts null, and each setter stores its
   * argument and returns this so calls can be chained. A Builder can be reused, since build()
   * hands the current values to a new message.
   */
  public static final class Builder extends Message.Builder
  {
    public Long latestTime;
    public String high;
    public String low;
    public String now;
    public String preClose;
    public String open;
    public String avg;
    public String netchng;
    public String pctchng;
    public String amount;
    public String volume;
    public String high52W;
    public String low52W;
    public TradeStatus trdStatus;


    public  CryptosRealtime.Builder setLatestTime(Long latestTime)
    {
      this.latestTime = latestTime;
      return this;
    }





    public  CryptosRealtime.Builder setHigh(String  high)
    {
      this.high = high;
      return this;
    }

    public  CryptosRealtime.Builder setLow(String  low)
    {
      this.low = low;
      return this;
    }

    public  CryptosRealtime.Builder setNow(String  now)
    {
      this.now = now;
      return this;
    }

    public  CryptosRealtime.Builder setPreClose(String  preClose)
    {
      this.preClose = preClose;
      return this;
    }

    public  CryptosRealtime.Builder setOpen(String  open)
    {
      this.open = open;
      return this;
    }

    public  CryptosRealtime.Builder setAvg(String  avg)
    {
      this.avg = avg;
      return this;
    }

    public  CryptosRealtime.Builder setNetchng(String  netchng)
    {
      this.netchng = netchng;
      return this;
    }

    public  CryptosRealtime.Builder setPctchng(String  pctchng)
    {
      this.pctchng = pctchng;
      return this;
    }

    public  CryptosRealtime.Builder setAmount(String  amount)
    {
      this.amount = amount;
      return this;
    }

    public  CryptosRealtime.Builder setVolume(String  volume)
    {
      this.volume = volume;
      return this;
    }

    public  CryptosRealtime.Builder setHigh52W(String  high52W)
    {
      this.high52W = high52W;
      return this;
    }

    public  CryptosRealtime.Builder setLow52W(String  low52W)
    {
      this.low52W = low52W;
      return this;
    }

    public  CryptosRealtime.Builder setTrdStatus(TradeStatus  trdStatus)
    {
      this.trdStatus = trdStatus;
      return this;
    }



    public  CryptosRealtime build()
    {
      // Unknown fields added through addUnknownField or addUnknownFields are attached via
      // buildUnknownFields. Nothing here checks that any field was set, so an empty builder yields
      // a message with all fields null.
      return new CryptosRealtime(latestTime, high, low, now,preClose, open, avg, netchng, pctchng, amount, volume
          , high52W, low52W,trdStatus,super.buildUnknownFields());
    }
  }

  private static final class CryptosRealtimeAdapter extends com.squareup.wire.ProtoAdapter
  {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public CryptosRealtimeAdapter()
    {
      // LENGTH_DELIMITED tells Wire that this message, when nested in another, is written as a
      // length prefix followed by its bytes.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,  CryptosRealtime.class);
    }

    @Override
    public int encodedSize(Object o)
    {
      // Delegates to sizeOf. That result must agree byte for byte with what encodeMessage writes,
      // because Wire uses it to write length prefixes.
      return sizeOf((CryptosRealtime) o);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, Object o) throws IOException
    {
      encodeMessage(writer, (CryptosRealtime) o);
    }

    public void encodeMessage(com.squareup.wire.ProtoWriter writer, CryptosRealtime cryptosRealtime) throws IOException
    {
      // Field numbers here, in sizeOf and in decode must stay identical. Number 14 is unused and
      // status is 15, so an incoming tag 14 falls to the default branch and is kept as unknown.
      com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 1,
          cryptosRealtime.latestTime);
      // Wire's encodeWithTag writes nothing for a null value, so an unset field produces no bytes
      // and decodes back as null.
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2,
          cryptosRealtime.high);

      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3,
          cryptosRealtime.low);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4,
          cryptosRealtime.now);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5,
          cryptosRealtime.preClose);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 6,
          cryptosRealtime.open);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 7,
          cryptosRealtime.avg);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 8,
          cryptosRealtime.netchng);

      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 9,
          cryptosRealtime.pctchng);

      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 10,
          cryptosRealtime.amount);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 11,
          cryptosRealtime.volume);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 12,
          cryptosRealtime.high52W);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 13,
          cryptosRealtime.low52W);


      TradeStatus.CODEC.encodeWithTag(writer, 15,
          cryptosRealtime.trdStatus);

      // Unknown fields are appended after the known ones, as the raw bytes they were read as, so
      // tags this adapter does not map survive a decode and re-encode.
      writer.writeBytes(cryptosRealtime.unknownFields());
    }

    /**
     * Mirrors encodeMessage: each term is 0 for a null value, otherwise tag bytes plus payload.
     * For example, high = "12.5" adds 1 tag byte, 1 length byte and 4 UTF-8 bytes, 6 in all.
     */
    public int sizeOf(CryptosRealtime cryptosRealtime)
    {
      int size = 0;
      size += com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(1, cryptosRealtime.latestTime);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, cryptosRealtime.high);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, cryptosRealtime.low);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(4, cryptosRealtime.now);

      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(5, cryptosRealtime.preClose);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(6, cryptosRealtime.open);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(7, cryptosRealtime.avg);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(8, cryptosRealtime.netchng);

      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(9, cryptosRealtime.pctchng);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(10, cryptosRealtime.amount);

      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(11, cryptosRealtime.volume);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(12, cryptosRealtime.high52W);

      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(13, cryptosRealtime.low52W);

      // Tag 15 here must match encodeMessage and the case 15 branch in decode.
      size += TradeStatus.CODEC.encodedSizeWithTag(15, cryptosRealtime.trdStatus);




      // Counts the retained unknown bytes that encodeMessage writes last.
      size += cryptosRealtime.unknownFields().size();
      return size;
    }

    @Override
    public CryptosRealtime decode(com.squareup.wire.ProtoReader reader) throws IOException
    {
      // Starts with all fields null; only tags present in the input get set.
      CryptosRealtime.Builder builder = new CryptosRealtime.Builder();
      // The token marks where this message began. reader.endMessageAndGetUnknownFields(token) later ends it and returns the
      // unknown fields gathered in between.
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message is reached. If a tag appears twice, the
      // later value wins, because each setter simply assigns.
      for (int tag; (tag = reader.nextTag()) != -1; )
      {
        switch (tag)
        {
          case 1:
            // UINT64 yields a Long; a value above Long.MAX_VALUE comes back negative, because Java
            // has no unsigned long.
            builder.setLatestTime(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
            break;

          case 2:
            builder.setHigh(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 3:
            builder.setLow(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 4:
            builder.setNow(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 5:
            builder.setPreClose(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 6:
            builder.setOpen(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 7:
            builder.setAvg(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 8:
            builder.setNetchng(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 9:
            builder.setPctchng(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 10:
            builder.setAmount(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 11:
            builder.setVolume(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;

          case 12:
            builder.setHigh52W(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;
          case 13:
            builder.setLow52W(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
            break;

          case 15: {
            try
            {
              // A number with no TradeStatus constant does not abort decoding; the catch below
              // keeps it instead of setting the field.
              builder.setTrdStatus((TradeStatus) TradeStatus.CODEC.decode(reader));
            } catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e)
            {
              // unrecognized enum value is kept as an unknown varint field
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }

          // Unmapped tags are passed to reader.readUnknownField, which records them so they are not lost.
          default:
            reader.readUnknownField(tag);
            break;
        }
      }
      // Attaches the unknown fields the reader recorded; build() then creates the immutable
      // message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }
  }
}
