package com.jalvetra.bank.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PhoneUtils;
import com.lzy.okgo.OkGo;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.StatisticsMaintainerInfoBean;
import com.jalvetra.bank.bean.StatisticsPopData;
import com.jalvetra.bank.dialog.CommonToolbarCenterPopWindow;
import com.jalvetra.bank.dialog.StatisticsFilterPopWindow;
import com.jalvetra.bank.util.CustomToastUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

/**
 * Activity 基类：布局、ButterKnife 绑定、公共标题栏、加载框、提示和拨号
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 公共标题栏（布局 include_tool_bar）
     */
    protected Toolbar mToolbar;

    /**
     * 标题栏右侧图标
     */
    protected ImageView mRightSortImg;

    private Unbinder unbinder;

    private ProgressDialog mDialog;

    /**
     * 标题栏中间标题的下拉框、右侧筛选框
     */
    private CommonToolbarCenterPopWindow mCenterPopWindow;
    private StatisticsFilterPopWindow mFilterPopWindow;

    //拨号权限请求码
    public static final int REQUEST_CALL_PERMISSION = 10111;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mToolbar = findViewById(R.id.tool_bar);
        mRightSortImg = findViewById(R.id.tool_bar_right_icon);
        // 返回区域默认关闭页面；绑定了返回点击的页面在 bind 时替换它
        View back = findViewById(R.id.tool_bar_left_Layout);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 标题栏与状态栏设为白底黑字
     */
    protected void setToolBarColor() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, false, true);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 左侧边缘右滑返回
     */
    protected void isSlidrBackActivity() {
        SlidrConfig slidrConfig = new SlidrConfig.Builder()
                .primaryColor(Color.WHITE)
                .secondaryColor(Color.WHITE)
                .position(SlidrPosition.LEFT)
                .edge(true)
                .edgeSize(0.18f)
                .build();
        Slidr.attach(this, slidrConfig);
    }

    protected void showLeftBackBg() {
        setVisible(R.id.tool_bar_left_Layout);
    }

    protected void setCenterTitle(String title) {
        setVisible(R.id.tool_bar_center_layout);
        TextView titleTv = findViewById(R.id.tool_bar_center_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    protected void setRightTex(String text, int color) {
        TextView rightTv = findViewById(R.id.tool_bar_right_tv);
        if (rightTv != null) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(text);
            rightTv.setTextColor(color);
        }
    }

    protected void showRightImg() {
        setVisible(R.id.tool_bar_right_icon);
    }

    protected void showSearchEdt() {
        setVisible(R.id.tool_bar_search_edt);
    }

    protected void showRightFilterImg() {
        setVisible(R.id.tool_bar_right_filter_img);
    }

    protected void showArrowImg() {
        setVisible(R.id.tool_bar_center_arrow_img);
    }

    /**
     * 点击中间标题弹出的切换项
     */
    protected void initCenterTitlePop(List<StatisticsPopData> popData, CommonToolbarCenterPopWindow.OnItemSelectClickListener listener) {
        mCenterPopWindow = new CommonToolbarCenterPopWindow(this, popData, listener);
    }

    protected void showCenterPopWindow() {
        if (mCenterPopWindow != null) {
            mCenterPopWindow.showTypePopupWindow(mToolbar);
        }
    }

    /**
     * 右侧筛选框，filterType 为统计类型（5 为多选）
     */
    protected void initFilterPop(List<StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData> popData,
                                 StatisticsFilterPopWindow.OnItemSelectClickListener itemListener,
                                 StatisticsFilterPopWindow.OnAllMaintainerClickListener allListener,
                                 StatisticsFilterPopWindow.OnConfirmClickListener confirmListener, int filterType) {
        mFilterPopWindow = new StatisticsFilterPopWindow(this);
        mFilterPopWindow.setFilterType(filterType);
        mFilterPopWindow.setPopItemData(popData);
        mFilterPopWindow.setOnItemSelectClickListener(itemListener);
        mFilterPopWindow.setOnAllMaintainerClickListener(allListener);
        mFilterPopWindow.setOnConfirmClickListener(confirmListener);
    }

    protected void showFilterPopWindow() {
        if (mFilterPopWindow != null) {
            mFilterPopWindow.showTypePopupWindow(mToolbar);
        }
    }

    private void setVisible(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showToast(String msg) {
        CustomToastUtil.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * 显示正在加载中
     */
    public void showLoading(String msg) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = new ProgressDialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage(TextUtils.isEmpty(msg) ? "请求网络中..." : msg);
        mDialog.show();
    }

    /**
     * 加载完成
     */
    public void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 拨打电话
     *
     * @param number 电话号
     */
    public void call(String number) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
            return;
        }
        if (!TextUtils.isEmpty(number)) {
            PhoneUtils.call(number);
        } else {
            showToast("电话为空");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION && permissions.length != 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("请允许拨号权限后再试");
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 获取布局layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
