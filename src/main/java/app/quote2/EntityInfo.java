/*
 * Holds one protobuf record describing a listed entity: a name, several enum classifications, a
 * repeated SecurityName list, numeric and boolean flags, optional nested detail messages for
 * stock, fund, bond, warrant, index, sector and option, and a spreadTab string. InfoAdapter is the
 * wire codec. Its decode reads tags into a Builder and calls build, which runs the EntityInfo
 * constructor. Its encode and encodedSize walk the fields in tag order 1 to 28 and then add the
 * retained unknown bytes. Every field is final, which is what lets hashCode cache its value. Both
 * newBuilder and redact throw UnsupportedOperationException, so a changed copy must be assembled
 * from a fresh Builder.
 */
package app.quote2;

import okio.ByteString;
import java.io.IOException;
import java.util.List;
import marketdata.Exchange;
import marketdata.SegmentType;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/**
 * Every field may be null except secuNames, which is always a list, possibly empty. equals,
 * hashCode and toString dereference it directly on that basis, while every other field is
 * null-checked.
 */
public final class EntityInfo extends Message {
  @Override
  public Message.Builder newBuilder() {
    // An existing message cannot be turned back into a builder; callers wanting a modified copy
    // get this exception and must create a new Builder and set each field themselves.
    throw new UnsupportedOperationException();
  }

  /**
   * Serves as the public entry point for encoding and decoding, and is the adapter handed to the
   * Message superclass by every instance's constructor.
   */
  public static final ProtoAdapter<EntityInfo> ADAPTER = new InfoAdapter();

  /**
   * The constructor never substitutes these DEFAULT_ values for nulls. A field absent from the
   * input stays null, so a caller wanting, say, EXCHANGE_NONE for a missing exchange must fall
   * back to the constant itself.
   */
  public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;

  public static final SecurityType2 DEFAULT_TYPE1 = SecurityType2.ST1_NONE;

  public static final SecurityType3 DEFAULT_TYPE2 = SecurityType3.ST2_NONE;

  public static final SecurityType DEFAULT_TYPE3 = SecurityType.ST3_NONE;

  public static final ListingStatus DEFAULT_LISTSTATUS = ListingStatus.LS_NONE;

  public static final Integer DEFAULT_SCMTYPE = 0;

  public static final java.lang.Boolean DEFAULT_VCMFLAG = false;

  public static final java.lang.Boolean DEFAULT_CASFLAG = false;

  public static final java.lang.Boolean DEFAULT_SHORTSELLFLAG = false;

  public static final GreyMarketType DEFAULT_GREYFLAG = GreyMarketType.GREY_NONE;

  public static final StcPart DEFAULT_STC = StcPart.STC_NONE;

  public static final marketdata.SegmentType DEFAULT_LISTSECTOR = marketdata.SegmentType.LS_NONE;

  public static final Integer DEFAULT_MARGIN = 0;

  public static final java.lang.Double DEFAULT_MARGINRATIO = 0.0d;

  public static final java.lang.Boolean DEFAULT_DAILYMARGIN = false;

  public static final java.lang.Double DEFAULT_DAILYMARGINGEARING = 0.0d;

  public static final Integer DEFAULT_ASTOCKFLAG = 0;

  public static final Integer DEFAULT_HKSECUFLAG = 0;

  public final String name;

  /**
   * Read through Exchange.RESOLVER at tag 2. A number that Exchange does not know leaves this
   * null, and the raw number is kept in unknownFields instead. The other enum fields at tags 3 to
   * 6 and 12 to 14 behave the same way.
   */
  public final Exchange exchange;

  public final SecurityType2 type1;

  public final SecurityType3 type2;

  public final SecurityType type3;

  public final ListingStatus listStatus;

  /**
   * Tag 7, with one SecurityName per occurrence, kept in the order read. It is the immutable list
   * produced in the constructor, so it cannot be modified through this message.
   */
  public final List<SecurityName> secuNames;

  /**
   * Carried as signed INT32 at tag 8, unlike margin, aStockFlag and hkSecuFlag, which use UINT32.
   */
  public final Integer scmType;

  public final java.lang.Boolean vcmFlag;

  public final java.lang.Boolean casFlag;

  public final java.lang.Boolean shortSellFlag;

  public final GreyMarketType greyFlag;

  public final StcPart stc;

  public final marketdata.SegmentType listSector;

