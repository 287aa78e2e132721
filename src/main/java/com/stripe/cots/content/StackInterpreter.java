/*
 * Callers set the public input fields (intInput, longInput, floatInput, objectInput) before an
 * opcode and read intOutput, longOutput or objectOutput after it. Opcode 3 lowers stackTop and
 * points readIndex at the first slot it released, so opcodes 4, 10 and 14 can then read those
 * slots in the order they were pushed. Every constructor places its arguments in object slots 6
 * onward, and some opcodes copy from or into these fixed slots: opcode 7 reads slot 6, and opcode
 * 2 writes slot 10.
 */
package com.stripe.cots.content;

// Small stack machine: execute() runs one opcode against typed operand stacks that share one stack pointer.
public class StackInterpreter {
    public float floatInput;
    /**
     * Each typed array has 14 slots, so a stackTop or readIndex outside 0..13 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[14];

    public int intInput;

    public int intOutput;

    public long longInput;
    private final long[] longStack = new long[14];
    public long longOutput;
    public double doubleAux;
    public double doubleInput;
    public Object objectOutput;
    private final double[] doubleStack = new double[14];

    public Object objectInput;

    public float floatAux;

    private final Object[] objectStack = new Object[14];
    /**
     * The next free slot index, shared by every typed array; pushing an int at 0 and then an
     * object puts the object at index 1, and objectStack[0] is left as it was.
     */
    private int stackTop;

    private final float[] floatStack = new float[14];
    /**
     * Every constructor starts this at -1, and only opcode 3 sets it to a valid index, so opcodes
     * 4, 10 or 14 run before opcode 3 read index -1 and throw.
     */
    private int readIndex;

