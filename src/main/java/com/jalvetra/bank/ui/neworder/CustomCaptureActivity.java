/*
 * Screen where the scan result is typed as text and returned to the calling activity. Confirm
 * reads and trims the text and always finishes with RESULT_OK: empty text gives result_type 2 and
 * an empty result_string, otherwise result_type 1 and the text. The toolbar back controls finish
 * without setting a result.
 */
package com.jalvetra.bank.ui.neworder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;

/**
 * 扫一扫：扫描机具二维码，把结果交回报修页（result_type 1 + result_string，解析失败 result_type 2）
 * 相机取景是设备的部分，这里只显示扫到的内容
 */
public class CustomCaptureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    protected void initView() {
        showLeftBackBg();
        setCenterTitle("扫一扫");
        findViewById(R.id.capture_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = ((EditText) findViewById(R.id.capture_result_edt)).getText().toString().trim();
                Bundle bundle = new Bundle();
                // Whitespace-only input counts as empty because the text was trimmed first.
                if (TextUtils.isEmpty(result)) {
                    bundle.putInt("result_type", 2);
                    bundle.putString("result_string", "");
                } else {
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", result);
                }
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED and no extras.
     */
    @OnClick({com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, R.id.tool_bar_left_back})
    public void onLeftBack() {
        finish();
    }
}
