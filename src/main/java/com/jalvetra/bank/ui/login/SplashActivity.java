/*
 * Shows the startup screen with the stored unit name or a default slogan, and picks the background
 * image from ApiService.isBOCM(). It then starts the push SDK. After a delay it routes the user in
 * this order: to ProtocolDialogActivity after 1 s when "firstProtocol" is 0, to MainActivity after
 * 2 s when a "locationToken" is stored, and otherwise to LoginActivity after 2 s. Each route
 * finishes this activity.
 */
package com.jalvetra.bank.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.jalvetra.bank.api.ApiService;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.service.GTPushService;
import com.jalvetra.bank.service.GeTuiIntentService;

import crossoverone.statuslib.StatusUtil;

/**
 * 启动界面
 *
 */
@SuppressLint("Registered")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_bg_iv)
    ImageView mSplashBg;

    @BindView(R.id.splash_unit_name)
    TextView mUnitNameTv;

    @BindView(R.id.splash_welcome_tv)
    TextView mWelcomeTv;

    /**
     * Read from preferences in initView and checked in initData; a stored 0, or no stored value,
     * leads to the protocol screen.
     */
    private int firstProtocol = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#ffffff"));
        // A copy that is not its task's root finishes here, after the status bar styling but
        // before preferences are read and push is started.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        firstProtocol = SPUtils.getInstance("_preferences").getInt("firstProtocol", 0);
        Logger.d("firstProtocol === > " + firstProtocol);
        String unitName = SPUtils.getInstance("_preferences").getString("unit_name_key");
        // With a saved unit name, the welcome line is shown; without one, it is hidden and the
        // default slogan takes the unit name's place.
        if (!TextUtils.isEmpty(unitName)) {
            mUnitNameTv.setText(unitName);
            mWelcomeTv.setText("欢迎您！");
            mWelcomeTv.setVisibility(View.VISIBLE);
        } else {
            mWelcomeTv.setVisibility(View.GONE);
            mUnitNameTv.setText("安捷通 , 您的好助手。");
        }

        if (ApiService.isBOCM()) {
            mSplashBg.setImageResource(R.mipmap.splash_bocm_icon);
        } else {
            mSplashBg.setImageResource(R.mipmap.splash_icon_bg);
        }

        initPush();
    }

    /**
     * Both calls pass the application context rather than this activity, which finishes shortly
     * after.
     */
    private void initPush() {
        // 初始化个推 SDK
        PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);

        // 注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }

    @Override
    protected void initData() {
        // The same key that LoginActivity writes after a successful login.
        final String locationToken = SPUtils.getInstance("_preferences").getString("locationToken");
        // The protocol check comes first, so a stored token does not skip the protocol screen
        // while "firstProtocol" is 0.
        if (firstProtocol == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, ProtocolDialogActivity.class));
                    finish();
                }
            }, 1000);
        } else if (!TextUtils.isEmpty(locationToken)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }, 2000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
