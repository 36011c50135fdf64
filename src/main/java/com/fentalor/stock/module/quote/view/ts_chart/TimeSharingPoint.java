/*
 * Holds one sample of a time-sharing chart as final numbers, either copied from a TimeSharingData
 * or passed in directly, plus a mutable quote event slot. The trend field compares the price with
 * a base price chosen by the caller: 1 above, 0 equal, -1 below.
 */
package com.fentalor.stock.module.quote.view.ts_chart;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

public class TimeSharingPoint {
   public final long time;
   public final double preClose;
   public final double price;
   public final double avg;
   public final double volume;
   public final double amount;
   public final double change;
   public final double roc;
   /**
    * Only the data-based constructor derives this from a comparison; the four-argument one fixes
    * it at 1 and the full one takes it as given.
    */
   public final int trend;
   /**
    * Not final and not set by any constructor, so it stays null until assigned from outside.
    */
   public QuoteEventsResponse.ListBean quoteEvent;

   public TimeSharingPoint(TimeSharingData data, double basePrice) {
      this.time = data.getTime();
      this.preClose = data.getPclose();
      this.price = data.getPrice();
      this.avg = data.getAvg();
      this.volume = data.getVolume();
      this.amount = data.getAmount();
      this.change = data.getChange();
      this.roc = data.getRoc();
      // Double.compare orders the two values, so a price of 10.5 against a base of 10.0 gives
      // trend 1.
      int compare = Double.compare(this.price, basePrice);
      if (compare > 0) {
         this.trend = 1;
      } else if (compare == 0) {
         this.trend = 0;
      } else {
         this.trend = -1;
      }
   }

   public TimeSharingPoint(long time, double preClose, double price, double avg) {
      this.time = time;
      this.preClose = preClose;
      this.price = price;
      this.avg = avg;
      this.volume = 0.0D;
      this.amount = 0.0D;
      this.change = 0.0D;
      this.roc = 0.0D;
      this.trend = 1;
   }

   public TimeSharingPoint(long time, double preClose, double price, double avg, double volume, double amount, double change, double roc, int trend) {
      this.time = time;
      this.preClose = preClose;
      this.price = price;
      this.avg = avg;
      this.volume = volume;
      this.amount = amount;
      this.change = change;
      this.roc = roc;
      this.trend = trend;
   }
}
