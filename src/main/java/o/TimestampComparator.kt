/*
 * Orders objects by a Long read reflectively from their "asBinder" method, largest first.
 */
package o

internal class TimestampComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val secondTime = try {
            (ClassResolver.findClass(16, 4503, '\uce24') as Class<*>).getMethod("asBinder").invoke(o2) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val firstTime = try {
            (ClassResolver.findClass(16, 4503, '\uce24') as Class<*>).getMethod("asBinder").invoke(o1) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The arguments are swapped, so compare(100, 200) returns 1 and sorts 200 ahead of 100.
        return java.lang.Long.compare(secondTime, firstTime)
    }
}
