package ihor.tv.luganet.feature.chanelPlay.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ihor.tv.luganet.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the EPG tabs of PlayChanelActivity. Pages and titles are shown in the order
 * they were added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(BaseFragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * Asks every page to reload its guide, e.g. after another channel was chosen. Pages that are
     * not attached yet are skipped; their presenters do not exist until they are created, and they
     * load the current channel's guide then.
     */
    public void updateEpgFragment() {
        for (BaseFragment fragment : mFragmentList) {
            if (fragment.isAdded()) {
                fragment.updateFragment();
            }
        }
    }
}
