/*
 * Decides, for one exchange country, whether a dot-separated token's time limit has passed. Both
 * checks Base64-decode every segment, parse segment 1 through the shared jsonMapper into a class
 * resolved by reflection, and read its fields by name. A result depends on the time only when the
 * country's lowercase name appears in the list held by the nested object. Every failure yields
 * false, so a token can be neither expired nor valid, and one check cannot stand in for the
 * negation of the other.
 */
package o

import com.google.gson.internal.Primitives

import android.util.Base64
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import java.io.StringReader
import java.nio.charset.Charset
import java.util.Locale
import kotlin.jvm.JvmStatic

class TokenChecker {

    companion object Default {
        private val jsonMapper = JsonMapper()

        /**
         * Returns the decoded text of each segment, or null when any segment is not URL-safe
         * Base64, because Base64.decode then throws IllegalArgumentException.
         */
        private fun decodeParts(encoded: String): List<String>? {
            return try {
                val list = encoded
                    .split(".")
                    .map { String(Base64.decode(it, Base64.URL_SAFE), Charset.defaultCharset()) }
                list
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun isExpired(token: String?, exchangeCountry: StockplusTradeExchangeCountry): Boolean {
            if (token?.isNotEmpty() == true) {
                val decoded = decodeParts(token)
                // The payload is read from index 1, so at least two segments are required; a token
                // without a dot, such as "abc", splits into one segment and yields false.
                if (decoded != null && decoded.size > 1) {
                    try {
                        // The payload class and its fields are resolved through reflection.
                        val payloadClass = ClassResolver.resolve(14, 0, '\u0000') as Class<*>
                        // Primitives.wrap boxes a primitive class and returns any other class
                        // unchanged, so cast only checks that the parsed object has the resolved
                        // type.
                        val tokenData = Primitives.wrap(payloadClass)
                            .cast(jsonMapper.fromJson<Any>(StringReader(decoded[1]), payloadClass))
                        val data = (ClassResolver.resolve(14, 0, '\u0000') as Class<*>)
                            .getField("data").get(tokenData)
                        val countries = (ClassResolver.resolve(21, 14, '\u0000') as Class<*>)
                            .getField("cancel").get(data) as List<*>
                        // Lowercasing with Locale.US keeps the match independent of the device
                        // locale; the list must hold lowercase names to match.
                        if (countries.contains(
                                exchangeCountry.name.lowercase(
                                    Locale.US
                                )
                            )
                        ) {
                            // The field is treated as seconds and scaled to milliseconds, so a
                            // value of 1000 becomes 1,000,000 ms, and the token is expired once
                            // the clock passes that.
                            if ((ClassResolver.resolve(14, 0, '\u0000') as Class<*>)
                                    .getField("cancelAll").getLong(tokenData) * 1000 < System.currentTimeMillis()
                            ) {
                                return true
                            }
                        }
                    } catch (ignore: Exception) {

                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isValid(token: String?, exchangeCountry: StockplusTradeExchangeCountry): Boolean {
            if (token?.isNotEmpty() == true) {
                val decoded = decodeParts(token)
                if (decoded != null && decoded.size > 1) {
                    try {
                        // The payload class and its fields are resolved through reflection.
                        val payloadClass = ClassResolver.resolve(14, 0, '\u0000') as Class<*>
                        val tokenData = Primitives.wrap(payloadClass)
                            .cast(jsonMapper.fromJson<Any>(StringReader(decoded[1]), payloadClass))
                        val data = (ClassResolver.resolve(14, 0, '\u0000') as Class<*>)
                            .getField("data").get(tokenData)
                        val countries = (ClassResolver.resolve(21, 14, '\u0000') as Class<*>)
                            .getField("cancel").get(data) as List<*>
                        if (countries.contains(
                                exchangeCountry.name.lowercase(
                                    Locale.US
                                )
                            )
                        ) {
                            // This is the reverse of the isExpired comparison, and a clock reading
                            // exactly at the limit still counts as valid.
                            if ((ClassResolver.resolve(14, 0, '\u0000') as Class<*>)
                                    .getField("cancelAll").getLong(tokenData) * 1000 >= System.currentTimeMillis()
                            ) {
                                return true
                            }
                        }
                    } catch (ignore: Exception) {

                    }
                }
            }
            return false
        }
    }
}
