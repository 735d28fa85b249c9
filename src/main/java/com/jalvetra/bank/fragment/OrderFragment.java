/*
 * Order screen with two tabs, in-progress and history, whose content is a child fragment swapped
 * into order_frame_layout, plus a button that opens the new-order screen. Each tab switch creates
 * a fresh child fragment. The in-progress child reports its order count back through
 * underwayOrderNum, which shows or hides the count badge. Each of the two header layouts carries a
 * pair of shadow views, and every tab change sets both pairs so the headers agree on the selected
 * tab.
 */
package com.jalvetra.bank.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.listener.UnderwayOrderNumListener;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;

/**
 * 类描述 : 订单模块Fragment
 */
public class OrderFragment extends BaseFragment implements UnderwayOrderNumListener {

    /**
     * 顶部导航布局
     */
    @BindView(R.id.order_header_layout)
    LinearLayout mHeaderLayout;

    /**
     * 进行中的订单数量
     */
    @BindView(R.id.underway_order_num)
    TextView     mUnderwayOrderNum;

    /**
     * 进行中的订单 -- 阴影背景
     */
    @BindView(R.id.underway_order_shadow_view)
    ImageView    mUnderwayOrderShadowView;

    /**
     * 历史订单的数量
     */
    @BindView(R.id.history_order_num)
    TextView     mHistoryOrderNum;

    /**
     * 历史订单 -- 阴影背景
     */
    @BindView(R.id.history_order_shadow_view)
    ImageView    mHistoryOrderShadowView;

    /**
     * Second set of tab shadow views, toggled together with the first set.
     */
    @BindView(R.id.history_order_shadow_view_two)
    ImageView    mHistoryShadowViewTwo;
    @BindView(R.id.underway_order_shadow_view_two)
    ImageView    mUnderwayShadowViewTwo;

    /**
     * 底部导航
     */
    @BindView(R.id.order_header_layout_two)
    LinearLayout mHeaderLayoutTwo;

    /**
     * 替换布局
     */
    @BindView(R.id.order_frame_layout)
    FrameLayout  mFrameLayout;

    /**
     * 添加新订单按钮
     */
    @BindView(R.id.fragment_add_new_order_btn)
    Button mAddNewOrder;

    /**
     * Last in-progress count received from the child fragment.
     */
    private int  localNum;

    // 当前fragment
    private Fragment fragment = null;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        switchFragment(0);
        mUnderwayOrderShadowView.setVisibility(View.VISIBLE);
        mHistoryOrderShadowView.setVisibility(View.INVISIBLE);

        mUnderwayShadowViewTwo.setVisibility(View.VISIBLE);
        mHistoryShadowViewTwo.setVisibility(View.INVISIBLE);
    }

    /**
     * 方法描述 : 切换可替换的Fragment
     */
    private void switchFragment(int type) {
        // Replaces whatever child occupies the frame with a new instance for the tab: 0 for
        // in-progress, 1 for history. These are the only values the callers here pass.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch(type) {
            case 0:
                fragment = UnderwayOrderFragment.newInstance();
                break;
            case 1:
                fragment = HistoryFragment.newInstance();
                break;
        }
        transaction.replace(R.id.order_frame_layout, fragment);
        // commit schedules the replace rather than running it at once, so the child's view does
        // not exist yet when this returns.
        transaction.commit();
    }

    @Override
    protected void initData() {
        // fragment is only non-null after switchFragment has run from initView, so this
        // registration depends on initView running first.
        if (fragment != null && fragment instanceof UnderwayOrderFragment) {
            ((UnderwayOrderFragment)fragment).setOnUnderwayOrderNumListener(OrderFragment.this);
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.fragment_add_new_order_btn)
    public void onAddNewOrderClick() {
        // 跳轉到新訂單界面
        Intent newOrder = new Intent(getActivity(), NewOrderActivity.class).putExtra("repairOrderStatusKey", 1);
        startActivity(newOrder);
    }

    /**
     * Forwards the refresh only while the in-progress tab is showing. On the history tab it does
     * nothing.
     */
    public void onRefreshUnderwayOrder(boolean isRefresh) {
        if (fragment instanceof UnderwayOrderFragment) {
            ((UnderwayOrderFragment)fragment).refresh(isRefresh);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void underwayOrderNum(int num) {
        Logger.d("进行中的订单数量为 ： " + num);
        localNum = num;
        // A positive count shows the badge as plain decimal text, so 3 shows "3". Zero or less
        // hides the badge and frees its space.
        if (num > 0) {
            mUnderwayOrderNum.setVisibility(View.VISIBLE);
            mUnderwayOrderNum.setText(num + "");
        } else {
            mUnderwayOrderNum.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.underway_order_layout, R.id.underway_order_layout_two})
    public void onUnderwayClick() {
        // A new UnderwayOrderFragment is created on every tap, so the listener must be registered
        // again at once. The cast holds because switchFragment(0) has just assigned that type.
        switchFragment(0);
        ((UnderwayOrderFragment)fragment).setOnUnderwayOrderNumListener(OrderFragment.this);
        mUnderwayOrderShadowView.setVisibility(View.VISIBLE);
        mHistoryOrderShadowView.setVisibility(View.INVISIBLE);

        mUnderwayShadowViewTwo.setVisibility(View.VISIBLE);
        mHistoryShadowViewTwo.setVisibility(View.INVISIBLE);
    }
    @OnClick({R.id.history_order_layout, R.id.history_order_layout_two})
    public void onHistoryClick() {
        // Swaps in a new HistoryFragment and flips both shadow pairs to mark history as selected.
        // No count listener is registered on this path.
        switchFragment(1);
        mHistoryOrderShadowView.setVisibility(View.VISIBLE);
        mUnderwayOrderShadowView.setVisibility(View.INVISIBLE);

        mUnderwayShadowViewTwo.setVisibility(View.INVISIBLE);
        mHistoryShadowViewTwo.setVisibility(View.VISIBLE);
        if (fragment != null && fragment instanceof HistoryFragment) {
        }
    }

}
