package com.alrovik.partner1.common.ccwatchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a 16-digit card number as four groups of four ("4242 4242 4242 4242", 19 characters)
 * and moves the focus to nextField, when given, once the number is complete.
 */
public class OtherCardTextWatcher implements TextWatcher {
    private static final int MAX_DIGITS = 16;

    private final CreditCardEditText editText;
    private final EditText nextField;
    private boolean formatting;

    public OtherCardTextWatcher(CreditCardEditText editText, EditText nextField) {
        this.editText = editText;
        this.nextField = nextField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            // digits before the cursor stay before it
            int digitsBeforeCursor = s.subSequence(0, Math.max(0, Math.min(editText.getSelectionEnd(), s.length()))).toString().replaceAll("[^0-9]", "").length();
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            int cursor = Math.min(digitsBeforeCursor, digits.length());
            cursor += cursor > 0 ? (cursor - 1) / 4 : 0;
            editText.setSelection(Math.min(cursor, s.length()));
        }
        if (nextField != null && digits.length() == MAX_DIGITS) {
            nextField.requestFocus();
        }
    }
}
