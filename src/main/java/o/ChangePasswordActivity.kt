/*
 * Runs a certificate password change as steps in a pager the user cannot swipe, with pages created
 * by ChangePasswordPagerAdapter. Steps move forward only through onFinish. When the select step
 * finishes, its chosen certificate is handed to the password step, and the pager, title and step
 * indicator move to step two. When the password step finishes, the activity closes. Back, the home
 * arrow and onCancel all go back one page and leave the screen only from the first page.
 */
package o

import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.torlavia.trading.R
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page

class ChangePasswordActivity : BaseActivity(), BaseFragment.Listener {
    private lateinit var pagerAdapter: FragmentPagerAdapter
    private lateinit var stepGroup: RadioGroup
    private lateinit var pager: NonSwipeViewPager
    private lateinit var titleText: TextView

    // Assigned by ChangePasswordPagerAdapter when the pages are created
    lateinit var selectFragment: CertificateSelectFragment
    lateinit var changePasswordFragment: ChangePasswordFragment

    private var selectedCertificate: CertificateItem? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stockplus_trade_activity_certification_change_password)

        supportActionBar!!.let {
            it.title = getString(R.string.stockplus_trade_certification_title_change_password)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(false)
        }

        titleText = findViewById<TextView>(R.id.activity_certification_change_password_title)!!
        titleText.text = getString(R.string.stockplus_trade_certification_select_cert)

        stepGroup = findViewById<RadioGroup>(R.id.activity_certification_change_password_stepgroup)!!

        pager = findViewById<NonSwipeViewPager>(R.id.activity_certification_manage_container)!!
        // Keeps up to two pages on each side of the current one attached, so the step fragments
        // stay alive while another page is shown.
        pager.offscreenPageLimit = 2
        // Paging then happens only where code sets currentItem.
        pager.setPagingDisabled()
        pagerAdapter = ChangePasswordPagerAdapter(
            this,
            supportFragmentManager
        )
        pager.adapter = pagerAdapter
    }

    public override fun onBackPressed() {
        // From the first page this gives -1, which falls to the else branch and leaves the
        // activity. Going back from page 1 gives 0, which resets the select step.
        val position = pager.currentItem - 1
        pager.currentItem = position
        when (position) {
            0 -> {
                selectFragment.reset()
                titleText.text = getString(R.string.stockplus_trade_certification_select_cert)
                stepGroup.check(R.id.step1)
            }
            1 -> {
                // Returning to the password step refreshes it and restores its title and
                // indicator.
                changePasswordFragment.updateView()
                titleText.text = getString(R.string.stockplus_trade_certification_cert_change_password)
                stepGroup.check(R.id.step2)
            }
            else -> {
                // Only leaving the flow is tracked, with an empty property map.
                Tracker.getInstance()
                    .track(
                        Page.CERTIFICATE_CHANGE_PASSWORD,
                        Category.CERTIFICATE,
                        Event.BACK.toString(),
                        null,
                        HashMap<String, Any>()
                    )
                super.onBackPressed()
            }
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the same one-page-back logic, so it leaves only from the first
        // page.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onFinish(action: BaseFragment, result: String?) {
        // The comparison is by identity, so only the exact instances stored on this activity are
        // recognised.
        if (action === selectFragment) {
            selectedCertificate = selectFragment.selected
            pager.currentItem = 1
            // The certificate is set before updateView so that the password step renders with it.
            changePasswordFragment.certificationInfo = selectedCertificate
            changePasswordFragment.updateView()
            titleText.text = getString(R.string.stockplus_trade_certification_cert_change_password)
            stepGroup.check(R.id.step2)

        } else if (action === changePasswordFragment) {
            finish()
        }
    }

    /**
     * A cancelled step goes back one page, as the Back button does.
     */
    override fun onCancel() = onBackPressed()
}
