/*
 * Abstract base for a notice entry with a title and an on/off flag. New items start enabled and
 * unexpanded, with an empty hint. setEnabled accepts null, which getEnabled then returns as given.
 */
package app.alert;

public abstract class NoticeItem {
   private Boolean defaultEnabled;
   private Boolean enabled;
   private String title;
   private String hint;
   private Boolean expanded;

   public NoticeItem(String title) {
      this.title = title;
      this.hint = "";
      this.expanded = false;
      this.defaultEnabled = true;
      this.enabled = this.defaultEnabled;
   }

   public String getTitle() {
      return this.title;
   }

   public final Boolean getEnabled() {
      return this.enabled;
   }

   public final void setEnabled(Boolean enabled) {
      this.enabled = enabled;
   }

}