    /**
     * Handled opcodes return 0, and an unknown opcode is returned unchanged so the caller can tell
     * it was not run; opcode 18 does nothing but still returns 0.
     */
    public int execute(int i) {
        int result = 0;
        switch (i) {
            case 1:
                this.objectStack[this.stackTop] = this.objectInput;
                this.stackTop++;
                break;
            case 2:
                // Pops the top object, copies it into slot 10 (a constructor slot) and pushes it
                // back, so stackTop ends where it started.
                Object[] objects = this.objectStack;
                this.stackTop--;
                Object value = objects[this.stackTop];
                objects[this.stackTop] = null;
                objects[10] = value;
                objects[this.stackTop] = value;
                this.stackTop++;
                break;
            case 3:
                // Releases intInput slots without clearing them and starts reading at the lowest
                // one; for example stackTop 5 and intInput 2 give stackTop 3 and readIndex 3, so
                // the next two reads take slots 3 and 4.
                this.stackTop -= this.intInput;
                this.readIndex = this.stackTop;
                break;
            case 4:
                Object[] outputObjects = this.objectStack;
                // Reads the object at readIndex, nulls that slot and advances readIndex by one.
                value = outputObjects[this.readIndex];
                outputObjects[this.readIndex] = null;
                this.readIndex++;
                this.objectOutput = value;
                break;
            case 5:
                long[] longs = this.longStack;
                int index = this.stackTop;
                this.stackTop = index + 1;
                longs[index] = this.longInput;
                break;
            case 6:
                longs = this.longStack;
                this.stackTop--;
                // Pops a long into fixed slot 12, and opcode 9 pushes it back; opcodes 12 and 13
                // do the same with long slot 7.
                longs[12] = longs[this.stackTop];
                break;
            case 7:
                objects = this.objectStack;
                // Pushes a copy of object slot 6, the first constructor argument, and slot 6 keeps
                // its value.
                objects[this.stackTop] = objects[6];
                this.stackTop++;
                break;
            case 8:
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                break;
            case 9:
                long[] longValues = this.longStack;
                longValues[this.stackTop] = longValues[12];
                this.stackTop++;
                break;
            case 10:
                longValues = this.longStack;
                index = this.readIndex;
                this.readIndex = index + 1;
                this.longOutput = longValues[index];
                break;
            case 11:
                int[] ints = this.intStack;
                int intTop = this.stackTop;
                this.stackTop = intTop + 1;
                ints[intTop] = this.intInput;
                break;
            case 12:
                longValues = this.longStack;
                this.stackTop--;
                longValues[7] = longValues[this.stackTop];
                break;
            case 13:
                longValues = this.longStack;
                index = this.stackTop;
                this.stackTop = index + 1;
                longValues[index] = longValues[7];
                break;
            case 14:
                int[] intValues = this.intStack;
                int readPosition = this.readIndex;
                this.readIndex = readPosition + 1;
                this.intOutput = intValues[readPosition];
                break;
            case 15:
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                // Replaces the top object with the int 48 at the same index: the object slot is
                // nulled, then the same index is reused in intStack, so stackTop does not change.
                ints = this.intStack;
                this.stackTop++;
                ints[this.stackTop - 1] = 48;
                break;
            case 16:
                ints = this.intStack;
                this.stackTop++;
                ints[this.stackTop - 1] = 1;
                break;
            case 17:
                int[] intSlots = this.intStack;
                this.stackTop++;
                intSlots[this.stackTop - 1] = 2;
                this.stackTop++;
                intSlots[this.stackTop - 1] = 2;
                this.stackTop--;
                // Pushes 2 twice and folds them into 2 % 2, leaving one int 0, so the stack grows
                // by one.
                intSlots[this.stackTop - 1] = intSlots[this.stackTop - 1] % intSlots[this.stackTop];
                break;
            case 18:
                break;
            case 19:
                // Peeks at the top int without popping it.
                this.intOutput = this.intStack[this.stackTop - 1];
                break;
            case 20:
                intValues = this.intStack;
                int pushTop = this.stackTop;
                this.stackTop = pushTop + 1;
                intValues[pushTop] = 37;
                break;
            case 21:
                ints = this.intStack;
                this.stackTop--;
                // Binary operations pop the right operand and store the result in the left
                // operand's slot, so the stack shrinks by one; opcodes 24 and 43 follow the same
                // pattern for % and -.
                ints[this.stackTop - 1] = ints[this.stackTop - 1] + ints[this.stackTop];
                break;
            case 22:
                intSlots = this.intStack;
                this.stackTop++;
                // Duplicates the top int and reduces the copy modulo 128, leaving the original
                // below it; a top of 300 becomes 300 then 44, and because Java's % keeps the
                // dividend's sign, -5 gives -5.
                intSlots[this.stackTop - 1] = intSlots[this.stackTop - 2];
                this.stackTop++;
                intSlots[this.stackTop - 1] = 128;
                this.stackTop--;
                intSlots[this.stackTop - 1] = intSlots[this.stackTop - 1] % intSlots[this.stackTop];
                break;
            case 23:
                ints = this.intStack;
                this.stackTop++;
                ints[this.stackTop - 1] = 2;
                break;
            case 24:
                ints = this.intStack;
                this.stackTop--;
                // A zero divisor on top throws ArithmeticException.
                ints[this.stackTop - 1] = ints[this.stackTop - 1] % ints[this.stackTop];
                break;
            case 25:
                intSlots = this.intStack;
                this.stackTop--;
                // Pops an int and sets intOutput to 1 if it was zero, otherwise to 0.
                if (intSlots[this.stackTop] == 0) {
                    result = 1;
                }
                this.intOutput = result;
                break;
            case 26:
                intValues = this.intStack;
                pushTop = this.stackTop;
                this.stackTop = pushTop + 1;
                intValues[pushTop] = 113;
                this.stackTop--;
                // Net effect: adds 113 to the top int in place, because the pushed 113 is popped
                // again by the addition.
                intValues[this.stackTop - 1] = intValues[this.stackTop - 1] + intValues[this.stackTop];
                break;
            case 27:
                ints = this.intStack;
                // Duplicates the top int.
                ints[this.stackTop] = ints[this.stackTop - 1];
                this.stackTop++;
                break;
            case 28:
                intSlots = this.intStack;
                this.stackTop++;
                intSlots[this.stackTop - 1] = 128;
                this.stackTop--;
                // Reduces the top int modulo 128 in place.
                intSlots[this.stackTop - 1] = intSlots[this.stackTop - 1] % intSlots[this.stackTop];
                break;
            case 29:
                ints = this.intStack;
                this.stackTop++;
                ints[this.stackTop - 1] = 2;
                this.stackTop--;
                ints[this.stackTop - 1] = ints[this.stackTop - 1] % ints[this.stackTop];
                break;
            case 30:
                outputObjects = this.objectStack;
                // Moves the top object into objectOutput and nulls its slot, but stackTop is
                // unchanged.
                value = outputObjects[this.stackTop - 1];
                outputObjects[this.stackTop - 1] = null;
                this.objectOutput = value;
                break;
            case 31:
                Object[] lengthObjects = this.objectStack;
                this.stackTop++;
                // Pushes objectInput, casts it to int[] and stores its length in the int slot at
                // the same index, so the stack grows by one; a null throws NullPointerException,
                // and any other type throws ClassCastException.
                lengthObjects[this.stackTop - 1] = this.objectInput;
                int[] lengths = this.intStack;
                Object array = lengthObjects[this.stackTop - 1];
                lengthObjects[this.stackTop - 1] = null;
                lengths[this.stackTop - 1] = ((int[]) array).length;
                break;
            case 32:
                this.stackTop--;
                // Pops the top int into intOutput.
                this.intOutput = this.intStack[this.stackTop];
                break;
            case 33:
                this.intStack[this.stackTop] = 38;
                this.stackTop++;
                break;
            case 34:
                this.intStack[this.stackTop] = 89;
                this.stackTop++;
                break;
            case 35:
                // Reuses the parameter i as the loop counter, which is harmless because the
                // handled path returns 0. Only slots below stackTop are nulled, so constructor
                // slots above it survive. The stack then holds just objectInput at index 0.
                for (i = this.stackTop - 1; i >= 0; i--) {
                    this.objectStack[i] = null;
                }
                Object[] resetObjects = this.objectStack;
                this.stackTop = 1;
                resetObjects[0] = this.objectInput;
                break;
            case 36:
                int[] pairSlots = this.intStack;
                // Pushes two ints, both 2.
                this.stackTop++;
                pairSlots[this.stackTop - 1] = 2;
                this.stackTop++;
                pairSlots[this.stackTop - 1] = 2;
                break;
            case 37:
                ints = this.intStack;
                this.stackTop--;
                // Takes the remainder, then pops once more and nulls that object slot; the
                // remainder sits in the released slot, so stackTop drops by two.
                ints[this.stackTop - 1] = ints[this.stackTop - 1] % ints[this.stackTop];
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                break;
            case 38:
                ints = this.intStack;
                this.stackTop++;
                ints[this.stackTop - 1] = 2;
                this.stackTop--;
                ints[this.stackTop - 1] = ints[this.stackTop - 1] % ints[this.stackTop];
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                break;
            case 39:
                int[] operands = this.intStack;
                this.stackTop++;
                operands[this.stackTop - 1] = 31;
                break;
            case 40:
                this.floatStack[this.stackTop] = this.floatInput;
                this.stackTop++;
                break;
            case 41:
                this.floatStack[this.stackTop] = 0.0f;
                this.stackTop++;
                break;
            case 42:
                ints = this.intStack;
                float[] floats = this.floatStack;
                float left = floats[this.stackTop - 2];
                float right = floats[this.stackTop - 1];
                // Compares the two top floats and pops one, writing 1, 0 or -1 into the lower slot
                // of intStack; 1.5 against 0.0 gives 1, and any NaN gives -1 because both tests
                // fail.
                int comparison = left > right ? 1 : left == right ? 0 : -1;
                this.stackTop--;
                ints[this.stackTop - 1] = comparison;
                break;
            case 43:
                operands = this.intStack;
                this.stackTop--;
                // Stores left minus right, with the deeper slot as the left operand.
                operands[this.stackTop - 1] = operands[this.stackTop - 1] - operands[this.stackTop];
                break;
            default:
                return i;
        }
        return 0;
    }

