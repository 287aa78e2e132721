package com.s.bc;

// Link to the card: VacKernel forwards the kernel's APDUs through it.
public interface CardChannel {
    boolean isCardPresent();

    byte[] transceive(byte[] command) throws Exception;
}
