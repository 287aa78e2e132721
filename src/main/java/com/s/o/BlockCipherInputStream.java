/*
 * Decrypts a wrapped stream of 16-byte blocks as it is read and hands out the plaintext through
 * the standard read methods. Every read path calls fillBuffer, which pulls one full block from the
 * wrapped stream and decrypts it with decryptBlock, or copies it unchanged when it falls outside
 * the decrypted window. fillBuffer also keeps one byte of lookahead so it can tell when the block
 * just read is the last one and trim its padding. The round-key schedule and the inverted key maps
 * are built once in the constructor and used for every block. state, block and output are scratch
 * arrays reused from block to block.
 */
package com.s.o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream extends FilterInputStream {

    /**
     * Static lookup tables shared by all instances: the four int tables drive the inner rounds,
     * and the byte table substitutes bytes in the final round.
     */
    private static final byte[] tableOne = CipherTables.sBox;
    private static final int[] tableZero = CipherTables.table0;
    private static final int[] tableTwo = CipherTables.table1;
    private static final int[] tableThree = CipherTables.table2;
    private static final int[] tableFour = CipherTables.table3;

    /**
     * Together with blockSize, this sets a repeating window: within each cycle of maxBlockSize
     * blocks, only the first blockSize blocks are decrypted.
     */
    private final int maxBlockSize;
    private final int blockSize;
    private final int rounds;
    /**
     * Row k tells decryptBlock which state word supplies byte k of each output word.
     */
    private final byte[][] inverseKeyMaps;
    /**
     * decryptBlock reads words up to index 4*rounds+3, so the expanded schedule needs at least
     * 4*(rounds+1) words; with rounds 10 that is 44.
     */
    private final int[] roundKeys;

    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] output = new byte[16];

    /**
     * One-based position of the next block within the current cycle.
     */
    private int blockCounter = 1;
    /**
     * Integer.MAX_VALUE means the lookahead byte has not been read yet. Any other value is the
     * first byte of the next block, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * outPos and outLimit both start at 16, so the first call to fillBuffer loads a block.
     */
    private int outPos = 16;
    private int outLimit = 16;

    public BlockCipherInputStream(InputStream in, int roundNum, byte[] roundKey, byte[][] keyMap, int blockSize, int maxBlockSize) {
        // The lookahead is read one byte at a time, so buffering keeps single-byte calls away from
        // the underlying stream.
        super(new BufferedInputStream(in, 4096));
        this.rounds = roundNum;
        this.roundKeys = CipherTables.expandKey(roundKey, roundNum);
        this.inverseKeyMaps = invertKeyMaps(keyMap);
        this.blockSize = blockSize;
        this.maxBlockSize = maxBlockSize;
    }

    public BlockCipherInputStream(InputStream in, int roundNum, byte[] roundKey, byte[][] keyMap) {
        // Equal window values take the branch in fillBuffer that decrypts every block.
        this(in, roundNum, roundKey, keyMap, 100, 100);
    }

    public int read() throws IOException {
        this.fillBuffer();
        // -1 is returned once the current block is used up and no further block was loaded, which
        // is the end of the stream.
        return this.outPos >= this.outLimit ? -1 : this.output[this.outPos++] & 255;
    }

    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;

        int retLen;
        for (retLen = off; retLen < end; ++retLen) {
            this.fillBuffer();
            if (this.outPos >= this.outLimit) {
                // Returns the number of bytes copied, retLen - off, or -1 if none were copied. For
                // example, with off 2 and len 10, stopping at retLen 7 gives 10 - (12 - 7) = 5.
                return retLen == off ? -1 : len - (end - retLen);
            }

            b[retLen] = this.output[this.outPos++];
        }

        return len;
    }

    public long skip(long len) throws IOException {

        long retLen;
        // Skipping goes one byte at a time through read, so every skipped block is still read and
        // decrypted, and the counter still advances.
        for (retLen = 0L; retLen < len && this.read() != -1; ++retLen) {
        }

        return retLen;
    }

    public int available() throws IOException {
        // This can block while a new block is read, and it counts only the bytes left in the
        // current block.
        this.fillBuffer();
        return this.outLimit - this.outPos;
    }

    public void close() throws IOException {
        super.close();
    }

    public boolean markSupported() {
        return false;
    }

    /**
     * mark and reset do nothing, which matches markSupported returning false.
     */
    public synchronized void mark(int readlimit) {
    }

    public synchronized void reset() throws IOException {
    }

    /**
     * Builds the inverse of each permutation row. For example, the row {1,2,3,0} becomes
     * {3,0,1,2}, because the entry at j is stored at index keyMap[i][j].
     */
    private byte[][] invertKeyMaps(byte[][] keyMap) {
        byte[][] inverseKeyMap = new byte[keyMap.length][];

        for (int i = 0; i < keyMap.length; ++i) {

            inverseKeyMap[i] = new byte[keyMap[i].length];

            for (int j = 0; j < keyMap[i].length; ++j) {
                // Each row must hold every value from 0 to length-1 exactly once, with no negative
                // bytes. An out-of-range value throws ArrayIndexOutOfBoundsException, and a
                // duplicate leaves another slot at 0.
                inverseKeyMap[i][keyMap[i][j]] = (byte) j;
            }
        }

        return inverseKeyMap;
    }

    private int fillBuffer() throws IOException {
        // The lookahead is primed only on the first call; after that each block load refreshes it.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }

        int need;
        int read;
        // A refill happens only once all 16 bytes have been handed out. After a trimmed final
        // block, outPos stops at outLimit, below 16, so later reads return -1 without touching the
        // wrapped stream.
        if (this.outPos == 16) {
            this.block[0] = (byte) this.nextByte;
            // A lookahead of -1 at a block boundary means no bytes are left to form a block, so an
            // empty input throws on the first read.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            need = 1;

            do {
                // A single read may return fewer bytes than asked for, so this loops until the
                // block is full or the stream ends.
                read = this.in.read(this.block, need, 16 - need);
                if (read <= 0) {
                    break;
                }

                need += read;
            }
            while (need < 16);

            // A short final block is rejected, so the encrypted input length must be a multiple of
            // 16.
            if (need < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            // Only the first blockSize blocks of each cycle of maxBlockSize blocks are decrypted
            if (this.blockSize == this.maxBlockSize) {
                this.decryptBlock(this.block, 0, this.output, 0);
            } else {
                // For example, with blockSize 3 and maxBlockSize 5, blocks 1 to 3 of each cycle
                // are decrypted and blocks 4 and 5 pass through.
                if (this.blockCounter <= this.blockSize) {
                    this.decryptBlock(this.block, 0, this.output, 0);
                } else {
                    // Blocks outside the window are handed out exactly as read.
                    System.arraycopy(this.block, 0, this.output, 0, this.block.length);
                }

                // The counter moves after the decision, so the check sees the position of the
                // current block.
                advanceCounter();
            }

            // At end of stream the last byte gives the padding length
            this.nextByte = this.in.read();
            this.outPos = 0;
            // For example, if the last decrypted byte of the final block is 5, outLimit becomes 11
            // and the last five bytes are dropped. A value of 0 keeps the whole block.
            this.outLimit = this.nextByte >= 0 ? 16 : 16 - (this.output[15] & 255);
        }

        return this.outLimit;
    }

    /**
     * Packs the 16 input bytes into four words and XORs in the first four key words. It then runs
     * rounds-1 table rounds, each using the next four key words, and ends with a byte-substitution
     * round whose result goes into output at outOffset.
     */
    private void decryptBlock(byte[] input, int inOffset, byte[] output, int outOffset) {


        // Each word is packed big-endian. The first byte needs no mask, because shifting it left
        // by 24 discards its sign-extension bits.
        this.state[0] = (input[inOffset] << 24) | ((input[inOffset + 1] & 0xFF) << 16) | ((input[inOffset + 2] & 0xFF) << 8) | (input[inOffset + 3] & 0xFF);
        this.state[0] = this.state[0] ^ this.roundKeys[0];

        this.state[1] = (input[inOffset + 4] << 24) | ((input[inOffset + 5] & 0xFF) << 16) | ((input[inOffset + 6] & 0xFF) << 8) | (input[inOffset + 7] & 0xFF);
        this.state[1] = this.state[1] ^ this.roundKeys[1];

        this.state[2] = (input[inOffset + 8] << 24) | ((input[inOffset + 9] & 0xFF) << 16) | ((input[inOffset + 10] & 0xFF) << 8) | (input[inOffset + 11] & 0xFF);
        this.state[2] = this.state[2] ^ this.roundKeys[2];

        this.state[3] = (input[inOffset + 12] << 24) | ((input[inOffset + 13] & 0xFF) << 16) | ((input[inOffset + 14] & 0xFF) << 8) | (input[inOffset + 15] & 0xFF);
        this.state[3] = this.state[3] ^ this.roundKeys[3];

        // i is the index of the next unused round-key word; each round moves it forward by four.
        int i = 4;

        int roundNum;
        // With rounds 10, the loop runs nine times and leaves i at 40 for the final round.
        for (roundNum = 1; roundNum < this.rounds; i += 4) {

            // Byte k of output word j comes from state word inverseKeyMaps[k][j]. This mixing
            // replaces a fixed word rotation.
            int t0 = tableZero[this.state[this.inverseKeyMaps[0][0]] >>> 24]
                    ^ tableTwo[(this.state[this.inverseKeyMaps[1][0]] >>> 16) & 0xFF]
                    ^ tableThree[(this.state[this.inverseKeyMaps[2][0]] >>> 8) & 0xFF]
                    ^ tableFour[this.state[this.inverseKeyMaps[3][0]] & 0xFF]
                    ^ this.roundKeys[i];


            int t1 = tableZero[this.state[this.inverseKeyMaps[0][1]] >>> 24]
                    ^ tableTwo[(this.state[this.inverseKeyMaps[1][1]] >>> 16) & 0xFF]
                    ^ tableThree[(this.state[this.inverseKeyMaps[2][1]] >>> 8) & 0xFF]
                    ^ tableFour[this.state[this.inverseKeyMaps[3][1]] & 0xFF]
                    ^ this.roundKeys[i + 1];

            int t2 = tableZero[this.state[this.inverseKeyMaps[0][2]] >>> 24]
                    ^ tableTwo[(this.state[this.inverseKeyMaps[1][2]] >>> 16) & 0xFF]
                    ^ tableThree[(this.state[this.inverseKeyMaps[2][2]] >>> 8) & 0xFF]
                    ^ tableFour[this.state[this.inverseKeyMaps[3][2]] & 0xFF]
                    ^ this.roundKeys[i + 2];

            int t3 = tableZero[this.state[this.inverseKeyMaps[0][3]] >>> 24]
                    ^ tableTwo[(this.state[this.inverseKeyMaps[1][3]] >>> 16) & 0xFF]
                    ^ tableThree[(this.state[this.inverseKeyMaps[2][3]] >>> 8) & 0xFF]
                    ^ tableFour[this.state[this.inverseKeyMaps[3][3]] & 0xFF]
                    ^ this.roundKeys[i + 3];

            // The state is overwritten only after t0 to t3 are all computed, because each of them
            // reads the previous state words.
            this.state[0] = t0;
            this.state[1] = t1;
            this.state[2] = t2;
            this.state[3] = t3;
            ++roundNum;
        }

        // The loop variable is reused here to hold the current key word. The (byte) casts keep
        // only the low 8 bits, so each shift selects one key byte.
        roundNum = this.roundKeys[i];
        output[outOffset] = (byte) ((tableOne[this.state[this.inverseKeyMaps[0][0]] >>> 24]) ^ (roundNum >>> 24));
        output[outOffset + 1] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[1][0]] >>> 16) & 0xFF]) ^ (roundNum >>> 16));
        output[outOffset + 2] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[2][0]] >>> 8) & 0xFF]) ^ (roundNum >>> 8));
        output[outOffset + 3] = (byte) ((tableOne[this.state[this.inverseKeyMaps[3][0]] & 0xFF]) ^ roundNum);
        roundNum = this.roundKeys[i + 1];
        output[outOffset + 4] = (byte) ((tableOne[this.state[this.inverseKeyMaps[0][1]] >>> 24]) ^ (roundNum >>> 24));
        output[outOffset + 5] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[1][1]] >>> 16) & 0xFF]) ^ (roundNum >>> 16));
        output[outOffset + 6] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[2][1]] >>> 8) & 0xFF]) ^ (roundNum >>> 8));
        output[outOffset + 7] = (byte) ((tableOne[this.state[this.inverseKeyMaps[3][1]] & 0xFF]) ^ roundNum);
        roundNum = this.roundKeys[i + 2];
        output[outOffset + 8] = (byte) ((tableOne[this.state[this.inverseKeyMaps[0][2]] >>> 24]) ^ (roundNum >>> 24));
        output[outOffset + 9] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[1][2]] >>> 16) & 0xFF]) ^ (roundNum >>> 16));
        output[outOffset + 10] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[2][2]] >>> 8) & 0xFF]) ^ (roundNum >>> 8));
        output[outOffset + 11] = (byte) ((tableOne[this.state[this.inverseKeyMaps[3][2]] & 0xFF]) ^ roundNum);
        roundNum = this.roundKeys[i + 3];
        output[outOffset + 12] = (byte) ((tableOne[this.state[this.inverseKeyMaps[0][3]] >>> 24]) ^ (roundNum >>> 24));
        output[outOffset + 13] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[1][3]] >>> 16) & 0xFF]) ^ (roundNum >>> 16));
        output[outOffset + 14] = (byte) ((tableOne[(this.state[this.inverseKeyMaps[2][3]] >>> 8) & 0xFF]) ^ (roundNum >>> 8));
        output[outOffset + 15] = (byte) ((tableOne[this.state[this.inverseKeyMaps[3][3]] & 0xFF]) ^ roundNum);

    }

    /**
     * Wraps the count. With maxBlockSize 5 it runs 1, 2, 3, 4, 5 and then returns to 1.
     */
    private void advanceCounter() {
        if (this.blockCounter < this.maxBlockSize) {
            ++this.blockCounter;
        } else {
            this.blockCounter = 1;
        }

    }
}
