/*
 * Lets the user rate an order with stars and a written note, then posts the rating to the
 * order-evaluation endpoint. initData reads the order id and a user name from the launching
 * intent. The rating-bar listener keeps starNum and the label in step with the bar. onSubmit
 * checks both inputs and sends orderId, note and point with the stored access token. On a "000000"
 * reply it rebuilds the evaluation locally, posts it on EventBus as an EventEvaluation and closes
 * the screen.
 */
package com.jalvetra.bank.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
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
import com.jalvetra.bank.bean.OrderCommonVoData;
import com.jalvetra.bank.event.EventEvaluation;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.view.CustomRatingBar;

import crossoverone.statuslib.StatusUtil;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.evaluate_custom_rating_bar)
    CustomRatingBar mCustomRatingBar;
    @BindView(R.id.evaluate_submit)
    Button mSubmitBtn;
    @BindView(R.id.evaluate_tv)
    TextView mEvaluateTv;
    @BindView(R.id.evaluation_des)
    EditText mEvaluationDes;
    private int orderId;
    /**
     * Written only by the rating listener and read by onSubmit; it stays 0 until the user picks a
     * rating, and onSubmit rejects 0.
     */
    private int starNum;
    private String createUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        showLeftBackBg();
        setCenterTitle("评价");
        isSlidrBackActivity();

        mCustomRatingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Logger.d("RatingCount : " + RatingCount);
                // The float rating is truncated, so 3.5 becomes 3 and gets the middle label; 1–2
                // and 4–5 get the low and high labels, and any other value leaves the label text
                // unchanged.
                starNum = (int) RatingCount;
                if (starNum > 0 && (starNum == 1 || starNum == 2)) {
                    mEvaluateTv.setText("差评");
                }else if (starNum > 0 && (starNum == 3)) {
                    mEvaluateTv.setText("中评");
                }else if (starNum > 0 && (starNum == 4 || starNum == 5)) {
                    mEvaluateTv.setText("好评");
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives orderId 0, which is still sent as-is.
        orderId = intent.getIntExtra("orderId", 0);
        // The extra is read under the key "createUerName" exactly as spelled, so callers must use
        // that key or the name stays null.
        createUserName = intent.getStringExtra("createUerName");
    }

    @OnClick({R.id.tool_bar_left_back, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout})
    public void onLeftBack() {
        finish();
    }

    @OnClick(R.id.evaluate_submit)
    public void onSubmit() {
        final String des = mEvaluationDes.getText().toString();
        // The note is checked before the rating, so an empty note is reported first;
        // whitespace-only text passes because isEmpty only tests length.
        if (TextUtils.isEmpty(des)) {
            showToast("请填写评价结果");
            return;
        }

        if (starNum <= 0) {
            showToast("请选择评分数量");
            return;
        }

        showLoading("提交评价中...");
        // The access token comes from the "_preferences" store under "locationToken" and goes in
        // the "access-token" header.
        OkGo.<String>post("https://203.0.113.1:8002/api/pd/order/evaluateOrder")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("orderId", orderId)
                .params("note", des)
                .params("point", starNum)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("提交评价内容成功json : " + json);
                BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                // Only code "000000" counts as success; any other code just hides the loading
                // dialog, with no message and the screen left open.
                if (baseBean.getCode().equals("000000")){
                    // The record is rebuilt from the submitted note and rating, plus the intent's
                    // user name, device time as createDate and isReview 1, so EventBus subscribers
                    // can show it without a reload.
                    EventEvaluation eventEvaluation = new EventEvaluation();
                    OrderCommonVoData commonVoData = new OrderCommonVoData();
                    commonVoData.setNote(des);
                    commonVoData.setPoint(String.valueOf(starNum));
                    commonVoData.setuName(createUserName);
                    commonVoData.setCreateDate(System.currentTimeMillis());
                    commonVoData.setIsReview(1);
                    eventEvaluation.setEvaluationData(commonVoData);
                    EventBus.getDefault().post(eventEvaluation);
                    finish();
                }
                // Runs on both branches, including after finish() on success.
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only hides the dialog and logs; the user sees no toast and can
                // resubmit.
                dismissLoading();
                Logger.d("提交评价内容失败 ： " + response.getException().getMessage());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
