package o;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.R;

/**
 * The certificate issue wizard, opened by the certificate centre's "issue" button: a pager of
 * CertificationStepPagerAdapter's 15 pages, each handed this screen as its step listener. (Not the
 * register-other wizard o.CertificationActivity, whose name the adapter gave its host.)
 */
public class CertificateIssueActivity extends SecureActivity implements StepListener {
    private NonSwipeViewPager pager;
    private CertificationStep1AgreeFragment firstPageFragment;
    private CertificationAgreeFragment secondPageFragment;
    private ThirdPageFragment thirdPageFragment;
    private CertificationLoginFragment certificationLoginFragment;
    private app.CertificationStep5AgreeFragment fifthPageFragment;
    private SixthPageFragment sixthPageFragment;
    private SeventhPageFragment seventhPageFragment;
    private EighthPageFragment eighthPageFragment;
    private NinthPageFragment ninthPageFragment;
    private TenthPageFragment tenthPageFragment;
    private EleventhPageFragment eleventhPageFragment;
    private TwelfthPageFragment twelfthPageFragment;
    private ThirteenthPageFragment thirteenthPageFragment;
    private FourteenthPageFragment fourteenthPageFragment;
    private FifteenthPageFragment fifteenthPageFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_certification_issue);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.stockplus_trade_certification_issue));
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (result == null) {
            finish();
            return;
        }
        pager = (NonSwipeViewPager) findViewById(R.id.activity_certification_issue_container);
        pager.setOffscreenPageLimit(15);
        pager.setPagingDisabled();
        pager.setAdapter(new CertificationStepPagerAdapter(this, getSupportFragmentManager()));
    }

    /** A page is done: "cancel" closes the wizard, else the next page shows (the last one closes it). */
    @Override
    public void onStepCompleted(Object step, String message) {
        int next = pager.getCurrentItem() + 1;
        if ("cancel".equals(message) || next == pager.getAdapter().getCount()) {
            finish();
            return;
        }
        pager.setCurrentItem(next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public CertificationStep1AgreeFragment getFirstPageFragment() {
        return firstPageFragment;
    }

    public void setFirstPageFragment(CertificationStep1AgreeFragment fragment) {
        firstPageFragment = fragment;
    }

    public CertificationAgreeFragment getSecondPageFragment() {
        return secondPageFragment;
    }

    public void setSecondPageFragment(CertificationAgreeFragment fragment) {
        secondPageFragment = fragment;
    }

    public ThirdPageFragment getThirdPageFragment() {
        return thirdPageFragment;
    }

    public void setThirdPageFragment(ThirdPageFragment fragment) {
        thirdPageFragment = fragment;
    }

    public CertificationLoginFragment getCertificationLoginFragment() {
        return certificationLoginFragment;
    }

    public void setCertificationLoginFragment(CertificationLoginFragment fragment) {
        certificationLoginFragment = fragment;
    }

    public app.CertificationStep5AgreeFragment getFifthPageFragment() {
        return fifthPageFragment;
    }

    public void setFifthPageFragment(app.CertificationStep5AgreeFragment fragment) {
        fifthPageFragment = fragment;
    }

    public SixthPageFragment getSixthPageFragment() {
        return sixthPageFragment;
    }

    public void setSixthPageFragment(SixthPageFragment fragment) {
        sixthPageFragment = fragment;
    }

    public SeventhPageFragment getSeventhPageFragment() {
        return seventhPageFragment;
    }

    public void setSeventhPageFragment(SeventhPageFragment fragment) {
        seventhPageFragment = fragment;
    }

    public EighthPageFragment getEighthPageFragment() {
        return eighthPageFragment;
    }

    public void setEighthPageFragment(EighthPageFragment fragment) {
        eighthPageFragment = fragment;
    }

    public NinthPageFragment getNinthPageFragment() {
        return ninthPageFragment;
    }

    public void setNinthPageFragment(NinthPageFragment fragment) {
        ninthPageFragment = fragment;
    }

    public TenthPageFragment getTenthPageFragment() {
        return tenthPageFragment;
    }

    public void setTenthPageFragment(TenthPageFragment fragment) {
        tenthPageFragment = fragment;
    }

    public EleventhPageFragment getEleventhPageFragment() {
        return eleventhPageFragment;
    }

    public void setEleventhPageFragment(EleventhPageFragment fragment) {
        eleventhPageFragment = fragment;
    }

    public TwelfthPageFragment getTwelfthPageFragment() {
        return twelfthPageFragment;
    }

    public void setTwelfthPageFragment(TwelfthPageFragment fragment) {
        twelfthPageFragment = fragment;
    }

    public ThirteenthPageFragment getThirteenthPageFragment() {
        return thirteenthPageFragment;
    }

    public void setThirteenthPageFragment(ThirteenthPageFragment fragment) {
        thirteenthPageFragment = fragment;
    }

    public FourteenthPageFragment getFourteenthPageFragment() {
        return fourteenthPageFragment;
    }

    public void setFourteenthPageFragment(FourteenthPageFragment fragment) {
        fourteenthPageFragment = fragment;
    }

    public FifteenthPageFragment getFifteenthPageFragment() {
        return fifteenthPageFragment;
    }

    public void setFifteenthPageFragment(FifteenthPageFragment fragment) {
        fifteenthPageFragment = fragment;
    }
}
