/*
 * Looks up clearing details for a seal or device code, then saves that code as a new bill. A
 * query, started by the query button or the keyboard search action, sends the trimmed code with
 * the stored access token. A reply whose code is "000000" stores the code in mCode and fills the
 * detail views. Submit posts mCode, and on the same reply code posts EventAddQF on the default
 * EventBus and closes the screen. Other reply codes show the server message as a toast, and
 * network errors are only logged.
 */
package com.jalvetra.bank.ui.qf;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.bean.QFMachineCodeDetailBean;
import com.jalvetra.bank.bean.QFMachineCodeDevice;
import com.jalvetra.bank.bean.QFMachineCodeInfoMap;
import com.jalvetra.bank.event.EventAddQF;
import com.jalvetra.bank.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加钱封：输入钱封号或设备编号查询清分信息，确认后提交为未完成的钱封单
 */
public class QFAddActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.qf_add_code_edt)
    EditText mCodeEdt;
    @BindView(R.id.qf_add_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.qf_add_device_tv)
    TextView mDeviceTv;
    @BindView(R.id.qf_add_address_tv)
    TextView mAddressTv;
    @BindView(R.id.qf_add_clear_tv)
    TextView mClearTv;
    @BindView(R.id.qf_add_officer_tv)
    TextView mOfficerTv;

    /**
     * 查到清分信息的编号，提交时使用
     */
    private String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qf_add;
    }

    @Override
    protected void initView() {
        setToolBarColor();
        showLeftBackBg();
        setCenterTitle("添加钱封");
        isSlidrBackActivity();
        mCodeEdt.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the IME search action is consumed; returning false for other actions keeps the default
     * keyboard handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onQueryClick();
            return true;
        }
        return false;
    }

    @OnClick(R.id.qf_add_query_btn)
    public void onQueryClick() {
        final String code = mCodeEdt.getText().toString().trim();
        // Blank input, including input of only spaces, is rejected before any request is made.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入钱封号或设备编号");
            return;
        }
        // Hiding the details first keeps the results of an earlier code from showing while the new
        // query runs or after it fails.
        mInfoLayout.setVisibility(View.GONE);
        // The header token is read from key "locationToken" in the "_preferences" store at the
        // moment of the request.
        OkGo.<String>get("https://203.0.113.1:8002/api/pd/clearBill/queryClearBillInfoByCode")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultJson = response.body();
                        Logger.d("钱封清分信息json : " + resultJson);
                        QFMachineCodeDetailBean detailBean = GsonUtil.GsonToBean(resultJson, QFMachineCodeDetailBean.class);
                        if (detailBean.getCode().equals("000000")) {
                            // The stored value is the final local captured at click time, not
                            // whatever the text field holds when submit is pressed.
                            mCode = code;
                            showDetail(detailBean.getData());
                        } else {
                            showToast(detailBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // No toast is shown here, so on a network failure the detail area simply
                        // stays hidden.
                        Logger.d("查询清分信息失败 ： " + response.getException().getMessage());
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showDetail(QFMachineCodeDetailBean.QFMachineCodeDetailData data) {
        QFMachineCodeDevice device = data.getDevice();
        QFMachineCodeInfoMap infoMap = data.getClearBillInfoMap();
        mDeviceTv.setText(device.getInsSide() + "的" + device.getTypeName() + "  (" + device.getModelCode() + ")\n机具编号：" + device.getCode());
        mAddressTv.setText(device.getAddress());
        mClearTv.setText("清分金额 (" + infoMap.getClearUsrName() + "): " + infoMap.getClearMoney() + " 元");
        mOfficerTv.setText("账务人员：" + infoMap.getBillUsr1Name() + "，" + infoMap.getBillUsr2Name());
        mInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The input field is not read here: what gets saved is the last successfully queried code,
     * even if the field was edited since.
     */
    @OnClick(R.id.qf_add_submit_btn)
    public void onSubmitClick() {
        OkGo.<String>post("https://203.0.113.1:8002/api/pd/clearBill/saveClearBill")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("code", mCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultJson = response.body();
                        Logger.d("添加钱封json : " + resultJson);
                        BaseBean baseBean = GsonUtil.GsonToBean(resultJson, BaseBean.class);
                        if (baseBean.getCode().equals("000000")) {
                            showToast("添加成功");
                            // Posted before finish, so EventAddQF subscribers on the default bus
                            // are told about the addition.
                            EventBus.getDefault().post(new EventAddQF());
                            finish();
                        } else {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("添加钱封失败 ： " + response.getException().getMessage());
                    }
                });
    }
}
