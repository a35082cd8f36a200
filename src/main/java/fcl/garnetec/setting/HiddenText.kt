package fcl.garnetec.setting

/** Hidden strings of the chart settings: the code keeps them encoded and this build cannot decode them. */
fun decodeText(s: String): String = throw IllegalStateException("hidden value: the string is encoded and not decoded here")

fun l(s: String): String = decodeText(s)
