/*
 * Implements ReceiptPrinter's image, text and end hooks on the Sunmi printer service held in
 * AidlUtil's static woyouService field. Each hook first gets the service through service(). When
 * the field is null, service() asks a new AidlUtil to connect and then returns whatever the field
 * holds, which can still be null. On a null service the hooks print nothing. Exceptions from the
 * service are logged rather than thrown, so one failed call does not stop the rest of a receipt.
 * The two public methods forward to ReceiptPrinter's receipt builders.
 */
package com.alrovik.partner1.common.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.utils.LogUtils;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** Prints on the Sunmi built-in printer through the service AidlUtil binds. */
public class SunmiPrinter extends ReceiptPrinter {
    private final Context context;

    public SunmiPrinter(Context context) {
        this.context = context;
    }

    private IWoyouService service() {
        // The connection is attempted on every call while the field stays null, not only once.
        if (AidlUtil.woyouService == null) new AidlUtil().connectPrinterService(context);
        return AidlUtil.woyouService;
    }

    @Override
    protected void image(Bitmap bitmap) {
        try {
            IWoyouService service = service();
            if (service == null) return;
            service.setAlignment(CENTER);
            service.printBitmap(bitmap);
            service.lineWrap(1);
        } catch (Exception e) {
            LogUtils.e("Sunmi print: " + e.getMessage());
        }
    }

    @Override
    protected void text(String text, int align, boolean bold) {
        try {
            IWoyouService service = service();
            if (service == null) return;
            service.setAlignment(align);
            // Each call prints one line because of the appended newline; bold is rendered only as
            // the larger font size, 28 instead of 24.
            service.printTextWithFont(text + "\n", null, bold ? 28 : 24);
        } catch (Exception e) {
            LogUtils.e("Sunmi print: " + e.getMessage());
        }
    }

    @Override
    protected void end() {
        try {
            IWoyouService service = service();
            // Feeds three blank lines after the receipt so its end clears the printer.
            if (service != null) service.lineWrap(3);
        } catch (Exception e) {
            LogUtils.e("Sunmi print: " + e.getMessage());
        }
    }

    public void printMotoReceiptAidlUtil(Bitmap logo, String title, String header, String header1, String address, String amount,
                                         String mainContent, String dateFinal, String please, String footer, String footer1) {
        printMotoReceipt(logo, title, header, header1, address, amount, mainContent, dateFinal, please, footer, footer1);
    }

    public void printReservation(Context context, Reservation reservation) {
        // The context argument is not used; the call goes to the inherited printReservation with
        // null as its second argument.
        printReservation(reservation, null);
    }
}
