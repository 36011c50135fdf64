package app.stock;

import android.text.TextUtils;

/**
 * 通用帮助工具
 *
 */
public abstract class StringUtil {

    /**
     * 去掉字符串左边的空格
     */
    public static String trimLeadingSpaces(String str) {
        StringBuilder sb = new StringBuilder(str);
        // Only the ' ' character is counted, so tabs and other whitespace stop the scan.
        int space = 0;
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c == ' ') space++;
            else break;
        }
        if (space != 0) {
            sb.delete(0, space);
        }
        return sb.toString();
    }

    /**
     * 根据宽度截取字符串
     *
     * @param text               被截取的字符串
     * @param width              截取的宽度
     * @param append             是否需要添加"..."后缀
     */
    public static String truncateByWidth(String text, int width, boolean append) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            String temp = text.substring(i, i + 1);
            // For example, with "ab中c" and width 4, the running widths are 1, 2, 4, 5. The result
            // is "ab中", or "ab中..." when append is true.
            if (temp.matches("[\u4e00-\u9fa5]")) len += 2;
            else len++;
            if (len <= width) sb.append(temp);
            else {
                // The ellipsis is added after the cut and is not counted against width.
                if (append) sb.append("...");
                break;
            }
        }
        return sb.toString();
    }

    /**
     * 获取文本宽度
     *
     * @return 宽度（中文占两个字符，英文数字占一个字符）
     */
    public static int getTextWidth(String text) {
        int width = 0;
        // Uses the same per-char rule as truncateByWidth, so "ab中" measures 4.
        for (int i = 0; i < text.length(); i++) {
            String temp = text.substring(i, i + 1);
            if (temp.matches("[\u4e00-\u9fa5]")) width += 2;
            else width++;
        }
        return width;
    }

    /**
     * 根据字符长度截取字符串（没有省略号）
     */
    public static String truncateByWidthNoEllipsis(String content, int maxSize) {
        // Cuts to maxSize width without adding "...".
        return truncateByWidth(content, maxSize, false);
    }
}
