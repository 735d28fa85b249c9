/*
 * Shows one message passed in by the launching intent: its creation time, its text and an icon
 * picked from its category code. The message arrives as a serialized MessageList under the key
 * "message" and is read once in initView, which also sets up the title bar and status bar, while
 * initData does nothing. The three view fields are filled by MessageDetailActivity_ViewBinding,
 * and both toolbar back controls close the screen through onLeftBack.
 */
package com.jalvetra.bank.ui.message;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.MessageList;

import crossoverone.statuslib.StatusUtil;

@SuppressLint("Registered")
public class MessageDetailActivity extends BaseActivity {

    /**
     * This field and the two below are assigned from the layout by
     * MessageDetailActivity_ViewBinding and set back to null by its unbind, so they can only be
     * used while bound.
     */
    @BindView(R.id.message_detail_time)
    TextView mDetailTime;

    @BindView(R.id.message_detail_icon)
    ImageView mDetailIcon;

    @BindView(R.id.message_detail_content)
    TextView mDetailContent;

    /**
     * Set only in initView from the "message" extra, then read straight away for the time, content
     * and category.
     */
    private MessageList messageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    /**
     * Left empty: every read of the intent and every view update for this screen happens in
     * initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        setCenterTitle("消息详情");
        showLeftBackBg();
        // Precondition: the intent must carry a MessageList under "message", because the lines
        // below call its getters directly.
        messageBean = (MessageList) getIntent().getSerializableExtra("message");

        //1.服务单申请待接单
        //2.支付与补贴审核不通过
        //3.支付与补贴审核通过
        //4.客服经理标记重点单（未复检单/复检单）
        //5.服务单结单后24小时未完成评价/未查询服务位置
        //6.服务单结单后5天未申报币商品
        //7.您的服务单超过24小时未完成服务起飞
        //8.服务单起飞后尚未完成服务结单
        //9.服务单完成
        //10.您的服务单已处理完成，服务结果为服务失败
        //11.服务位置出现异常
        //12.客户来电申请继续服务
        //13.工程师取消服务单的消息提示
        //14.[后台主动变更]提前完成的服务单超过原先预定时间仍未完成服务，后台校准了订单预约时间
        //15.["您超过%s完成的服务单，仍未完成服务结单，后台已调整订单预约时间为%s"]
        //16.变更区域：客户服务位置变更了所在县/区，主动提醒工程师手机APP内部新服务单列表有客户更新信息，请及时查看处理.

        String time = TimeUtils.millis2String(messageBean.getCreateDate());
        // millis2String formats createDate with TimeUtils' default pattern; an empty result leaves
        // the time view with whatever text the layout gave it.
        if(!TextUtils.isEmpty(time)){
            mDetailTime.setText(time);
        }
        String content = messageBean.getContent();
        // Same rule for the body: null or empty content keeps the layout's text.
        if(!TextUtils.isEmpty(content)){
            mDetailContent.setText(content);
        }
        String category = messageBean.getCategory();
        // A null or empty category skips the switch and gets the default icon in the else branch.
        if(!TextUtils.isEmpty(category)){
            // Codes are compared as exact strings, so "01" or " 5" would not match "1" or "5" and
            // would fall to default.
            switch (category) {
                case "1"://服务单申请待接单
                case "2"://支付与补贴审核不通过
                case "3"://支付与补贴审核通过
                case "4"://重点单
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_default);
                    break;
                case "5"://服务单结单后24小时未完成评价/未查询服务位置
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_received);
                    break;
                case "6"://服务单结单后5天未申报币商品
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_arrived);
                    break;
                case "7"://起飞
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_startoff);
                    break;
                case "8"://服务单起飞后尚未完成服务结单
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_start);
                    break;
                case "9"://服务完成
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_done);
                    break;
                case "10"://您的服务单已处理完成，服务结果为服务失败
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_defeated);
                    break;
                case "11"://服务位置出现异常
                case "12"://客户来电申请继续服务
                case "13"://工程师取消服务单的消息提示
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_default);
                    break;
                case "14"://[后台主动变更]提前完成的服务单超过原先预定时间仍未完成服务，后台校准了订单预约时间
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_task);
                    break;
                case "15"://您超过%s完成的服务单，仍未完成服务结单，后台已调整订单预约时间为%s
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_cancel);
                    break;
                case "16"://变更区域：客户服务位置变更了所在县/区，主动提醒工程师手机APP内部新服务单列表有客户更新信息，请及时查看处理.
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_change);
                    break;
                case "17"://变更运行时间
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_modificationtime);
                    break;
                case "18":
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_contact_change);
                    break;
                case "21":
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_inside);
                    break;
                case "22":
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_inside_inspect);
                    break;
                case "23":
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_inside_repair);
                    break;
                case "24":
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_inside_maintainer);
                    break;
                case "25"://清分账户 对账 消息
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_qf_news_account);
                    break;
                // Any code not listed, such as "19" or "20", shows the default icon, which is also
                // what codes 1 to 4 and 11 to 13 get.
                default:
                    mDetailIcon.setBackgroundResource(R.mipmap.ic_news_default);
                    break;
            }
        }else {
            mDetailIcon.setBackgroundResource(R.mipmap.ic_news_default);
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

    /**
     * Both toolbar back controls close the screen. tool_bar_left_Layout comes from the
     * com.jalvetra.bank.gh R class, while tool_bar_left_back comes from com.jalvetra.bank.R.
     */
    @OnClick({R.id.tool_bar_left_back, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout})
    public void onLeftBack() {
        finish();
    }

}
