/*
 * Lets a user identify a device by typing its number or scanning a code, looks it up on the server
 * and then opens the fault form. initData reads repairType (1 or 2) from the intent and sets the
 * title and hint to match. Both onNextClick and a scan result in onActivityResult dispatch on that
 * mode to requestOrderData or requestInternalRepairData. Either request passes its JSON to
 * loadRepairData, which in mode 2 also requires network staff, then either asks for confirmation
 * through a dialog when an order number already exists or goes straight to
 * FaultInformationActivity. When the camera permission has to be requested, the scanner is started
 * from onRequestPermissionsResult instead of the click.
 */
package com.jalvetra.bank.ui.neworder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.NetworkUsers;
import com.jalvetra.bank.bean.NewOrderBean;
import com.jalvetra.bank.bean.OrderInfoData;
import com.jalvetra.bank.manager.ActivityManager;
import com.jalvetra.bank.util.CustomToastUtil;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.view.CustomNewOrderDialog;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
public class NewOrderActivity extends BaseActivity implements TextView.OnEditorActionListener {

    //扫一扫回调Code
    private static final int REQUEST_CODE = 101;
    // 相机权限
    private static final int REQUEST_CAMERA_RESULT_CODE = 105;
    @BindView(R.id.new_order_machines_num)
    EditText mMachinesNum;
    /**
     * Mode read from the launching intent: 1 and 2 choose the lookup endpoint and whether staff
     * are checked, and any other value matches no case in the switches.
     */
    private int repairType;

    @Override
    protected void initView() {
        isSlidrBackActivity();
        showLeftBackBg();
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        StatusUtil.setSystemStatus(this, true, true);
        // Makes the keyboard's Next action trigger the same lookup as the Next button; see
        // onEditorAction.
        mMachinesNum.setOnEditorActionListener(this);
    }

