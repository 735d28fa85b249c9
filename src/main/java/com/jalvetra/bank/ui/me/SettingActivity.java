/*
 * Runs the settings screen. On creation it shows the installed version, shows an upgrade badge
 * from cached update info, and shows the user manual entry only when a stored flag is true. The
 * other entries open the manual in a browser, the password change screen, and the service or
 * privacy text. The update entry queries the server with the stored access token and starts a
 * background download when the version comparison returns 1. The exit entry asks for confirmation,
 * calls the logout endpoint, blanks the stored credentials and returns to MainActivity.
 */
package com.jalvetra.bank.ui.me;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.base.BaseDialog;
import com.jalvetra.bank.bean.UpdateVersionBean;
import com.jalvetra.bank.dialog.CustomDialog;
import com.jalvetra.bank.ui.login.ServiceProtocolActivity;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.SystemUtil;
import com.jalvetra.bank.util.VersionUtil;

import crossoverone.statuslib.StatusUtil;

/**
 * Implements CommitClickListener, but onCommitClick is empty, so that callback does nothing here.
 */
@SuppressLint({"Registered"})
public class SettingActivity extends BaseActivity implements CommitClickListener {

    @BindView(R.id.setting_version_name)
    TextView mVersionName;

    //是否需要升级角标
    @BindView(R.id.update_version_badge)
    ImageView mVersionBadge;

    @BindView(R.id.setting_use_manual_tv)
    TextView mUseManual; //使用手册TextView

    // Filled in initView from preferences and the installed app. checkUpdate works with its own
    // locals of the same names and leaves these fields unchanged.
    private String remoteVersionName;
    private String locationVersionName;
    private String downloadUrl;

    // Holds the dialog built by createCustomDialogOne so that its button listeners can dismiss it.
    BaseDialog baseDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        isSlidrBackActivity();
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        setCenterTitle("设置");
        showLeftBackBg();

        locationVersionName = AppUtils.getAppVersionName();
        Logger.d("当前版本号为 ： " + locationVersionName);
        // The installed version is shown with a V prefix; for example, 2.3.1 is displayed as
        // V2.3.1.
        mVersionName.setText("V" + locationVersionName);

        // Both values are read from the _preferences store. If no remote version was cached, the
        // badge stays hidden.
        downloadUrl = SPUtils.getInstance("_preferences").getString("updateUrl");
        remoteVersionName = SPUtils.getInstance("_preferences").getString("updateVersion");

        if (!TextUtils.isEmpty(remoteVersionName)) {
            // Only a comparison result of exactly 1 shows the badge. A result of 0, -1 or any
            // other value hides it, as does an empty cached version.
            int result = VersionUtil.compareVersions(AppUtils.getAppVersionName(), remoteVersionName);
            Logger.d("版本对比结果" + result);
            if (result == 1) {
                mVersionBadge.setVisibility(View.VISIBLE);
            } else {
                mVersionBadge.setVisibility(View.GONE);
            }
        } else {
            mVersionBadge.setVisibility(View.GONE);
        }

