/*
 * Hosts the app's main screen: a bottom navigation bar switches between TV channel, video and
 * camera fragments, and a left drawer offers categories, all and favorite entries, and sort
 * controls that act on whichever fragment is showing. Selecting a tab records the tab constant in
 * mFragment, creates a fresh fragment and keeps a reference to it, asks MainPresenter for that
 * tab's categories, and shows or hides the drawer controls that tab uses. Every drawer listener
 * then switches on mFragment to pick which stored fragment to call, and most close the drawer
 * afterwards. The presenter fills the category list through addCategory and holds the lists that
 * the row click handler reads back by position. PingService is started in onResume and stopped in
 * onDestroy.
 */
package ihor.tv.luganet.feature.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.feature.main.adapters.CategoryAdapter;
import ihor.tv.luganet.feature.main.fragments.CameraFragment;
import ihor.tv.luganet.feature.main.fragments.IptvFragment;
import ihor.tv.luganet.feature.main.fragments.VideoFragment;
import ihor.tv.luganet.feature.main.presenters.MainPresenter;
import ihor.tv.luganet.feature.main.views.MainView;
import ihor.tv.luganet.services.PingService;
import ihor.tv.luganet.utils.BottomNavigationUtil;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MainView so MainPresenter can push categories, errors, messages and the login
 * redirect back into this screen; all drawer and bottom bar wiring happens once in onCreate.
 */
public class MainActivity extends BaseActivity implements MainView {

    /**
     * Filled by the MVP library through MainActivity$$PresentersBinder, which creates a new
     * MainPresenter and assigns it to this field directly, so the field must stay visible to that
     * class in the same package.
     */
    @InjectPresenter
    MainPresenter mMainPresenter;

