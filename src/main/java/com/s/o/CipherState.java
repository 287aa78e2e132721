package com.s.o;

// Working state of VacKernel's digraph string decoder.
public class CipherState {
    public int index;
    public char first, second;
    public int firstRow, secondRow, firstCol, secondCol;
}
