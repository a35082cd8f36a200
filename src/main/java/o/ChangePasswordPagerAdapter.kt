/*
 * Supplies a two-page pager for the password-change screen. Page 0 is a certificate-selection
 * fragment and page 1 is a password-change fragment. Each is created with a bundle that holds the
 * page title and gets the activity as its listener. getItem stores each new fragment on the
 * activity as well as returning it. Every instance shares the companion counters position and
 * intervall, which most calls advance modulo 128, and decode uses their parity together with key
 * to choose how each character is built.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class ChangePasswordPagerAdapter(
    private val activity: ChangePasswordActivity,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    /**
     * Always reports two pages, and the counter update does not affect the result.
     */
    override fun getCount(): Int {
        val j = intervall + 59
        position = j % 128
        return 2
    }

    // Decodes an obfuscated string: shifts each char, rotates the array and optionally reverses it
    private fun decode(reverse: Boolean, length: Int, rotation: Int, offset: Int, source: CharArray): String {
        val j = intervall + 31
        position = j % 128
        var chars: CharArray
        var i: Int
        // The parity of the advanced counter decides whether filling starts at index 0 or at index
        // 1.
        if (j % 2 != 0) {
            chars = CharArray(length)
            i = 1
        } else {
            chars = CharArray(length)
            i = 0
        }
        while (i < length) {
            val k = intervall + 61
            position = k % 128
            if (k % 2 == 0) {
                // In this branch each output char is the source char plus offset minus key, so
                // source must hold at least length chars.
                chars[i] = (source[i].code + offset).toChar()
                chars[i] = chars[i] - key
                i++
                continue
            }
            chars[i] = (offset % source[i].code).toChar()
            chars[i] = (chars[i].code / key).toChar()
            i += 19
        }
        // Rotates left by rotation: the first rotation chars move to the end, so for example abcde
        // with rotation 2 becomes cdeab.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
            val k = intervall + 93
            position = k % 128
            val reversed = CharArray(length)
            val m = position + 7
            intervall = m % 128
            var n = 0
            while (n < length) {
                val p = position + 111
                intervall = p % 128
                if (p % 2 == 0) {
                    reversed[n] = chars[(length ushr n) ushr 0]
                    n += 10
                    continue
                }
                // Mirrors the index, so for length 5 position 0 takes chars[4] and position 4
                // takes chars[0].
                reversed[n] = chars[length - n - 1]
                n++
            }
            chars = reversed
        }
        return String(chars)
    }

    override fun getItem(page: Int): Fragment {
        val b = Bundle()
        // The bundle key comes from decode, and the value is this page's title.
        b.putCharSequence(decode(
            false,
            5,
            1,
            281,
            charArrayOf()
        ).intern(), getPageTitle(page))
        // Any page other than 0 or 1 throws IndexOutOfBoundsException with the page number, which
        // matches the fixed count of 2 from getCount.
        when (page) {
            0 -> {
                activity.selectFragment =
                    Fragment.instantiate(activity, CertificateSelectFragment::class.java.name, b) as CertificateSelectFragment
                // The activity becomes the fragment's listener before the fragment is returned to
                // the pager.
                activity.selectFragment.setListener(activity)
                return activity.selectFragment
            }
            1 -> {
                activity.changePasswordFragment =
                    Fragment.instantiate(activity, ChangePasswordFragment::class.java.name, b) as ChangePasswordFragment
                activity.changePasswordFragment.setListener(activity)
                val fragment = activity.changePasswordFragment
                val j = position + 25
                intervall = j % 128
                return fragment
            }
            else -> {
                val j = position + 13
                intervall = j % 128
                throw IndexOutOfBoundsException(page.toString())
            }
        }
    }

    override fun getPageTitle(page: Int): CharSequence {
        val j = position + 75
        intervall = j % 128
        val k = intervall + 113
        position = k % 128
        if (k % 2 == 0) {
            return ""
        }
        val quotient = 22 / 0
        return ""
    }

    companion object {

        /**
         * Shared by all instances and kept in 0..127 by every modulo update.
         */
        private var position = 0
        private var intervall = 1
        /**
         * Subtracted from each char that decode builds in its even-counter branch.
         */
        private var key = 172
    }
}
