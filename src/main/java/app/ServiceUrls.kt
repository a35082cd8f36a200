/*
 * Groups a production, staging and development address for each service.
 */
package app

sealed class ServiceUrls(
    val productionUrl: String,
    val stagingUrl: String,
    val devUrl: String
) {
    /**
     * Each object fills its addresses from UrlProvider once, when it is first accessed.
     */
    object Secondary : ServiceUrls(
        productionUrl = UrlProvider.secondaryProductionUrl(),
        stagingUrl = UrlProvider.secondaryStagingUrl(),
        devUrl = UrlProvider.secondaryDevUrl()
    )

    object Default : ServiceUrls(
        productionUrl = UrlProvider.defaultProductionUrl(),
        stagingUrl = UrlProvider.defaultStagingUrl(),
        devUrl = UrlProvider.defaultDevUrl()
    )
}
