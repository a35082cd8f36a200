/*
 * Holds the mutable screen x and y position of one chart data index.
 */
package o

internal class PatternPoint {
    var y = 0f
    var x = 0f
}
