/*
 * Holds one indicator sample: its raw value, rebased value and pixel position.
 */
package zenrara

internal class IndicatorPoint {
    var x = 0f
    var y = 0f
    var value = 0.0
    var scaled = 0.0
}
