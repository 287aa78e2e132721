/*
 * Holds process-wide transaction data behind one lazily created instance: a status, two maps of
 * byte-array entries, a configuration copy and a two-byte terminal value. addEntries splits
 * incoming entries between the two maps by key. reset empties the maps and drops the configuration
 * and terminal values, but leaves the status unchanged.
 */
package com.sdk.transaction;

import com.s.bc.TransactionStatus;
import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TransactionData {
    private static TransactionData instance;
    private byte[] terminal;
    /**
     * Stays ABORTED until setStatus is called; reset does not restore it.
     */
    private TransactionStatus status = TransactionStatus.ABORTED;
    private byte[] configBlob;
    private HashMap<String, byte[]> primaryEntries = null;
    private HashMap<String, byte[]> secondaryEntries = null;
    private String sdkVersion = null;

    // Keys whose entries are kept in the secondary map
    ArrayList<String> secondaryKeys = new ArrayList<String>() {{
        add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
        add(Utils.shortToString((short) -8447));
        add(Utils.shortToString((short) -8446));
        add(Utils.shortToString((short) -8445));
    }};

    TransactionData() {
        primaryEntries = new HashMap<>();
        secondaryEntries = new HashMap<>();
    }

    public static TransactionData
    getInstance() {
        // The first call creates the instance, and every later call returns that same object.
        if (instance != null) {
            return instance;
        }
        instance = new TransactionData();
        return instance;
    }

    public TransactionStatus getStatus() {
        return this.status;
    }

    public void
    setStatus(TransactionStatus status) {
        this.status = status;
    }

    public HashMap<String, byte[]>
    getPrimaryEntries() {
        // Returns the map itself rather than a copy, so callers can change the stored entries.
        return this.primaryEntries;
    }


    public void addEntries(HashMap<String, byte[]> entries) {
        Iterator<Map.Entry<String, byte[]>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            // A key found in secondaryKeys goes to the secondary map and all other keys go to the
            // primary map. If a key arrives again, the later value replaces the earlier one.
            if (secondaryKeys.contains(entry.getKey())) {
                secondaryEntries.put((String) entry.getKey(), (byte[]) entry.getValue());
            } else {
                primaryEntries.put((String) entry.getKey(), (byte[]) entry.getValue());
            }
        }
    }

    public HashMap<String, byte[]>
    getSecondaryEntries() {
        return this.secondaryEntries;
    }

    public void
    reset() {
        this.primaryEntries.clear();
        this.secondaryEntries.clear();
        configBlob = null;
        terminal = null;
    }

    public void
    setConfigBlob(byte[] configBlob) {
        // The blob is copied into a new array, so later changes to the caller's array do not reach
        // the stored copy. A null argument throws NullPointerException when its length is read.
        this.configBlob = new byte[configBlob.length];

        Utils.arrayCopy(configBlob, (short) 0, this.configBlob, (short) 0, (short) configBlob.length);
    }

    public void
    setTerminal(byte[] termId) {
        // Keep only the last two bytes
        int offset = 0;
        // For example, a 5-byte termId gives offset 3, so bytes 3 and 4 are kept.
        if (termId.length > 2) {
            offset = termId.length - 2;
        }
        terminal = new byte[2];
        Utils.arrayCopy(termId, (short) offset, terminal, (short) 0, (short) 2);
    }
}
