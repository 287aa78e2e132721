// Stand-in for OnRecordListener (com.devlomi.record_view, not served): what RecordView tells of a hold of its RecordButton.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime);
}