    /**
     * Each constructor empties the stack, sets readIndex to -1 and stores its arguments from
     * object slot 6 upward; the five- and six-argument forms fill slots 10 and 11.
     */
    public StackInterpreter(Object obj, Object obj2, Object obj3, Object obj4) {
        this.stackTop = 0;
        this.readIndex = -1;
        this.objectStack[6] = obj;
        this.objectStack[7] = obj2;
        this.objectStack[8] = obj3;
        this.objectStack[9] = obj4;
    }

    public StackInterpreter(Object obj, Object obj2, Object obj3) {
        this.stackTop = 0;
        this.readIndex = -1;
        this.objectStack[6] = obj;
        this.objectStack[7] = obj2;
        this.objectStack[8] = obj3;
    }

    public StackInterpreter(Object obj, Object obj2) {
        this.stackTop = 0;
        this.readIndex = -1;
        this.objectStack[6] = obj;
        this.objectStack[7] = obj2;
    }

    public StackInterpreter(Object obj) {
        this.stackTop = 0;
        this.readIndex = -1;
        this.objectStack[6] = obj;
    }

    public StackInterpreter(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.stackTop = 0;
        this.readIndex = -1;
        this.objectStack[6] = obj;
        this.objectStack[7] = obj2;
        this.objectStack[8] = obj3;
        this.objectStack[9] = obj4;
        this.objectStack[10] = obj5;
    }

    public StackInterpreter(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.stackTop = 0;
        this.readIndex = -1;
        this.objectStack[6] = obj;
        this.objectStack[7] = obj2;
        this.objectStack[8] = obj3;
        this.objectStack[9] = obj4;
        this.objectStack[10] = obj5;
        this.objectStack[11] = obj6;
    }
}
