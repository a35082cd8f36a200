/*
 * Supplies three fragment pages to a pager: position 1 gives a WebFragment, position 2 a
 * ServiceInquiryFragment, and position 0 or any other position a TradeWebViewFragment.
 */
package com.torlavia.trading.service;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import common.TradeWebViewFragment;
import o.ServiceInquiryFragment;
import o.WebFragment;

final class ServiceMainActivity$2 extends FragmentPagerAdapter {
    private ServiceMainActivity activity;

    ServiceMainActivity$2(ServiceMainActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            // Any position other than 1 or 2 falls through to case 0, so an out-of-range index
            // still yields a trade web view instead of null.
            default:
            case 0:
                return new TradeWebViewFragment();
            case 1:
                return new WebFragment();
            case 2:
                return new ServiceInquiryFragment();
        }
    }

    @Override
    public final int getCount() {
        // Must stay in step with the switch; a higher count without a new case would repeat the
        // trade web view page.
        return 3;
    }
}
