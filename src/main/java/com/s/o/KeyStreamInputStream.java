/*
 * Decodes a stream in blocks of 4 to 8 bytes by XORing each block with bytes taken from an
 * evolving key state. fillBuffer reads a full block plus one lookahead byte, applies
 * refreshKeystream to blocks inside the decoding window, and trims padding from the final block.
 * read, skip and available all go through fillBuffer. Two four-word states, seeded in the
 * constructor through KeyState.expandSeed, advance once per decoded block through
 * KeyState.stepState, so blocks must be read in order and the stream cannot be rewound.
 */
package com.s.o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeyStreamInputStream extends FilterInputStream {

    private final int maxCounter;
    private final int counterLimit;
    private final int blockSize;
    private long[] keyStateA;
    private long[] keyStateB;

    private byte[] buffer;


    private int blockCounter = 1;
    private int bufferPos;
    private int bufferLimit;
    private int pendingByte = Integer.MAX_VALUE;

    /**
     * Cycles from 0 to 3 and advances only when a block is decoded.
     */
    private short stepIndex;

    public KeyStreamInputStream(InputStream in, int seed, int state2, short blockSize, int maxCounter, int counterMax, int counterThreshold, int counterPeriod) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // The block size is clamped to the range 4 to 8, so a request of 2 becomes 4 and a request
        // of 12 becomes 8.
        this.blockSize = Math.min(Math.max(blockSize, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.keyStateA = new long[4];
        this.keyStateB = new long[4];
        // Both values start at blockSize, so the first read loads a block.
        this.bufferPos = this.bufferLimit = this.blockSize;

        // counterMax is XORed into both halves of each seed. The constructor's maxCounter
        // parameter only feeds keyStateB, while the window fields take counterThreshold and
        // counterPeriod.
        this.keyStateA = KeyState.expandSeed(seed ^ counterMax, this.blockSize ^ counterMax);
        this.keyStateB = KeyState.expandSeed(state2 ^ counterMax, maxCounter ^ counterMax);

        this.maxCounter = counterThreshold;
        this.counterLimit = counterPeriod;
    }

    public KeyStreamInputStream(InputStream in, int seed, int state2, short blockSize, int maxCounter, int counterMax) throws IOException {
        // Equal window values make fillBuffer decode every block.
        this(in, seed, state2, blockSize, maxCounter, counterMax, 100, 100);
    }

    public int read() throws IOException {
        this.fillBuffer();
        return this.bufferPos >= this.bufferLimit ? -1 : this.buffer[this.bufferPos++] & 255;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;

        int retLen;
        for (retLen = off; retLen < end; ++retLen) {
            this.fillBuffer();
            if (this.bufferPos >= this.bufferLimit) {
                return retLen == off ? -1 : len - (end - retLen);
            }

            b[retLen] = this.buffer[this.bufferPos++];
        }

        return len;
    }

    public long skip(long n) throws IOException {

        long retLen;
        for (retLen = 0L; retLen < n && this.read() != -1; ++retLen) {
        }

        return retLen;
    }

    public int available() throws IOException {
        this.fillBuffer();
        return this.bufferLimit - this.bufferPos;
    }

    private void refreshKeystream() {
        // Step the keystream
        KeyState.stepState(this.keyStateA, this.keyStateB, this.stepIndex);

        for (int i = 0; i < this.blockSize; ++i) {
            // The word at stepIndex is read after the step. Byte i of the block is XORed with bits
            // 8i to 8i+7 of that word, lowest byte first; the maximum block size of 8 keeps the
            // shift within the 64-bit word.
            long keyFragment = this.keyStateA[this.stepIndex];

            this.buffer[i] = (byte) (this.buffer[i] ^ (byte) (int) (keyFragment >> (i * 8) & 255L));
        }

        this.stepIndex = (short) ((this.stepIndex + 1) % 4);
    }

    private int fillBuffer() throws IOException {
        int need;
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }

        int read;
        // A refill happens only after the whole current block has been handed out.
        if (this.bufferPos == this.blockSize) {
            this.buffer[0] = (byte) this.pendingByte;
            // An empty input, or a stream that ended exactly on a block boundary with no trimmed
            // final block, throws here.
            if (this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            need = 1;

            do {
                // A single read may return fewer bytes than asked for, so this loops until the
                // block is full or the stream ends.
                read = this.in.read(this.buffer, need, this.blockSize - need);
                if (read <= 0) {
                    break;
                }

                need += read;
            }
            while (need < this.blockSize);

            // A partial final block is rejected, so the input length must be a multiple of
            // blockSize.
            if (need < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }

            // Only the first maxCounter blocks of each cycle of counterLimit blocks are decrypted
            if (this.maxCounter == this.counterLimit) {
                this.refreshKeystream();
            } else {
                // Blocks outside the window pass through unchanged and do not step the key state,
                // so stepIndex counts only decoded blocks.
                if (this.blockCounter <= this.maxCounter) {
                    this.refreshKeystream();
                }

                this.advanceCounter();
            }

            // At end of stream the last byte gives the padding length
            this.pendingByte = this.in.read();
            this.bufferPos = 0;
            // For example, with blockSize 8 and a last byte of 3, the final block yields 5 bytes.
            this.bufferLimit = this.pendingByte >= 0 ? this.blockSize : this.blockSize - (this.buffer[this.blockSize - 1] & 255);
        }

        return this.bufferLimit;
    }

    private void advanceCounter() {
        // With counterLimit 5, the counter runs 1 to 5 and then returns to 1.
        if (this.blockCounter < this.counterLimit) {
            ++this.blockCounter;
        } else {
            this.blockCounter = 1;
        }

    }

    public boolean markSupported() {
        return false;
    }
}
