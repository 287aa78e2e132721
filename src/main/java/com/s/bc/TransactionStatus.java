/*
 * These are the final states a run reports through TransactionResult.setStatus.
 */
package com.s.bc;

public enum TransactionStatus {
    COMPLETED, ABORTED, DECLINED, SELECTAGAIN, TRYNEXT
}
