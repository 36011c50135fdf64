/*
 * Broker holding snapshot for a stock: market, symbol, latest time, broker count, total hold
 * ratio, and two lists of Economic entries read from blist and slist. It is both a Gson bean and
 * an Android Parcelable, so instances can also be written to and rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The nested
 * Economic follows the same rule for its four fields.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class EconomicResponse implements Parcelable {
    private String market;
    private String symbol;
    private String latestTime;
    private int brokerCount;
    private int totalHoldRatio;
    @SerializedName("blist")
    private ArrayList<Economic> bList;
    @SerializedName("slist")
    private ArrayList<Economic> sList;


    /**
     * Gson uses this no-argument constructor; the protected Parcel constructor serves CREATOR.
     */
    public EconomicResponse() {
    }

    public int getBrokerCount() {
        return brokerCount;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTotalHoldRatio() {
        return totalHoldRatio;
    }

    public ArrayList<Economic> getbList() {
        return bList;
    }

    public ArrayList<Economic> getsList() {
        return sList;
    }

    public void setBrokerCount(int brokerCount) {
        this.brokerCount = brokerCount;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotalHoldRatio(int totalHoldRatio) {
        this.totalHoldRatio = totalHoldRatio;
    }

    public void setbList(ArrayList<Economic> bList) {
        this.bList = bList;
    }

    public void setsList(ArrayList<Economic> sList) {
        this.sList = sList;
    }


    @Keep
    public static class Economic implements Parcelable {
        /**
         * Economic fields also bind by name; holdRatio is an int and holdVolume a long.
         */
        private String brokerCode;
        private String date;
        private int holdRatio;
        private long holdVolume;

        public Economic() {
        }

        public String getBrokerCode() {
            return brokerCode;
        }

        public String getDate() {
            return date;
        }

        public int getHoldRatio() {
            return holdRatio;
        }

        public long getHoldVolume() {
            return holdVolume;
        }

        public void setBrokerCode(String brokerCode) {
            this.brokerCode = brokerCode;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHoldRatio(int holdRatio) {
            this.holdRatio = holdRatio;
        }

        public void setHoldVolume(long holdVolume) {
            this.holdVolume = holdVolume;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes brokerCode, date, holdRatio and holdVolume in an order that Economic(Parcel)
            // must read back exactly; changing one side alone misreads every later field.
            parcel.writeString(brokerCode);
            parcel.writeString(date);
            parcel.writeInt(holdRatio);
            parcel.writeLong(holdVolume);
        }

        protected Economic(Parcel in) {
            this.brokerCode = in.readString();
            this.date = in.readString();
            this.holdRatio = in.readInt();
            this.holdVolume = in.readLong();
        }

        /**
         * Android finds this public static field by the name CREATOR to rebuild Economic,
         * including when createTypedArrayList below restores each list.
         */
        public static final Creator<Economic> CREATOR = new Creator<Economic>() {
            @Override
            public Economic createFromParcel(Parcel source) {
                return new Economic(source);
            }

            @Override
            public Economic[] newArray(int size) {
                return new Economic[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(market);
        parcel.writeString(symbol);
        parcel.writeString(latestTime);
        parcel.writeInt(brokerCount);
        parcel.writeInt(totalHoldRatio);
        // writeTypedList writes a marker for a null list, so createTypedArrayList restores it as
        // null rather than empty. bList must stay before sList on both sides.
        parcel.writeTypedList(bList);
        parcel.writeTypedList(sList);
    }

    protected EconomicResponse(Parcel in) {
        // Reads mirror writeToParcel: three Strings, two ints, then the two lists.
        this.market = in.readString();
        this.symbol = in.readString();
        this.latestTime = in.readString();
        this.brokerCount = in.readInt();
        this.totalHoldRatio = in.readInt();
        // Economic.CREATOR builds each element through the protected Economic(Parcel) constructor.
        this.bList = in.createTypedArrayList(Economic.CREATOR);
        this.sList = in.createTypedArrayList(Economic.CREATOR);
    }

    /**
     * Lets Android recreate an EconomicResponse from a Parcel; newArray supplies typed arrays of
     * the given size.
     */
    public static final Parcelable.Creator<EconomicResponse> CREATOR = new Parcelable.Creator<EconomicResponse>() {
        @Override
        public EconomicResponse createFromParcel(Parcel source) {
            return new EconomicResponse(source);
        }

        @Override
        public EconomicResponse[] newArray(int size) {
            return new EconomicResponse[size];
        }
    };
}
