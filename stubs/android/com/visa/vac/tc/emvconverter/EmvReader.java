// Stand-in for the Visa VAC thin client's card reader interface (device kernel, not to be had).
package com.visa.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract int getActiveInterface();

    public abstract int getInterfaceType();

    public abstract boolean isCardPresent();

    public abstract boolean start();

    public abstract byte[] sendAndReceive(byte[] command) throws Exception;

    public abstract void updateActivity(Activity activity);

    public abstract void sendCancel();

    public abstract void stop();
}
