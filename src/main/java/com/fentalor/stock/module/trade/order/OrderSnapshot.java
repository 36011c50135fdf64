/*
 * Parcelable value holder for one order's limits, amount, ratio, total value, count, side,
 * creation time, id and status, so it can travel in a Bundle or Intent. writeToParcel and the
 * Parcel constructor move the ten fields in the same fixed order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.fentalor.stock.module.trade.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSnapshot implements Parcelable {

    private double highLimit;
    private double lowLimit;
    private double amount;
    private double ratio;
    private double totalValue;
    private int count;
    private int side;
    private long createTime;
    private long orderId;
    private int status;

    public OrderSnapshot() {
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; a
        // field added, removed or reordered on one side only shifts every later value.
        dest.writeDouble(this.highLimit);
        dest.writeDouble(this.lowLimit);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.ratio);
        dest.writeDouble(this.totalValue);
        dest.writeInt(this.count);
        dest.writeInt(this.side);
        dest.writeLong(this.createTime);
        dest.writeLong(this.orderId);
        dest.writeInt(this.status);
    }

    protected OrderSnapshot(Parcel in) {
        this.highLimit = in.readDouble();
        this.lowLimit = in.readDouble();
        this.amount = in.readDouble();
        this.ratio = in.readDouble();
        this.totalValue = in.readDouble();
        this.count = in.readInt();
        this.side = in.readInt();
        this.createTime = in.readLong();
        this.orderId = in.readLong();
        this.status = in.readInt();
    }

    /**
     * Android finds this factory by the field name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<OrderSnapshot> CREATOR = new Parcelable.Creator<OrderSnapshot>() {
        @Override
        public OrderSnapshot[] newArray(int size) {
            return new OrderSnapshot[size];
        }

        @Override
        public OrderSnapshot createFromParcel(Parcel source) {
            return new OrderSnapshot(source);
        }
    };

    public void setLowLimit(double lowLimit) {
        this.lowLimit = lowLimit;
    }
}
