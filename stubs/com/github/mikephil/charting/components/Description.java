// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the small text a chart draws in its bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String mText = "";

    public Description() {
        mTextSize = px(8f);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
