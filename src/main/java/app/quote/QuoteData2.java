/*
 * Holds one quote snapshot as an immutable Wire protobuf message and converts it to and from the
 * protobuf wire format. Values enter through the nested Builder, whose build() hands its fields
 * and buffered unknown fields to the constructor. The private adapter, exposed as ADAPTER, decodes
 * bytes by filling a Builder tag by tag, and encodes by writing each non-null field under its tag
 * followed by the retained unknown-field bytes. equals, hashCode and toString walk the same field
 * list, and hashCode caches its result in the instance. A field that is added or renumbered has to
 * be changed in the constructor, Builder, equals, hashCode, toString, encodedSize, encode and
 * decode together.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import quote.BondQuote;

/**
 * A flat record of scalar quote values plus one slot for each instrument-specific sub-message
 * (index, stock, fund, bond, warrant, option, sector). The constructor copies all of them without
 * checks, so any combination of sub-messages can be present, including all of them or none.
 */
public final class QuoteData2 extends Message<QuoteData2, QuoteData2.Builder> {
    /**
     * Instances cannot be turned back into a Builder because newBuilder always throws. To make a
     * changed copy, fill a fresh Builder field by field and call build().
     */
    @Override
    public QuoteData2.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Codec used both for reading and for writing this message. Every instance also hands it to
     * the Message superclass, so Wire's generic encode and decode calls on a QuoteData2 reach
     * QuoteDataAdapter.
     */
    public static final ProtoAdapter<QuoteData2> ADAPTER;
    /**
     * Default constants for the numeric and enum fields. All the Integer ones end up referring to
     * one boxed zero, and all the Long ones to another (see the static block). The constructor
     * never applies them, so an unset field stays null rather than taking these values.
     */
    public static final Integer ZERO_INT;
    public static final Long ZERO_LONG;
    public static final SecurityType DEFAULT_QT_TYPE;
    public static final Long ZERO_LONG_2;
    public static final Long ZERO_LONG_3;
    public static final Long ZERO_LONG_4;
    public static final Long ZERO_LONG_5;
    public static final Long ZERO_LONG_6;
    public static final Long ZERO_LONG_7;
    public static final Long ZERO_LONG_8;
    public static final Long ZERO_LONG_9;
    public static final Long ZERO_LONG_10;
    public static final Integer ZERO_INT_2;
    public static final Integer ZERO_INT_3;
    public static final Long ZERO_LONG_11;
    public static final Long ZERO_LONG_12;
    public static final Long ZERO_LONG_13;
    public static final Long ZERO_LONG_14;
    public static final Long ZERO_LONG_15;
    public static final Long ZERO_LONG_16;
    public static final Long ZERO_LONG_17;
    public static final Integer ZERO_INT_4;
    public static final Integer ZERO_INT_5;
    public static final Integer ZERO_INT_6;
    public static final Long ZERO_LONG_18;
    public static final Long ZERO_LONG_19;
    public static final Long ZERO_LONG_20;
    public static final Long ZERO_LONG_21;
    public static final Long ZERO_LONG_22;
    public static final Long ZERO_LONG_23;
    public static final TradeStatus DEFAULT_TS_STATUS;
    public static final Integer ZERO_INT_7;
    public static final UsDaylightTime DEFAULT_US_TIME;
    public static final Integer ZERO_INT_8;
    public static final Integer ZERO_INT_9;
    public static final Integer ZERO_INT_10;
    public static final Long ZERO_LONG_24;
    public static final Long ZERO_LONG_25;
    /**
     * Each field mirrors one protobuf field and is null when that field was absent from the
     * decoded bytes or never set on the Builder. Callers must check for null before unboxing,
     * since auto-unboxing a null Integer or Long throws NullPointerException.
     */
    public final Integer seq;
    public final Long latestTime;
    /**
     * qtType is decoded with SecurityType.ADAPTER. A wire number with no matching constant leaves
     * qtType null and is kept in the unknown fields instead.
     */
    public final SecurityType qtType;
    /**
     * Most Long fields travel as SINT64 (ZigZag), so small negatives stay short: -1 maps to 1 and
     * 1 maps to 2, each a one-byte varint. The exceptions are latestTime, volume, postVolume,
     * askSize and bidSize, which use UINT64.
     */
    public final Long preClose;
    public final Long open;
    public final Long latestPrice;
    public final Long high;
    public final Long low;
    public final Long close;
    /**
     * volume is a UINT64 plain varint, so 300 takes two bytes. A negative Long would take ten
     * bytes but would still decode back to the same negative value, because the 64 bits are read
     * back unchanged.
     */
    public final Long volume;
    public final Long amount;
    public final Long netChange;
    /**
     * Every Integer field except seq travels as SINT32 (ZigZag). For example, a pctChange of -5 is
     * written as 9, and 5 is written as 10.
     */
    public final Integer pctChange;
    public final Integer amplitude;
    public final Long average;
    public final Long week52High;
    public final Long week52Low;
    public final Long historyHigh;
    public final Long historyLow;
    public final Long upperLimit;
    public final Long lowerLimit;
    public final Integer volumeRatio;
    public final Integer turnoverRate;
    public final Integer qtyUnit;
    public final Long postVolume;
    public final Long postAmount;
    public final Long askPrice;
    public final Long askSize;
    public final Long bidPrice;
    public final Long bidSize;
    /**
     * trdStatus is decoded through TradeStatus.CODEC. A number that the codec does not recognise
     * leaves trdStatus null and ends up in the unknown fields, the same fallback used for qtType
     * and usTime.
     */
    public final TradeStatus trdStatus;
    public final Integer accer;
    /**
     * Sub-messages are written as fields 40 to 46 through each type's own adapter (CODEC for fund,
     * ADAPTER for the others). The constructor assigns references, so the Builder and the built
     * message share the same nested objects.
     */
    public final IndexQuoteData index;
    public final StockQuoteData stock;
    public final FundQuoteData fund;
    public final BondQuote bond;
    public final WarrantQuote warrant;
    public final OptionQuoteData option;
    public final SectorQuoteData sector;
    public final UsDaylightTime usTime;
    public final Integer priceFlag;
    public final Integer pctChngThisYear;
    public final Integer pctChng5Day;
    public final Long netChngThisYear;
    public final Long netChng5Day;

