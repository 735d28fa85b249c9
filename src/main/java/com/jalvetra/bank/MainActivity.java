package com.jalvetra.bank;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.UpdateVersionBean;
import com.jalvetra.bank.fragment.HomeFragment;
import com.jalvetra.bank.fragment.MessageFragment;
import com.jalvetra.bank.fragment.OrderFragment;
import com.jalvetra.bank.listener.TabActivityInter;
import com.jalvetra.bank.ui.login.LoginActivity;
import com.jalvetra.bank.ui.me.SettingActivity;
import com.jalvetra.bank.util.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、订单、消息三个标签页和设置入口；没有登录令牌时转到登录
 */
public class MainActivity extends BaseActivity implements TabActivityInter {

    private final List<View> mTabs = new ArrayList<>();

    private final List<Fragment> mFragments = new ArrayList<>();

    private TextView mMessageBadge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(SPUtils.getInstance("_preferences").getString("locationToken"))) {
            startActivity(new Intent(this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        setToolBarColor();
        mMessageBadge = findViewById(R.id.main_message_badge);
        findViewById(R.id.main_tab_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
        addTab(R.id.main_tab_home, HomeFragment.newInstance());
        addTab(R.id.main_tab_order, OrderFragment.newInstance());
        addTab(R.id.main_tab_message, MessageFragment.newInstance());
        selectTab(0);
        saveRemoteVersion();
    }

    @Override
    protected void initData() {
    }

    /**
     * 加入一个标签页：所有页面在启动时加入（消息页由此开始统计未读数量），只显示选中的一个
     */
    private void addTab(int tabId, Fragment fragment) {
        final int index = mTabs.size();
        View tab = findViewById(tabId);
        tab.setVisibility(View.VISIBLE);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        mTabs.add(tab);
        mFragments.add(fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.main_frame_layout, fragment).hide(fragment).commitNow();
    }

    /**
     * 启动时查询最新版本，存下版本号和下载地址，设置页据此显示新版本标记
     */
    private void saveRemoteVersion() {
        OkGo.<String>get("https://203.0.113.10:8002/api/version/getPdVersion")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UpdateVersionBean bean = GsonUtil.GsonToBean(response.body(), UpdateVersionBean.class);
                        if ("000000".equals(bean.getCode()) && bean.getData() != null) {
                            SPUtils.getInstance("_preferences").put("updateVersion", bean.getData().getVersion());
                            SPUtils.getInstance("_preferences").put("updateUrl", bean.getData().getUrl());
                        }
                    }
                });
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            mTabs.get(i).setSelected(i == index);
            if (i == index) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
    }

    @Override
    public void countOfUnReadItem(int count) {
        mMessageBadge.setText(String.valueOf(count));
        mMessageBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
