/*
 * Sorts items by a Long that is read by reflectively calling a no-argument method, found through
 * ClassLookup.find, on each item.
 */
package o

// Orders by the reflectively read value, largest first.
class BalanceComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        var tickThresholdB: Long = 0
        var tickThresholdA: Long = 0
        try {
            tickThresholdB = ((ClassLookup.find(16, 4503, '\uce24') as Class<*>).getMethod("asBinder").invoke(b)) as Long
        } catch (t: Throwable) {
            // Reflection wraps the method's own exception, so rethrowing the cause surfaces the
            // original error.
            throw t.cause ?: t
        }
        try {
            tickThresholdA = ((ClassLookup.find(16, 4503, '\uce24') as Class<*>).getMethod("asBinder").invoke(a)) as Long
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // Comparing b to a reverses natural order, so with values 5 and 9 the item holding 9 sorts
        // first.
        return tickThresholdB.compareTo(tickThresholdA)
    }
}
