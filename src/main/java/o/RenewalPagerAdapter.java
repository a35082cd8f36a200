/*
 * Supplies the renewal pager's two pages: the certificate fragment at position 0 and the password
 * fragment at position 1. It stores each fragment in the activity's field with the activity
 * registered as its listener, which is how the activity reaches the fragments it later calls.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class RenewalPagerAdapter extends FragmentPagerAdapter
{
    private CertificationRenewalActivity activity;

    RenewalPagerAdapter( CertificationRenewalActivity activity, FragmentManager manager )
    {
        super( manager );

        this.activity = activity;
    }

    /**
     * Each call creates a new fragment and overwrites the activity field, so that field refers to
     * the most recently created instance. Positions other than 0 and 1 return null.
     */
    @Override
    public final Fragment getItem( int pos )
    {
        Bundle args = new Bundle();

        Fragment fragment;

        switch( pos )
        {
            case 0:
                activity.certFragment = (CertFragment) CertFragment.instantiate( activity, CertFragment.class.getName(), args );
                activity.certFragment.setListener( activity );
                fragment = activity.certFragment;
                break;

            case 1:
                activity.passwordFragment = (PasswordFragment) PasswordFragment.instantiate( activity, PasswordFragment.class.getName(), args );
                activity.passwordFragment.setListener( activity );
                fragment = activity.passwordFragment;
                break;

            default:
                fragment = null;
        }


        return fragment;
    }

    @Override
    public final int getCount()
    {
        // Two pages, matching the two cases handled in getItem.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle( int pos )
    {
        // Titles are empty; the activity shows step names in its own title view and radio group.
        return "";
    }

}
