/*
 * Supplies the three pages of a certificate export flow: choosing a certificate, entering its
 * password, and entering the export codes. For each position, getItem fills a Bundle with the page
 * title and a step label from resources, instantiates the matching step fragment, and stores it on
 * the activity's field for that step. It then calls attach with the activity before handing the
 * fragment to the pager. Page titles are always empty strings.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torlavia.trading.R

/**
 * FragmentPagerAdapter's constructor that takes only a FragmentManager is deprecated; the warning
 * is suppressed for the whole class.
 */
@Suppress("DEPRECATION")
class CertificationTabAdapter(private val activity: CertificationExportActivity, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * Each call overwrites the activity's field for that step, so the activity refers to the
     * instance most recently created here.
     */
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        args.putCharSequence(decode(true, 5, 2, 208, charArrayOf()).intern(), getPageTitle(position))

        when (position) {
            0 -> {
                args.putCharSequence(
                    decode(true, 5, 2, 208, charArrayOf()).intern(),
                    activity.getString(R.string.stockplus_trade_certification_select_cert)
                )
                activity.selectStep =
                    Fragment.instantiate(
                        activity,
                        CertificationExportFragment::class.java.getName(),
                        args
                    ) as CertificationExportFragment
                activity.selectStep.attach(activity)
                return activity.selectStep
            }
            1 -> {
                args.putCharSequence(
                    decode(true, 5, 2, 208, charArrayOf()).intern(),
                    activity.getString(R.string.stockplus_trade_certification_input_cert_password)
                )
                activity.passwordStep =
                    Fragment.instantiate(
                        activity,
                        CertificatePasswordFragment::class.java.getName(),
                        args
                    ) as CertificatePasswordFragment
                activity.passwordStep.attach(activity)
                return activity.passwordStep
            }
            2 -> {
                args.putCharSequence(
                    decode(true, 5, 2, 208, charArrayOf()).intern(),
                    activity.getString(R.string.stockplus_trade_certification_export_cert)
                )
                activity.inputs =
                    Fragment.instantiate(
                        activity,
                        CertificationExportSendFragment::class.java.getName(),
                        args
                    ) as CertificationExportSendFragment
                activity.inputs.attach(activity)
                return activity.inputs
            }
        }
        // Only positions 0 to 2 exist, matching getCount; any other index throws.
        throw IndexOutOfBoundsException(position.toString())
    }

    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence = ""

    companion object {
        /**
         * Subtracted from every shifted char in decode; nothing here changes it.
         */
        private var key = 99

        // Rebuilds an encoded string: shifts each char, rotates the array and optionally reverses it
        private fun decode(reverse: Boolean, length: Int, rotation: Int, offset: Int, source: CharArray): String {
            // Each char is shifted by offset and then by -key. Rotation moves the first rotation
            // chars to the end, so it must lie between 0 and length. For length 5 and rotation 2,
            // abcde becomes cdeab, and reversing then gives baedc.
            var chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (source[index].code + offset).toChar()
                chars[index] = (chars[index].code - key).toChar()
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
