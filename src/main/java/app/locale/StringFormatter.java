/*
 * Replaces {n} placeholders with the n-th argument, and uses "--" when the index is past the end
 * or not a parsable number; for example format("{0} {2}", "a", "b") gives "a --".
 */
package app.locale;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StringFormatter {
    public static String format(String src, String... args) {
        // With no arguments the text comes back unchanged, placeholders included.
        if (args == null || args.length <= 0)
            return src;
        Pattern pattern = Pattern.compile("\\{[0-9]*\\}");
        Matcher matcher = pattern.matcher(src);
        while (matcher.find()) {
            String g = matcher.group();
            int index;
            try {
                index = Integer.parseInt(g.substring(1, g.length() - 1));
                // replace swaps every occurrence of this placeholder at once; "{}" or a number too
                // large for int makes parseInt throw, so it becomes "--".
                src = src.replace(g, index < args.length ? args[index] : "--");
            } catch (Exception e) {
                src = src.replace(g, "--");
            }
        }
        return src;
    }

}
