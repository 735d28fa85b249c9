/*
 * Runs the login screen. It refills the user name and password saved by an earlier successful
 * login. When no session token is stored but both saved credentials are, it logs in at once
 * without a tap. Both the button handler and that start-up path end in autoLogin, which posts the
 * credentials, the stored access token and the push client id as form fields. On a "000000" reply
 * it writes the session token, the credentials and several visibility flags to the "_preferences"
 * store and opens MainActivity; on any other code it shows the server message. On API 23 and later
 * it also asks at start for a batch of runtime permissions.
 */
package com.jalvetra.bank.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.LoginBean;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 *
 */
@SuppressLint("Registered")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_input_user_name)
    EditText mUserName;

    @BindView(R.id.login_input_pass_word)
    EditText mPassWord;

    @BindView(R.id.login_btn)
    Button mloginBtn;

    @BindView(R.id.login_icon_iv)
    ImageView mLoginIcon;

    /**
     * Loaded in initData from the "token" preference and sent with every login request as
     * "access-token".
     */
    private String accessToken;

    /**
     * Request code passed with the batch request made in requestPermission.
     */
    private static final int REQUEST_PERMISSION = 101;

    private static final int REQUEST_HMS_RESOLVE_ERROR = 102;

    /**
     * Gets one line appended for each permission for which addPermission returns true.
     */
    private String permissionInfo;

    /**
     * Assigned from the "getui" preference only in login(), so an auto-login started from initData
     * sends the field's initial null as clientId.
     */
    private String gtClientId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // When this activity is not the root of its task, it finishes at once and skips the rest
        // of the view setup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setToolBarColor();
        SoftHideKeyBoardUtil.addLayoutListener(findViewById(R.id.login_parent_layout), mloginBtn);
        // A tap anywhere on the background hides the soft keyboard.
        findViewById(R.id.login_parent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // The runtime permission API exists only from API 23 (M), which matches the @RequiresApi
        // on requestPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        }
        // These keys are read from the same "_preferences" store that autoLogin writes after a
        // successful login.
        accessToken = SPUtils.getInstance("_preferences").getString("token");
        String userName = SPUtils.getInstance("_preferences").getString("username");
        String password = SPUtils.getInstance("_preferences").getString("password");
        if (!TextUtils.isEmpty(userName)) {
            mUserName.setText(userName);
            // Setting the selection to the text length puts the cursor after the restored text.
            mUserName.setSelection(userName.length());
        }
        if (!TextUtils.isEmpty(password)) {
            mPassWord.setText(password);
            mPassWord.setSelection(password.length());
        }
        String locationToken = SPUtils.getInstance("_preferences").getString("locationToken");
        // Auto-login runs only when "locationToken" is empty and both saved credentials are
        // present. For example, if "locationToken" was cleared but "username" and "password"
        // remain, the screen logs in with no input. If a token exists, the fields are only
        // prefilled.
        if (TextUtils.isEmpty(locationToken) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            autoLogin(userName, password);
        }
    }

    /**
     * Bound to the login button through LoginActivity_ViewBinding. It checks the name first and
     * then the password, and stops at the first empty one with a single toast. Neither value is
     * trimmed, so a field that holds only spaces passes.
     */
    @OnClick(R.id.login_btn)
    public void login() {
        final String userName = mUserName.getText().toString();
        final String password = mPassWord.getText().toString();
        // Rereads the push client id on each tap so that autoLogin sends the latest stored value.
        gtClientId = SPUtils.getInstance("_preferences").getString("getui");
        Logger.d("获取个推clientId :" + gtClientId);
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        KeyboardUtils.hideSoftInput(mloginBtn);
        autoLogin(userName, password);
    }

    /**
     * Shared by the manual and automatic paths. Tagging the request with this activity lets OkGo's
     * tag-based cancellation target it.
     */
    private void autoLogin(final String userName, final String password) {
        showLoading("正在登录中...");
        AppUtils.getAppVersionName();
        Map<String, String> map = new HashMap<>();
        map.put("access-token", accessToken);
        map.put("userName", userName);
        map.put("password", password);
        map.put("clientId", gtClientId);
        map.put("pushType", "1");
        // 日志中不输出密码和令牌
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        logMap.remove("access-token");
        Logger.d("登录参数 ：" + logMap.toString());
        OkGo.<String>post("https://203.0.113.10:8002/api/pd/login")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginJson = response.body();
                        // The regex masks the value of any "token" string field before logging.
                        // For example, "token" : "abc" becomes "token":"***".
                        Logger.d("登录成功返回的数据为 ： " + loginJson.replaceAll("\"token\"\\s*:\\s*\"[^\"]*\"", "\"token\":\"***\""));
                        LoginBean bean = GsonUtil.GsonToBean(loginJson, LoginBean.class);
                        Logger.d("登录成功解析的数据为 ： " + bean.toString());
                        // "000000" is treated as success; any other code shows the bean's msg.
                        if (bean.getCode().equals("000000")) {
                            LoginBean.LoginData data = bean.getData();
                            String locationToken = data.getToken();
                            // "locationToken" is the key that initData here and SplashActivity
                            // check to choose between logging in and going straight to the main
                            // screen.
                            SPUtils.getInstance("_preferences").put("locationToken", locationToken);
                            SPUtils.getInstance("_preferences").put("username", userName);
                            SPUtils.getInstance("_preferences").put("password", password);
                            String imgServer = data.getImgServer();
                            SPUtils.getInstance("_preferences").put("imgServer", imgServer);
                            String map_isvisible = data.getMap_isvisible();
                            SPUtils.getInstance("_preferences").put("isMapVisible", map_isvisible);
                            String statistics_isvisible = data.getStatistics_isvisible();
                            SPUtils.getInstance("_preferences").put("isStatisticsVisible", statistics_isvisible);
                            String internal_is_visible = data.getInternal_is_visible();
                            SPUtils.getInstance("_preferences").put("isInternalVisibleKey", internal_is_visible);
                            String qfIsVisible = data.getQfIsVisible();
                            SPUtils.getInstance("_preferences").put("QFIsVisible", qfIsVisible);
                            // goMainActivity finishes this activity, but the rest of this callback
                            // still runs, so "tenantId" is written and the toast is shown after
                            // navigation has started.
                            goMainActivity();
                            SPUtils.getInstance("_preferences").put("tenantId", data.isUseManual());
                            showToast("登录成功");
                        } else {
                            showToast(bean.getMsg());
                        }
                        // Runs on both branches. onError also dismisses the dialog, so the loading
                        // dialog never stays up.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged; the user sees no message.
                        String error = response.getException().getMessage();
                        Logger.d("登录失败原因 ： " + error);
                        dismissLoading();
                    }
                });
    }

    /**
     * The finish call takes the login screen off the back stack, so Back from the main screen does
     * not return here.
     */
    private void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.login_forgot_password_tv)
    public void onForgotPasswordClick() {
        // Hides the keyboard before the next screen opens.
        KeyboardUtils.hideSoftInput(this);
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Collects the permissions that addPermission appends and sends them in one request, only when
     * the list is non-empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermission() {
        ArrayList<String> permissionList = new ArrayList<>();
        if (addPermission(permissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
        }
        if (addPermission(permissionList, Manifest.permission.READ_PHONE_STATE)) {
            permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
        }
        if (addPermission(permissionList, Manifest.permission.CAMERA)) {
            permissionInfo += "Manifest.permission.CAMERA Deny \n";
        }
        if (addPermission(permissionList, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            permissionInfo += "Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS Deny \n";
        }
        if (addPermission(permissionList, Manifest.permission.CALL_PHONE)) {
            permissionInfo += "Manifest.permission.CALL_PHONE Deny \n";
        }
        if (addPermission(permissionList, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionInfo += "Manifest.permission.ACCESS_FINE_LOCATION Deny \n";
        }
        if (addPermission(permissionList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionInfo += "Manifest.permission.ACCESS_COARSE_LOCATION Deny \n";
        }

        if (permissionList.size() > 0) {
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSION);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }
}
