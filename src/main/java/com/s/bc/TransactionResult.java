/*
 * Holds one shared record of a kernel run, created on the first getInstance call and reused after
 * that. A caller calls clear before a run, then the setters and add methods collect the result
 * tags, the final status and each exchanged APDU in the order they arrive.
 */
package com.s.bc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Outcome of a kernel run: its result tags, its status and the APDUs exchanged.
public class TransactionResult {
    private static TransactionResult instance;

    private final HashMap<String, byte[]> resultTlv = new HashMap<>();
    private final List<byte[]> commands = new ArrayList<>();
    private final List<byte[]> responses = new ArrayList<>();
    private TransactionStatus status;

    public static TransactionResult getInstance() {
        if (instance == null) {
            instance = new TransactionResult();
        }
        return instance;
    }

    public void clear() {
        resultTlv.clear();
        commands.clear();
        responses.clear();
        status = null;
    }

    public void setResultTlv(Map<String, byte[]> tlv) {
        // This replaces the tags rather than merging them, so tags from an earlier call are
        // dropped; the map holds its own entries but shares the byte arrays with the caller.
        resultTlv.clear();
        resultTlv.putAll(tlv);
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public void addCommand(byte[] command) {
        commands.add(command);
    }

    public void addResponse(byte[] response) {
        responses.add(response);
    }
}
