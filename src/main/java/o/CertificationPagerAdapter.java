/*
 * Supplies the thirteen wizard pages to CertificationActivity's pager. For each position, getItem
 * instantiates the fragment class with an empty argument Bundle, stores it in the matching
 * activity field through the static setters, registers the activity as its step listener and
 * returns the stored instance. onStepCompleted routes by identity against those fields, so the
 * position-to-field mapping here must match the page numbers used there. FragmentPagerAdapter
 * calls getItem only when the FragmentManager holds no fragment for a position, so the fields are
 * filled on that path alone.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.SecretCardFragment;

final class CertificationPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used to reach the static accessors, and serves as both context and step listener for every
     * page.
     */
    private CertificationActivity activity;

    CertificationPagerAdapter(CertificationActivity activity2, FragmentManager fm) {
        super(fm);
        this.activity = activity2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Pages have no titles; the activity's own title view shows the step name.
        return "";
    }

    @Override
    public final Fragment getItem(int position) {
        // Every position gets an empty Bundle; pages receive their data later through fields the
        // activity sets.
        Bundle args = new Bundle();
        switch (position) {
            // Each case reads the fragment back through its getter after setting it, so the
            // listener and the return value use exactly what the activity stored.
            case 0:
                CertificationActivity.setSelectFragment(this.activity, (CertificationSelectFragment) Fragment.instantiate(this.activity, CertificationSelectFragment.class.getName(), args));
                CertificationActivity.getSelectFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getSelectFragment(this.activity);
            case 1:
                CertificationActivity.setInputFragment(this.activity, (CertificationFragment) Fragment.instantiate(this.activity, CertificationFragment.class.getName(), args));
                CertificationActivity.getInputFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getInputFragment(this.activity);
            case 2:
                CertificationActivity.setPasswordFragment(this.activity, (CertificationPasswordFragment) Fragment.instantiate(this.activity, CertificationPasswordFragment.class.getName(), args));
                CertificationActivity.getPasswordFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getPasswordFragment(this.activity);
            case 3:
                CertificationActivity.setUserInfoFragment(this.activity, (CertificationUserInfoFragment) Fragment.instantiate(this.activity, CertificationUserInfoFragment.class.getName(), args));
                CertificationActivity.getUserInfoFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getUserInfoFragment(this.activity);
            case 4:
                CertificationActivity.setLoginFragment(this.activity, (CertificationLoginFragment) Fragment.instantiate(this.activity, CertificationLoginFragment.class.getName(), args));
                CertificationActivity.getLoginFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getLoginFragment(this.activity);
            case 5:
                CertificationActivity.setAddFragment(this.activity, (CertificationAddFragment) Fragment.instantiate(this.activity, CertificationAddFragment.class.getName(), args));
                CertificationActivity.getAddFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getAddFragment(this.activity);
            case 6:
                CertificationActivity.setStepFragment(this.activity, (CertificationStepFragment) Fragment.instantiate(this.activity, CertificationStepFragment.class.getName(), args));
                CertificationActivity.getStepFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getStepFragment(this.activity);
            case 7:
                CertificationActivity.setRegisterFragment(this.activity, (CertificationIdentityFragment) Fragment.instantiate(this.activity, CertificationIdentityFragment.class.getName(), args));
                CertificationActivity.getRegisterFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getRegisterFragment(this.activity);
            case 8:
                CertificationActivity.setOtherFragment(this.activity, (CertificationOtpFragment) Fragment.instantiate(this.activity, CertificationOtpFragment.class.getName(), args));
                CertificationActivity.getOtherFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getOtherFragment(this.activity);
            case 9:
                CertificationActivity.setManageFragment(this.activity, (SecretCardFragment) Fragment.instantiate(this.activity, SecretCardFragment.class.getName(), args));
                CertificationActivity.getManageFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getManageFragment(this.activity);
            case 10:
                CertificationActivity.setFinishFragment(this.activity, (CertificationQnaFragment) Fragment.instantiate(this.activity, CertificationQnaFragment.class.getName(), args));
                CertificationActivity.getFinishFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getFinishFragment(this.activity);
            case 11:
                CertificationActivity.setAuthFragment(this.activity, (CertificationAuthFragment) Fragment.instantiate(this.activity, CertificationAuthFragment.class.getName(), args));
                CertificationActivity.getAuthFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getAuthFragment(this.activity);
            // Position 12 reuses CertificationFragment; a separate instance kept in
            // secondInputFragment lets the activity tell it apart from page 1.
            case 12:
                CertificationActivity.setSecondInputFragment(this.activity, (CertificationFragment) Fragment.instantiate(this.activity, CertificationFragment.class.getName(), args));
                CertificationActivity.getSecondInputFragment(this.activity).setStepListener(this.activity);
                return CertificationActivity.getSecondInputFragment(this.activity);
            // Positions outside 0..12 return null; getCount keeps requests within that range.
            default:
                return null;
        }
    }

    @Override
    public final int getCount() {
        // Must equal the number of cases above, and matches the activity's offscreen limit of 13.
        return 13;
    }
}
