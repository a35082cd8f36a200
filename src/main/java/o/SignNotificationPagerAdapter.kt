/*
 * Supplies fragments to a pager, one page per entry in titles. Pages 0 and 1 are created with
 * Fragment.instantiate, registered on the SignNotificationActivity through setFirstPage and
 * setSecondPage, and returned through the matching getters. Any other position falls back to a
 * generic instantiate call.
 */
package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

internal class SignNotificationPagerAdapter(
    private val activity: SignNotificationActivity,
    fm: FragmentManager,
    private val titles: ArrayList<*>
) : FragmentPagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence {
        // Each element of titles must be a CharSequence, or this cast throws ClassCastException.
        return titles[position] as CharSequence
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = Fragment.instantiate(
                    activity,
                    SignSubscribeFragment::class.java.name,
                    null
                ) as SignSubscribeFragment
                activity.setFirstPage(fragment)
                activity.getFirstPage()
            }
            1 -> {
                val fragment = Fragment.instantiate(
                    activity,
                    SignUnsubscribedFragment::class.java.name,
                    null
                ) as SignUnsubscribedFragment
                activity.setSecondPage(fragment)
                activity.getSecondPage()
            }
            else -> {
                // Positions past 1 pass the position number as the class name to
                // Fragment.instantiate.
                Fragment.instantiate(
                    activity,
                    position.toString(),
                    null
                )
            }
        }
    }
}
