/*
 * Runs a contactless card transaction through the VACThinClient kernel and gathers the outcome in
 * a shared TransactionResult. getInstance creates one VacKernel, whose constructor initializes the
 * thin client with the application context. runTransaction builds a Transaction from the primary
 * entries of TransactionData and hands the kernel a CardReader. That reader relays each APDU to
 * the current CardChannel and logs command and response into the current result; afterwards the
 * kernel's CVM and final-status strings are mapped to CvmType and TransactionStatus. decodeText
 * and decodeKey rebuild strings used to name reflectively invoked methods, and the static counters
 * flowState and flowStep are updated by modular arithmetic across nearly every method.
 */
package com.s.bc;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.a.MethodLookup;
import com.s.o.CipherState;
import com.sdk.transaction.FixedBytes;
import com.sdk.transaction.TransactionData;
import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the context, the result and the lookup maps in static fields, so the inner CardReader
 * reaches the per-transaction channel and result through the static accessors cardChannelOf and
 * getCurrentResult.
 */
public class VacKernel {
    private static final String TAG = "Build";

    /**
     * Set once by the constructor and passed to startTransaction on every run.
     */
    private static Context appContext = null;
    private static VacKernel instance = null;
    /**
     * Built in the constructor with a single entry, and only if the thin-client init call returns
     * normally.
     */
    private static HashMap<String, byte[]> responseTlv;
    /**
     * The object runTransaction returns; CardReader appends every command and response to it while
     * the kernel runs.
     */
    private static TransactionResult currentResult = null;
    /**
     * Replaced on each runTransaction call and read by CardReader through cardChannelOf; it is
     * null until the first run.
     */
    private CardChannel cardChannel;

    /**
     * Translates the kernel's final status string; TERMINATED becomes ABORTED and TRYAGAIN becomes
     * SELECTAGAIN. A string not in the map gives null, which is passed on to setStatus unchanged.
     */
    private static HashMap<String, TransactionStatus> statusMap = new HashMap<String, TransactionStatus>() {{
        put("COMPLETED", TransactionStatus.COMPLETED);
        put("TERMINATED", TransactionStatus.ABORTED);
        put("DECLINED", TransactionStatus.DECLINED);
        put("TRYAGAIN", TransactionStatus.SELECTAGAIN);
        put("TRYNEXT", TransactionStatus.TRYNEXT);
    }};

    /**
     * Translates the kernel's CVM string into a CvmType whose byte goes into the result TLV. An
     * unknown name yields null, and the toByte call then throws NullPointerException, which the
     * catch in runTransaction turns into an ABORTED result.
     */
    private static HashMap<String, CvmType> cvmMap = new HashMap<String, CvmType>() {{
        put("CVMNotRequired", CvmType.CVM_NOT_REQUIRED);
        put("CVMSignature", CvmType.SIGNATURE);
        put("CVMOnlinePIN", CvmType.ONLINE_PIN);
        put("CVMDeclined", CvmType.CVM_DECLINED);
    }};

    // Opaque counters driving the control-flow obfuscation.
    private static int flowState = 0;
    private static int flowStep = 1;

    /**
     * Step table read by decodeKey: each character after the first adds one entry from this array
     * to a running value.
     */
    private static byte[] keyBytes = null;
    private static int keySeed = 0;

    /**
     * Square substitution table for decodeText, read row-major with row width taken from
     * tableWidth; each entry is passed through a reflectively loaded char mapping before use.
     */
    private static char[] cipherTable;
    private static char tableWidth;

