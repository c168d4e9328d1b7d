/*
 * Supplies the five pages of a tabbed pager: Listen, Read, More Apps, More and Feedback. It
 * creates a new fragment through each page's newInstance when asked, and gives the tab titles in
 * the same order.
 */
package com.IxneDor.suraharrahman.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.IxneDor.suraharrahman.fragments.FeedbackFragment;
import com.IxneDor.suraharrahman.fragments.ListenFragment;
import com.IxneDor.suraharrahman.fragments.More;
import com.IxneDor.suraharrahman.fragments.MoreApssFragment;
import com.IxneDor.suraharrahman.fragments.ReadFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions match getPageTitle: 0 Listen, 1 Read, 2 More Apps, 3 More, 4 Feedback; any
        // other value falls back to a More Apps page.
        if (position == 0) {
            return ListenFragment.newInstance();
        } else if (position == 1) {
            return ReadFragment.newInstance();
        } else if (position == 2) {
            return MoreApssFragment.newInstance();
        } else if (position == 3) {
            return More.newInstance();
        } else if (position == 4) {
            return FeedbackFragment.newInstance();
        }
        return MoreApssFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of pages handled in getItem and getPageTitle.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Listen";
            case 1:
                return "Read";
            case 2:
                return "More Apps";
            case 3:
                return "More";
            case 4:
                return "Feedback";
            default:
                return null;
        }
    }
}
