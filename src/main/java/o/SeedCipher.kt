package o

/** The key-stream decoder of the hidden strings; the strings are not in this build, so it decodes nothing. */
object SeedCipher {
    @JvmStatic
    fun process(key: Long, data: CharArray): CharArray {
        throw IllegalStateException("hidden string: its decoder is not in this build")
    }
}
