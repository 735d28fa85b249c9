/*
 * Shows a consent dialog as soon as the activity's view is set up, with two highlighted, tappable
 * agreement titles inside its body text. The titles are styled by applying colour and click spans
 * at fixed character offsets of that text. Tapping commit stores an incremented counter under
 * "firstProtocol" in the "_preferences" store, opens LoginActivity and closes this screen. Tapping
 * cancel stores 0 under the same key and only closes the screen.
 */
package com.jalvetra.bank.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.jalvetra.bank.R
import com.jalvetra.bank.base.BaseActivity
import com.jalvetra.bank.dialog.UpdateVersionDialog
import com.jalvetra.bank.view.CustomClickableSpan

@SuppressLint("Registered")
class ProtocolDialogActivity : BaseActivity() {
    /**
     * Starts at 0 and only grows in the commit handler, so the first commit stores 1.
     */
    private var status = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_protocol_dialog
    }

    override fun initView() {
        setToolBarColor()
        showServiceDialog()
    }

    override fun initData() {}

    private fun showServiceDialog() {
        // Builds the dialog with the dialog_service_layout layout and PictureDialogStyle; every
        // view looked up below comes from that layout.
        val serviceDialog = UpdateVersionDialog(this, R.style.PictureDialogStyle, R.layout.dialog_service_layout)
        val dialogContent = serviceDialog.findViewById<TextView>(R.id.dialog_content)
        // The span offsets below count characters of this exact text: 13..19 is the first 《服务协议》
        // and 20..26 the first 《隐私政策》, so any edit before or inside them means recounting.
        val builder = SpannableStringBuilder("请您务必审慎阅读、充分理解《服务协议》和《隐私政策》，包括但不限于为了向您提供订单调度、订单跟进、任务执行、多模式考勤等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在手机“设置”中查看、变更个人信息并管理您的授权。您可以阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击”同意“开始接受我们的服务。")
        // Colour the first agreement title and make it open the service agreement
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_common)),
            13, 19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second argument, 0 here and 1 below, matches the values ServiceProtocolActivity
        // reads from its "serviceProtocol" extra.
        builder.setSpan(
            CustomClickableSpan(this, 0),
            13, 19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Clickable spans only receive taps when the TextView has a LinkMovementMethod.
        dialogContent.movementMethod = LinkMovementMethod.getInstance()
        dialogContent.text = builder

        // Colour the privacy policy title and make it open the privacy policy
        val spannableString = SpannableStringBuilder.valueOf(dialogContent.text)
        // 20..26 covers the first 《隐私政策》, brackets included; the span re-wraps the already spanned text,
        // so the first title's spans are kept.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_common)),
            20, 26,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            CustomClickableSpan(this, 1),
            20, 26,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogContent.text = spannableString
        val mCommit = serviceDialog.findViewById<Button>(R.id.dialog_commit)
        mCommit.setOnClickListener {
            status += 1
            // The value is stored before starting LoginActivity and calling finish().
            SPUtils.getInstance("_preferences").put("firstProtocol", status)
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        val mCancel = serviceDialog.findViewById<Button>(R.id.dialog_cancel)
        mCancel.setOnClickListener {
            // Cancel writes 0 and calls finish() without opening LoginActivity.
            SPUtils.getInstance("_preferences").put("firstProtocol", 0)
            finish()
        }
        serviceDialog.show()
    }

}
