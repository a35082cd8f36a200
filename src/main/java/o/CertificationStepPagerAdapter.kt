/*
 * Builds the certificate issuing pager's fifteen pages. Each page's fragment is created by class
 * name and stored on the owning activity through that page's setter. The fragment is then bound
 * back to the activity, and the activity's getter supplies the returned instance. The activity
 * therefore always holds the fragment most recently made for each page, and that fragment knows
 * its activity.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Each page creates its fragment, stores it on the activity and hands it the activity.
internal class CertificationStepPagerAdapter(private val activity: CertificateIssueActivity, manager: FragmentManager) : FragmentPagerAdapter(manager) {
    /**
     * FragmentPagerAdapter calls this only when its manager has no fragment for the page yet. The
     * activity's setter therefore runs when a page is first created, not on every swipe.
     */
    override fun getItem(position: Int): Fragment {
        // Every page gets an empty argument bundle, so the pages get their data through
        // bindActivity rather than through arguments.
        val bundle = Bundle()
        when (position) {
            0 -> {
                // Fragment.instantiate creates the class by reflection from its name, so each page
                // class needs a public no-argument constructor.
                val fragment = Fragment.instantiate(activity, CertificationStep1AgreeFragment::class.java.name, bundle)
                // The cast matches the class name just instantiated. Storing the fragment here
                // lets other activity code reach this page directly.
                activity.setFirstPageFragment(fragment as CertificationStep1AgreeFragment)
                // Binding goes through the getter, so the stored fragment and the bound one are
                // the same object.
                activity.getFirstPageFragment().bindActivity(activity)
                // Returning the stored instance keeps what the pager shows identical to what the
                // activity holds.
                return activity.getFirstPageFragment()
            }

            1 -> {
                val fragment = Fragment.instantiate(activity, CertificationAgreeFragment::class.java.name, bundle)
                activity.setSecondPageFragment(fragment as CertificationAgreeFragment)
                activity.getSecondPageFragment().bindActivity(activity)
                return activity.getSecondPageFragment()
            }

            2 -> {
                val fragment = Fragment.instantiate(activity, ThirdPageFragment::class.java.name, bundle)
                activity.setThirdPageFragment(fragment as ThirdPageFragment)
                activity.getThirdPageFragment().bindActivity(activity)
                return activity.getThirdPageFragment()
            }

            3 -> {
                val fragment = Fragment.instantiate(activity, CertificationLoginFragment::class.java.name, bundle)
                activity.setCertificationLoginFragment(fragment as CertificationLoginFragment)
                activity.getCertificationLoginFragment().bindActivity(activity)
                return activity.getCertificationLoginFragment()
            }

            4 -> {
                // This page alone comes from the app package. The other pages resolve in this
                // file's package.
                val fragment = Fragment.instantiate(activity, app.CertificationStep5AgreeFragment::class.java.name, bundle)
                activity.setFifthPageFragment(fragment as app.CertificationStep5AgreeFragment)
                activity.getFifthPageFragment().bindActivity(activity)
                return activity.getFifthPageFragment()
            }

            5 -> {
                val fragment = Fragment.instantiate(activity, SixthPageFragment::class.java.name, bundle)
                activity.setSixthPageFragment(fragment as SixthPageFragment)
                activity.getSixthPageFragment().bindActivity(activity)
                return activity.getSixthPageFragment()
            }

            6 -> {
                val fragment = Fragment.instantiate(activity, SeventhPageFragment::class.java.name, bundle)
                activity.setSeventhPageFragment(fragment as SeventhPageFragment)
                activity.getSeventhPageFragment().bindActivity(activity)
                return activity.getSeventhPageFragment()
            }

            7 -> {
                val fragment = Fragment.instantiate(activity, EighthPageFragment::class.java.name, bundle)
                activity.setEighthPageFragment(fragment as EighthPageFragment)
                activity.getEighthPageFragment().bindActivity(activity)
                return activity.getEighthPageFragment()
            }

            8 -> {
                val fragment = Fragment.instantiate(activity, NinthPageFragment::class.java.name, bundle)
                activity.setNinthPageFragment(fragment as NinthPageFragment)
                activity.getNinthPageFragment().bindActivity(activity)
                return activity.getNinthPageFragment()
            }

            9 -> {
                val fragment = Fragment.instantiate(activity, TenthPageFragment::class.java.name, bundle)
                activity.setTenthPageFragment(fragment as TenthPageFragment)
                activity.getTenthPageFragment().bindActivity(activity)
                return activity.getTenthPageFragment()
            }

            10 -> {
                val fragment = Fragment.instantiate(activity, EleventhPageFragment::class.java.name, bundle)
                activity.setEleventhPageFragment(fragment as EleventhPageFragment)
                activity.getEleventhPageFragment().bindActivity(activity)
                return activity.getEleventhPageFragment()
            }

            11 -> {
                val fragment = Fragment.instantiate(activity, TwelfthPageFragment::class.java.name, bundle)
                activity.setTwelfthPageFragment(fragment as TwelfthPageFragment)
                activity.getTwelfthPageFragment().bindActivity(activity)
                return activity.getTwelfthPageFragment()
            }

            12 -> {
                val fragment = Fragment.instantiate(activity, ThirteenthPageFragment::class.java.name, bundle)
                activity.setThirteenthPageFragment(fragment as ThirteenthPageFragment)
                activity.getThirteenthPageFragment().bindActivity(activity)
                return activity.getThirteenthPageFragment()
            }

            13 -> {
                val fragment = Fragment.instantiate(activity, FourteenthPageFragment::class.java.name, bundle)
                activity.setFourteenthPageFragment(fragment as FourteenthPageFragment)
                activity.getFourteenthPageFragment().bindActivity(activity)
                return activity.getFourteenthPageFragment()
            }

            14 -> {
                val fragment = Fragment.instantiate(activity, FifteenthPageFragment::class.java.name, bundle)
                activity.setFifteenthPageFragment(fragment as FifteenthPageFragment)
                activity.getFifteenthPageFragment().bindActivity(activity)
                return activity.getFifteenthPageFragment()
            }

            else -> throw IndexOutOfBoundsException(position.toString())
        }
    }

    /**
     * This count must match the when branches for positions 0 to 14. Any larger count reaches the
     * else branch, which throws IndexOutOfBoundsException with the position as its message.
     */
    override fun getCount(): Int {
        return 15
    }

    /**
     * Every page title is empty, so any tab strip shows no labels.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
