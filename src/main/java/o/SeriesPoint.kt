package o

internal class SeriesPoint {
    var y = 0f
    var x = 0f
}
