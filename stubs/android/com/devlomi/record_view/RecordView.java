// Stand-in for RecordView (com.devlomi.record_view, not served): times a hold of its RecordButton and tells the OnRecordListener.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RecordView extends RelativeLayout {
    private OnRecordListener onRecordListener;
    private long started;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    // the button's touch: down starts, up finishes with the time held, a cancelled touch cancels
    void onButtonTouch(MotionEvent event) {
        if (onRecordListener == null) return;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            started = SystemClock.elapsedRealtime();
            onRecordListener.onStart();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onRecordListener.onFinish(SystemClock.elapsedRealtime() - started);
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            onRecordListener.onCancel();
        }
    }
}
