/*
 * Maps the first three digits of a barcode to a country code string, such as "FR" for prefixes 300
 * through 379, or to null when no entry covers them. Two parallel lists hold the ranges and their
 * codes at matching indexes. loadRanges fills them on the first countryOf call, and later calls
 * find them non-empty and return at once. countryOf then scans the ranges in their stored
 * ascending order and stops at the first that covers the prefix or starts above it.
 */
package barcode;

import java.util.ArrayList;
import java.util.List;

final class Gs1PrefixLookup {
   /**
    * Each element is an int[] holding either one prefix or an inclusive start and end. countries
    * holds the matching String at the same index.
    */
   private final List ranges = new ArrayList();
   private final List countries = new ArrayList();

   /**
    * Runs under the object's lock, and the non-empty check means the entries are added only once,
    * however often this is called.
    */
   private synchronized void loadRanges() {
       if(!this.ranges.isEmpty()) {
           return;
       }

       // Keep entries ascending by start and non-overlapping. countryOf returns the first range
       // covering a prefix and stops at the first start above it, so an entry added out of order
       // can be skipped. A one-element array such as {380} covers only that prefix.
       this.addRange(new int[]{0, 19}, "US/CA");
       this.addRange(new int[]{30, 39}, "US");
       this.addRange(new int[]{60, 139}, "US/CA");
       this.addRange(new int[]{300, 379}, "FR");
       this.addRange(new int[]{380}, "BG");
       this.addRange(new int[]{383}, "SI");
       this.addRange(new int[]{385}, "HR");
       this.addRange(new int[]{387}, "BA");
       this.addRange(new int[]{400, 440}, "DE");
       this.addRange(new int[]{450, 459}, "JP");
       this.addRange(new int[]{460, 469}, "RU");
       this.addRange(new int[]{471}, "TW");
       this.addRange(new int[]{474}, "EE");
       this.addRange(new int[]{475}, "LV");
       this.addRange(new int[]{476}, "AZ");
       this.addRange(new int[]{477}, "LT");
       this.addRange(new int[]{478}, "UZ");
       this.addRange(new int[]{479}, "LK");
       this.addRange(new int[]{480}, "PH");
       this.addRange(new int[]{481}, "BY");
       this.addRange(new int[]{482}, "UA");
       this.addRange(new int[]{484}, "MD");
       this.addRange(new int[]{485}, "AM");
       this.addRange(new int[]{486}, "GE");
       this.addRange(new int[]{487}, "KZ");
       this.addRange(new int[]{489}, "HK");
       this.addRange(new int[]{490, 499}, "JP");
       this.addRange(new int[]{500, 509}, "GB");
       this.addRange(new int[]{520}, "GR");
       this.addRange(new int[]{528}, "LB");
       this.addRange(new int[]{529}, "CY");
       this.addRange(new int[]{531}, "MK");
       this.addRange(new int[]{535}, "MT");
       this.addRange(new int[]{539}, "IE");
       this.addRange(new int[]{540, 549}, "BE/LU");
       this.addRange(new int[]{560}, "PT");
       this.addRange(new int[]{569}, "IS");
       this.addRange(new int[]{570, 579}, "DK");
       this.addRange(new int[]{590}, "PL");
       this.addRange(new int[]{594}, "RO");
       this.addRange(new int[]{599}, "HU");
       this.addRange(new int[]{600, 601}, "ZA");
       this.addRange(new int[]{603}, "GH");
       this.addRange(new int[]{608}, "BH");
       this.addRange(new int[]{609}, "MU");
       this.addRange(new int[]{611}, "MA");
       this.addRange(new int[]{613}, "DZ");
       this.addRange(new int[]{616}, "KE");
       this.addRange(new int[]{618}, "CI");
       this.addRange(new int[]{619}, "TN");
       this.addRange(new int[]{621}, "SY");
       this.addRange(new int[]{622}, "EG");
       this.addRange(new int[]{624}, "LY");
       this.addRange(new int[]{625}, "JO");
       this.addRange(new int[]{626}, "IR");
       this.addRange(new int[]{627}, "KW");
       this.addRange(new int[]{628}, "SA");
       this.addRange(new int[]{629}, "AE");
       this.addRange(new int[]{640, 649}, "FI");
       this.addRange(new int[]{690, 695}, "CN");
       this.addRange(new int[]{700, 709}, "NO");
       this.addRange(new int[]{729}, "IL");
       this.addRange(new int[]{730, 739}, "SE");
       this.addRange(new int[]{740}, "GT");
       this.addRange(new int[]{741}, "SV");
       this.addRange(new int[]{742}, "HN");
       this.addRange(new int[]{743}, "NI");
       this.addRange(new int[]{744}, "CR");
       this.addRange(new int[]{745}, "PA");
       this.addRange(new int[]{746}, "DO");
       this.addRange(new int[]{750}, "MX");
       this.addRange(new int[]{754, 755}, "CA");
       this.addRange(new int[]{759}, "VE");
       this.addRange(new int[]{760, 769}, "CH");
       this.addRange(new int[]{770}, "CO");
       this.addRange(new int[]{773}, "UY");
       this.addRange(new int[]{775}, "PE");
       this.addRange(new int[]{777}, "BO");
       this.addRange(new int[]{779}, "AR");
       this.addRange(new int[]{780}, "CL");
       this.addRange(new int[]{784}, "PY");
       this.addRange(new int[]{785}, "PE");
       this.addRange(new int[]{786}, "EC");
       this.addRange(new int[]{789, 790}, "BR");
       this.addRange(new int[]{800, 839}, "IT");
       this.addRange(new int[]{840, 849}, "ES");
       this.addRange(new int[]{850}, "CU");
       this.addRange(new int[]{858}, "SK");
       this.addRange(new int[]{859}, "CZ");
       this.addRange(new int[]{860}, "YU");
       this.addRange(new int[]{865}, "MN");
       this.addRange(new int[]{867}, "KP");
       this.addRange(new int[]{868, 869}, "TR");
       this.addRange(new int[]{870, 879}, "NL");
       this.addRange(new int[]{880}, "KR");
       this.addRange(new int[]{885}, "TH");
       this.addRange(new int[]{888}, "SG");
       this.addRange(new int[]{890}, "IN");
       this.addRange(new int[]{893}, "VN");
       this.addRange(new int[]{896}, "PK");
       this.addRange(new int[]{899}, "ID");
       this.addRange(new int[]{900, 919}, "AT");
       this.addRange(new int[]{930, 939}, "AU");
       this.addRange(new int[]{940, 949}, "NZ");
       this.addRange(new int[]{955}, "MY");
       this.addRange(new int[]{958}, "MO");
   }

