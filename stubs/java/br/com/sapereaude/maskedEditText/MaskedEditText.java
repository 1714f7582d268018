// Small stand-in for the MaskedEditText library (br.com.sapereaude:maskededittext), which no
// registry serves. Only what this app needs: a masked phone field and getRawText().
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An EditText that formats what the user types into a mask. In the mask, '#' marks a position the
 * user fills; every other character is a literal inserted by the field. The field keeps the
 * entered characters separately, so getRawText() returns them without the literals.
 * It listens through its own TextWatcher: TextView calls its own onTextChanged too (first while it
 * is still being constructed), so implementing TextWatcher on the view would see each edit twice.
 */
public class MaskedEditText extends AppCompatEditText {

    public static final String DEFAULT_MASK = "+38 (###) ###-##-##";
    private static final char PLACEHOLDER = '#';

    private String mask = DEFAULT_MASK;
    private StringBuilder raw;
    private boolean formatting;
    private int cursorRawIndex;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        raw = new StringBuilder();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEdit(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                afterEdit(s);
            }
        });
        setText("");
    }

    /** Sets the mask ('#' = user position) and reformats the characters already entered. */
    public void setMask(String mask) {
        this.mask = mask;
        if (raw.length() > placeholderCount()) {
            raw.setLength(placeholderCount());
        }
        cursorRawIndex = raw.length();
        formatting = true;
        setText(format());
        formatting = false;
        setSelection(length());
    }

    public String getMask() {
        return mask;
    }

    /** The characters the user entered at the mask's placeholder positions. */
    public String getRawText() {
        return raw.toString();
    }

    private void onEdit(CharSequence s, int start, int before, int count) {
        if (formatting) {
            return;
        }
        if (fitsMask(s)) {
            // Already laid out like the mask (typing at the end, restored state): read it directly.
            raw.setLength(0);
            for (int i = 0; i < s.length(); i++) {
                if (mask.charAt(i) == PLACEHOLDER) {
                    raw.append(s.charAt(i));
                }
            }
            cursorRawIndex = Math.min(placeholdersBefore(start + count), raw.length());
            return;
        }
        // The text before this edit was format(raw), so text positions are mask positions.
        int from = placeholdersBefore(start);
        int to = placeholdersBefore(start + before);
        if (count == 0 && from == to && before > 0 && from > 0) {
            from--; // deleting a literal removes the entered character before it
        }
        StringBuilder inserted = new StringBuilder();
        for (int i = start; i < start + count; i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                inserted.append(c);
            }
        }
        raw.replace(from, to, inserted.toString());
        if (raw.length() > placeholderCount()) {
            raw.setLength(placeholderCount());
        }
        cursorRawIndex = Math.min(from + inserted.length(), raw.length());
    }

    private void afterEdit(Editable s) {
        if (formatting) {
            return;
        }
        formatting = true;
        String formatted = format();
        s.replace(0, s.length(), formatted);
        Selection.setSelection(s, cursorPosition(formatted.length()));
        formatting = false;
    }

    /** The mask filled with the entered characters, cut before the first unfilled placeholder. */
    private String format() {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == PLACEHOLDER ? raw.charAt(next++) : m);
        }
        return out.toString();
    }

    private boolean fitsMask(CharSequence s) {
        if (s.length() > mask.length()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char m = mask.charAt(i);
            char c = s.charAt(i);
            if (m == PLACEHOLDER ? !Character.isLetterOrDigit(c) : m != c) {
                return false;
            }
        }
        return true;
    }

    private int cursorPosition(int textLength) {
        if (cursorRawIndex >= raw.length()) {
            return textLength;
        }
        int seen = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == PLACEHOLDER && seen++ == cursorRawIndex) {
                return Math.min(i, textLength);
            }
        }
        return textLength;
    }

    private int placeholdersBefore(int position) {
        int n = 0;
        for (int i = 0; i < Math.min(position, mask.length()); i++) {
            if (mask.charAt(i) == PLACEHOLDER) {
                n++;
            }
        }
        return n;
    }

    private int placeholderCount() {
        return placeholdersBefore(mask.length());
    }
}
