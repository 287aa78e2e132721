// Stand-in for the ZoneRich (ZQ) network receipt printer SDK: records the address and keeps what it is asked to print.
package com.zqprintersdk;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ZQPrinterSDK {

    /** Everything printed so far, in order: text lines (String) and images (Bitmap). */
    public static final List<Object> printed = new ArrayList<>();
    /** The printer address of the last connect; no socket is opened. */
    public static String address;

    private boolean connected;

    /** 0 when the address is usable, -1 otherwise. */
    public int connect(String ip) {
        connected = ip != null && !ip.trim().isEmpty();
        if (connected) address = ip.trim();
        return connected ? 0 : -1;
    }

    public boolean isConnected() {
        return connected;
    }

    public void printText(String text) {
        if (!connected || text == null) return;
        synchronized (printed) {
            for (String line : text.split("\n", -1)) printed.add(line);
        }
    }

    public void printBitmap(Bitmap bitmap) {
        if (connected && bitmap != null) synchronized (printed) { printed.add(bitmap); }
    }

    public void feedAndCut(int lines) {
    }
}
