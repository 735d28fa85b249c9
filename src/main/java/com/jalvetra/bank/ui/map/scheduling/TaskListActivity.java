/*
 * Shows two task lists as pages of a ViewPager, with a tab strip above them and a search box in
 * the toolbar. initView builds one TaskFragment per tab type, hands them to a
 * FragmentPagerAdapter, draws the tab strip and forwards paging events to it. Selecting a page,
 * pressing the search key and clearing the search box all end in searchRefresh. It pushes the
 * current type and search text into the fragment at localPosition and asks it to reload.
 * localPosition and mSearchName are the state these callbacks share.
 */
package com.jalvetra.bank.ui.map.scheduling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.fragment.TaskFragment;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@SuppressLint("Registered")
public class TaskListActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.task_list_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.task_list_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tool_bar_drop_shadow_view)
    View mShadowView;
    @BindView(R.id.tool_bar_search_edt)
    EditText mSearchEdt;

    /**
     * Tab titles, parallel by index with mIndicatorType and mFragments, so all three must keep the
     * same length and order.
     */
    private static final String[] mIndicatorData = new String[]{"未派工", "已派工"};
    /**
     * Type handed to each TaskFragment; index 0 is the first tab and index 1 the second.
     */
    private static final int[]mIndicatorType = new int[]{0, 1};
    private List<Fragment> mFragments;
    /**
     * Starts at 0 to match setCurrentItem(0) and changes only in onPageSelected, so it always
     * indexes a valid entry of mFragments.
     */
    private int localPosition;
    /**
     * Stays null until the search text first changes, so a refresh before any typing passes null
     * to setSearch.
     */
    private String mSearchName;

    /**
     * After the loop this holds only the last fragment created (type 1); searchRefresh uses its
     * own local variable instead.
     */
    private TaskFragment taskFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        showLeftBackBg();
        showSearchEdt();
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        mShadowView.setVisibility(View.GONE);
        mSearchEdt.setHint("请输入查询条件");
        mSearchEdt.addTextChangedListener(new MyTextChangedListener());
        mSearchEdt.setOnEditorActionListener(this);
        mFragments = new ArrayList<>();
        // One fragment per title: with two titles this yields the type 0 and type 1 fragments in
        // tab order.
        for (int i = 0; i < mIndicatorData.length; i++) {
            taskFragment = new TaskFragment();
            taskFragment.setType(mIndicatorType[i]);
            mFragments.add(taskFragment);
        }
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(1);

        initIndicator();
        // Called before the page-change listener is added, so the first page gets no
        // onPageSelected and no searchRefresh here.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
                // The position must be stored before searchRefresh, which reads localPosition to
                // choose the fragment to reload.
                localPosition = position;
                searchRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initData() {

    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the indicator's width instead of
        // letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mIndicatorData.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(mIndicatorData[index]);
                // Normal and selected colors are the same, so only the line indicator shows which
                // tab is active.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Changing the page fires onPageSelected, so tapping a title also triggers
                        // searchRefresh for that tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.color_common));
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a query; returning true marks it handled, and
        // other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchRefresh();
            return true;
        }
        return false;
    }

    class MyTextChangedListener implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSearchName = s.toString();
            // Typing non-empty text only stores it; a refresh runs when the search key is pressed
            // or the box is emptied. For example, deleting the last character reloads the current
            // tab with an empty filter.
            if (TextUtils.isEmpty(mSearchName)) {
                searchRefresh();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void searchRefresh() {
        // localPosition is 0 or 1, matching the two fragments, so this lookup stays in range.
        Fragment fragment = mFragments.get(localPosition);
        if (fragment != null && fragment instanceof TaskFragment) {
            TaskFragment taskFragment = (TaskFragment) fragment;
            // The type is set again on every refresh, so the fragment always reloads with the type
            // that belongs to its tab.
            taskFragment.setType(mIndicatorType[localPosition]);
            taskFragment.setSearch(mSearchName);
            taskFragment.refreshList();
        }
        // Called after every refresh, including page swipes, so the keyboard closes whenever the
        // list reloads.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instance instead of creating a new one, so the fragments
         * searchRefresh updates are the ones shown.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mIndicatorData[position];
        }
    }

    /**
     * This id comes from the com.jalvetra.bank.gh R class; the generated binding wires the click
     * to this method.
     */
    @OnClick(com.jalvetra.bank.gh.R.id.tool_bar_left_Layout)
    public void onLeftBack() {
        finish();
    }

}