   /**
    * Adding to both lists in one place keeps index i of ranges paired with index i of countries.
    */
   private void addRange(int[] range, String country) {
       this.ranges.add(range);
       this.countries.add(country);
   }

   String countryOf(String barcode) {
       this.loadRanges();
       // The barcode must have at least three characters that parse as an int. A shorter string
       // throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
       // Leading zeros are dropped, so "012..." gives 12, which falls in {0, 19} and returns
       // "US/CA".
       int prefix = Integer.parseInt(barcode.substring(0, 3));
       int size = this.ranges.size();

       for(int i = 0; i < size; ++i) {
           int[] range = (int[])this.ranges.get(i);
           int start = range[0];
           // ranges are added in ascending order, so nothing later can match
           if(prefix < start) {
               break;
           }

           // A one-element range ends where it starts.
           int end = start;
           if(range.length != 1) {
               end = range[1];
           }

           // For example, prefix 471 reaches {471}, where start 471 ≤ 471 ≤ end 471, so it returns
           // "TW". Prefix 382 passes {380} because 382 > 380, then breaks at {383}.
           if(prefix <= end) {
               return (String)this.countries.get(i);
           }
       }

       // Reached both for gaps between ranges, such as 382, and for prefixes past the last range,
       // such as 977, which is above the final start of 958.
       return null;
   }
}
