/*
 * An auto-complete field that suggests email domains from a fixed two-item list through
 * EmailAdapter. Suggestions open only once the typed text ends with "@".
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.fentalor.stock.views.adapter.EmailAdapter;
import com.brirotix.support.skin.widget.SkinCompatAutoCompleteTextView;

public class AutoCompleteEmailView extends SkinCompatAutoCompleteTextView {

    public AutoCompleteEmailView(Context context) {
        super(context, null);
        init(context);
    }

    public AutoCompleteEmailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoCompleteEmailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        String[] emailSuffixes = new String[] {"gmail.com", "hotmail.com"};
        EmailAdapter<String> adapter = new EmailAdapter<>(context, R.layout.email_drop_down_item, emailSuffixes);
        setAdapter(adapter);
    }

    /**
     * Replaces the usual character-count threshold. "ann@" starts filtering, but "ann@g" and empty
     * text do not.
     */
    @Override
    public boolean enoughToFilter() {
        String temp = getText().toString();
        if (TextUtils.isEmpty(temp)) {
            return false;
        } else {
            return temp.endsWith("@");
        }
    }
}
