/*
 * Names three states, each tied to a fixed wire number from 0 to 2. getValue gives the number and
 * fromValue maps it back. The nested adapter, exposed as ADAPTER, converts incoming numbers
 * through fromValue.
 */
package app.quote;

public enum UsDaylightTime implements com.squareup.wire.WireEnum {
   US_UNKNOWN_TIME(0),
   US_SUMMER_TIME(1),
   US_WINTER_TIME(2);

   public static final com.squareup.wire.ProtoAdapter<UsDaylightTime> ADAPTER = new UsDaylightTimeAdapter();
   private final int value;

   private UsDaylightTime(int value) {
       this.value = value;
   }

   @Override
   public int getValue() {
       return this.value;
   }

   public static UsDaylightTime fromValue(int value) {
       switch(value) {
       case 0:
           return US_UNKNOWN_TIME;
       case 1:
           return US_SUMMER_TIME;
       case 2:
           return US_WINTER_TIME;
       default:
           // Any number other than 0, 1 or 2 yields null.
           return null;
       }
   }

   private static final class UsDaylightTimeAdapter extends com.squareup.wire.EnumAdapter {
       UsDaylightTimeAdapter() {
           super(UsDaylightTime.class);
       }

       @Override
       protected UsDaylightTime fromValue(int value) {
           return UsDaylightTime.fromValue(value);
       }
   }
}
