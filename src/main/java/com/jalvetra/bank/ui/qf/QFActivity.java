/*
 * Hosts two list fragments, for unfinished and finished items, in a pager with a tab indicator and
 * a search box in the toolbar. initView creates the fragments before the adapter, then builds the
 * indicator and the pager. Every search goes through search(), which picks the fragment at
 * mIndicatorTitlePosition, sets its filter and refreshes it. An empty box, whether cleared or left
 * empty while switching tabs, reloads with no filter, and the keyboard's search action runs a
 * filtered search. EventBus registration in onStart, undone in onDestroy, lets an add-success
 * event return to the first tab and refresh it.
 */
package com.jalvetra.bank.ui.qf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.orhanobut.logger.Logger;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.TabPageIndicatorAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.event.EventAddQF;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QFActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.qf_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.qf_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tool_bar_drop_shadow_view)
    View mShadowView;
    @BindView(R.id.tool_bar_search_line_inspection_tool_bar_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.tool_bar_search_line_inspection_edit)
    EditText mSearchEdt;

    private QFUndoneFragment mUndoneFragment;
    private QFDoneFragment mDoneFragment;
    /**
     * Last text taken from the search box; empty means no filter. The text watcher sets it raw on
     * every change, and the search action sets it trimmed.
     */
    private String searchContent = "";
    /**
     * Index 0 holds the unfinished list and index 1 the finished list, matching mIndicatorTitle
     * and the pager positions.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabPageIndicatorAdapter mIndicatorAdapter;
    private final String[] mIndicatorTitle = {"未完成", "已完成"};
    /**
     * Index of the tab treated as selected. search() uses it to choose a fragment, so it must stay
     * 0 or 1.
     */
    private int mIndicatorTitlePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qf;
    }

    @Override
    protected void initView() {
        setToolBarColor();
        showLeftBackBg();
        mSearchLayout.setVisibility(View.VISIBLE);
        mShadowView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchEdt.setHint("请输入要查询的设备编号");
        mSearchEdt.setOnEditorActionListener(this);
        mSearchEdt.addTextChangedListener(new MyTextChangedListener());
        slidrBackActivity();
        // Must run before the adapter is created, because the adapter is given mFragmentList.
        initFragment();
        mIndicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), mFragmentList);
        initIndicator();
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    private void slidrBackActivity() {
        Slidr.attach(this, new SlidrConfig.Builder()
                .primaryColor(Color.WHITE)
                .secondaryColor(Color.WHITE)
                .position(SlidrPosition.LEFT)
                .edge(true)
                .edgeSize(0.18f)
                .build());
    }

    private void initViewPager() {
        mViewPager.setAdapter(mIndicatorAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The index is updated before search() so that the search targets the newly
                // selected page.
                mIndicatorTitlePosition = position;
                mIndicator.onPageSelected(position);
                // Only an empty box triggers a reload here; with text in the box, switching tabs
                // runs no search, and the new page keeps whatever filter it last had.
                if (TextUtils.isEmpty(searchContent)) {
                    search("", false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mIndicatorTitle.length;
            }

            @Override
            @SuppressLint("SetTextI18n")
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mIndicatorTitle[index]);
                // Normal and selected colours are the same, so only the line indicator marks the
                // selected tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is set before the search and before the page change, so
                        // search() acts on the tapped tab and not the previous one.
                        mIndicatorTitlePosition = index;
                        if (TextUtils.isEmpty(searchContent)) {
                            search("", false);
                        }
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                pagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                pagerIndicator.setColors(getResources().getColor(R.color.color_common));
                return pagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
    }

    private void initFragment() {
        mUndoneFragment = QFUndoneFragment.newInstance();
        mDoneFragment = QFDoneFragment.newInstance();
        mFragmentList.add(mUndoneFragment);
        mFragmentList.add(mDoneFragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws when an object
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.tool_bar_qf_search_iv)
    public void onAddQFClick() {
        startActivity(new Intent(this, QFAddActivity.class));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQFAddSuccessCallBack(EventAddQF eventAddQF) {
        Logger.d("mIndicatorTitlePosition :" + mIndicatorTitlePosition);
        // If the finished tab is shown, the pager moves back to index 0; onPageSelected then sets
        // the index to 0. The unfinished list is refreshed in either case.
        if (mIndicatorTitlePosition == 1) {
            mViewPager.setCurrentItem(0);
        }
        mUndoneFragment.autoRefresh();
    }

    @OnClick(R.id.tool_bar_left_Layout)
    public void onLeftBack() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so a box holding only spaces becomes empty, shows a toast and
            // runs no search.
            searchContent = mSearchEdt.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                showToast("请输入搜索内容");
                // Returning true consumes the search action in both branches.
                return true;
            }
            search(searchContent, true);
            return true;
        }
        // Actions other than search are not consumed, so they get their default handling.
        return false;
    }

    private void search(String content, boolean isSearch) {
        // Looks up by the stored tab index; the instanceof checks decide which fragment type gets
        // the filter and refresh.
        Fragment fragment = mFragmentList.get(mIndicatorTitlePosition);
        if (fragment instanceof QFUndoneFragment) {
            // Reassigns the field to the instance taken from the list, so later calls such as the
            // event callback reach the same fragment.
            mUndoneFragment = (QFUndoneFragment) fragment;
            mUndoneFragment.setSearchContent(content);
            mUndoneFragment.setIsSearch(isSearch);
            mUndoneFragment.autoRefresh();
        } else if (fragment instanceof QFDoneFragment) {
            mDoneFragment = (QFDoneFragment) fragment;
            mDoneFragment.setSearchContent(content);
            mDoneFragment.setIsSearch(isSearch);
            mDoneFragment.autoRefresh();
        }
        //清除焦点，并隐藏键盘
        mSearchEdt.clearFocus();
        // Runs after every search, including the empty reloads triggered by typing or tab
        // switches.
        KeyboardUtils.hideSoftInput(mSearchEdt);
    }

    class MyTextChangedListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the raw text without trimming, so spaces alone do not count as empty here;
            // only clearing the box fully triggers an unfiltered reload of the current tab.
            searchContent = s.toString();
            if (TextUtils.isEmpty(searchContent)) {
                search("", false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
