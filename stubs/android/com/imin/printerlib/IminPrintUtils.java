// Stand-in for the iMin device's built-in printer library: keeps what it is asked to print.
package com.imin.printerlib;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class IminPrintUtils {

    /** Everything printed so far, in order: text lines (String) and images (Bitmap). */
    public static final List<Object> printed = new ArrayList<>();

    private static IminPrintUtils instance;

    public static synchronized IminPrintUtils getInstance(Context context) {
        if (instance == null) instance = new IminPrintUtils();
        return instance;
    }

    public void initPrinter() {
    }

    public void setAlignment(int alignment) {
    }

    public void printText(String text) {
        if (text == null) return;
        synchronized (printed) {
            for (String line : text.split("\n", -1)) printed.add(line);
        }
    }

    public void printSingleBitmap(Bitmap bitmap) {
        if (bitmap != null) synchronized (printed) { printed.add(bitmap); }
    }

    public void printAndFeedPaper(int lines) {
    }
}
