package com.alrovik.partner1.interfaces;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Free money entry: digits and one decimal point, at most two decimals.
 */
public class MoneyTextWatcher1 implements TextWatcher {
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
        if (editText == null) return;
        String text = editable.toString();
        String cleaned = text.replaceAll("[^\\d.]", "");
        int dot = cleaned.indexOf('.');
        if (dot >= 0) {
            String decimals = cleaned.substring(dot + 1).replace(".", "");
            cleaned = cleaned.substring(0, dot + 1) + (decimals.length() > 2 ? decimals.substring(0, 2) : decimals);
        }
        if (!cleaned.equals(text)) {
            editText.removeTextChangedListener(this);
            editText.setText(cleaned);
            editText.setSelection(cleaned.length());
            editText.addTextChangedListener(this);
        }
    }
}