    @BindView(R.id.navigation)
    BottomNavigationView mNavigationMenu;
    /**
     * Drawer list of categories; its adapter is created in initRecyclerViewCategoryChanel, and
     * each row's position indexes the presenter's category or genre list for the current tab.
     */
    @BindView(R.id.rvCategory)
    RecyclerView mRvCategory;
    @BindView(R.id.ivNavigationMenu)
    AppCompatImageView mIvNavigationMenu;
    /**
     * Drawer entry whose label changes per tab and which asks the current fragment to show all of
     * its items.
     */
    @BindView(R.id.tvAllChanelNd)
    AppCompatTextView mTvAllChanelNd;
    /**
     * Drawer that almost every drawer action closes once it has handed its work to a fragment.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDraverLayout;
    @BindView(R.id.tvFavorite)
    AppCompatTextView mTvFavorite;
    @BindView(R.id.tvExit)
    AppCompatTextView mTvExit;
    @BindView(R.id.tvSend)
    AppCompatTextView tvSend;
    /**
     * The four radio buttons below choose a video sort order, and each pairs with one reverse
     * icon: tvNoSort with ivFilterRevers, tvSortDirector with ivFilterRevers2, tvSortGenre with
     * ivFilterRevers3, tvSortYear with ivFilterRevers4.
     */
    @BindView(R.id.tvSortDirector)
    RadioButton tvSortDirector;
    @BindView(R.id.tvSortGenre)
    RadioButton tvSortGenre;
    @BindView(R.id.tvSortYear)
    RadioButton tvSortYear;
    @BindView(R.id.tvSortTop)
    AppCompatTextView tvSortTop;
    @BindView(R.id.tvSortTopMonth)
    AppCompatTextView tvSortTopMonth;
    @BindView(R.id.tvSortTopToday)
    AppCompatTextView tvSortTopToday;
    @BindView(R.id.tvNoSort)
    RadioButton tvNoSort;
    /**
     * Reverse-order icons; only the icon matching the chosen sort is enabled, and tapping it flips
     * its own arrow between ascending and descending.
     */
    @BindView(R.id.ivFilterRevers)
    AppCompatImageView ivFilterRevers;
    @BindView(R.id.ivFilterRevers2)
    AppCompatImageView ivFilterRevers2;
    @BindView(R.id.ivFilterRevers3)
    AppCompatImageView ivFilterRevers3;
    @BindView(R.id.ivFilterRevers4)
    AppCompatImageView ivFilterRevers4;
    /**
     * Drop-down that filters videos by kind; it is filled in showSpinnerMenuCategory and made
     * visible only on the video tab.
     */
    @BindView(R.id.spMenu)
    Spinner spMenu;
    /**
     * Category list adapter; it receives whatever list the presenter passes to addCategory.
     */
    private CategoryAdapter mCategoryAdapter;
    /**
     * References to the fragment last created for each tab; every tab selection replaces the
     * stored instance, and the drawer listeners call into the one that matches mFragment.
     */
    private IptvFragment mIptvFragment;
    private VideoFragment mVideoFragment;
    private CameraFragment mCameraFragment;
    /**
     * Which tab is showing, as one of the Constants.Remote fragment values; every tab branch sets
     * it first so that loadCategory and all drawer listeners dispatch to the matching fragment.
     */
    private int mFragment = Constants.Remote.HOME_FRAGMENT;
    /**
     * Separator views shown or hidden along with the sort controls; line2 is visible only on the
     * video tab.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    /**
     * Per-icon arrow toggles: true means the next tap on that icon shows sort_descending and
     * clears the flag, false means it shows sort_ascending and sets the flag again.
     */
    boolean isCheckedIvFilterRevers = true;
    boolean isCheckedIvFilterRevers2 = true;
    boolean isCheckedIvFilterRevers3 = true;
    boolean isCheckedIvFilterRevers4 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already inflated while the base class
        // initialises; the bound view fields are used right after that call returns.
        setContentView(R.layout.main_activity);
        super.onCreate(savedInstanceState);
        BottomNavigationUtil.disableShiftMode(mNavigationMenu);
        // Each tab branch follows the same order: record the tab in mFragment, replace the
        // container with a fresh fragment under that tab's tag, request its categories, then set
        // the drawer label and which sort controls are visible. Returning true lets the bar mark
        // the item as selected.
        mNavigationMenu.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                // TV tab: no sort controls, favorite entry or spinner; ivFilterRevers is set
                // INVISIBLE and keeps its space in the layout, while the other icons are GONE.
                case R.id.navigation_tv:
                    mFragment = Constants.Remote.HOME_FRAGMENT;
                    // A new fragment instance is made on every selection, including reselecting
                    // the same tab, and the field is reassigned so later drawer calls reach the
                    // newest instance.
                    mNavigator.replaceFragmentTagNotCopy(this, R.id.containerMain,
                            mIptvFragment = new IptvFragment(), Constants.Remote.HOME_FRAGMENT_TAG);
                    loadCategory(mFragment);
                    // The drawer's all-items label names what the current tab lists.
                    mTvAllChanelNd.setText(getResources().getString(R.string.all_chanel));
                    mTvFavorite.setVisibility(View.GONE);
                    tvSortDirector.setVisibility(View.GONE);
                    tvSortGenre.setVisibility(View.GONE);
                    tvSortYear.setVisibility(View.GONE);
                    tvNoSort.setVisibility(View.GONE);
                    tvSortTop.setVisibility(View.GONE);
                    tvSortTopMonth.setVisibility(View.GONE);
                    tvSortTopToday.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    ivFilterRevers.setVisibility(View.INVISIBLE);
                    ivFilterRevers2.setVisibility(View.GONE);
                    ivFilterRevers3.setVisibility(View.GONE);
                    ivFilterRevers4.setVisibility(View.GONE);
                    spMenu.setVisibility(View.GONE);
                    return true;
                // Video tab: shows the four sort radios, their reverse icons and the spinner.
                case R.id.navigation_video:
                    mFragment = Constants.Remote.VIDEO_FRAGMENT;
                    mNavigator.replaceFragmentTagNotCopy(this, R.id.containerMain,
                            mVideoFragment = new VideoFragment(), Constants.Remote.VIDEO_FRAGMENT_TAG);
                    loadCategory(mFragment);
                    mTvAllChanelNd.setText(getResources().getString(R.string.all_video));
                    tvSortDirector.setVisibility(View.VISIBLE);
                    tvSortGenre.setVisibility(View.VISIBLE);
                    tvSortYear.setVisibility(View.VISIBLE);
                    tvNoSort.setVisibility(View.VISIBLE);
                    tvSortTop.setVisibility(View.GONE);
                    tvSortTopMonth.setVisibility(View.GONE);
                    tvSortTopToday.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    mTvFavorite.setVisibility(View.GONE);
                    ivFilterRevers.setVisibility(View.INVISIBLE);
                    ivFilterRevers2.setVisibility(View.VISIBLE);
                    ivFilterRevers3.setVisibility(View.VISIBLE);
                    ivFilterRevers4.setVisibility(View.VISIBLE);
                    // On entering the video tab only ivFilterRevers, the icon paired with
                    // tvNoSort, is enabled; the others wait for their sort radio.
                    ivFilterRevers.setEnabled(true);
                    ivFilterRevers2.setEnabled(false);
                    ivFilterRevers3.setEnabled(false);
                    ivFilterRevers4.setEnabled(false);
                    spMenu.setVisibility(View.VISIBLE);
                    return true;
                // Camera tab: hides the same controls as the TV tab; its categories come from the
                // same genre request the video tab uses, with a camera category constant.
                case R.id.navigation_video_camera:
                    mFragment = Constants.Remote.CAMERA_FRAGMENT;
                    mNavigator.replaceFragmentTagNotCopy(this, R.id.containerMain,
                            mCameraFragment = new CameraFragment(), Constants.Remote.CAMERA_FRAGMENT_TAG);
                    loadCategory(mFragment);
                    mTvAllChanelNd.setText(getResources().getString(R.string.all_cam));
                    tvSortDirector.setVisibility(View.GONE);
                    tvSortGenre.setVisibility(View.GONE);
                    tvSortYear.setVisibility(View.GONE);
                    tvNoSort.setVisibility(View.GONE);
                    tvSortTop.setVisibility(View.GONE);
                    tvSortTopMonth.setVisibility(View.GONE);
                    tvSortTopToday.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    mTvFavorite.setVisibility(View.GONE);
                    ivFilterRevers.setVisibility(View.INVISIBLE);
                    ivFilterRevers2.setVisibility(View.GONE);
                    ivFilterRevers3.setVisibility(View.GONE);
                    ivFilterRevers4.setVisibility(View.GONE);
                    spMenu.setVisibility(View.GONE);
                    return true;
            }
            // Any other menu id returns false, so the bar does not select that item.
            return false;
        });
        // A null tint list makes the bar draw each icon in its own colours instead of one shared
        // tint.
        mNavigationMenu.setItemIconTintList(null);
        // Runs the listener above for the TV tab, so the first screen is the channel fragment with
        // its categories requested; this works only because the listener is installed first.
        mNavigationMenu.setSelectedItemId(R.id.navigation_tv);

        // A row tap uses the tapped position as an index into the presenter's list for the current
        // tab and passes that entry's id and title to the current fragment.
        ItemClickSupport.addTo(mRvCategory)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    switch (mFragment) {
                        case Constants.Remote.HOME_FRAGMENT:
                            // The call goes ahead only if the list exists and the entry has both
                            // an id and a title; the position is used without a bounds check, so
                            // the list must hold at least as many entries as the drawer shows
                            // rows.
                            if (mMainPresenter.getCategoryChanel() != null &&
                                    mMainPresenter.getCategoryChanel().get(position).getId() != null &&
                                    mMainPresenter.getCategoryChanel().get(position).getTitle() != null) {
                                mIptvFragment.getChanelIsCategory(mMainPresenter.getCategoryChanel()
                                        .get(position).getId(), mMainPresenter.getCategoryChanel()
                                        .get(position).getTitle());
                            }
                            break;
                        case Constants.Remote.VIDEO_FRAGMENT:
                            if (mMainPresenter.getVideoGenre() != null &&
                                    mMainPresenter.getVideoGenre().get(position).getId() != null &&
                                    mMainPresenter.getVideoGenre().get(position).getTitle() != null) {
                                mVideoFragment.getVideoFromGenre(mMainPresenter.getVideoGenre()
                                        .get(position).getId(), mMainPresenter.getVideoGenre()
                                        .get(position).getTitle());
                            }
                            break;
                        // The camera tab reads getVideoGenre as well, because loadCategory
                        // requests camera categories through getVideoGenreFromCategory, the same
                        // call the video tab uses.
                        case Constants.Remote.CAMERA_FRAGMENT:
                            if (mMainPresenter.getVideoGenre() != null &&
                                    mMainPresenter.getVideoGenre().get(position).getId() != null &&
                                    mMainPresenter.getVideoGenre().get(position).getTitle() != null) {
                                mCameraFragment.getVideoFromGenre(mMainPresenter.getVideoGenre()
                                        .get(position).getId(), mMainPresenter.getVideoGenre()
                                        .get(position).getTitle());
                            }
                            break;
                    }
                    // The drawer closes after every row tap, even when the guard skipped the
                    // fragment call.
                    mDraverLayout.closeDrawers();
                });

        // Creates the layout manager and the adapter that addCategory fills.
        initRecyclerViewCategoryChanel();
        // The all and favorite entries make the matching request on whichever fragment mFragment
        // names, then close the drawer; an unknown tab value does nothing.
        mTvAllChanelNd.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    mIptvFragment.getAllUserChanel();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoAll();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    mCameraFragment.showVideoAll();
                    mDraverLayout.closeDrawers();
                    break;
            }
        });
        mTvFavorite.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    mIptvFragment.getFavoriteUserChanel();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoFavorite();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    mCameraFragment.showVideoFavorite();
                    mDraverLayout.closeDrawers();
                    break;
            }
        });

        // Each sort radio acts only on the video tab: it asks the fragment to sort by its key,
        // closes the drawer, resets all four arrows to ascending and enables only its own reverse
        // icon. The TV and camera cases do nothing.
        tvSortDirector.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_BY_DIRECTOR);
                    mDraverLayout.closeDrawers();
                    ivFilterRevers.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers2.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers3.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers4.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    // Disabled views do not receive clicks, so only the icon for the active sort
                    // can send VIDEO_SORT_REVERSED.
                    ivFilterRevers.setEnabled(false);
                    ivFilterRevers2.setEnabled(true);
                    ivFilterRevers3.setEnabled(false);
                    ivFilterRevers4.setEnabled(false);
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        // The genre sort enables ivFilterRevers3 alone.
        tvSortGenre.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_BY_GENRE);
                    mDraverLayout.closeDrawers();
                    ivFilterRevers.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers2.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers3.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers4.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers.setEnabled(false);
                    ivFilterRevers2.setEnabled(false);
                    ivFilterRevers3.setEnabled(true);
                    ivFilterRevers4.setEnabled(false);
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        // The year sort enables ivFilterRevers4 alone.
        tvSortYear.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_BY_YEAR);
                    mDraverLayout.closeDrawers();
                    ivFilterRevers.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers2.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers3.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers4.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers.setEnabled(false);
                    ivFilterRevers2.setEnabled(false);
                    ivFilterRevers3.setEnabled(false);
                    ivFilterRevers4.setEnabled(true);
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        // The no-sort choice enables ivFilterRevers alone, the same icon the video tab enables on
        // entry.
        tvNoSort.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_NO);
                    mDraverLayout.closeDrawers();
                    ivFilterRevers.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers2.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers3.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers4.setImageDrawable(getResources().
                            getDrawable(R.drawable.sort_ascending));
                    ivFilterRevers.setEnabled(true);
                    ivFilterRevers2.setEnabled(false);
                    ivFilterRevers3.setEnabled(false);
                    ivFilterRevers4.setEnabled(false);
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        // The top, top-today and top-month entries ask the video fragment for those lists and
        // close the drawer; on the other tabs they do nothing.
        tvSortTop.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoTop();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        tvSortTopToday.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoTopToday();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        tvSortTopMonth.setOnClickListener(view -> {
            switch (mFragment) {
                case Constants.Remote.HOME_FRAGMENT:
                    break;
                case Constants.Remote.VIDEO_FRAGMENT:
                    mVideoFragment.showVideoTopMonth();
                    mDraverLayout.closeDrawers();
                    break;
                case Constants.Remote.CAMERA_FRAGMENT:
                    break;
            }
        });
        mTvExit.setOnClickListener(view -> {
            mMainPresenter.exit();
        });
        // The menu icon opens the drawer anchored on the left edge.
        mIvNavigationMenu.setOnClickListener(view -> mDraverLayout.openDrawer(Gravity.LEFT));
        // Opens SupportActivity through the base class navigator.
        tvSend.setOnClickListener(view -> {
            mNavigator.startActivity(this, new Intent(this, SupportActivity.class));
        });
        // Reverse icons act only on the video tab: each one sends VIDEO_SORT_REVERSED, flips its
        // own arrow and flag, and resets the other three arrows to ascending. For example, with
        // isCheckedIvFilterRevers true a tap shows sort_descending and sets the flag false, and
        // the next tap shows sort_ascending and sets it true.
        ivFilterRevers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mFragment) {
                    case Constants.Remote.HOME_FRAGMENT:
                        break;
                    case Constants.Remote.VIDEO_FRAGMENT:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_REVERSED);
                        mDraverLayout.closeDrawers();
                        if (isCheckedIvFilterRevers) {
                            ivFilterRevers.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_descending));
                            isCheckedIvFilterRevers = false;
                        } else {
                            ivFilterRevers.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_ascending));
                            isCheckedIvFilterRevers = true;
                        }
                        ivFilterRevers2.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers3.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers4.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        break;
                    case Constants.Remote.CAMERA_FRAGMENT:
                        break;
                }
            }
        });
        // The same toggle for the director sort's icon, driven by isCheckedIvFilterRevers2.
        ivFilterRevers2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mFragment) {
                    case Constants.Remote.HOME_FRAGMENT:
                        break;
                    case Constants.Remote.VIDEO_FRAGMENT:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_REVERSED);
                        mDraverLayout.closeDrawers();
                        if (isCheckedIvFilterRevers2) {
                            ivFilterRevers2.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_descending));
                            isCheckedIvFilterRevers2 = false;
                        } else {
                            ivFilterRevers2.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_ascending));
                            isCheckedIvFilterRevers2 = true;
                        }
                        ivFilterRevers.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers3.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers4.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        break;
                    case Constants.Remote.CAMERA_FRAGMENT:
                        break;
                }
            }
        });
        // The same toggle for the genre sort's icon, driven by isCheckedIvFilterRevers3.
        ivFilterRevers3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mFragment) {
                    case Constants.Remote.HOME_FRAGMENT:
                        break;
                    case Constants.Remote.VIDEO_FRAGMENT:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_REVERSED);
                        mDraverLayout.closeDrawers();
                        if (isCheckedIvFilterRevers3) {
                            ivFilterRevers3.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_descending));
                            isCheckedIvFilterRevers3 = false;
                        } else {
                            ivFilterRevers3.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_ascending));
                            isCheckedIvFilterRevers3 = true;
                        }
                        ivFilterRevers2.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers4.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));

                        break;
                    case Constants.Remote.CAMERA_FRAGMENT:
                        break;
                }
            }
        });
        // The same toggle for the year sort's icon, driven by isCheckedIvFilterRevers4.
        ivFilterRevers4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mFragment) {
                    case Constants.Remote.HOME_FRAGMENT:
                        break;
                    case Constants.Remote.VIDEO_FRAGMENT:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_REVERSED);
                        mDraverLayout.closeDrawers();
                        if (isCheckedIvFilterRevers4) {
                            ivFilterRevers4.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_descending));
                            isCheckedIvFilterRevers4 = false;
                        } else {
                            ivFilterRevers4.setImageDrawable(getResources().
                                    getDrawable(R.drawable.sort_ascending));
                            isCheckedIvFilterRevers4 = true;
                        }
                        ivFilterRevers.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers3.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        ivFilterRevers2.setImageDrawable(getResources().
                                getDrawable(R.drawable.sort_ascending));
                        break;
                    case Constants.Remote.CAMERA_FRAGMENT:
                        break;
                }
            }
        });
        // Fills the spinner and installs its listener; the spinner stays hidden until the video
        // tab is chosen.
        showSpinnerMenuCategory();
    }

    /**
     * A vertical linear layout hosts the category adapter; this is called once from onCreate.
     */
    private void initRecyclerViewCategoryChanel() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mCategoryAdapter = new CategoryAdapter(this);
        mRvCategory.setLayoutManager(layoutManager);
        mRvCategory.setAdapter(mCategoryAdapter);
    }

    @Override
    public void showProgressBarCategory(boolean show) {

    }

    /**
     * Hands the presenter's category labels straight to the adapter that draws the drawer rows.
     */
    @Override
    public void addCategory(List<String> categories) {
        mCategoryAdapter.addCategory(categories);
    }

    /**
     * Error text goes to the base class alert, and plain messages go to a toast.
     */
    @Override
    public void showErrorDialog(String message) {
        showAlertError(message);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    /**
     * The login screen is opened first through the base class, and only then is finishAllActivity
     * called on the navigator.
     */
    @Override
    public void openLoginActivity() {
        super.openLoginActivity();
        mNavigator.finishAllActivity(this);
    }

    /**
     * Maps a tab constant to its presenter request: channel categories for TV, genres of
     * VIDEO_CATEGORY_MOVIES for video and of CAMERA_CATEGORY_MOVIES for camera; any other value
     * requests nothing. The parameter is a tab value, not a list position.
     */
    private void loadCategory(int position) {
        switch (position) {
            case Constants.Remote.HOME_FRAGMENT:
                mMainPresenter.getAllUserCategoryChanel();
                break;
            case Constants.Remote.VIDEO_FRAGMENT:
                mMainPresenter.getVideoGenreFromCategory(Constants.Remote.VIDEO_CATEGORY_MOVIES);
                break;
            case Constants.Remote.CAMERA_FRAGMENT:
                mMainPresenter.getVideoGenreFromCategory(Constants.Remote.CAMERA_CATEGORY_MOVIES);
                break;
        }
    }

    /**
     * Builds a fixed three-entry adapter with the platform's simple spinner layouts; positions 0,
     * 1 and 2 select VIDEO_SORT_FILM, VIDEO_SORT_SERIAL and VIDEO_SORT_MULT.
     */
    @Override
    public void showSpinnerMenuCategory() {
        List<String> category = new ArrayList<>();
        // The labels are fixed here, and their order must match the position cases in
        // onItemSelected below.
        category.add("Фильмы");
        category.add("Сериалы");
        category.add("Мультфильмы");

        //создаем адаптер
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, category);
        //устанавливаем стиль выпадающего списка
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //устанавливаем адаптер
        spMenu.setAdapter(adapter);
        // Takes the first position now, so the spinner's first layout on the video tab reports no
        // selection that would filter the list the tab has just loaded.
        spMenu.setSelection(0, false);
        //обработчик нажатий
        spMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Forwards the chosen position to the video fragment as a sort key and closes the
            // drawer; positions outside 0 to 2 are ignored. The call goes to whatever
            // mVideoFragment holds, which is the video fragment created most recently.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch (position) {
                    case 0:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_FILM);
                        mDraverLayout.closeDrawers();
                        break;
                    case 1:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_SERIAL);
                        mDraverLayout.closeDrawers();
                        break;
                    case 2:
                        mVideoFragment.showVideoSortBy(Constants.Remote.VIDEO_SORT_MULT);
                        mDraverLayout.closeDrawers();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Starts PingService on every resume; a repeated startService call on a running service only
     * delivers another start command, and the single stopService in onDestroy stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startService(new Intent(MainActivity.this, PingService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is stopped on destroy rather than on pause, so it keeps running while the
        // screen is in the background.
        stopService(new Intent(MainActivity.this, PingService.class));
    }
}
