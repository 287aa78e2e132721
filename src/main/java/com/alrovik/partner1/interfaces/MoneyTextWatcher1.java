/*
 * Reformats an EditText after every edit. It keeps only the digits and reads them as hundredths,
 * so typing 1, 2, 3 shows 0.01, 0.12, then 1.23.
 */
package com.alrovik.partner1.interfaces;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Money entry from the right, as MoneyTextWatcher, shown without a thousands separator ("1234.56"),
 * which the keypad's own watcher parses as a number.
 */
public class MoneyTextWatcher1 implements TextWatcher {
    /**
     * Held weakly so the watcher does not keep a destroyed view alive; afterTextChanged does
     * nothing once the reference is cleared.
     */
    private final WeakReference<EditText> editTextWeakReference;

    public MoneyTextWatcher1(EditText editText) {
        editTextWeakReference = new WeakReference<>(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText = editTextWeakReference.get();
        if (editText == null || editable.toString().isEmpty()) return;
        // Detached while setText runs, since setText would otherwise call this method again on its
        // own output.
        editText.removeTextChangedListener(this);
        String digits = editable.toString().replaceAll("[^\\d]", "");
        String formatted = new BigDecimal(digits.isEmpty() ? "0" : digits).movePointLeft(2).toPlainString();
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
