package app

/** The service addresses of ServiceUrls; they are hidden strings in this build, so each call says so. */
object UrlProvider {
    private fun hidden(): Nothing = throw IllegalStateException("hidden: the service addresses are hidden strings")

    fun defaultProductionUrl(): String = hidden()
    fun defaultStagingUrl(): String = hidden()
    fun defaultDevUrl(): String = hidden()
    fun secondaryProductionUrl(): String = hidden()
    fun secondaryStagingUrl(): String = hidden()
    fun secondaryDevUrl(): String = hidden()
}
