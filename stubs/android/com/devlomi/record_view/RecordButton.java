// Stand-in for RecordButton (com.devlomi.record_view, not served): an image button whose hold its RecordView records.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        setOnTouchListener((v, event) -> {
            recordView.onButtonTouch(event);
            return true;
        });
    }
}
