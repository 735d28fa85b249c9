/*
 * Shows either the service agreement or the privacy policy, chosen by the int extra
 * "serviceProtocol". It makes the toolbar's centre title visible, then sets that title and renders
 * the matching string resource as HTML into the content view.
 */
package com.jalvetra.bank.ui.login

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvetra.bank.R
import com.jalvetra.bank.base.BaseActivity

class ServiceProtocolActivity : BaseActivity() {
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_service_protocol
    }

    override fun initView() {
        setToolBarColor()
        isSlidrBackActivity()
        showLeftBackBg()
        // The centre title layout is made visible here, so the title set in initData can be seen.
        findViewById<LinearLayout>(R.id.tool_bar_center_layout).visibility = View.VISIBLE

    }

    override fun initData() {
        // If the extra is missing, the default 0 selects the service agreement.
        type = intent.getIntExtra("serviceProtocol", 0)
        val mTitleTv = findViewById<TextView>(R.id.tool_bar_center_title)
        // Only 0 and 1 are handled; any other value leaves the title and content text unset.
        when (type) {
            0 -> {
                mTitleTv.text = "云维通服务协议"
                val mTv = findViewById<TextView>(R.id.mContentTv)
                mTv.text = Html.fromHtml(mTitleTv.resources.getString(R.string.service_protocol));
            }
            1 -> {
                mTitleTv.text = "云维通隐私政策"
                val mTv = findViewById<TextView>(R.id.mContentTv)
                mTv.text = Html.fromHtml(mTitleTv.resources.getString(R.string.privacy_policy));
            }
        }
    }

}
