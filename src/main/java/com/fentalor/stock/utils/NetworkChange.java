/*
 * An immutable value holding whether a network is available and its type number. Two instances are
 * equal exactly when both fields match.
 */
package com.fentalor.stock.utils;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public final class NetworkChange {
   private final boolean available;
   private final int networkType;

   public NetworkChange(boolean isAvailable, int networkType) {
      this.available = isAvailable;
      this.networkType = networkType;
   }

   @Override
   public boolean equals(@Nullable Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof NetworkChange)) {
         return false;
      } else {
         NetworkChange other = (NetworkChange)obj;
         if (this.available != other.available) {
            return false;
         } else {
            return networkType == other.networkType;
         }
      }
   }

   @Override
   public int hashCode() {
      boolean isAvailable = this.available;
      byte availableHash = 1;
      if (!isAvailable) {
         availableHash = 0;
      }

      // Availability counts as 1 or 0 and is multiplied by 31 before the type is added. For
      // example, (true, 2) gives 33, while (false, 31) and (true, 0) both give 31; equals still
      // tells these two apart.
      return availableHash * 31 + networkType;
   }

   @NotNull
   @Override
   public String toString() {
      return "NetworkChange(isAvailable=" + this.available + ", networkType=" + networkType + ")";
   }
}
