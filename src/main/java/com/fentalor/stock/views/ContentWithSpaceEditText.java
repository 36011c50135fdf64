/*
 * The styled input_type attribute picks the content type. setContentType sets the matching
 * keyboard class and reformats any current text, and a TextWatcher reformats after each edit.
 * format strips all spaces and regroups the characters by the type's group sizes, writing the
 * result back only when it differs. The formatting flag guards that write, so the watcher's
 * re-entry returns at once. The cursor then moves to the end.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentalor.stock.R;

/**
 * Edit field that shows its content in space-separated groups while it is typed: a phone number
 * as 3 4 4, a number (card) in groups of 4, an ID number as 6 8 4; any other content type keeps
 * the text as typed. getTextWithoutSpace() gives the value to submit.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public static final int TYPE_PHONE = 1;
    public static final int TYPE_NUMBER = 2;
    public static final int TYPE_ID_CARD = 3;

    private int contentType = -1;
    private boolean formatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ContentWithSpaceEditText);
        // A missing attribute gives -1, which matches no type, so the field keeps its default
        // input type and its text is not grouped.
        int type = ta.getInt(R.styleable.ContentWithSpaceEditText_input_type, -1);
        ta.recycle();
        setContentType(type);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        // An unknown value still replaces contentType, which turns grouping off, but it leaves the
        // current input type as it was.
        if (contentType == TYPE_PHONE) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (contentType == TYPE_NUMBER) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == TYPE_ID_CARD) {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
        Editable text = getText();
        if (text != null) {
            format(text);
        }
    }

    public String getTextWithoutSpace() {
        Editable text = getText();
        // Removes every space, including any the user typed: "138 0013 8000" becomes
        // "13800138000".
        return text == null ? "" : text.toString().replace(" ", "");
    }

    private int[] groups() {
        if (contentType == TYPE_PHONE) {
            return new int[]{3, 4, 4};
        } else if (contentType == TYPE_NUMBER) {
            return new int[]{4};
        } else if (contentType == TYPE_ID_CARD) {
            return new int[]{6, 8, 4};
        }
        return null;
    }

    private void format(Editable s) {
        int[] groups = groups();
        if (formatting || groups == null) {
            return;
        }
        // Only spaces are removed; letters and other characters are grouped like digits.
        String raw = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int group = 0;
        int inGroup = 0;
        for (int i = 0; i < raw.length(); i++) {
            // Past the last group size, the last size repeats. For a phone with 12 characters,
            // "123456789012" becomes "123 4567 8901 2", and a card number splits every 4. A space
            // is added only before a following character, so the text never ends in one.
            if (inGroup == groups[Math.min(group, groups.length - 1)]) {
                sb.append(' ');
                group++;
                inGroup = 0;
            }
            sb.append(raw.charAt(i));
            inGroup++;
        }
        // Equal text means nothing to write. This is also the exit on the watcher's call for text
        // that is already grouped.
        if (sb.toString().equals(s.toString())) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), sb);
        formatting = false;
        // After a rewrite the cursor goes to the end, wherever the edit was made.
        setSelection(length());
    }
}