  /**
   * Travels as UINT32 at tag 15 but is held in a signed Integer, as are aStockFlag and hkSecuFlag.
   * A wire value of 4294967295 reads back as -1, and encoding -1 writes those same unsigned bits.
   */
  public final Integer margin;

  /**
   * DOUBLE at tag 16. Equality goes through Double.equals, so NaN equals NaN, while 0.0 and -0.0
   * count as different values. dailyMarginGearing behaves the same way.
   */
  public final java.lang.Double marginRatio;

  public final java.lang.Boolean dailyMargin;

  public final java.lang.Double dailyMarginGearing;

  public final Integer aStockFlag;

  public final Integer hkSecuFlag;

  /**
   * Nested detail messages occupy tags 21 to 27. Each one present is written as a length-delimited
   * submessage, and a null one writes nothing for its tag.
   */
  public final StockInfo2 stock;

  public final FundInfo2 fund;

  public final BondInfo2 bond;

  public final WarrantInfo2 warrant;

  public final IndexInfo2 index;

  public final SectorInfo2 sector;

  public final OptionInfo2 option;

  public final String spreadTab;

  /**
   * Fields are taken from the builder as they are, nulls included. Only secuNames goes through
   * Internal.immutableCopyOf. Changing the builder after build does not reassign this message's
   * fields.
   */
  public EntityInfo(Builder builder, ByteString unknownFields) {
    // The unknown bytes stored here are what unknownFields() returns to equals, hashCode,
    // encodedSize and encode.
    super(ADAPTER, unknownFields);
    this.name = builder.name;
    this.exchange = builder.exchange;
    this.type1 = builder.type1;
    this.type2 = builder.type2;
    this.type3 = builder.type3;
    this.listStatus = builder.listStatus;
    // immutableCopyOf throws if builder.secuNames has been set to null. That is the only field the
    // constructor can reject, and it is why the later methods skip a null check on secuNames.
    this.secuNames = Internal.immutableCopyOf("secuNames", builder.secuNames);
    this.scmType = builder.scmType;
    this.vcmFlag = builder.vcmFlag;
    this.casFlag = builder.casFlag;
    this.shortSellFlag = builder.shortSellFlag;
    this.greyFlag = builder.greyFlag;
    this.stc = builder.stc;
    this.listSector = builder.listSector;
    this.margin = builder.margin;
    this.marginRatio = builder.marginRatio;
    this.dailyMargin = builder.dailyMargin;
    this.dailyMarginGearing = builder.dailyMarginGearing;
    this.aStockFlag = builder.aStockFlag;
    this.hkSecuFlag = builder.hkSecuFlag;
    this.stock = builder.stock;
    this.fund = builder.fund;
    this.bond = builder.bond;
    this.warrant = builder.warrant;
    this.index = builder.index;
    this.sector = builder.sector;
    this.option = builder.option;
    this.spreadTab = builder.spreadTab;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EntityInfo)) return false;
    EntityInfo o = (EntityInfo) other;
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // retained unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(exchange, o.exchange)
        && Internal.equals(type1, o.type1)
        && Internal.equals(type2, o.type2)
        && Internal.equals(type3, o.type3)
        && Internal.equals(listStatus, o.listStatus)
        && secuNames.equals(o.secuNames)
        && Internal.equals(scmType, o.scmType)
        && Internal.equals(vcmFlag, o.vcmFlag)
        && Internal.equals(casFlag, o.casFlag)
        && Internal.equals(shortSellFlag, o.shortSellFlag)
        && Internal.equals(greyFlag, o.greyFlag)
        && Internal.equals(stc, o.stc)
        && Internal.equals(listSector, o.listSector)
        && Internal.equals(margin, o.margin)
        && Internal.equals(marginRatio, o.marginRatio)
        && Internal.equals(dailyMargin, o.dailyMargin)
        && Internal.equals(dailyMarginGearing, o.dailyMarginGearing)
        && Internal.equals(aStockFlag, o.aStockFlag)
        && Internal.equals(hkSecuFlag, o.hkSecuFlag)
        && Internal.equals(stock, o.stock)
        && Internal.equals(fund, o.fund)
        && Internal.equals(bond, o.bond)
        && Internal.equals(warrant, o.warrant)
        && Internal.equals(index, o.index)
        && Internal.equals(sector, o.sector)
        && Internal.equals(option, o.option)
        && Internal.equals(spreadTab, o.spreadTab);
  }

  @Override
  public int hashCode() {
    // hashCode caches the result, and 0 means "not yet computed". A message whose hash
    // really works out to 0 is recomputed on every call, which is correct but not cached. Caching
    // only holds because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field, so a null adds
      // 0 but still shifts what came before. With unknown-field hash 0 and name "A" (hash 65), the
      // result is 65 after this line. A null exchange then makes it 65 * 37 = 2405. Overflow
      // simply wraps as int arithmetic.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (exchange != null ? exchange.hashCode() : 0);
      result = result * 37 + (type1 != null ? type1.hashCode() : 0);
      result = result * 37 + (type2 != null ? type2.hashCode() : 0);
      result = result * 37 + (type3 != null ? type3.hashCode() : 0);
      result = result * 37 + (listStatus != null ? listStatus.hashCode() : 0);
      // A list hash depends on element order, so the same SecurityNames in a different order hash
      // differently, and they also compare unequal.
      result = result * 37 + secuNames.hashCode();
      result = result * 37 + (scmType != null ? scmType.hashCode() : 0);
      result = result * 37 + (vcmFlag != null ? vcmFlag.hashCode() : 0);
      result = result * 37 + (casFlag != null ? casFlag.hashCode() : 0);
      result = result * 37 + (shortSellFlag != null ? shortSellFlag.hashCode() : 0);
      result = result * 37 + (greyFlag != null ? greyFlag.hashCode() : 0);
      result = result * 37 + (stc != null ? stc.hashCode() : 0);
      result = result * 37 + (listSector != null ? listSector.hashCode() : 0);
      result = result * 37 + (margin != null ? margin.hashCode() : 0);
      result = result * 37 + (marginRatio != null ? marginRatio.hashCode() : 0);
      result = result * 37 + (dailyMargin != null ? dailyMargin.hashCode() : 0);
      result = result * 37 + (dailyMarginGearing != null ? dailyMarginGearing.hashCode() : 0);
      result = result * 37 + (aStockFlag != null ? aStockFlag.hashCode() : 0);
      result = result * 37 + (hkSecuFlag != null ? hkSecuFlag.hashCode() : 0);
      result = result * 37 + (stock != null ? stock.hashCode() : 0);
      result = result * 37 + (fund != null ? fund.hashCode() : 0);
      result = result * 37 + (bond != null ? bond.hashCode() : 0);
      result = result * 37 + (warrant != null ? warrant.hashCode() : 0);
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (sector != null ? sector.hashCode() : 0);
      result = result * 37 + (option != null ? option.hashCode() : 0);
      result = result * 37 + (spreadTab != null ? spreadTab.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A field is appended only when non-null, and secuNames only when non-empty. With just name
    // "AB" set, the buffer is ", name=AB" and the result is Info{name=AB}. With nothing set, the
    // buffer is empty, replace(0, 2, ...) still succeeds, and the result is Info{}.
    if (name != null) builder.append(", name=").append(name);
    if (exchange != null) builder.append(", exchange=").append(exchange);
    if (type1 != null) builder.append(", type1=").append(type1);
    if (type2 != null) builder.append(", type2=").append(type2);
    if (type3 != null) builder.append(", type3=").append(type3);
    if (listStatus != null) builder.append(", listStatus=").append(listStatus);
    if (!secuNames.isEmpty()) builder.append(", secuNames=").append(secuNames);
    if (scmType != null) builder.append(", scmType=").append(scmType);
    if (vcmFlag != null) builder.append(", vcmFlag=").append(vcmFlag);
    if (casFlag != null) builder.append(", casFlag=").append(casFlag);
    if (shortSellFlag != null) builder.append(", shortSellFlag=").append(shortSellFlag);
    if (greyFlag != null) builder.append(", greyFlag=").append(greyFlag);
    if (stc != null) builder.append(", stc=").append(stc);
    if (listSector != null) builder.append(", listSector=").append(listSector);
    if (margin != null) builder.append(", margin=").append(margin);
    if (marginRatio != null) builder.append(", marginRatio=").append(marginRatio);
    if (dailyMargin != null) builder.append(", dailyMargin=").append(dailyMargin);
    if (dailyMarginGearing != null) builder.append(", dailyMarginGearing=").append(dailyMarginGearing);
    if (aStockFlag != null) builder.append(", aStockFlag=").append(aStockFlag);
    if (hkSecuFlag != null) builder.append(", hkSecuFlag=").append(hkSecuFlag);
    if (stock != null) builder.append(", stock=").append(stock);
    if (fund != null) builder.append(", fund=").append(fund);
    if (bond != null) builder.append(", bond=").append(bond);
    if (warrant != null) builder.append(", warrant=").append(warrant);
    if (index != null) builder.append(", index=").append(index);
    if (sector != null) builder.append(", sector=").append(sector);
    if (option != null) builder.append(", option=").append(option);
    if (spreadTab != null) builder.append(", spreadTab=").append(spreadTab);
    // Replaces the leading ", " with the message prefix.
    return builder.replace(0, 2, "Info{").append('}').toString();
  }

  /**
   * Codec for EntityInfo on the protobuf wire format. LENGTH_DELIMITED means an EntityInfo nested
   * inside another message is written as a length-prefixed field.
   */
  private static final class InfoAdapter extends ProtoAdapter<EntityInfo> {
    @Override
    public EntityInfo redact(EntityInfo value) {
      // Redaction is not supported, so any code path that redacts messages fails when it reaches
      // an EntityInfo.
      throw new UnsupportedOperationException();
    }

    public InfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, EntityInfo.class);
    }

    @Override
    public int encodedSize(EntityInfo value) {
      // The total must match exactly what encode writes, tag for tag. When this message is nested,
      // the enclosing writer uses this figure as its length prefix, so a tag written by encode but
      // not counted here would break framing. Null fields and an empty secuNames each add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + Exchange.RESOLVER.encodedSizeWithTag(2, value.exchange) + SecurityType2.ADAPTER.encodedSizeWithTag(3, value.type1) + SecurityType3.ADAPTER.encodedSizeWithTag(4, value.type2) + SecurityType.ADAPTER.encodedSizeWithTag(5, value.type3) + ListingStatus.ADAPTER.encodedSizeWithTag(6, value.listStatus) + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(7, value.secuNames) + ProtoAdapter.INT32.encodedSizeWithTag(8, value.scmType) + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.vcmFlag) + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.casFlag) + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.shortSellFlag) + GreyMarketType.ADAPTER.encodedSizeWithTag(12, value.greyFlag) + StcPart.ADAPTER.encodedSizeWithTag(13, value.stc) + marketdata.SegmentType.RESOLVER.encodedSizeWithTag(14, value.listSector) + ProtoAdapter.UINT32.encodedSizeWithTag(15, value.margin) + ProtoAdapter.DOUBLE.encodedSizeWithTag(16, value.marginRatio) + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.dailyMargin) + ProtoAdapter.DOUBLE.encodedSizeWithTag(18, value.dailyMarginGearing) + ProtoAdapter.UINT32.encodedSizeWithTag(19, value.aStockFlag) + ProtoAdapter.UINT32.encodedSizeWithTag(20, value.hkSecuFlag) + StockInfo2.ADAPTER.encodedSizeWithTag(21, value.stock) + FundInfo2.ADAPTER.encodedSizeWithTag(22, value.fund) + BondInfo2.SERIALIZER.encodedSizeWithTag(23, value.bond) + WarrantInfo2.SERIALIZER.encodedSizeWithTag(24, value.warrant) + IndexInfo2.ADAPTER.encodedSizeWithTag(25, value.index) + SectorInfo2.SERIALIZER.encodedSizeWithTag(26, value.sector) + OptionInfo2.ADAPTER.encodedSizeWithTag(27, value.option) + ProtoAdapter.STRING.encodedSizeWithTag(28, value.spreadTab) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EntityInfo value) throws IOException {
      // Known fields go out in ascending tag order, skipping nulls, and the retained unknown bytes
      // are written last. A decoded message that is re-encoded may therefore place unknown fields
      // after known fields they originally preceded.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      Exchange.RESOLVER.encodeWithTag(writer, 2, value.exchange);
      SecurityType2.ADAPTER.encodeWithTag(writer, 3, value.type1);
      SecurityType3.ADAPTER.encodeWithTag(writer, 4, value.type2);
      SecurityType.ADAPTER.encodeWithTag(writer, 5, value.type3);
      ListingStatus.ADAPTER.encodeWithTag(writer, 6, value.listStatus);
      // Each SecurityName is written as its own tag-7 record, one per list element, in list order.
      SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.secuNames);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.scmType);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.vcmFlag);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.casFlag);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.shortSellFlag);
      GreyMarketType.ADAPTER.encodeWithTag(writer, 12, value.greyFlag);
      StcPart.ADAPTER.encodeWithTag(writer, 13, value.stc);
      marketdata.SegmentType.RESOLVER.encodeWithTag(writer, 14, value.listSector);
      ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.margin);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 16, value.marginRatio);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.dailyMargin);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 18, value.dailyMarginGearing);
      ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.aStockFlag);
      ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.hkSecuFlag);
      StockInfo2.ADAPTER.encodeWithTag(writer, 21, value.stock);
      FundInfo2.ADAPTER.encodeWithTag(writer, 22, value.fund);
      BondInfo2.SERIALIZER.encodeWithTag(writer, 23, value.bond);
      WarrantInfo2.SERIALIZER.encodeWithTag(writer, 24, value.warrant);
      IndexInfo2.ADAPTER.encodeWithTag(writer, 25, value.index);
      SectorInfo2.SERIALIZER.encodeWithTag(writer, 26, value.sector);
      OptionInfo2.ADAPTER.encodeWithTag(writer, 27, value.option);
      ProtoAdapter.STRING.encodeWithTag(writer, 28, value.spreadTab);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EntityInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields when
      // reading ends. nextTag returns -1 once this message's bytes are used up, which ends the
      // loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Scalar tags overwrite: if tag 1 appears twice, the later name wins. This holds for
            // every non-repeated case below.
            builder.setName(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            try {
              builder.setExchange(Exchange.RESOLVER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unrecognized enum values are kept as unknown varint fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              // Same fallback as tag 2. A number SecurityType2 does not know is kept as a tag-3
              // varint in the unknown fields rather than failing the whole decode.
              builder.setType1(SecurityType2.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.setType2(SecurityType3.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.setType3(SecurityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.setListStatus(ListingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            // Appends rather than replaces, so every tag-7 occurrence is kept in wire order. This
            // relies on the Builder constructor having created a mutable list.
            builder.secuNames.add(SecurityName.ADAPTER.decode(reader));
            break;
          }
          case 8: {
            builder.setScmType(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 9: {
            builder.setVcmFlag(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 10: {
            builder.setCasFlag(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 11: {
            builder.setShortSellFlag(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 12: {
            try {
              builder.setGreyFlag(GreyMarketType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: {
            try {
              builder.setStc(StcPart.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: {
            try {
              builder.setListSector(marketdata.SegmentType.RESOLVER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: {
            // No range handling is needed here: UINT32 values above the int range arrive as
            // negative Integers, as described on the margin field.
            builder.setMargin(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 16: {
            builder.setMarginRatio(ProtoAdapter.DOUBLE.decode(reader));
            break;
          }
          case 17: {
            builder.setDailyMargin(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 18: {
            builder.setDailyMarginGearing(ProtoAdapter.DOUBLE.decode(reader));
            break;
          }
          case 19: {
            builder.setAStockFlag(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 20: {
            builder.setHkSecuFlag(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 21: {
            builder.setStock(StockInfo2.ADAPTER.decode(reader));
            break;
          }
          case 22: {
            builder.setFund(FundInfo2.ADAPTER.decode(reader));
            break;
          }
          case 23: {
            builder.setBond(BondInfo2.SERIALIZER.decode(reader));
            break;
          }
          case 24: {
            builder.setWarrant(WarrantInfo2.SERIALIZER.decode(reader));
            break;
          }
          case 25: {
            builder.setIndex(IndexInfo2.ADAPTER.decode(reader));
            break;
          }
          case 26: {
            builder.setSector(SectorInfo2.SERIALIZER.decode(reader));
            break;
          }
          case 27: {
            builder.setOption(OptionInfo2.ADAPTER.decode(reader));
            break;
          }
          case 28: {
            builder.setSpreadTab(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Tags outside 1 to 28 are not dropped. readUnknownField buffers them inside the
            // reader, and the call after the loop returns them.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown enum numbers added earlier through addUnknownField sit ahead of these bytes in the
      // builder's buffer, so re-encoding emits them first.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // No field is required, so build succeeds even for an empty message, and every absent field
      // stays null.
      return builder.build();
    }
  }

  /**
   * Mutable staging object filled either by decode or by callers. Its fields are public and can be
   * assigned directly as well as through the chained setters.
   */
  public static final class Builder extends Message.Builder {
    public String name;

    public Exchange exchange;

    public SecurityType2 type1;

    public SecurityType3 type2;

    public SecurityType type3;

    public ListingStatus listStatus;

    public List<SecurityName> secuNames;

    public Integer scmType;

    public java.lang.Boolean vcmFlag;

    public java.lang.Boolean casFlag;

    public java.lang.Boolean shortSellFlag;

    public GreyMarketType greyFlag;

    public StcPart stc;

    public marketdata.SegmentType listSector;

    public Integer margin;

    public java.lang.Double marginRatio;

    public java.lang.Boolean dailyMargin;

    public java.lang.Double dailyMarginGearing;

    public Integer aStockFlag;

    public Integer hkSecuFlag;

    public StockInfo2 stock;

    public FundInfo2 fund;

    public BondInfo2 bond;

    public WarrantInfo2 warrant;

    public IndexInfo2 index;

    public SectorInfo2 sector;

    public OptionInfo2 option;

    public String spreadTab;

    public Builder() {
      // Starts as a mutable list so decode can add tag-7 entries to it directly. Replacing it with
      // null makes build throw.
      secuNames = Internal.newMutableList();
    }

    /**
     * Each setter stores the value as given, null included, and returns this for chaining. A later
     * call on the same field replaces the earlier value.
     */
    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setExchange(Exchange exchange) {
      this.exchange = exchange;
      return this;
    }

    public Builder setType1(SecurityType2 type1) {
      this.type1 = type1;
      return this;
    }

    public Builder setType2(SecurityType3 type2) {
      this.type2 = type2;
      return this;
    }

    public Builder setType3(SecurityType type3) {
      this.type3 = type3;
      return this;
    }

    public Builder setListStatus(ListingStatus listStatus) {
      this.listStatus = listStatus;
      return this;
    }

    public Builder setScmType(Integer scmType) {
      this.scmType = scmType;
      return this;
    }

    public Builder setVcmFlag(java.lang.Boolean vcmFlag) {
      this.vcmFlag = vcmFlag;
      return this;
    }

    public Builder setCasFlag(java.lang.Boolean casFlag) {
      this.casFlag = casFlag;
      return this;
    }

    public Builder setShortSellFlag(java.lang.Boolean shortSellFlag) {
      this.shortSellFlag = shortSellFlag;
      return this;
    }

    public Builder setGreyFlag(GreyMarketType greyFlag) {
      this.greyFlag = greyFlag;
      return this;
    }

    public Builder setStc(StcPart stc) {
      this.stc = stc;
      return this;
    }

    public Builder setListSector(marketdata.SegmentType listSector) {
      this.listSector = listSector;
      return this;
    }

    /**
     * No range check is made: a negative Integer is accepted and later encoded as a large unsigned
     * value, so -1 goes out as 4294967295.
     */
    public Builder setMargin(Integer margin) {
      this.margin = margin;
      return this;
    }

    public Builder setMarginRatio(java.lang.Double marginRatio) {
      this.marginRatio = marginRatio;
      return this;
    }

    public Builder setDailyMargin(java.lang.Boolean dailyMargin) {
      this.dailyMargin = dailyMargin;
      return this;
    }

    public Builder setDailyMarginGearing(java.lang.Double dailyMarginGearing) {
      this.dailyMarginGearing = dailyMarginGearing;
      return this;
    }

    public Builder setAStockFlag(Integer aStockFlag) {
      this.aStockFlag = aStockFlag;
      return this;
    }

    public Builder setHkSecuFlag(Integer hkSecuFlag) {
      this.hkSecuFlag = hkSecuFlag;
      return this;
    }

    public Builder setStock(StockInfo2 stock) {
      this.stock = stock;
      return this;
    }

    public Builder setFund(FundInfo2 fund) {
      this.fund = fund;
      return this;
    }

    public Builder setBond(BondInfo2 bond) {
      this.bond = bond;
      return this;
    }

    public Builder setWarrant(WarrantInfo2 warrant) {
      this.warrant = warrant;
      return this;
    }

    public Builder setIndex(IndexInfo2 index) {
      this.index = index;
      return this;
    }

    public Builder setSector(SectorInfo2 sector) {
      this.sector = sector;
      return this;
    }

    public Builder setOption(OptionInfo2 option) {
      this.option = option;
      return this;
    }

    public Builder setSpreadTab(String spreadTab) {
      this.spreadTab = spreadTab;
      return this;
    }

    public EntityInfo build() {
      // buildUnknownFields supplies the bytes gathered through addUnknownField and
      // addUnknownFields. These become the message's unknownFields and are written after the known
      // fields when it is encoded.
      return new EntityInfo(this, super.buildUnknownFields());
    }
  }
}
