/*
 * Reformats an EditText after every edit: it keeps only the digits, reads them as pence and writes
 * them back with comma grouping and two decimals, leaving the cursor at the end. The field is held
 * through a WeakReference so the watcher does not keep a destroyed view alive. The watcher removes
 * itself around its own setText so the rewrite does not fire it again.
 */
package com.alrovik.partner1.interfaces;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money entry from the right: the typed digits are pence, shown as "1,234.56".
 */
public class MoneyTextWatcher implements TextWatcher {
    private final WeakReference<EditText> editTextWeakReference;

    public MoneyTextWatcher(EditText editText) {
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
        // An emptied field is left empty rather than turned into "0.00".
        if (editText == null || editable.toString().isEmpty()) return;
        editText.removeTextChangedListener(this);
        // Typing "6" after "123.45" gives digits "123456", shown as "1,234.56". A backspace from
        // "1,234.56" leaves digits "123455", shown as "1,234.55", because the displayed value is
        // always rebuilt from the digit string.
        String digits = editable.toString().replaceAll("[^\\d]", "");
        BigDecimal parsed = new BigDecimal(digits.isEmpty() ? "0" : digits).movePointLeft(2).setScale(2, RoundingMode.FLOOR);
        // UK symbols fix the comma as grouping separator and the dot as decimal point, whatever
        // the device locale.
        String formatted = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.UK)).format(parsed);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
