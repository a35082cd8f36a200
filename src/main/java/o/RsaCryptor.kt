/*
 * Keeps an RSA key pair in a platform key store under a random alias saved per install, and wraps
 * one-shot RSA encryption and decryption. Construction runs initKeys, which reads or creates the
 * alias in default shared preferences and loads the key store. Only below API 23, it also
 * generates the pair if it is missing and caches its entry. initEntry can later refresh the cached
 * entry, and hasCancelledFirm uses either reflectively obtained objects or that cached entry. The
 * preference key, store type, provider name and cipher transformation all come from decodeString.
 */
package o

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.security.KeyPairGeneratorSpec
import android.text.TextUtils
import com.torlavia.trading.manager.SecurityFirmManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

class RsaCryptor(context: Context) {
    /**
     * Never null once initKeys returns, because a missing or empty stored value is replaced by a
     * new UUID.
     */
    private var alias: String? = null
    /**
     * Assigned and loaded in initKeys, which runs from init, so every public method sees a loaded
     * store.
     */
    private lateinit var keyStore: KeyStore
    /**
     * Below API 23 this is set during construction; otherwise only initEntry sets it, and it stays
     * null if the lookup fails.
     */
    var entry: KeyStore.Entry? = null

    init {
        initKeys(context)
    }

