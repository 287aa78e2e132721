// Stand-in for the Sunmi built-in printer's AIDL service (woyou.aidlservice.jiuiv5): keeps what it is asked to print.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IWoyouService {

    /** Everything printed so far, in order: text lines (String) and images (Bitmap). */
    List<Object> printed = new ArrayList<>();

    void printerInit() throws RemoteException;

    void setAlignment(int alignment) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize) throws RemoteException;

    void printBitmap(Bitmap bitmap) throws RemoteException;

    void lineWrap(int lines) throws RemoteException;

    abstract class Stub {
        private static final IWoyouService DEVICE = new IWoyouService() {
            private final StringBuilder line = new StringBuilder();

            @Override
            public void printerInit() {
                line.setLength(0);
            }

            @Override
            public void setAlignment(int alignment) {
            }

            // text is buffered until a line break, as the device's line buffer does
            @Override
            public void printTextWithFont(String text, String typeface, float fontSize) {
                if (text == null) return;
                for (char c : text.toCharArray()) {
                    if (c == '\n') {
                        synchronized (printed) { printed.add(line.toString()); }
                        line.setLength(0);
                    } else line.append(c);
                }
            }

            @Override
            public void printBitmap(Bitmap bitmap) {
                if (bitmap != null) synchronized (printed) { printed.add(bitmap); }
            }

            @Override
            public void lineWrap(int lines) {
                printTextWithFont("\n", null, 0);
            }
        };

        /** The binder is not looked at: the device is this process's stand-in. */
        public static IWoyouService asInterface(IBinder binder) {
            return DEVICE;
        }
    }
}
