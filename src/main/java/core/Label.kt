/*
 * Holds a caption and value pair, plus a nested Stats class that carries a snapshot of cache,
 * download and bitmap size counters. Outside code builds Stats only through its full constructor,
 * which copies each argument into a field. toString prints all of the fields under the label
 * StatsSnapshot.
 */
package core

import o.JsonName

/**
 * caption + value 형태의 데이터 모델
 */
class Label {
    @JsonName(value = "value")
    var value: String? = null

    @JsonName(value = "caption")
    var caption: String? = null

    /**
     * The private no-arg constructor leaves every counter at zero; in the shown code it is reached
     * only through the full constructor's delegation.
     */
    class Stats private constructor() {
        var maxSize: Int = 0
        var size: Int = 0
        var cacheHits: Long = 0
        var cacheMisses: Long = 0
        var totalDownloadSize: Long = 0
        var totalOriginalBitmapSize: Long = 0
        var totalTransformedBitmapSize: Long = 0
        /**
         * The averages are stored as given rather than computed from the totals and counts, so
         * callers must pass values that agree with each other.
         */
        var averageDownloadSize: Long = 0
        var averageOriginalBitmapSize: Long = 0
        var averageTransformedBitmapSize: Long = 0
        var downloadCount: Int = 0
        var originalBitmapCount: Int = 0
        var transformedBitmapCount: Int = 0
        /**
         * Has no public getter, so toString is the only way this value leaves the object.
         */
        private var timeStamp: Long = 0

        constructor(
            maxSize: Int,
            size: Int,
            cacheHits: Long,
            cacheMisses: Long,
            totalDownloadSize: Long,
            totalOriginalBitmapSize: Long,
            totalTransformedBitmapSize: Long,
            averageDownloadSize: Long,
            averageOriginalBitmapSize: Long,
            averageTransformedBitmapSize: Long,
            downloadCount: Int,
            originalBitmapCount: Int,
            transformedBitmapCount: Int,
            timeStamp: Long
        ) : this() {
            this.maxSize = maxSize
            this.size = size
            this.cacheHits = cacheHits
            this.cacheMisses = cacheMisses
            this.totalDownloadSize = totalDownloadSize
            this.totalOriginalBitmapSize = totalOriginalBitmapSize
            this.totalTransformedBitmapSize = totalTransformedBitmapSize
            this.averageDownloadSize = averageDownloadSize
            this.averageOriginalBitmapSize = averageOriginalBitmapSize
            this.averageTransformedBitmapSize = averageTransformedBitmapSize
            this.downloadCount = downloadCount
            this.originalBitmapCount = originalBitmapCount
            this.transformedBitmapCount = transformedBitmapCount
            this.timeStamp = timeStamp
        }

        /**
         * The output key order differs from the declaration order, with downloadCount placed right
         * after cacheMisses.
         */
        override fun toString(): String {
            return ("StatsSnapshot{" +
                    "maxSize="
                    + maxSize +
                    ", size=" + size +
                    ", cacheHits=" + cacheHits +
                    ", cacheMisses=" + cacheMisses +
                    ", downloadCount=" + downloadCount +
                    ", totalDownloadSize=" + totalDownloadSize +
                    ", averageDownloadSize=" + averageDownloadSize +
                    ", totalOriginalBitmapSize=" + totalOriginalBitmapSize +
                    ", totalTransformedBitmapSize=" + totalTransformedBitmapSize +
                    ", averageOriginalBitmapSize=" + averageOriginalBitmapSize +
                    ", averageTransformedBitmapSize=" + averageTransformedBitmapSize +
                    ", originalBitmapCount=" + originalBitmapCount +
                    ", transformedBitmapCount=" + transformedBitmapCount +
                    ", timeStamp=" + timeStamp +
                    '}')
        }
    }
}
