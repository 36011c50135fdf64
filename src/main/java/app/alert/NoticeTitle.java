/*
 * Immutable value holding a single emptiness flag; equals, hashCode and toString all derive from
 * that flag alone, so two instances with the same flag are equal and hash to the same 1 or 0.
 */
package app.alert;

public final class NoticeTitle {
   private final boolean isEmpty;

   public NoticeTitle(boolean isEmpty) {
      this.isEmpty = isEmpty;
   }

   public final boolean isEmpty() {
      return this.isEmpty;
   }

   @Override
   public int hashCode() {
      return this.isEmpty ? 1 : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoticeTitle)) {
         return false;
      } else {
         NoticeTitle title = (NoticeTitle) other;
         return this.isEmpty == title.isEmpty;
      }
   }

   @Override
   public String toString() {
      return "NoticeTitle(isEmpty=" + this.isEmpty + ')';
   }
}