    static {
        // Both tables must be in place before any decodeText or decodeKey call, so they are filled
        // first in the static initializer.
        initKey();

        initAlphabet();

        // With flowStep starting at 1, i is 38, flowState becomes 38 and 38 % 2 is 0, so class
        // initialization completes normally.
        int i = flowStep + 37;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Supplies the step table for decodeKey; keySeed is assigned here but not read by the code
     * that follows.
     */
    static void initKey() {
        keyBytes = new byte[]{};
        keySeed = 79;
    }

    /**
     * The width character is stored in encoded form and mapped through the same reflective char
     * method as the table entries before decodeText uses it.
     */
    static void initAlphabet() {
        cipherTable = new char[]{};

        tableWidth = '\u9e88';
    }

    // Decodes an obfuscated string: a digraph cipher over cipherTable followed by an XOR mask.
    private static void decodeText(int text_len, byte text_offset, String encoded_text, Object[] out_result) {
        // The outer catch rethrows any Throwable through sneakyThrow, so checked reflection
        // exceptions leave this method without a throws clause.
        try {
            char[] text_array = encoded_text != null ? encoded_text.toCharArray() : null;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            try {
                // Each table entry is mapped into a new array, so cipherTable itself keeps its
                // encoded contents across calls.
                if (table != null) {
                    int length = table.length;
                    char[] unmasked = new char[length];
                    for (int i = 0; i < length; i++) {
                        Object[] args = {(int) table[i]};
                        // The method is fetched from a cache by numeric id; only on a miss is it
                        // resolved with loadMethod, using arguments derived from platform calls
                        // and a name part from decodeKey.
                        Object method = MethodLookup.getCachedMethod(1906931609);
                        if (method == null) {
                            char lookupChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int lookupSize = 18 - TextUtils.indexOf("", "", 0, 0);
                            int lookupOffset = 1198 - Gravity.getAbsoluteGravity(0, 0);
                            byte keyOffset = (byte) 0;
                            // decodeKey is called with all arguments zero: last_index is 0, the
                            // loop writes one byte and returns at once, so keyBytes is never
                            // indexed even though it is empty.
                            byte keyStep = keyOffset;
                            method = MethodLookup.loadMethod(lookupChar, lookupSize, lookupOffset, -683805382, false,
                                    decodeKey(keyOffset, keyStep, keyStep), new Class[]{int.class});
                        }
                        unmasked[i] = (Character) ((Method) method).invoke(null, args);
                    }
                    table = unmasked;
                }

                // The decoded width, length_char, is the row length of the table and the modulus
                // for column shifts below.
                Object[] widthArgs = {(int) tableWidth};
                Object widthMethod = MethodLookup.getCachedMethod(1906931609);
                if (widthMethod == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char lookupChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int lookupSize = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int lookupOffset = 1198 - KeyEvent.normalizeMetaState(0);
                    byte keyOffset = (byte) 0;
                    byte keyStep = keyOffset;
                    widthMethod = MethodLookup.loadMethod(lookupChar, lookupSize, lookupOffset, -683805382, false,
                            decodeKey(keyOffset, keyStep, keyStep), new Class[]{int.class});
                }
                char length_char = (Character) ((Method) widthMethod).invoke(null, widthArgs);

                // For an odd text_len the last character is decoded alone by subtracting
                // text_offset, and pairs cover only the first limit characters; for text_len 5,
                // limit is 4, decoded[4] is text[4] - offset, and pairs are (0,1) and (2,3).
                char[] decoded = new char[text_len];
                int limit;
                if (text_len % 2 != 0) {
                    limit = text_len - 1;
                    decoded[limit] = (char) (text_array[limit] - text_offset);
                } else {
                    limit = text_len;
                }

                // Pairs are processed only when at least two characters remain to pair.
                if (limit > 1) {
                    state.index = 0;
                    while (state.index < limit) {
                        state.first = text_array[state.index];
                        state.second = text_array[state.index + 1];

                        // A pair of identical characters skips the table and is only shifted by
                        // text_offset.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - text_offset);
                            decoded[state.index + 1] = (char) (state.second - text_offset);
                        } else {
                            // The looked-up method receives the shared CipherState and the width
                            // in fixed argument positions; its integer result is compared with
                            // state.secondCol to pick one of the three table cases.
                            Object[] positionArgs = new Object[13];
                            positionArgs[12] = state;
                            positionArgs[11] = (int) length_char;
                            positionArgs[10] = state;
                            positionArgs[9] = state;
                            positionArgs[8] = (int) length_char;
                            positionArgs[7] = state;
                            positionArgs[6] = state;
                            positionArgs[5] = (int) length_char;
                            positionArgs[4] = state;
                            positionArgs[3] = state;
                            positionArgs[2] = (int) length_char;
                            positionArgs[1] = state;
                            positionArgs[0] = state;
                            Object positionMethod = MethodLookup.getCachedMethod(-1385889944);
                            if (positionMethod == null) {
                                positionMethod = MethodLookup.loadMethod((char) TextUtils.indexOf("", ""),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 19,
                                        42571 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 200310219,
                                        false, "",
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                            }
                            int column = (Integer) ((Method) positionMethod).invoke(null, positionArgs);

                            // The first output index comes from the reflective row method, while
                            // the second is built from the second character's row and column as
                            // they stand in state.
                            if (column == state.secondCol) {
                                // Same column: both letters move within their column.
                                Object[] rowArgs = new Object[11];
                                rowArgs[10] = state;
                                rowArgs[9] = (int) length_char;
                                rowArgs[8] = state;
                                rowArgs[7] = (int) length_char;
                                rowArgs[6] = (int) length_char;
                                rowArgs[5] = state;
                                rowArgs[4] = state;
                                rowArgs[3] = (int) length_char;
                                rowArgs[2] = (int) length_char;
                                rowArgs[1] = state;
                                rowArgs[0] = state;
                                Object rowMethod = MethodLookup.getCachedMethod(958096345);
                                if (rowMethod == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    rowMethod = MethodLookup.loadMethod((char) ((globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 7711),
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30,
                                            (ViewConfiguration.getTouchSlop() >> 8) + 14236, -1617960582, false,
                                            "",
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                }
                                int row = (Integer) ((Method) rowMethod).invoke(null, rowArgs);
                                // With width 5, secondRow 2 and secondCol 3, the index is 2 * 5 +
                                // 3 = 13.
                                int col = state.secondRow * length_char + state.secondCol;

                                decoded[state.index] = table[row];
                                decoded[state.index + 1] = table[col];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both letters shift one column back.
                                state.firstCol = (state.firstCol + length_char - 1) % length_char;
                                state.secondCol = (state.secondCol + length_char - 1) % length_char;

                                int row = state.firstRow * length_char + state.firstCol;
                                int col = state.secondRow * length_char + state.secondCol;
                                decoded[state.index] = table[row];
                                decoded[state.index + 1] = table[col];
                            } else {
                                // Rectangle: swap the columns.
                                int row = state.firstRow * length_char + state.secondCol;
                                int col = state.secondRow * length_char + state.firstCol;
                                decoded[state.index] = table[row];
                                decoded[state.index + 1] = table[col];
                            }
                        }
                        // Moves to the next pair; state.index always stays even inside the loop.
                        state.index += 2;
                    }
                }
                // The XOR mask is applied last and to every position, including the odd tail and
                // identical pairs, so the table and offset steps work on masked characters.
                for (int index = 0; index < text_len; ++index) {
                    decoded[index] ^= 0x359a;
                }

                out_result[0] = new String(decoded);
            } catch (Throwable e) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause lets the original exception propagate instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of bytes_to_return * 2 + 1 characters: the first byte is key_offset * 3 +
     * 99, and each later byte adds the next keyBytes entry, starting at index 4 - key_increment *
     * 3. For decodeKey(1, 0, 1) the bytes are 102, 102 + key[4] and that sum + key[5]. The
     * hibyte-0 String constructor maps each byte to one char in the range 0 to 255.
     */
    private static String decodeKey(int key_offset, byte key_increment, byte bytes_to_return) {
        int last_index = bytes_to_return * 2;
        byte[] key = keyBytes;
        int key_val_index = 3 - key_increment * 3;
        int current_value = key_offset * 3 + 99;
        byte[] key_bytes = new byte[last_index + 1];
        int index = 0;
        if (key == null) {
            current_value = last_index + key_val_index;
        }

        while (true) {
            key_bytes[index] = (byte) current_value;
            key_val_index++;
            if (index == last_index) {
                return new String(key_bytes, 0);
            }
            index++;
            current_value += key[key_val_index];
        }
    }

    /**
     * Private, so getInstance is the only path in. If thin-client init throws, the exception goes
     * to a no-argument Throwable method named by decodeText, and construction continues without
     * assigning responseTlv.
     */
    private VacKernel(Context applicationContext) {
        try {
            appContext = applicationContext;

            try {
                VACThinClient.getInstance().init(applicationContext, "", "", null);

                responseTlv = new HashMap<>();
                responseTlv.put(Utils.shortToString((short) -8446), FixedBytes.getBytes());
            } catch (Exception e) {
                try {
                    Object[] obj = new Object[1];
                    char c2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 15);
                    byte b = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 41);
                    decodeText(c2, b, "", obj);
                    // A decoded name that matches no public Throwable method gives
                    // NoSuchMethodException, which has no cause and is rethrown through
                    // sneakyThrow.
                    Throwable.class.getMethod((String) obj[0], new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static accessor so the inner CardReader reads the channel of its own enclosing kernel, as
     * set by the most recent runTransaction.
     */
    static CardChannel cardChannelOf(VacKernel kernel) {
        int step = flowStep;
        int i2 = step + 41;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        CardChannel channel = kernel.cardChannel;
        if (i3 != 0) {
            throw null;
        }
        step += 69;
        flowState = step % 128;
        int i4 = step % 2;
        return channel;
    }

    /**
     * Returns the shared result; it is null until runTransaction has run once.
     */
    static TransactionResult getCurrentResult() {
        int step = flowStep;
        int i2 = step + 11;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        TransactionResult result = currentResult;
        int i4 = step + 101;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * Creates the single instance on first use; later calls return the existing instance and
     * ignore the context they pass in.
     */
    public static VacKernel getInstance(Context applicationContext) {
        int i = flowState + 15;
        flowStep = i % 128;
        if (i % 2 == 0) {
            VacKernel existing = instance;
            int trap = 50 / 0;
            if (existing == null) {
                instance = new VacKernel(applicationContext);
            }
        } else if (instance == null) {
            instance = new VacKernel(applicationContext);
        }
        VacKernel result = instance;
        int i2 = flowStep + 35;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Results depend on the static currentResult, which every run clears and refills, so a
     * returned object reflects only the latest run.
     */
    public TransactionResult runTransaction(CardChannel connect, TransactionData param) {
        try {
            // Kernel data is cleared before the run and again before returning, so each
            // transaction starts and ends with empty client state.
            VACThinClient.getInstance().clearInternalData();
            this.cardChannel = connect;
            // Tags are read from the TransactionData singleton's primary entries, and the default
            // entry added below is put into this same returned map.
            HashMap<String, byte[]> dataIn = TransactionData.getInstance().getPrimaryEntries();
            currentResult = TransactionResult.getInstance();
            // Clearing drops the APDU log and TLVs of the previous run, which CardReader would
            // otherwise keep appending to.
            currentResult.clear();

            try {
                Transaction transaction = new Transaction();
                transaction.amount = Utils.getHexString(dataIn.get(Utils.shortToString((short) -24830)));
                transaction.transactionType = transactionTypeOf(dataIn);
                transaction.emvReader = new CardReader();
                // When that entry is absent, six bytes of 153 are inserted so the kernel always
                // receives it; the same key is later copied into the result TLV.
                if (dataIn.get(Utils.shortToString((short) -8447)) == null) {
                    dataIn.put(Utils.shortToString((short) -8447), new byte[]{(byte) 153, (byte) 153, (byte) 153, (byte) 153, (byte) 153, (byte) 153});
                }
                // The CVM, final status and result TLV are read from transaction right after this
                // call returns; CallbackImpl stores nothing, so the Transaction object is the only
                // source of the outcome.
                VACThinClient.getInstance().startTransaction(appContext, transaction, new CallbackImpl(), toArrayMap(dataIn));

                String tag = Utils.shortToString((short) -8445);
                byte[] cvmTlv = null;

                // With no CVM reported, cvmTlv stays null and the tag is still put into resultTlv,
                // mapped to null.
                if (transaction.cvm != null) {
                    cvmTlv = Utils.toTlv(tag, new byte[]{cvmMap.get(transaction.cvm).toByte()});
                    int i2 = flowState + 117;
                    flowStep = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    int i4 = flowState + 87;
                    flowStep = i4 % 128;
                    boolean z = i4 % 2 == 0;
                }
                transaction.resultTlv.put(tag, cvmTlv);

                String keyCsn = Utils.shortToString((short) -8447);
                // Re-reads the primary entries, so the value written at the default-filling step
                // above is what lands in the result.
                transaction.resultTlv.put(keyCsn, TransactionData.getInstance().getPrimaryEntries().get(keyCsn));

                currentResult.setResultTlv(transaction.resultTlv);
                // The status is looked up from statusMap; an unlisted final status string sets a
                // null status.
                currentResult.setStatus(statusMap.get(transaction.finalStatus));
            } catch (Exception fail) {
                currentResult = TransactionResult.getInstance();
                currentResult.setStatus(TransactionStatus.ABORTED);
                try {
                    Object[] objArr = new Object[1];
                    char c = (char) (15 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte b = (byte) (TextUtils.getOffsetBefore("", 0) + 40);
                    decodeText(c, b, "", objArr);
                    Throwable.class.getMethod((String) objArr[0], new Class[0]).invoke(fail, new Object[0]);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
            }

            VACThinClient.getInstance().clearInternalData();
            return currentResult;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads the first byte of the type entry: 0 gives "Payment", 32 gives "Refund", any other byte
     * gives null, and a missing or empty entry also gives null.
     */
    private String transactionTypeOf(HashMap<String, byte[]> dataIn) {
        int i = flowStep + 1;
        flowState = i % 128;
        int i2 = i % 2;
        byte[] values = dataIn.get(Utils.shortToString((short) 156));
        if (values == null) {
            int i3 = flowStep + 73;
            flowState = i3 % 128;
            // Fallback lookup with a key run through trimLeadingZero; which short builds the key
            // depends on the parity of the counter sum.
            values = dataIn.get(Utils.trimLeadingZero(Utils.shortToString(i3 % 2 != 0 ? (short) 21017 : (short) 156)));
        }
        String type = null;
        if (values != null && values.length > 0) {
            byte b = values[0];
            if (b == 0) {
                type = "Payment";
            } else if (b == 32) {
                type = "Refund";
            }
            return type;
        }
        int i4 = flowStep + 49;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    /**
     * Copies each entry into an ArrayMap for startTransaction; byte arrays are shared by
     * reference, so the two maps point at the same arrays.
     */
    private ArrayMap<Object, Object> toArrayMap(HashMap<String, byte[]> dataIn) {
        ArrayMap<Object, Object> resultMap = new ArrayMap<Object, Object>();
        Iterator<Map.Entry<String, byte[]>> it = dataIn.entrySet().iterator();
        while (it.hasNext()) {
            int i2 = flowStep + 47;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            Map.Entry<String, byte[]> pair = it.next();
            resultMap.put(pair.getKey(), pair.getValue());
        }
        int i4 = flowState + 93;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            ((VacKernel) null).superHashCode();
            throw null;
        }
        return resultMap;
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(x), so each path visibly
     * ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Reader handed to the VAC kernel; forwards APDUs to the card channel and records them.
    final class CardReader extends EmvReader {
        /**
         * Counters kept apart from the outer class's flowState and flowStep.
         */
        private static int readerStep = 1;
        private static int readerState;

        private CardReader() {
        }

        /**
         * Reports the constant interface value 1 to the kernel.
         */
        public final int getActiveInterface() {
            int i = readerState + 13;
            int i2 = readerStep = i % 128;
            int i3 = i % 2;
            int i4 = i2 + 53;
            readerState = i4 % 128;
            int i5 = i4 % 2;
            return 1;
        }

        /**
         * Like getActiveInterface, reports the constant value 1.
         */
        public final int getInterfaceType() {
            int state = readerState;
            int i2 = state + 17;
            readerStep = i2 % 128;
            int i3 = i2 % 2;
            int i4 = state + 59;
            readerStep = i4 % 128;
            if (i4 % 2 == 0) {
                int trap = 32 / 0;
            }
            return 1;
        }

        /**
         * Presence is taken from the card channel of the kernel that created this reader.
         */
        public final boolean isCardPresent() {
            int i = readerState + 7;
            readerStep = i % 128;
            if (i % 2 == 0) {
                cardChannelOf(VacKernel.this).isCardPresent();
                throw null;
            }
            boolean cardPresent = cardChannelOf(VacKernel.this).isCardPresent();
            int i2 = readerStep + 97;
            readerState = i2 % 128;
            int i3 = i2 % 2;
            return cardPresent;
        }

        /**
         * Reports success at once without touching the card channel.
         */
        public final boolean start() {
            int state = readerState;
            int i2 = state + 69;
            readerStep = i2 % 128;
            int i3 = i2 % 2;
            int i4 = state + 69;
            readerStep = i4 % 128;
            if (i4 % 2 == 0) {
                ((CardReader) null).superHashCode();
                throw null;
            }
            return true;
        }

        /**
         * Logs the command before transceive and the response after, so a transceive that throws
         * leaves a command without a matching response in the result; the exception propagates to
         * the kernel.
         */
        public final byte[] sendAndReceive(byte[] dataIn) throws Exception {
            int i = readerState + 73;
            readerStep = i % 128;
            if (i % 2 != 0) {
                getCurrentResult().addCommand(dataIn);
                byte[] dataOut = cardChannelOf(VacKernel.this).transceive(dataIn);
                getCurrentResult().addResponse(dataOut);
                int i2 = readerStep + 91;
                readerState = i2 % 128;
                if (i2 % 2 != 0) {
                    ((CardReader) null).superHashCode();
                    throw null;
                }
                return dataOut;
            }
            getCurrentResult().addCommand(dataIn);
            byte[] dataOut = cardChannelOf(VacKernel.this).transceive(dataIn);
            getCurrentResult().addResponse(dataOut);
            ((CardReader) null).superHashCode();
            throw null;
        }

        /**
         * Apart from the counter update, the activity argument is not used.
         */
        public final void updateActivity(Activity param) {
            int i = readerStep + 39;
            readerState = i % 128;
            if (i % 2 != 0) {
                ((CardReader) null).superHashCode();
                throw null;
            }
        }

        /**
         * Cancellation does not reach the card channel; only the counters change.
         */
        public final void sendCancel() {
            int i = readerStep + 17;
            readerState = i % 128;
            if (i % 2 != 0) {
                ((CardReader) null).superHashCode();
                throw null;
            }
        }

        /**
         * Only updates the counters; the channel is not closed here.
         */
        public final void stop() {
            int i = readerState + 97;
            readerStep = i % 128;
            int i2 = i % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Receives kernel events, but each method only updates its own counters; runTransaction reads
     * the outcome from the Transaction object instead.
     */
    final class CallbackImpl implements VACThinClient.TransactionCallback {
        private static int callbackStep = 1;
        private static int callbackState;

        public final void onCVM(int cvm, Transaction transactionIn) {
            int i = callbackStep + 33;
            callbackState = i % 128;
            int i2 = i % 2;
        }

        public final void onFailure(int state, Transaction transactionIn) {
            int i = callbackStep + 39;
            callbackState = i % 128;
            int i2 = i % 2;
        }

        public final void onProgress(int state, Transaction transactionIn) {
            int i = callbackState + 25;
            callbackStep = i % 128;
            if (i % 2 == 0) {
                ((CallbackImpl) null).superHashCode();
                throw null;
            }
        }

        public final void onComplete(int state, Transaction transactionIn) {
            int i = callbackStep + 53;
            callbackState = i % 128;
            if (i % 2 != 0) {
                ((CallbackImpl) null).superHashCode();
                throw null;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns Object's identity-based hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
