/*
 * Runs an order search screen: a text field sits above a container that shows either the
 * in-progress order fragment or the history order fragment, and two tab layouts with underline
 * images switch between them. A text watcher copies the typed text into searchContent. The search
 * button or the keyboard's search key pushes that text into whichever fragment is current and asks
 * it to refresh. Emptying the field refreshes the current fragment with an empty code. Every
 * handler works through mFragment, so switchFragment must set it before any search runs; initView
 * does this by showing the in-progress tab first.
 */
package com.jalvetra.bank.ui.search;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;

import crossoverone.statuslib.StatusUtil;

/**
 * Implements the editor action listener itself, so the keyboard's search key and the search button
 * both reach search().
 */
@SuppressLint("Registered")
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.search_edt)
    EditText mSearchEdt;
    @BindView(R.id.underway_order_shadow_view)
    ImageView mUnderwayOrderShadowView;
    @BindView(R.id.history_order_shadow_view)
    ImageView mHistoryOrderShadowView;
    //判断fragment
    private Fragment mFragment = null;
    //搜索内容
    private String searchContent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The status bar is styled and painted white before the first fragment is added.
        StatusUtil.setSystemStatus(SearchActivity.this, true, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        showLeftBackBg();
        // searchContent is still null here, so the first in-progress fragment is handed a null
        // code.
        switchFragment(0);
        //给输入框添加文字监听
        mSearchEdt.addTextChangedListener(new MyTextChangedListener());
        //edt添加键盘搜索功能
        mSearchEdt.setOnEditorActionListener(this);
        //设置可以滑动finish该页面
        isSlidrBackActivity();
    }

    @Override
    protected void initData() {

    }
    /**
     * Builds a new fragment instance on every call, so switching tabs drops the previous
     * fragment's loaded rows and search state. Index 0 shows in-progress orders and 1 shows
     * history; any other index keeps the current mFragment and puts it back in the container.
     */
    @SuppressLint("CommitTransaction")
    private void switchFragment(int index) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        switch (index) {
            // 进行中的订单
            case 0:
                // The new in-progress fragment receives the current text, so a typed code carries
                // over when the user returns to this tab.
                mFragment = SearchUnderwayOrderFragment.newInstance();
                ((SearchUnderwayOrderFragment) mFragment).setSearchAtmCode(searchContent);
                break;
            // 历史订单
            case 1:
                // No code is passed here, and the history fragment's own refresh listener loads
                // the unfiltered first page.
                mFragment = SearchHistoryFragment.newInstance();
                break;
            default:
                break;
        }
        ft.replace(R.id.search_frame_layout, mFragment);
        // commit is asynchronous, so the new fragment's views do not exist yet when this method
        // returns.
        ft.commit();
    }

    /**
     * Returns true only for the search action, which consumes it; every other action returns false
     * so the editor keeps its default handling.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    @OnClick(R.id.search_tv)
    public void onSearchClick() {
        search();
    }

    private void search() {
        // Null or empty text stops here with a prompt, so no request is made without a code.
        if (TextUtils.isEmpty(searchContent)) {
            showToast("请输入机具编号");
            return;
        }
        // Only the fragment currently shown is updated; the instanceof checks choose the matching
        // setters before refresh.
        if (mFragment instanceof SearchUnderwayOrderFragment) {
            ((SearchUnderwayOrderFragment) mFragment).setSearchAtmCode(searchContent);
            ((SearchUnderwayOrderFragment) mFragment).refresh();
            // Reads the list the fragment holds when this line runs; the history fragment replaces
            // its list only inside its network response callback.
            if (((SearchUnderwayOrderFragment) mFragment).getOrderLists() == null){
                showToast("哎~，没有查到！");
            }
            KeyboardUtils.hideSoftInput(this);
        } else if (mFragment instanceof SearchHistoryFragment) {
            ((SearchHistoryFragment) mFragment).setSearchAtmCode(searchContent);
            ((SearchHistoryFragment) mFragment).setIsSearch(true);
            ((SearchHistoryFragment) mFragment).refresh();
            if (((SearchHistoryFragment) mFragment).getOrderDataList() == null){
                showToast("哎~，没有查到！");
            }
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @OnClick(R.id.underway_order_layout)
    public void onUnderwayClick() {
        // Each tab click builds a fresh fragment, then sets the underlines so exactly one of the
        // two images is visible.
        switchFragment(0);
        //控制下划线
        mUnderwayOrderShadowView.setVisibility(View.VISIBLE);
        mHistoryOrderShadowView.setVisibility(View.INVISIBLE);
        KeyboardUtils.hideSoftInput(this);
    }

    @OnClick(R.id.history_order_layout)
    public void onHistoryClick() {
        switchFragment(1);
        //控制下划线
        mHistoryOrderShadowView.setVisibility(View.VISIBLE);
        mUnderwayOrderShadowView.setVisibility(View.INVISIBLE);
        KeyboardUtils.hideSoftInput(this);

    }

    @OnClick(R.id.left_back_layout)
    public void onLeftBack(){
        // Clearing the field triggers the text watcher with empty text, which refreshes the
        // current fragment before the activity finishes.
        mSearchEdt.setText("");
        finish();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the same clear-and-finish steps as the back
        // layout.
        super.onBackPressed();
        mSearchEdt.setText("");
        finish();
    }

    /**
     * Keeps searchContent in step with the field and acts only when the field becomes empty,
     * resetting the current fragment's search.
     */
    private class MyTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            searchContent = s.toString();
            // On the history tab, isSearch is set to true, so the reload sends an empty atmCode
            // with pageSize 10000 instead of a paged request.
            if (TextUtils.isEmpty(searchContent)){
                if (mFragment instanceof SearchUnderwayOrderFragment) {
                    ((SearchUnderwayOrderFragment) mFragment).setSearchAtmCode(searchContent);
                    ((SearchUnderwayOrderFragment) mFragment).refresh();
                } else if (mFragment instanceof SearchHistoryFragment) {
                    ((SearchHistoryFragment) mFragment).setSearchAtmCode(searchContent);
                    ((SearchHistoryFragment) mFragment).setIsSearch(true);
                    ((SearchHistoryFragment) mFragment).refresh();
                }
                // The keyboard is hidden after the field is emptied, whichever tab is shown.
                KeyboardUtils.hideSoftInput(SearchActivity.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
