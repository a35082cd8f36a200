package fcl.garnetec.setting

// Decodes a string from the end, XOR-ing characters alternately with 0x3c and 0x1a.
fun xorDecode(s: String): String {
    val length = s.length
    val chars = CharArray(length)
    var index = length - 1

    while (index >= 0) {
        val next = s[index]
        val i = index - 1

        chars[index] = (next.toInt() xor 60).toChar()

        if (i < 0) {
            break
        }

        chars[i] = (s[i].toInt() xor 26).toChar()
        index = i - 1
    }

    return String(chars)
}
