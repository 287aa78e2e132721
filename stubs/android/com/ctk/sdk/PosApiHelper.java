// Stand-in for the CS20/CS30 POS terminal printer API (com.ctk.sdk): keeps what it is asked to print.
package com.ctk.sdk;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PosApiHelper {

    /** Everything printed so far, in order: text lines (String) and images (Bitmap). */
    public static final List<Object> printed = new ArrayList<>();

    private static final PosApiHelper INSTANCE = new PosApiHelper();
    /** Content queued since PrintInit; PrintStart sends it to the paper. */
    private final List<Object> queue = new ArrayList<>();

    public static PosApiHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void PrintInit() {
        queue.clear();
    }

    public void PrintSetAlign(int align) {
    }

    public void PrintSetBold(int bold) {
    }

    public void PrintSetFont(Byte height, Byte width, Byte zoom) {
    }

    public synchronized void PrintStr(String text) {
        if (text != null) for (String line : text.split("\n", -1)) queue.add(line);
    }

    public synchronized void PrintBmp(Bitmap bitmap) {
        if (bitmap != null) queue.add(bitmap);
    }

    public void PrintFeedPaper(int lines) {
    }

    public synchronized void PrintStart() {
        synchronized (printed) { printed.addAll(queue); }
        queue.clear();
    }
}
