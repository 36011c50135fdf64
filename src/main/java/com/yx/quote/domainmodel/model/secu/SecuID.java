/*
 * Identifies a security by a market string and a code string, joins them into one id, compares
 * identities with a case-insensitive code, and can be passed through an Android Parcel.
 */
package com.yx.quote.domainmodel.model.secu;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.quote.domainmodel.base.DomainModelObject;

public class SecuID extends DomainModelObject implements Parcelable {

  protected String market;
  protected String code;

  public SecuID (String market, String code) {
    this.market = market;
    this.code = code;
  }

  public String getCode () {
    return code;
  }

  /**
   * Delegates to buildId; for example, market "M" and code "12" give "M12", and a null part
   * appears as the text null.
   */
  public String getId () {
    return buildId(market, code);
  }

  public String getMarket () {
    return market;
  }


  /**
   * When equals returns false, compares fields: market must match exactly and code ignoring case,
   * so "ab" matches "AB". other must be non-null, since other.market is read directly.
   */
  public boolean equalsId (SecuID other) {
    if(equals(other)) {
      return true;
    }else{
      if (market != null && market.equals(other.market) && code != null && code.equalsIgnoreCase(other.code)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Requires this object's market and code to be non-null; null arguments simply yield false.
   */
  public boolean equalsId (String market, String code) {
    return this.market.equals(market) && this.code.equalsIgnoreCase(code);
  }

  @Override
  public String toString () {
    return "SecuID{" +
            "market=" + market +
            ", code='" + code + '\'' +
            '}';
  }

  public static String buildId (String market, String code) {
    return market + code;
  }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Writes market then code; the Parcel constructor below must read them in this same order.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(market);
        dest.writeString(code);
    }

    protected SecuID (Parcel in) {
        market = in.readString();
        code = in.readString();
    }

    public static final Parcelable.Creator<SecuID> CREATOR = new Parcelable.Creator<SecuID>() {
        @Override
        public SecuID createFromParcel (Parcel source) {
            return new SecuID(source);
        }

        @Override
        public SecuID[] newArray (int size) {
            return new SecuID[size];
        }
    };
}
