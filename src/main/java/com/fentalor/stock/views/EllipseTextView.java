/*
 * A skinnable text view that, after layout, cuts its text to a set number of lines and ends it
 * with "...". Text must go through setMyText for this to happen: it sets the text and posts the
 * trimming, so the trimming runs once a layout and line count exist. A maxShowLines of 0, the
 * default, turns trimming off.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import com.brirotix.support.skin.widget.SkinCompatTextView;

public class EllipseTextView extends SkinCompatTextView {

    private int maxShowLines = 0;

    public EllipseTextView(Context context) {
        this(context, null);
    }

    public EllipseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addEllipsisAndAllAtEnd() {
        // Nothing is trimmed when the limit is 0 or less or the text already fits. setText here is
        // TextView's own, so trimming never posts itself again.
        if (maxShowLines <= 0 || maxShowLines >= getLineCount()) {
            //如果展示的行数大于实际数或者maxShowLines==0，不做处理
            return;
        }

        try {
            // 获取省略号的宽度
            int ellipsisWidth = getTheTextNeedWidth(getPaint(), "...");
            // 获取文本布局
            Layout layout = getLayout();
            // 如果最后一行宽度不够容纳省略号,则去掉多余字符
            if (layout.getLineRight(maxShowLines - 1) + ellipsisWidth >= layout.getWidth()) {
                // If the last kept line plus the ellipsis width reaches the view width, three more
                // characters go. For example, a line ending at index 40 keeps 0 to 37. When fewer
                // than three characters remain from the last kept one onward, the cut is made at
                // the line end instead.
                if(getText().subSequence(layout.getLineEnd(maxShowLines - 1) - 1, getText().length()).length() < 3){
                    setText(getText().subSequence(0, layout.getLineEnd(maxShowLines - 1)));
                } else {
                    setText(getText().subSequence(0, layout.getLineEnd(maxShowLines - 1) - 3));
                }
            } else {
                // 获取这一行的尾部位置并截取
                setText(getText().subSequence(0, layout.getLineEnd(maxShowLines - 1)));
            }
            //如果尾部是\n，则去掉它
            if (getText().toString().endsWith("\n") && getText().length() >= 1) {
                setText(getText().subSequence(0, getText().length() - 1));
            }
            //最后拼上省略号
            append("...");
        } catch (Exception e) {

        }
    }

    /**
     * 获取省略号的宽度
     */
    private int getTheTextNeedWidth(Paint paint, String str) {
        int len = str.length();
        float[] widths = new float[len];
        paint.getTextWidths(str, widths);
        // Sums the glyph widths on top of a 10 px margin, truncating after each step: three dots
        // 4.6 px wide give 14, 18, then 22.
        int iRet = 10;
        for (int j = 0; j < len; j++) {
            iRet = (int) (iRet + widths[j]);
        }
        return iRet;
    }

    public int getMaxShowLines() {
        return maxShowLines;
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setMyText(CharSequence text) {
        super.setText(text);
        //等待页面完成绘制
        post(this::addEllipsisAndAllAtEnd);
    }

    public void setMyText(int textId) {
        setMyText(getContext().getResources().getText(textId));
    }
}