        // The tenantId key is read as a boolean, and only true makes the manual entry visible.
        boolean signedCeGang = SPUtils.getInstance("_preferences").getBoolean("tenantId");
        if (signedCeGang) {
            mUseManual.setVisibility(View.VISIBLE);
        } else {
            mUseManual.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    // Fetches the latest version, sending the stored access token as a header and tagging the
    // request with this activity. Nothing is shown to the user if the call fails, the code is not
    // 000000 or data is null. Otherwise the user gets either a download or an "already latest"
    // toast.
    private void checkUpdate() {
        OkGo.<String>get("https://203.0.113.10:8002/api/version/getPdVersion")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String jsonStr = response.body();
                        Logger.d("检查升级json :" + jsonStr);
                        final UpdateVersionBean bean = GsonUtil.GsonToBean(jsonStr, UpdateVersionBean.class);
                        String mCode = bean.getCode();
                        if (mCode.equals("000000")) {
                            //成功
                            final UpdateVersionBean.UpdateVersionData updateVersionData = bean.getData();
                            if (updateVersionData != null) {
                                // The version comparison and all UI calls are posted to the main
                                // thread through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //获取远程版本号
                                        final String remoteVersionName = updateVersionData.getVersion();
                                        // These locals shadow the activity's fields of the same
                                        // names, so the fields keep the values read in initView.
                                        final String downloadUrl = updateVersionData.getUrl();
                                        if (!TextUtils.isEmpty(remoteVersionName)) {
                                            Logger.d("remoteVersionName : " + remoteVersionName);
                                            Logger.d("当前versionName : " + AppUtils.getAppVersionName());

                                            int result = VersionUtil.compareVersions(AppUtils.getAppVersionName(), remoteVersionName);
                                            Logger.d("版本对比结果" + result);

                                            // Uses the same rule as the badge. A result of 1
                                            // starts a download-only mission with the downloading
                                            // dialog turned off and a ringing notification whose
                                            // title carries the remote version. Any other result
                                            // reports the app as current.
                                            if (result == 1) {
                                                AllenVersionChecker
                                                        .getInstance()
                                                        .downloadOnly(
                                                                UIData.create()
                                                                        .setTitle("发现新版本")
                                                                        .setContent("确认升级至最新版本吗？")
                                                                        .setDownloadUrl(downloadUrl))
                                                        .setShowDownloadingDialog(false)
                                                        .setNotificationBuilder(NotificationBuilder.create()
                                                                .setRingtone(true)
                                                                .setIcon(R.mipmap.app_icbc_icon)
                                                                .setContentTitle("优修通接单端 最新版本" + remoteVersionName))
                                                        .executeMission(SettingActivity.this);
                                            } else {
                                                SettingActivity.this.showToast("已经是最新版本");
                                            }
                                        } else {
                                            // An empty remote version string is treated the same
                                            // as no newer version.
                                            SettingActivity.this.showToast("已经是最新版本");
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, and the user sees no message.
                        Logger.d("检查升级失败 :" + response.getException().getMessage());
                    }
                });
    }


    // The back icon and its enclosing layout both close this screen.
    @OnClick({R.id.tool_bar_left_back, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout})
    public void OnLeftClick() {
        finish();
    }

    /**
     * 使用手册
     */
    @OnClick(R.id.setting_use_manual_tv)
    public void onUseManualClick() {
        // Opens the manual page in an external browser through SystemUtil.
        SystemUtil.openBrowser(this, "http://manual.example/doc/gh_pd");
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.setting_change_password_layout)
    public void OnChangePasswordClick() {
        startActivity(new Intent(this, ChangePasswordResultActivity.class));
    }

    /**
     * 接单端平台服务协议
     */
    @OnClick(R.id.service_protocol_tv)
    public void onServiceProtocolClick() {
        // The service agreement and the privacy policy share ServiceProtocolActivity and differ
        // only in the serviceProtocol extra: 0 here and 1 in onPrivacyPolicyClick.
        Intent intent = new Intent(this, ServiceProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("serviceProtocol", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 接单端平台隐私政策
     */
    @OnClick(R.id.privacy_policy_tv)
    public void onPrivacyPolicyClick() {
        Intent intent = new Intent(this, ServiceProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("serviceProtocol", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.setting_check_update_layout)
    public void OnCheckUpdateClick() {
        // Each tap sends a new request; there is no cached result or in-flight check.
        checkUpdate();
    }

    // Builds a version dialog from custom_version_dialog_layout. Touching outside or pressing
    // cancel dismisses it, while the commit button only shows a downloading toast.
    private CustomVersionDialogListener createCustomDialogOne() {
        return new CustomVersionDialogListener() {
            @Override

            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                baseDialog = new BaseDialog(SettingActivity.this, R.style.BaseDialog, R.layout.custom_version_dialog_layout);
                baseDialog.setCanceledOnTouchOutside(true);
                TextView btn_cancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                TextView btn_ok = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.dismiss();
                    }
                });
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SettingActivity.this.showToast("正在下载...");
                    }
                });
                return baseDialog;
            }
        };
    }

    @OnClick(R.id.setting_exit_app)
    public void OnExitAppClick() {
        // Asks for confirmation first. Only the confirm button triggers requestExit, and both
        // buttons dismiss the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setIsShowSuccess(true);
        builder.setMessage("确定要退出吗？");
        builder.setBackButtonColor(getResources().getColor(R.color.color_common));
        builder.setConfirmButtonColor(getResources().getColor(R.color.color_red));
        builder.setConfirmButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestExit();
                dialog.dismiss();
            }
        }).setBackButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // Shows a loading indicator, posts the logout with the stored token, and hides the indicator
    // on both success and error.
    private void requestExit() {
        showLoading("正在退出...");
        OkGo.<String>post("https://203.0.113.10:8002/api/pd/logout").headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("退出登录成功的数据为 ： " + json);
                BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                String code = baseBean.getCode();

                //清除之前的activity并跳转到首页
                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes every activity above
                // it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                //清空密码
                SPUtils.getInstance("_preferences").put("password", "");
                SettingActivity.this.startActivity(intent);
                SPUtils.getInstance("_preferences").put("locationToken", "");
                SPUtils.getInstance("_preferences").put("unit_name_key", "");

                // The toast and dismissLoading run after the new activity has been started.
                showToast("退出成功");
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the stored credentials are left in place, and the user stays on this
                // screen with only a log entry.
                Logger.d("退出失败的原因为 ：" + response.getException().getMessage());
                dismissLoading();
            }
        });
    }

    // No action is taken for this callback.
    @Override
    public void onCommitClick() {
    }

    // These lifecycle overrides only call through to BaseActivity.
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
