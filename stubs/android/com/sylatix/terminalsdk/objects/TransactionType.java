// Stand-in for the vendor terminal SDK's transaction types (device SDK, not to be had).
package com.sylatix.terminalsdk.objects;

public enum TransactionType {
    TRANSACTION_TYPE_PURCHASE
}
