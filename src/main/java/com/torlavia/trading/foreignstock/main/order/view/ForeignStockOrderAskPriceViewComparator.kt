/*
 * Compares two entries by a Long returned from invoking a no-argument method, looked up on a class
 * resolved at runtime, on each entry.
 */
package com.torlavia.trading.foreignstock.main.order.view

import shared.ClassResolver

/** Orders entries by a key read reflectively from each of them, largest first. */
internal object ForeignStockOrderAskPriceViewComparator : Comparator<Any> {
    override fun compare(
        o1: Any,
        o2: Any
    ): Int {
        val secondKey = try {
            (ClassResolver.resolve(16, 4503, '\uce24') as Class<*>)
                .getMethod("asBinder").invoke(o2) as Long
        } catch (e: Throwable) {
            // Unwraps the reflective wrapper, so the invoked method's own exception leaves
            // compare.
            throw e.cause ?: e
        }
        val firstKey = try {
            (ClassResolver.resolve(16, 4503, '\uce24') as Class<*>)
                .getMethod("asBinder").invoke(o1) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The keys are compared in reverse. Keys 7 and 3 give -1 for (7, 3), so 7 sorts first.
        return if (secondKey < firstKey) {
            -1
        } else if (secondKey == firstKey) {
            0
        } else {
            1
        }
    }
}
