// Stand-in for the Visa VAC thin client, the device's contactless EMV kernel (not to be had): no kernel runs here.
package com.visa.vac.tc;

import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.emvconverter.Transaction;

public class VACThinClient {
    private static VACThinClient instance;

    private Context context;
    private final ArrayMap<Object, Object> data = new ArrayMap<>();

    public interface TransactionCallback {
        void onCVM(int cvm, Transaction transaction);

        void onFailure(int state, Transaction transaction);

        void onProgress(int state, Transaction transaction);

        void onComplete(int state, Transaction transaction);
    }

    public static synchronized VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    public void init(Context context, String configuration, String key, Object options) {
        this.context = context;
    }

    public void clearInternalData() {
        data.clear();
    }

    // Takes the terminal data and starts the reader; without a kernel the transaction always ends TERMINATED.
    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback, ArrayMap<Object, Object> terminalData) {
        data.putAll(terminalData);
        boolean cardPresent = transaction.emvReader != null && transaction.emvReader.start() && transaction.emvReader.isCardPresent();
        if (transaction.emvReader != null) {
            transaction.emvReader.stop();
        }
        transaction.finalStatus = "TERMINATED";
        callback.onFailure(cardPresent ? 1 : 0, transaction);
    }
}
