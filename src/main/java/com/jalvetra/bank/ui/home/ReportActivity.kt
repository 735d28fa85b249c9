/*
 * Shows the weekly report page in an AgentWeb view. initView builds the URL from the server_url
 * resource plus the current year and week of year from TimeUtil. initWebView then loads that URL,
 * adding an access-token header when a token is stored. Resume, pause and destroy are forwarded to
 * AgentWeb's web lifecycle. Back presses first go back through web history. Every override uses
 * mAgentWeb!!, so each one depends on initView having created it.
 */
package com.jalvetra.bank.ui.home

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.just.agentweb.AgentWeb
import com.orhanobut.logger.Logger
import com.jalvetra.bank.R
import com.jalvetra.bank.base.BaseActivity
import com.jalvetra.bank.util.TimeUtil

@SuppressLint("Registered")
class ReportActivity : BaseActivity() {
    private var mAgentWeb: AgentWeb? = null
    private var url: String? = null
    private var token: String? = null
    override fun getLayoutId() = R.layout.activity_report

    override fun initView() {
        setToolBarColor()
        showLeftBackBg()
        val leftLayout = findViewById<LinearLayout>(R.id.tool_bar_left_Layout)
        leftLayout.visibility = View.VISIBLE
        leftLayout.setOnClickListener { onBackPressed() }
        findViewById<LinearLayout>(R.id.tool_bar_center_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tool_bar_center_title).text = "周报"
        // For year Y and week W the path ends in /api/dataReport/mobile/Y/W, with the numbers
        // formatted as TimeUtil returns them.
        url = getString(R.string.server_url) + "/api/dataReport/mobile/" + "${TimeUtil.getYear()}/${TimeUtil.getWeekOfYear()}"
        Logger.d("周报url $url")
        initWebView()
    }

    private fun initWebView() {
        token = SPUtils.getInstance("_preferences").getString("locationToken")
        val extraHeaders = HashMap<String, String>()
        // The header is added only when the stored token is non-null.
        token?.let { extraHeaders["access-token"] = it }
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(findViewById<LinearLayout>(R.id.mContainer), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .get()

        // The extra headers are sent with this first load.
        mAgentWeb!!.urlLoader.loadUrl(url!!, extraHeaders)//访问url
    }

    override fun initData() {}
    /**
     * 生命周期管理
     */
    override fun onResume() {
        // The web view is resumed before the activity's own resume handling and paused before its
        // pause handling.
        mAgentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The activity closes only when AgentWeb does not consume the back press.
        if (!mAgentWeb!!.back()) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key AgentWeb handles is consumed. Otherwise the back key finishes the activity before
        // default key handling runs.
        return if (mAgentWeb!!.handleKeyEvent(keyCode, event)) {
            true
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) finish()
            super.onKeyDown(keyCode, event)
        }
    }
}
