// Stand-in for redmadrobot input-mask-android, which no registry here serves: a TextWatcher that lays the typed characters into a mask like "+7 ([000]) [000]-[00]-[00]" and reports (maskFilled, extractedValue).
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean deletion, filled;
    private int caret;
    private String extracted = "";

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field, TextWatcher listener, ValueListener valueListener) {
        this.format = format;
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    /** Bracketed characters are slots (0/9 digit, A/a letter, _/- letter or digit; 0, A, _ mandatory), the rest is fixed text. */
    private String apply(String text, boolean complete) {
        StringBuilder out = new StringBuilder(), value = new StringBuilder();
        int t = 0;
        boolean slot = false, stopped = false;
        filled = true;
        for (char c : format.toCharArray()) {
            // Only square brackets are syntax in this stub. The library's {} constant blocks are
            // treated here as literal text, braces included, and their contents never reach the
            // extracted value.
            if (c == '[' || c == ']') { slot = c == '['; continue; }
            if (!stopped && slot) {
                while (t < text.length() && !fits(c, text.charAt(t))) t++;
                if (t < text.length()) { out.append(text.charAt(t)); value.append(text.charAt(t++)); continue; }
                stopped = true;
            } else if (!stopped) {
                if (t < text.length() || complete) {
                    out.append(c);
                    if (t < text.length() && text.charAt(t) == c) t++;
                    continue;
                }
                stopped = true;
            }
            if (slot && "0A_".indexOf(c) >= 0) filled = false;
        }
        extracted = value.toString();
        return out.toString();
    }

    private static boolean fits(char slot, char ch) {
        return "09".indexOf(slot) >= 0 ? Character.isDigit(ch) : "Aa".indexOf(slot) >= 0 ? Character.isLetter(ch) : Character.isLetterOrDigit(ch);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deletion = before > 0 && count == 0;
        caret = start;
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable edit) {
        String text = apply(edit.toString(), autocomplete && !deletion);
        field.removeTextChangedListener(this);
        edit.replace(0, edit.length(), text);
        field.setSelection(deletion ? Math.min(caret, text.length()) : text.length());
        field.addTextChangedListener(this);
        if (listener != null) listener.afterTextChanged(edit);
        if (valueListener != null) valueListener.onTextChanged(filled, extracted);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (autocomplete && hasFocus) {
            field.setText(apply(field.getText().toString(), true));
            field.setSelection(field.length());
        }
    }
}
