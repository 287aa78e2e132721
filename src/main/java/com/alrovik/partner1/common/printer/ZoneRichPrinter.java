/*
 * Implements ReceiptPrinter's hooks on one ZQPrinterSDK kept in a static field, so every
 * ZoneRichPrinter shares that instance and its connection; connectPrinter connects it to an IP.
 */
package com.alrovik.partner1.common.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.zqprintersdk.ZQPrinterSDK;

/** Prints on the ZoneRich network printer at the address saved as the printer IP. */
public class ZoneRichPrinter extends ReceiptPrinter {
    public static ZQPrinterSDK prn;

    public ZoneRichPrinter(Context context) {
        // Created only on the first construction; the context is unused.
        if (prn == null) prn = new ZQPrinterSDK();
    }

    public void connectPrinter(String ip) {
        prn.connect(ip);
    }

    @Override
    protected void image(Bitmap bitmap) {
        prn.printBitmap(bitmap);
    }

    @Override
    protected void text(String text, int align, boolean bold) {
        prn.printText(text);
    }

    @Override
    protected void end() {
        prn.feedAndCut(3);
    }
}