    /**
     * Copies every Builder field into the matching final field, so reassigning a Builder field
     * afterwards does not affect this instance, although nested message objects remain shared. No
     * field is validated or defaulted here. Callers normally reach this through Builder.build(),
     * which supplies the unknown fields the Builder has gathered.
     */
    public QuoteData2(Builder builder, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes. unknownFields() later
        // returns those bytes for equals, hashCode, encodedSize and encode.
        super(ADAPTER, unknownFields);
        this.seq = builder.seq;
        this.latestTime = builder.latestTime;
        this.qtType = builder.qtType;
        this.preClose = builder.preClose;
        this.open = builder.open;
        this.latestPrice = builder.latestPrice;
        this.high = builder.high;
        this.low = builder.low;
        this.close = builder.close;
        this.volume = builder.volume;
        this.amount = builder.amount;
        this.netChange = builder.netChange;
        this.pctChange = builder.pctChange;
        this.amplitude = builder.amplitude;
        this.average = builder.average;
        this.week52High = builder.week52High;
        this.week52Low = builder.week52Low;
        this.historyHigh = builder.historyHigh;
        this.historyLow = builder.historyLow;
        this.upperLimit = builder.upperLimit;
        this.lowerLimit = builder.lowerLimit;
        this.volumeRatio = builder.volumeRatio;
        this.turnoverRate = builder.turnoverRate;
        this.qtyUnit = builder.qtyUnit;
        this.postVolume = builder.postVolume;
        this.postAmount = builder.postAmount;
        this.askPrice = builder.askPrice;
        this.askSize = builder.askSize;
        this.bidPrice = builder.bidPrice;
        this.bidSize = builder.bidSize;
        this.trdStatus = builder.trdStatus;
        this.accer = builder.accer;
        this.index = builder.index;
        this.stock = builder.stock;
        this.fund = builder.fund;
        this.bond = builder.bond;
        this.warrant = builder.warrant;
        this.option = builder.option;
        this.sector = builder.sector;
        this.usTime = builder.usTime;
        this.priceFlag = builder.priceFlag;
        this.pctChngThisYear = builder.pctChngThisYear;
        this.pctChng5Day = builder.pctChng5Day;
        this.netChngThisYear = builder.netChngThisYear;
        this.netChng5Day = builder.netChng5Day;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match exactly and every field pair
     * is equal under Internal.equals, which treats two nulls as equal and null against a value as
     * different. So a message whose qtType number was unrecognised differs from one where qtType
     * was simply absent, because only the first carries that number in its unknown fields.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuoteData2)) {
            return false;
        }
        QuoteData2 o = (QuoteData2) other;
        // The unknown-field comparison comes first, followed by the fields in declaration order.
        // Since && stops at the first mismatch, this order affects only how much work is done, not
        // the outcome.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.seq, o.seq) && Internal.equals(this.latestTime, o.latestTime) && Internal.equals(this.qtType, o.qtType) && Internal.equals(this.preClose, o.preClose) && Internal.equals(this.open, o.open) && Internal.equals(this.latestPrice, o.latestPrice) && Internal.equals(this.high, o.high) && Internal.equals(this.low, o.low) && Internal.equals(this.close, o.close) && Internal.equals(this.volume, o.volume) && Internal.equals(this.amount, o.amount) && Internal.equals(this.netChange, o.netChange) && Internal.equals(this.pctChange, o.pctChange) && Internal.equals(this.amplitude, o.amplitude) && Internal.equals(this.average, o.average) && Internal.equals(this.week52High, o.week52High) && Internal.equals(this.week52Low, o.week52Low) && Internal.equals(this.historyHigh, o.historyHigh) && Internal.equals(this.historyLow, o.historyLow) && Internal.equals(this.upperLimit, o.upperLimit) && Internal.equals(this.lowerLimit, o.lowerLimit) && Internal.equals(this.volumeRatio, o.volumeRatio) && Internal.equals(this.turnoverRate, o.turnoverRate) && Internal.equals(this.qtyUnit, o.qtyUnit) && Internal.equals(this.postVolume, o.postVolume) && Internal.equals(this.postAmount, o.postAmount) && Internal.equals(this.askPrice, o.askPrice) && Internal.equals(this.askSize, o.askSize) && Internal.equals(this.bidPrice, o.bidPrice) && Internal.equals(this.bidSize, o.bidSize) && Internal.equals(this.trdStatus, o.trdStatus) && Internal.equals(this.accer, o.accer) && Internal.equals(this.index, o.index) && Internal.equals(this.stock, o.stock) && Internal.equals(this.fund, o.fund) && Internal.equals(this.bond, o.bond) && Internal.equals(this.warrant, o.warrant) && Internal.equals(this.option, o.option) && Internal.equals(this.sector, o.sector) && Internal.equals(this.usTime, o.usTime) && Internal.equals(this.priceFlag, o.priceFlag) && Internal.equals(this.pctChngThisYear, o.pctChngThisYear) && Internal.equals(this.pctChng5Day, o.pctChng5Day) && Internal.equals(this.netChngThisYear, o.netChngThisYear) && Internal.equals(this.netChng5Day, o.netChng5Day)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the unknown-field hash and then each field, in declaration order, into a running value
     * as h = h * 37 + fieldHash, using 0 for a null field. The result is kept in the inherited
     * hashCode field so later calls skip the work. Null handling and field coverage match equals,
     * so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        // A stored 0 means "not computed yet". A message whose hash really comes out as 0 is
        // therefore recomputed on every call, and the answer is the same each time because every
        // input is final.
        int result = this.hashCode;
        if (result == 0) {
            int i;
            // Worked example: with an unknown-field hash u and seq = 5, this gives u*37 + 5. If
            // latestTime is 7, the next step gives (u*37 + 5)*37 + 7, and each null field after
            // that multiplies by 37 and adds 0. int overflow simply wraps around.
            int hashCode = (unknownFields().hashCode() * 37) + (this.seq != null ? this.seq.hashCode() : 0);
            // i is reused for every field's hash. The null check matters because calling
            // hashCode() on a null field would throw.
            if (this.latestTime != null) {
                i = this.latestTime.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.qtType != null) {
                i = this.qtType.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.preClose != null) {
                i = this.preClose.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.open != null) {
                i = this.open.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.latestPrice != null) {
                i = this.latestPrice.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.high != null) {
                i = this.high.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.low != null) {
                i = this.low.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.close != null) {
                i = this.close.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.volume != null) {
                i = this.volume.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.amount != null) {
                i = this.amount.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.netChange != null) {
                i = this.netChange.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.pctChange != null) {
                i = this.pctChange.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.amplitude != null) {
                i = this.amplitude.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.average != null) {
                i = this.average.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.week52High != null) {
                i = this.week52High.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.week52Low != null) {
                i = this.week52Low.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.historyHigh != null) {
                i = this.historyHigh.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.historyLow != null) {
                i = this.historyLow.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.upperLimit != null) {
                i = this.upperLimit.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.lowerLimit != null) {
                i = this.lowerLimit.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.volumeRatio != null) {
                i = this.volumeRatio.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.turnoverRate != null) {
                i = this.turnoverRate.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.qtyUnit != null) {
                i = this.qtyUnit.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.postVolume != null) {
                i = this.postVolume.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.postAmount != null) {
                i = this.postAmount.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.askPrice != null) {
                i = this.askPrice.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.askSize != null) {
                i = this.askSize.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.bidPrice != null) {
                i = this.bidPrice.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.bidSize != null) {
                i = this.bidSize.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.trdStatus != null) {
                i = this.trdStatus.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.accer != null) {
                i = this.accer.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.index != null) {
                i = this.index.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.stock != null) {
                i = this.stock.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.fund != null) {
                i = this.fund.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.bond != null) {
                i = this.bond.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.warrant != null) {
                i = this.warrant.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.option != null) {
                i = this.option.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.sector != null) {
                i = this.sector.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.usTime != null) {
                i = this.usTime.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.priceFlag != null) {
                i = this.priceFlag.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.pctChngThisYear != null) {
                i = this.pctChngThisYear.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.pctChng5Day != null) {
                i = this.pctChng5Day.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.netChngThisYear != null) {
                i = this.netChngThisYear.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode * 37) + i;
            if (this.netChng5Day != null) {
                i = this.netChng5Day.hashCode();
            } else {
                i = 0;
            }
            // The last field writes straight into result instead of the running hashCode variable,
            // so the value returned and cached below still includes netChng5Day.
            result = (hashCode * 37) + i;
            // Concurrent first callers may each compute and store the value, but they all store
            // the same number, because it depends only on final data.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Builds "QuoteData{...}", listing only the non-null fields, in declaration order, each as ",
     * name=value". Nested messages are rendered through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry starts with ", " so the first one needs no special case. The leading
        // separator is removed at the end by the replace call.
        if (this.seq != null) {
            builder.append(", seq=").append(this.seq);
        }
        if (this.latestTime != null) {
            builder.append(", latestTime=").append(this.latestTime);
        }
        if (this.qtType != null) {
            builder.append(", qtType=").append(this.qtType);
        }
        if (this.preClose != null) {
            builder.append(", preClose=").append(this.preClose);
        }
        if (this.open != null) {
            builder.append(", open=").append(this.open);
        }
        if (this.latestPrice != null) {
            builder.append(", latestPrice=").append(this.latestPrice);
        }
        if (this.high != null) {
            builder.append(", high=").append(this.high);
        }
        if (this.low != null) {
            builder.append(", low=").append(this.low);
        }
        if (this.close != null) {
            builder.append(", close=").append(this.close);
        }
        if (this.volume != null) {
            builder.append(", volume=").append(this.volume);
        }
        if (this.amount != null) {
            builder.append(", amount=").append(this.amount);
        }
        if (this.netChange != null) {
            // Some labels are shorter than the field names: netChange prints as netchng, pctChange
            // as pctchng, amplitude as amp and average as avg. Anything that reads this text has
            // to expect those labels.
            builder.append(", netchng=").append(this.netChange);
        }
        if (this.pctChange != null) {
            builder.append(", pctchng=").append(this.pctChange);
        }
        if (this.amplitude != null) {
            builder.append(", amp=").append(this.amplitude);
        }
        if (this.average != null) {
            builder.append(", avg=").append(this.average);
        }
        if (this.week52High != null) {
            builder.append(", week52High=").append(this.week52High);
        }
        if (this.week52Low != null) {
            builder.append(", week52Low=").append(this.week52Low);
        }
        if (this.historyHigh != null) {
            builder.append(", historyHigh=").append(this.historyHigh);
        }
        if (this.historyLow != null) {
            builder.append(", historyLow=").append(this.historyLow);
        }
        if (this.upperLimit != null) {
            builder.append(", upperLimit=").append(this.upperLimit);
        }
        if (this.lowerLimit != null) {
            builder.append(", lowerLimit=").append(this.lowerLimit);
        }
        if (this.volumeRatio != null) {
            builder.append(", volumeRatio=").append(this.volumeRatio);
        }
        if (this.turnoverRate != null) {
            builder.append(", turnoverRate=").append(this.turnoverRate);
        }
        if (this.qtyUnit != null) {
            builder.append(", qtyUnit=").append(this.qtyUnit);
        }
        if (this.postVolume != null) {
            builder.append(", postVolume=").append(this.postVolume);
        }
        if (this.postAmount != null) {
            builder.append(", postAmount=").append(this.postAmount);
        }
        if (this.askPrice != null) {
            builder.append(", askPrice=").append(this.askPrice);
        }
        if (this.askSize != null) {
            builder.append(", askSize=").append(this.askSize);
        }
        if (this.bidPrice != null) {
            builder.append(", bidPrice=").append(this.bidPrice);
        }
        if (this.bidSize != null) {
            builder.append(", bidSize=").append(this.bidSize);
        }
        if (this.trdStatus != null) {
            builder.append(", trdStatus=").append(this.trdStatus);
        }
        if (this.accer != null) {
            builder.append(", accer=").append(this.accer);
        }
        if (this.index != null) {
            builder.append(", index=").append(this.index);
        }
        if (this.stock != null) {
            builder.append(", stock=").append(this.stock);
        }
        if (this.fund != null) {
            builder.append(", fund=").append(this.fund);
        }
        if (this.bond != null) {
            builder.append(", bond=").append(this.bond);
        }
        if (this.warrant != null) {
            builder.append(", warrant=").append(this.warrant);
        }
        if (this.option != null) {
            builder.append(", option=").append(this.option);
        }
        if (this.sector != null) {
            builder.append(", sector=").append(this.sector);
        }
        if (this.usTime != null) {
            builder.append(", usTime=").append(this.usTime);
        }
        if (this.priceFlag != null) {
            builder.append(", priceFlag=").append(this.priceFlag);
        }
        if (this.pctChngThisYear != null) {
            builder.append(", pctChngThisYear=").append(this.pctChngThisYear);
        }
        if (this.pctChng5Day != null) {
            builder.append(", pctChng5Day=").append(this.pctChng5Day);
        }
        if (this.netChngThisYear != null) {
            builder.append(", netChngThisYear=").append(this.netChngThisYear);
        }
        if (this.netChng5Day != null) {
            builder.append(", netChng5Day=").append(this.netChng5Day);
        }
        // replace(0, 2, ...) swaps the first ", " for the prefix; for example, a message with only
        // seq = 3 set gives ", seq=3", which becomes "QuoteData{seq=3}". With every field null the
        // builder is empty, and StringBuilder.replace clamps the end index to the length, so the
        // result is "QuoteData{}" rather than an exception. The printed name is QuoteData.
        return builder.replace(0, 2, "QuoteData{").append('}').toString();
    }

    static {
        // Assigned first because every constructor call passes ADAPTER to the superclass, so it
        // has to be non-null before any instance is built.
        ADAPTER = new QuoteDataAdapter();
        // Integer.valueOf(0) and Long.valueOf(0) return the cached boxed zeros, so these are the
        // same objects that autoboxing 0 produces elsewhere.
        ZERO_INT = Integer.valueOf(0);
        ZERO_LONG = Long.valueOf(0);
        // The enum defaults are QT_NONE, TS_UNKNOWN and US_UNKNOWN_TIME. Like the numeric zeros,
        // they are never substituted for a null qtType, trdStatus or usTime in this class.
        DEFAULT_QT_TYPE = SecurityType.QT_NONE;
        // Each ZERO_LONG_n and ZERO_INT_n copies the constant assigned just before it, so every
        // Long constant ends up pointing at ZERO_LONG and every Integer constant at ZERO_INT. The
        // order of these lines has to stay as it is, because reading a static final field by
        // simple name before it is definitely assigned is a compile error.
        ZERO_LONG_2 = ZERO_LONG;
        ZERO_LONG_3 = ZERO_LONG_2;
        ZERO_LONG_4 = ZERO_LONG_3;
        ZERO_LONG_5 = ZERO_LONG_4;
        ZERO_LONG_6 = ZERO_LONG_5;
        ZERO_LONG_7 = ZERO_LONG_6;
        ZERO_LONG_8 = ZERO_LONG_7;
        ZERO_LONG_9 = ZERO_LONG_8;
        ZERO_LONG_10 = ZERO_LONG_9;
        ZERO_INT_2 = ZERO_INT;
        ZERO_INT_3 = ZERO_INT_2;
        ZERO_LONG_11 = ZERO_LONG_10;
        ZERO_LONG_12 = ZERO_LONG_11;
        ZERO_LONG_13 = ZERO_LONG_12;
        ZERO_LONG_14 = ZERO_LONG_13;
        ZERO_LONG_15 = ZERO_LONG_14;
        ZERO_LONG_16 = ZERO_LONG_15;
        ZERO_LONG_17 = ZERO_LONG_16;
        ZERO_INT_4 = ZERO_INT_3;
        ZERO_INT_5 = ZERO_INT_4;
        ZERO_INT_6 = ZERO_INT_5;
        ZERO_LONG_18 = ZERO_LONG_17;
        ZERO_LONG_19 = ZERO_LONG_18;
        ZERO_LONG_20 = ZERO_LONG_19;
        ZERO_LONG_21 = ZERO_LONG_20;
        ZERO_LONG_22 = ZERO_LONG_21;
        ZERO_LONG_23 = ZERO_LONG_22;
        DEFAULT_TS_STATUS = TradeStatus.TS_UNKNOWN;
        ZERO_INT_7 = ZERO_INT_6;
        DEFAULT_US_TIME = UsDaylightTime.US_UNKNOWN_TIME;
        ZERO_INT_8 = ZERO_INT_7;
        ZERO_INT_9 = ZERO_INT_8;
        ZERO_INT_10 = ZERO_INT_9;
        ZERO_LONG_24 = ZERO_LONG_23;
        ZERO_LONG_25 = ZERO_LONG_24;
    }

    /**
     * Mutable staging area, filled either by decode or by callers, and its public fields may also
     * be set directly instead of through the setters. Nothing here is validated. The field values
     * are read at the moment build() is called.
     */
    public static final class Builder extends Message.Builder<QuoteData2, Builder> {
        /**
         * The fields are declared in a different order from the message's, which has no effect
         * because the constructor copies them by name.
         */
        public FundQuoteData fund;
        public OptionQuoteData option;
        public SectorQuoteData sector;
        public StockQuoteData stock;
        public WarrantQuote warrant;
        public Integer priceFlag;
        public Integer pctChngThisYear;
        public Integer pctChng5Day;
        public Integer accer;
        public Integer volumeRatio;
        public Integer turnoverRate;
        public Integer qtyUnit;
        public Integer seq;
        public BondQuote bond;
        public Long netChng5Day;
        public Long netChngThisYear;
        public Long latestTime;
        public Long preClose;
        public Long open;
        public Long latestPrice;
        public Long high;
        public Long low;
        public Long close;
        public Long volume;
        public Long amount;
        public Long netChange;
        public Long average;
        public Long week52High;
        public Long week52Low;
        public Long historyHigh;
        public Long historyLow;
        public Long upperLimit;
        public Long lowerLimit;
        public Long postVolume;
        public Long postAmount;
        public Long askPrice;
        public Long askSize;
        public Long bidPrice;
        public Long bidSize;
        public SecurityType qtType;
        public IndexQuoteData index;
        public Integer amplitude;
        public TradeStatus trdStatus;
        public UsDaylightTime usTime;
        public Integer pctChange;

        /**
         * Passes this Builder plus the unknown fields gathered by addUnknownField and
         * addUnknownFields to the constructor. During decode, those unknown fields are the
         * unrecognised enum numbers and any unknown tags.
         */
        public QuoteData2 build() {
            return new QuoteData2(this, super.buildUnknownFields());
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained, e.g. new Builder().setSeq(1).setLatestPrice(100L).build(). Passing null clears
         * a field, which is then left out of encoding.
         */
        public Builder setSeq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder setQtType(SecurityType qtType) {
            this.qtType = qtType;
            return this;
        }

        public Builder setPreClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public Builder setOpen(Long open) {
            this.open = open;
            return this;
        }

        public Builder setLatestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }

        public Builder setHigh(Long high) {
            this.high = high;
            return this;
        }

        public Builder setLow(Long low) {
            this.low = low;
            return this;
        }

        public Builder setClose(Long close) {
            this.close = close;
            return this;
        }

        public Builder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setNetChange(Long netChange) {
            this.netChange = netChange;
            return this;
        }

        public Builder setPctChange(Integer pctChange) {
            this.pctChange = pctChange;
            return this;
        }

        public Builder setAmplitude(Integer amplitude) {
            this.amplitude = amplitude;
            return this;
        }

        public Builder setAverage(Long average) {
            this.average = average;
            return this;
        }

        public Builder setWeek52High(Long week52High) {
            this.week52High = week52High;
            return this;
        }

        public Builder setWeek52Low(Long week52Low) {
            this.week52Low = week52Low;
            return this;
        }

        public Builder setHistoryHigh(Long historyHigh) {
            this.historyHigh = historyHigh;
            return this;
        }

        public Builder setHistoryLow(Long historyLow) {
            this.historyLow = historyLow;
            return this;
        }

        public Builder setUpperLimit(Long upperLimit) {
            this.upperLimit = upperLimit;
            return this;
        }

        public Builder setLowerLimit(Long lowerLimit) {
            this.lowerLimit = lowerLimit;
            return this;
        }

        public Builder setVolumeRatio(Integer volumeRatio) {
            this.volumeRatio = volumeRatio;
            return this;
        }

        public Builder setTurnoverRate(Integer turnoverRate) {
            this.turnoverRate = turnoverRate;
            return this;
        }

        public Builder setQtyUnit(Integer qtyUnit) {
            this.qtyUnit = qtyUnit;
            return this;
        }

        public Builder setPostVolume(Long postVolume) {
            this.postVolume = postVolume;
            return this;
        }

        public Builder setPostAmount(Long postAmount) {
            this.postAmount = postAmount;
            return this;
        }

        public Builder setAskPrice(Long askPrice) {
            this.askPrice = askPrice;
            return this;
        }

        public Builder setAskSize(Long askSize) {
            this.askSize = askSize;
            return this;
        }

        public Builder setBidPrice(Long bidPrice) {
            this.bidPrice = bidPrice;
            return this;
        }

        public Builder setBidSize(Long bidSize) {
            this.bidSize = bidSize;
            return this;
        }

        public Builder setTrdStatus(TradeStatus trdStatus) {
            this.trdStatus = trdStatus;
            return this;
        }

        public Builder setAccer(Integer accer) {
            this.accer = accer;
            return this;
        }

        /**
         * Nested messages are stored as given, not copied, so the built QuoteData2 refers to the
         * same object.
         */
        public Builder setIndex(IndexQuoteData index) {
            this.index = index;
            return this;
        }

        public Builder setStock(StockQuoteData stock) {
            this.stock = stock;
            return this;
        }

        public Builder setFund(FundQuoteData fund) {
            this.fund = fund;
            return this;
        }

        public Builder setBond(BondQuote bond) {
            this.bond = bond;
            return this;
        }

        public Builder setWarrant(WarrantQuote warrant) {
            this.warrant = warrant;
            return this;
        }

        public Builder setOption(OptionQuoteData option) {
            this.option = option;
            return this;
        }

        public Builder setSector(SectorQuoteData sector) {
            this.sector = sector;
            return this;
        }

        public Builder setUsTime(UsDaylightTime usTime) {
            this.usTime = usTime;
            return this;
        }

        public Builder setPriceFlag(Integer priceFlag) {
            this.priceFlag = priceFlag;
            return this;
        }

        public Builder setPctChngThisYear(Integer pctChngThisYear) {
            this.pctChngThisYear = pctChngThisYear;
            return this;
        }

        public Builder setPctChng5Day(Integer pctChng5Day) {
            this.pctChng5Day = pctChng5Day;
            return this;
        }

        public Builder setNetChngThisYear(Long netChngThisYear) {
            this.netChngThisYear = netChngThisYear;
            return this;
        }

        public Builder setNetChng5Day(Long netChng5Day) {
            this.netChng5Day = netChng5Day;
            return this;
        }
    }

    /**
     * Binary codec for QuoteData2. encodedSize and encode must list the same fields, tags and
     * adapters, because the length prefix written for an embedded QuoteData2 comes from
     * encodedSize while the bytes that follow come from encode. decode must map every tag back to
     * the same adapter.
     */
    private static final class QuoteDataAdapter extends ProtoAdapter<QuoteData2> {
     /**
      * Redaction is not supported here: this method always throws UnsupportedOperationException.
      */
     @Override
     public QuoteData2 redact(QuoteData2 value) {
      throw new UnsupportedOperationException();
     }

        /**
         * LENGTH_DELIMITED tells Wire to write this message as a length-prefixed field when it is
         * nested inside another message.
         */
        public QuoteDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, QuoteData2.class);
        }

        /**
         * Sums each field's key-plus-value size, where encodedSizeWithTag gives 0 for a null
         * field, matching encode, which writes nothing for it. A key is (field number << 3) | wire
         * type, so fields 1 to 15 need a one-byte key and field 16 upward needs two. For example,
         * week52High = -1 on field 16 costs 2 + 1 = 3 bytes, since ZigZag turns -1 into 1.
         */
        @Override
        public int encodedSize(QuoteData2 value) {
            // The unknown-field bytes are counted as they stand, because encode copies them out
            // verbatim at the end.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.seq) + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.latestTime) + SecurityType.ADAPTER.encodedSizeWithTag(3, value.qtType) + ProtoAdapter.SINT64.encodedSizeWithTag(4, value.preClose) + ProtoAdapter.SINT64.encodedSizeWithTag(5, value.open) + ProtoAdapter.SINT64.encodedSizeWithTag(6, value.latestPrice) + ProtoAdapter.SINT64.encodedSizeWithTag(7, value.high) + ProtoAdapter.SINT64.encodedSizeWithTag(8, value.low) + ProtoAdapter.SINT64.encodedSizeWithTag(9, value.close) + ProtoAdapter.UINT64.encodedSizeWithTag(10, value.volume) + ProtoAdapter.SINT64.encodedSizeWithTag(11, value.amount) + ProtoAdapter.SINT64.encodedSizeWithTag(12, value.netChange) + ProtoAdapter.SINT32.encodedSizeWithTag(13, value.pctChange) + ProtoAdapter.SINT32.encodedSizeWithTag(14, value.amplitude) + ProtoAdapter.SINT64.encodedSizeWithTag(15, value.average) + ProtoAdapter.SINT64.encodedSizeWithTag(16, value.week52High) + ProtoAdapter.SINT64.encodedSizeWithTag(17, value.week52Low) + ProtoAdapter.SINT64.encodedSizeWithTag(18, value.historyHigh) + ProtoAdapter.SINT64.encodedSizeWithTag(19, value.historyLow) + ProtoAdapter.SINT64.encodedSizeWithTag(20, value.upperLimit) + ProtoAdapter.SINT64.encodedSizeWithTag(21, value.lowerLimit) + ProtoAdapter.SINT32.encodedSizeWithTag(22, value.volumeRatio) + ProtoAdapter.SINT32.encodedSizeWithTag(23, value.turnoverRate) + ProtoAdapter.SINT32.encodedSizeWithTag(24, value.qtyUnit) + ProtoAdapter.UINT64.encodedSizeWithTag(25, value.postVolume) + ProtoAdapter.SINT64.encodedSizeWithTag(26, value.postAmount) + ProtoAdapter.SINT64.encodedSizeWithTag(30, value.askPrice) + ProtoAdapter.UINT64.encodedSizeWithTag(31, value.askSize) + ProtoAdapter.SINT64.encodedSizeWithTag(32, value.bidPrice) + ProtoAdapter.UINT64.encodedSizeWithTag(33, value.bidSize) + TradeStatus.CODEC.encodedSizeWithTag(34, value.trdStatus) + ProtoAdapter.SINT32.encodedSizeWithTag(36, value.accer) + IndexQuoteData.ADAPTER.encodedSizeWithTag(40, value.index) + StockQuoteData.ADAPTER.encodedSizeWithTag(41, value.stock) + FundQuoteData.CODEC.encodedSizeWithTag(42, value.fund) + BondQuote.ADAPTER.encodedSizeWithTag(43, value.bond) + WarrantQuote.ADAPTER.encodedSizeWithTag(44, value.warrant) + OptionQuoteData.ADAPTER.encodedSizeWithTag(45, value.option) + SectorQuoteData.ADAPTER.encodedSizeWithTag(46, value.sector) + UsDaylightTime.ADAPTER.encodedSizeWithTag(50, value.usTime) + ProtoAdapter.SINT32.encodedSizeWithTag(51, value.priceFlag) + ProtoAdapter.SINT32.encodedSizeWithTag(52, value.pctChngThisYear) + ProtoAdapter.SINT32.encodedSizeWithTag(53, value.pctChng5Day) + ProtoAdapter.SINT64.encodedSizeWithTag(54, value.netChngThisYear) + ProtoAdapter.SINT64.encodedSizeWithTag(55, value.netChng5Day) + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order, skipping every null, then appends the retained
         * unknown-field bytes unchanged.
         */
        @Override
        public void encode(ProtoWriter writer, QuoteData2 value) throws IOException {
            // seq goes out as UINT32, so a negative Integer is written as a five-byte varint of
            // its unsigned 32-bit value. Decoding gives the same negative Integer back.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.seq);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.latestTime);
            SecurityType.ADAPTER.encodeWithTag(writer, 3, value.qtType);
            ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.preClose);
            ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.open);
            ProtoAdapter.SINT64.encodeWithTag(writer, 6, value.latestPrice);
            ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.high);
            ProtoAdapter.SINT64.encodeWithTag(writer, 8, value.low);
            ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.close);
            ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.volume);
            ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.amount);
            ProtoAdapter.SINT64.encodeWithTag(writer, 12, value.netChange);
            ProtoAdapter.SINT32.encodeWithTag(writer, 13, value.pctChange);
            ProtoAdapter.SINT32.encodeWithTag(writer, 14, value.amplitude);
            ProtoAdapter.SINT64.encodeWithTag(writer, 15, value.average);
            ProtoAdapter.SINT64.encodeWithTag(writer, 16, value.week52High);
            ProtoAdapter.SINT64.encodeWithTag(writer, 17, value.week52Low);
            ProtoAdapter.SINT64.encodeWithTag(writer, 18, value.historyHigh);
            ProtoAdapter.SINT64.encodeWithTag(writer, 19, value.historyLow);
            ProtoAdapter.SINT64.encodeWithTag(writer, 20, value.upperLimit);
            ProtoAdapter.SINT64.encodeWithTag(writer, 21, value.lowerLimit);
            ProtoAdapter.SINT32.encodeWithTag(writer, 22, value.volumeRatio);
            ProtoAdapter.SINT32.encodeWithTag(writer, 23, value.turnoverRate);
            ProtoAdapter.SINT32.encodeWithTag(writer, 24, value.qtyUnit);
            ProtoAdapter.UINT64.encodeWithTag(writer, 25, value.postVolume);
            ProtoAdapter.SINT64.encodeWithTag(writer, 26, value.postAmount);
            // Field numbers 27 to 29, 35, 37 to 39 and 47 to 49 are never written by this class.
            // Decoded bytes with those tags come back out only through the unknown fields.
            ProtoAdapter.SINT64.encodeWithTag(writer, 30, value.askPrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 31, value.askSize);
            ProtoAdapter.SINT64.encodeWithTag(writer, 32, value.bidPrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 33, value.bidSize);
            TradeStatus.CODEC.encodeWithTag(writer, 34, value.trdStatus);
            ProtoAdapter.SINT32.encodeWithTag(writer, 36, value.accer);
            IndexQuoteData.ADAPTER.encodeWithTag(writer, 40, value.index);
            StockQuoteData.ADAPTER.encodeWithTag(writer, 41, value.stock);
            FundQuoteData.CODEC.encodeWithTag(writer, 42, value.fund);
            BondQuote.ADAPTER.encodeWithTag(writer, 43, value.bond);
            WarrantQuote.ADAPTER.encodeWithTag(writer, 44, value.warrant);
            OptionQuoteData.ADAPTER.encodeWithTag(writer, 45, value.option);
            SectorQuoteData.ADAPTER.encodeWithTag(writer, 46, value.sector);
            UsDaylightTime.ADAPTER.encodeWithTag(writer, 50, value.usTime);
            ProtoAdapter.SINT32.encodeWithTag(writer, 51, value.priceFlag);
            ProtoAdapter.SINT32.encodeWithTag(writer, 52, value.pctChngThisYear);
            ProtoAdapter.SINT32.encodeWithTag(writer, 53, value.pctChng5Day);
            ProtoAdapter.SINT64.encodeWithTag(writer, 54, value.netChngThisYear);
            ProtoAdapter.SINT64.encodeWithTag(writer, 55, value.netChng5Day);
            // Unknown fields always come last, so a decoded and re-encoded message can list its
            // fields in a different order from the input. For example, an unrecognised qtType
            // number moves behind all known fields. Protobuf readers accept fields in any order.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag by tag into a fresh Builder until the reader reports the end of this message,
         * then builds. Fields that never appear stay null in the result.
         */
        @Override
        public QuoteData2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be passed back to endMessageAndGetUnknownFields
            // so the reader closes this message's scope. This matters when the message is nested
            // inside another one.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the current message's bytes are used up; any other value
                // is a field number.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag occurs more than once, the setter simply overwrites the
                            // earlier value, so the last occurrence wins.
                            builder.setSeq(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 3:
                            // A numeric value that no SecurityType constant matches is stored as a
                            // VARINT unknown field under the same tag. The qtType field is then
                            // left unset, but re-encoding writes the original number back out.
                            try {
                                builder.setQtType(SecurityType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 4:
                            builder.setPreClose(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 5:
                            builder.setOpen(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 6:
                            builder.setLatestPrice(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 7:
                            builder.setHigh(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 8:
                            builder.setLow(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 9:
                            builder.setClose(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 10:
                            builder.setVolume(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 11:
                            builder.setAmount(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 12:
                            builder.setNetChange(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 13:
                            builder.setPctChange(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 14:
                            builder.setAmplitude(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 15:
                            builder.setAverage(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 16:
                            builder.setWeek52High(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 17:
                            builder.setWeek52Low(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 18:
                            builder.setHistoryHigh(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 19:
                            builder.setHistoryLow(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 20:
                            builder.setUpperLimit(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 21:
                            builder.setLowerLimit(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 22:
                            builder.setVolumeRatio(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 23:
                            builder.setTurnoverRate(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 24:
                            builder.setQtyUnit(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 25:
                            builder.setPostVolume(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 26:
                            builder.setPostAmount(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 30:
                            builder.setAskPrice(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 31:
                            builder.setAskSize(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 32:
                            builder.setBidPrice(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 33:
                            builder.setBidSize(ProtoAdapter.UINT64.decode(reader));
                            break;
                        // An unrecognised TradeStatus number is moved into the unknown fields as a
                        // VARINT under tag 34, and trdStatus stays null, so the number is written
                        // back out on re-encoding.
                        case 34:
                            try {
                                builder.setTrdStatus((TradeStatus) TradeStatus.CODEC.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        case 36:
                            builder.setAccer(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 40:
                            // For the nested messages too, a later occurrence of the same tag
                            // replaces the earlier one, and the two are not merged field by field.
                            builder.setIndex(IndexQuoteData.ADAPTER.decode(reader));
                            break;
                        case 41:
                            builder.setStock(StockQuoteData.ADAPTER.decode(reader));
                            break;
                        case 42:
                            // fund is decoded through FundQuoteData.CODEC, the same object that
                            // encode and encodedSize use for tag 42.
                            builder.setFund((FundQuoteData) FundQuoteData.CODEC.decode(reader));
                            break;
                        case 43:
                            builder.setBond(BondQuote.ADAPTER.decode(reader));
                            break;
                        case 44:
                            builder.setWarrant(WarrantQuote.ADAPTER.decode(reader));
                            break;
                        case 45:
                            builder.setOption(OptionQuoteData.ADAPTER.decode(reader));
                            break;
                        case 46:
                            builder.setSector(SectorQuoteData.ADAPTER.decode(reader));
                            break;
                        case 50:
                            // Same treatment as for qtType: an unrecognised UsDaylightTime number is kept
                            // as an unknown field, and usTime stays null.
                            try {
                                builder.setUsTime(UsDaylightTime.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e3) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e3.value);
                                break;
                            }
                        case 51:
                            builder.setPriceFlag(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 52:
                            builder.setPctChngThisYear(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 53:
                            builder.setPctChng5Day(ProtoAdapter.SINT32.decode(reader));
                            break;
                        case 54:
                            builder.setNetChngThisYear(ProtoAdapter.SINT64.decode(reader));
                            break;
                        case 55:
                            builder.setNetChng5Day(ProtoAdapter.SINT64.decode(reader));
                            break;
                        // Any other tag, including the gaps in the numbering, is read and retained
                        // by the reader. Its bytes then land in unknownFields and are written out
                        // again by encode.
                        default:
                            reader.readUnknownField(tag);
                            break;
                    }
                } else {
                    // Appends the bytes collected by readUnknownField after any enum fallbacks
                    // added during the loop, then builds the immutable result.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }
    }
}