    @OnClick(com.jalvetra.bank.gh.R.id.tool_bar_left_Layout)
    public void leftBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_order;
    }

    //初始化
    @Override
    protected void initData() {

        ActivityManager.getInstance().setActivity(this);
        //获取当前是那个模式
        repairType = getIntent().getIntExtra("repairOrderStatusKey", 0);
        switch (repairType) {
            case 1:
                setCenterTitle("我要报修");
                mMachinesNum.setHint("请输入出现故障的机具编号");
                break;
            case 2:
                setCenterTitle("填写机具编号");
                mMachinesNum.setHint("请输入所需检查的机具编号");
                break;
        }

    }

    @OnClick(R.id.new_order_sweep_code)
    public void SweepCodeClick() {
        // A false result means the system permission request has just been issued; the scanner is
        // then launched from onRequestPermissionsResult once the user answers.
        if (checkCameraPermission(Manifest.permission.CAMERA, REQUEST_CAMERA_RESULT_CODE)) {
            Intent intent = new Intent(NewOrderActivity.this, CustomCaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it issues the request as
     * a side effect, so a false result must not lead to opening the camera.
     */
    private boolean checkCameraPermission(String permission, int requestCode) {
        // Check if the Camera permission has been granted
        if (ContextCompat.checkSelfPermission(this,
                permission)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission is already available
            return true;
        } else {
            // Permission is missing and must be requested.
            requestCameraPermission(permission, requestCode);
            return false;
        }
    }

    /**
     * Requests the camera permission directly.
     */
    private void requestCameraPermission(String permission, int requestCode) {
        String[] permissions = new String[]{permission};
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the camera request code: a denied first result shows a toast and stops, and
        // otherwise the scanner opens just as SweepCodeClick would have.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_RESULT_CODE) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                CustomToastUtil.makeText(this, "请允许[相机]权限后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            //进行相机扫码
            Intent intent = new Intent(NewOrderActivity.this, CustomCaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 接受二维码扫描结果消息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results for the scan request are handled, and a null intent or one without extras
        // is ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // result_type 1 carries the decoded text in result_string, 2 is only logged as a parse
            // failure, and any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // The loading indicator is shown before dispatch and dismissed in the request
                // callbacks.
                showLoading("正在查找机具...");
                // fault 故障机具  repair 内部检查机具
                switch (repairType) {
                    case 1:
                        requestOrderData(result);
                        break;
                    case 2:
                        requestInternalRepairData(result);
                        break;
                }
                Logger.d("解析结果 : " + result);
            } else if (bundle.getInt("result_type") == 2) {
                Logger.d("解析二维码失败");
            }
        }
    }

    @OnClick(R.id.new_order_next)
    public void onNextClick() {
        KeyboardUtils.hideSoftInput(this);
        String machinesCode = mMachinesNum.getText().toString();
        // Empty input only shows a toast, so neither a request nor the loading indicator is
        // started.
        if (TextUtils.isEmpty(machinesCode)) {
            showToast("请输入机具编号");
        } else {
            showLoading("正在查找机具...");
            //  fault 故障机具  repair 内部检查机具
            switch (repairType) {
                case 1:
                    requestOrderData(machinesCode);
                    break;
                case 2:
                    requestInternalRepairData(machinesCode);
                    break;
            }

        }
    }

    /**
     * 请求内部检查网点机具
     *
     * @param machinesCode
     */
    private void requestInternalRepairData(String machinesCode) {
        // Mode 2 lookup posts the device code with an access-token header read from the
        // _preferences store, and is tagged with this activity so it can be cancelled by tag.
        OkGo.<String>post("https://203.0.113.10:8002/api/pd/device/getByCodeOfInside")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences")
                        .getString("locationToken"))
                .params("code", machinesCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("内部报修获取报修信息json : " + json);
                        loadRepairData(json);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("内部报修失败：" + response.getException().getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * Mode 1 lookup: the same request shape as requestInternalRepairData, but sent to the
     * getByCode endpoint with the params passed as a map.
     */
    private void requestOrderData(String machinesCode) {
        String mUrl = "https://203.0.113.10:8002/api/pd/device/getByCode";
        Map<String, String> map = new HashMap<>();
        map.put("code", machinesCode);
        OkGo.<String>post(mUrl)
                .params(map)
                .headers("access-token", SPUtils.getInstance("_preferences")
                        .getString("locationToken"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取机具json :" + json);
                        loadRepairData(json);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取机具编号信息失败 ： " + response.getException().getMessage());
                        dismissLoading();
                    }
                });
    }

    private void loadRepairData(String json) {
        // Parses the body into NewOrderBean; only when its code equals "000000" is the data
        // processed, and any other code shows the server's msg as a toast.
        NewOrderBean newOrderBean = GsonUtil.GsonToBean(json, NewOrderBean.class);
        Logger.d("获取机具解析的数据为 ： " + newOrderBean.toString());
        if (newOrderBean.getCode().equals("000000")) {
            NewOrderBean.NewOrderData data = newOrderBean.getData();

            // Mode 2 needs at least one network staff entry; a null or empty list shows a snackbar
            // anchored to the input and returns, so no form opens.
            if (repairType == 2) {
                //内检判断是否有网点人员 没有则弹窗回退
                List<NetworkUsers> newDotBankUsers = data.getDotBankUsrs();
                if (newDotBankUsers == null || newDotBankUsers.size() <= 0) {
                    SnackbarUtils.with(mMachinesNum)
                            .setBgColor(Color.parseColor("#7BA476"))//背景颜色
                            .setMessage("没有网点人员无法报修!")
                            .setMessageColor(getResources().getColor(R.color.white))//设置消息文字颜色
                            .setAction("我知道了", getResources().getColor(R.color.white), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SnackbarUtils.dismiss();
                                }
                            })
                            .show();
                    return;
                }
            }
            // A null orderInfoMap ends here with no navigation or message. A non-empty order
            // number sends the user through the repeat-order dialog before the form.
            OrderInfoData orderInfoMap = data.getOrderInfoMap();
            if (orderInfoMap != null) {
                // 当订单编号不为空的时候 显示弹窗
                if (!TextUtils.isEmpty(orderInfoMap.getOrderNo())) {
                    showRepeatWrranty(data);
                } else {
                    goFaultInformationActivity(data);
                }
            }

        } else {
            showToast(newOrderBean.getMsg());
        }

    }

    /**
     * 显示重复报修条目
     */
    private void showRepeatWrranty(NewOrderBean.NewOrderData orderData) {
        // The dialog shows the existing order with a red continue button and a common-coloured
        // cancel button. Continuing opens the fault form with the same lookup data; cancelling
        // only closes the dialog.
        CustomNewOrderDialog.Builder builder = new CustomNewOrderDialog.Builder(this);
        builder.setIsRepeat(true);
        builder.setOrderInfoMap(orderData.getOrderInfoMap());
        builder.setConfirmButtonColor(getResources().getColor(R.color.color_red));
        builder.setBackButtonColor(getResources().getColor(R.color.color_common));
        builder.setConfirmButton("继续报修", (dialog, which) -> {
            // 跳转故障信息填报
            if (orderData != null) {
                goFaultInformationActivity(orderData);
            }
            dialog.dismiss();

        }).setBackButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 跳转到填写报修
     */
    private void goFaultInformationActivity(NewOrderBean.NewOrderData data) {
        Intent intent = new Intent(NewOrderActivity.this, FaultInformationActivity.class);
        Bundle bundle = new Bundle();
        // Passes the lookup data and the mode on to FaultInformationActivity; repairType is boxed
        // to an Integer and stored under the same key this screen reads its own mode from.
        bundle.putSerializable("newOrder", data);
        bundle.putSerializable("repairOrderStatusKey", repairType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_NEXT is consumed; returning false for other actions leaves them to the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            onNextClick();
            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
