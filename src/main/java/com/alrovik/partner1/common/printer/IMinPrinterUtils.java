package com.alrovik.partner1.common.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.imin.printerlib.IminPrintUtils;

/** Prints on the iMin device's built-in printer. */
public class IMinPrinterUtils extends ReceiptPrinter {
    private final IminPrintUtils printer;

    public IMinPrinterUtils(Context context) {
        printer = IminPrintUtils.getInstance(context);
        printer.initPrinter();
    }

    @Override
    protected void image(Bitmap bitmap) {
        printer.setAlignment(CENTER);
        printer.printSingleBitmap(bitmap);
    }

    @Override
    protected void text(String text, int align, boolean bold) {
        printer.setAlignment(align);
        printer.printText(text);
    }

    @Override
    protected void end() {
        printer.printAndFeedPaper(100);
    }
}