    private fun initKeys(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The same decoded key is used to read and to store the alias, so later runs find the same
        // alias and therefore the same key pair.
        val key = decodeString(ByteArray(0), 127, null, null)
        alias = preferences.getString(key, null)
        // isEmpty catches both a missing (null) value and an empty string; either one creates a
        // fresh UUID, which apply saves asynchronously.
        if (TextUtils.isEmpty(alias)) {
            alias = UUID.randomUUID().toString()
            val editor = preferences.edit()
            editor.putString(key, alias)
            editor.apply()
        }
        val keyStoreKey = decodeString(ByteArray(0), 127, null, null)
        keyStore = KeyStore.getInstance(keyStoreKey)
        // load(null) must run before any alias lookup, because KeyStore methods throw
        // KeyStoreException on a store that has not been loaded.
        keyStore.load(null)
        // On API 23 and above, this method stops after loading the store, so entry stays null
        // until initEntry runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!keyStore.containsAlias(alias)) {
                val keyPairGenerator = KeyPairGenerator.getInstance(
                    "RSA",
                    decodeString(ByteArray(0), 127, null, null),
                )
                // The self-signed certificate is valid from the current time for ten years.
                val start = Calendar.getInstance(Locale.KOREA)
                val end = Calendar.getInstance(Locale.KOREA)
                end.add(Calendar.YEAR, 10)
                val builder = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias!!)
                    .setSubject(X500Principal("CN=$alias"))
                    .setSerialNumber(BigInteger.ONE).setStartDate(start.time)
                    .setEndDate(end.time).build()
                keyPairGenerator.initialize(builder)
                // The generated pair is stored in the key store under alias, and the returned
                // object is not kept.
                keyPairGenerator.generateKeyPair()
            }
            // alias is always set by this point; the check only narrows the nullable property.
            if (alias != null) {
                try {
                    // A NullPointerException from getEntry is reported instead of failing
                    // construction, and entry then stays null.
                    val entry = keyStore.getEntry(alias, null)
                    entry?.let { this.entry = it }
                } catch (e: NullPointerException) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("RSACryptor : [createKeys] getEntry NullPointerException"))
                }
            }
        }
    }

    /**
     * If alias is null, this reports through InitEntryNullLogger. If getEntry throws a
     * NullPointerException, it reports that and returns the previous entry unchanged.
     */
    fun initEntry(): KeyStore.Entry? {
        alias?.let {
            try {
                entry = keyStore.getEntry(it, null)
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(Exception("RSACryptor : [initEntry] getEntry NullPointerException"))
            }
        } ?: InitEntryNullLogger.invoke()
        return entry
    }

    /**
     * Returns false for an EXEMPT firm. Otherwise it returns true when the key material is
     * missing: from the store lookup on API 23 and above, or from entry being null below that.
     */
    fun hasCancelledFirm(): Boolean {
        // The firm manager and the value store are reached reflectively through their singleton holders
        val managerHolder = (ClassResolver.findClass(
            9,
            4295,
            '\u7e7a'
        ) as Class<*>).getField("cancelAll").get(null)
        // Reflective invoke wraps the target's exceptions in InvocationTargetException; rethrowing
        // the cause surfaces the original, or e itself when there is no cause.
        val manager = try {
            (ClassResolver.findClass(
                9,
                4295,
                '\u7e7a'
            ) as Class<*>).getMethod("setDefaultImpl").invoke(managerHolder) as SecurityFirmManager
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A null firm or a null type skips the exemption and falls through to the key check.
        manager.currentFirm?.let { firm ->
            firm.type?.let { type ->
                if (type == SecurityFirmManager.SecurityFrimType.EXEMPT) return false
            }
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val storeHolder = (ClassResolver.findClass(
                10,
                4304,
                '\udb3f'
            ) as Class<*>).getField("cancel").get(null)
            val store = try {
                (ClassResolver.findClass(
                    10,
                    4304,
                    '\udb3f'
                ) as Class<*>).getMethod("write").invoke(storeHolder) as ValueStore
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Yields true only when find returns null for the decoded key.
            store.find(
                decodeString(
                    ByteArray(0),
                    127,
                    null,
                    null
                )
            ) == null
        } else entry == null
    }

    companion object {
        private val charTable = charArrayOf()
        /**
         * useByteInput is true, so decodeString always takes the byte path and ignores indices and
         * chars.
         */
        private val useCharInput = true
        private val tableShift = 164
        private val useByteInput = true

        @JvmStatic
        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class
        )
        fun encrypt(key: PublicKey, data: ByteArray): ByteArray {
            val cipher =
                Cipher.getInstance(decodeString(ByteArray(0), 127, null, null))
            // Mode 1 is Cipher.ENCRYPT_MODE. doFinal processes all of data at once, so input
            // larger than the key and padding allow throws IllegalBlockSizeException.
            cipher.init(1, key)
            return cipher.doFinal(data)
        }

        @JvmStatic
        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class
        )
        fun decrypt(key: PrivateKey, data: ByteArray): ByteArray {
            val cipher =
                Cipher.getInstance(decodeString(ByteArray(0), 127, null, null))
            // Mode 2 is Cipher.DECRYPT_MODE. data must be ciphertext made with the matching public
            // key and the same transformation, or doFinal throws.
            cipher.init(2, key)
            return cipher.doFinal(data)
        }

        // Reads the input backwards and maps each value through charTable, shifted by tableShift
        private fun decodeString(bytes: ByteArray?, offset: Int, indices: IntArray?, chars: CharArray?): String {
            val table = charTable
            val shift = tableShift
            if (!useByteInput) {
                if (!useCharInput) {
                    val length = indices!!.size
                    val result = CharArray(length)
                    for (i in 0 until length) {
                        // In the index and char paths, offset is subtracted from each value; in
                        // the byte path it is added.
                        result[i] = (table[indices[length - 1 - i] - offset].code - shift).toChar()
                    }
                    return String(result)
                }
                val length = chars!!.size
                val result = CharArray(length)
                for (i in 0 until length) {
                    result[i] = (table[chars[length - 1 - i].code - offset].code - shift).toChar()
                }
                return String(result)
            }
            // bytes must be non-null here. For example, for bytes [5, 9] with offset 127,
            // result[0] reads table[136] and result[1] reads table[132], and each then has shift
            // subtracted.
            val length = bytes!!.size
            val result = CharArray(length)
            for (i in 0 until length) {
                result[i] = (table[bytes[length - 1 - i] + offset].code - shift).toChar()
            }
            return String(result)
        }
    }
}
