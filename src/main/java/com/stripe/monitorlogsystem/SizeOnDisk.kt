/*
 * Groups a byte count into one of five size buckets.
 */
package com.stripe.monitorlogsystem

enum class SizeOnDisk {
    ZERO_TO_HUNDRED_KB,
    HUNDRED_KB_TO_ONE_MB,
    ONE_MB_TO_FIVE_MB,
    FIVE_MB_TO_THIRTY_TWO_MB,
    OVER_THIRTY_TWO_MB;

    companion object {
        /**
         * Each bound is an exclusive upper limit in 1024-based units: 150,000 bytes is not below
         * 102,400 but is below 1,048,576, so it maps to HUNDRED_KB_TO_ONE_MB; negative values land
         * in the first bucket.
         */
        fun fromBytes(sizeInBytes: Long): SizeOnDisk {
            return when {
                sizeInBytes < 100 * 1024L -> ZERO_TO_HUNDRED_KB
                sizeInBytes < 1024 * 1024L -> HUNDRED_KB_TO_ONE_MB
                sizeInBytes < 5 * 1024 * 1024L -> ONE_MB_TO_FIVE_MB
                sizeInBytes < 32 * 1024 * 1024L -> FIVE_MB_TO_THIRTY_TWO_MB
                else -> OVER_THIRTY_TWO_MB
            }
        }
    }
}
