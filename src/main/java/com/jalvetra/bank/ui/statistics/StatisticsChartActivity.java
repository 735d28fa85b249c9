/*
 * Shows one of five statistics views in a single screen: workload line charts, order-time bar and
 * pie charts, fault-module pie and multi-line charts, machine-brand bar charts, and a
 * repeat-repair summary with a list. The integer showStatisticsType selects the view. It comes
 * from the launching intent and changes when an item is picked in the center title popup; each
 * change sets which layouts are visible, reloads the filter options from the server and calls
 * refresh(), which sends the HTTP requests for the current type. Every request reads shared fields
 * at send time: the four time-range flags, the tenantDisId filter and, for repeat repair,
 * beginDate, repeatDay and mAtmTypeList. Each OkGo callback parses the JSON body with GsonUtil
 * and, when the code matches "000000", draws it through the chart utility classes.
 */
package com.jalvetra.bank.ui.statistics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.RepeatRepairAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.RepeatRepairBean;
import com.jalvetra.bank.bean.RepeatRepairTotal;
import com.jalvetra.bank.bean.RepeatRepairTpmList;
import com.jalvetra.bank.bean.StatisticsChildOrderTotalData;
import com.jalvetra.bank.bean.StatisticsFaultChildDayData;
import com.jalvetra.bank.bean.StatisticsFaultInfoBean;
import com.jalvetra.bank.bean.StatisticsFaultInfoDayBean;
import com.jalvetra.bank.bean.StatisticsMaintainerChartBean;
import com.jalvetra.bank.bean.StatisticsMaintainerInfoBean;
import com.jalvetra.bank.bean.StatisticsOrderTimeBean;
import com.jalvetra.bank.bean.StatisticsOrderTotalBean;
import com.jalvetra.bank.bean.StatisticsPopData;
import com.jalvetra.bank.dialog.CommonToolbarCenterPopWindow;
import com.jalvetra.bank.dialog.CustomOrderPopWindow;
import com.jalvetra.bank.dialog.StatisticsFilterPopWindow;
import com.jalvetra.bank.util.BarChartUtil;
import com.jalvetra.bank.util.ColorUtils;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.LineChartUtil;
import com.jalvetra.bank.util.LineMoreChartUtil;
import com.jalvetra.bank.util.PieChartUtil;
import com.jalvetra.bank.util.SystemUtil;
import com.jalvetra.bank.util.TimeUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计图表：工作量、订单用时、故障模块分类、机具品牌、重复维修
 */
@SuppressLint("Registered")
public class StatisticsChartActivity extends BaseActivity implements CommonToolbarCenterPopWindow.OnItemSelectClickListener, StatisticsFilterPopWindow.OnItemSelectClickListener, StatisticsFilterPopWindow.OnAllMaintainerClickListener, StatisticsFilterPopWindow.OnConfirmClickListener {
    /**
     * Header bar holding the time-range buttons; it is hidden only for the machine-brand view
     * (type 4), whose two requests send no time-range flags.
     */
    @BindView(R.id.statistics_chart_head_layout)
    LinearLayout mHeadLayout;
    @BindView(R.id.workload_statistics_layout)
    LinearLayout mWorkloadStatisticsLayout;
    @BindView(R.id.order_time_statistics_layout)
    LinearLayout mOrderTimeStatisticsLayout;
    @BindView(R.id.machine_statistics_layout)
    LinearLayout mMachineStatisticsLayout;
    @BindView(R.id.fault_information_statistics_layout)
    LinearLayout mFaultInfoLayout;
    @BindView(R.id.repeat_repair_statistics_layout)
    RelativeLayout mRepeatRepairLayout;

    /**
     * The four range buttons; in the repeat-repair view (type 5) they are relabelled 30/60/90 days
     * and the last-month button is hidden, so only three presets remain.
     */
    @BindView(R.id.statistics_chart_this_week_btn)
    Button mThisWeekBtn;
    @BindView(R.id.statistics_chart_last_week_btn)
    Button mLastWeekBtn;
    @BindView(R.id.statistics_chart_last_month_btn)
    Button mLastMonthBtn;
    @BindView(R.id.statistics_chart_this_month_btn)
    Button mThisMonthBtn;

    /**
     * Drawn from the second series (index 1) of the workload response.
     */
    @BindView(R.id.statistics_chart_pm_line_chart)
    LineChart mPmLineChart;
    /**
     * Drawn from the third series (index 2) of the workload response.
     */
    @BindView(R.id.statistics_chart_order_line_chart)
    LineChart mOrderLineChart;
    /**
     * Drawn from the first series (index 0) of the workload response.
     */
    @BindView(R.id.statistics_chart_service_line_chart)
    LineChart mServiceLineChart;

    @BindView(R.id.statistics_chart_order_time_bar_chart)
    BarChart mOrderTimeBarChart;
    @BindView(R.id.statistics_chart_order_time_pie_chart)
    PieChart mOrderTimePieChart;

    /**
     * Bar chart fed by the per-maintainer device count request, drawn in the common colour.
     */
    @BindView(R.id.statistics_chart_machine_maintainer_bar_chart)
    BarChart mMachineMaintainerBarChart;
    /**
     * Bar chart fed by the per-supplier device count request, drawn in light yellow.
     */
    @BindView(R.id.statistics_chart_machine_bar_chart)
    BarChart mMachineBarChart;

    /**
     * Tapping a slice fills mPieChartTv with that slice's title, count and percentage; refresh()
     * hides that text again.
     */
    @BindView(R.id.statistics_chart_fault_info_pie_chart)
    PieChart mFaultInfoPieChart;
    @BindView(R.id.statistics_chat_fault_info_tv)
    TextView mPieChartTv;

    @BindView(R.id.statistics_chart_fault_info_line_chart)
    LineChart mFaultInfoLineChart;

    /**
     * Totals line; the machine count is written through SystemUtil's spannable helper with the
     * number highlighted.
     */
    @BindView(R.id.repeat_repair_statistics_total_tv)
    TextView mRepeatRepairTotalTv;
    @BindView(R.id.repeat_repair_statistics_repeat_num_tv)
    TextView mRepeatRepairCountTv;
    @BindView(R.id.repeat_repair_statistics_num_tv)
    TextView mSingleRepeatRepairNum;
    /**
     * Shows the highest-repeat machine as "(code-side-type)", or is emptied when the response has
     * no such machine.
     */
    @BindView(R.id.repeat_repair_statistics_order_num_tv)
    TextView mOrderNum;
    @BindView(R.id.repeat_repair_statistics_recycler_view)
    RecyclerView mRepeatRepairRecycerView;

    /**
     * Pulling this layout runs refresh() for the current statistics type.
     */
    @BindView(R.id.statistics_chart_refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Items of the center title popup for switching views; the item at position p corresponds to
     * statistics type p + 1.
     */
    private List<StatisticsPopData> mCenterTitleData;
    /**
     * Filter options for the current view: machine-type entries for types 1, 3 and 5, maintainer
     * entries for types 2 and 4; replaced each time a filter request succeeds, and their check
     * flags are cleared whenever the range or view changes.
     */
    private List<StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData> maintainerInfoDataList;
    /**
     * Adapter of the repeat-repair list; it receives the per-machine list from each successful
     * repeat-repair response.
     */
    private RepeatRepairAdapter mRepeatAdapter;
    // 1.工作量统计、2.订单用时统计、3.故障模块分类统计、4.机具品牌统计、5.重复维修统计
    private int showStatisticsType = 1;
    /**
     * Time-range flags sent to the range-based endpoints; each range button puts its own name in
     * one of them and empties the other three. At start only lastWeek is set and the other three
     * stay null until a button is pressed.
     */
    private String lastWeek = "lastWeek";
    private String thisWeek;
    private String lastMonth;
    private String thisMonth;
    /**
     * Selected filter id, sent as "type" by the workload and fault requests and as "tenantDisId"
     * by the order-time and machine-brand requests; an empty string means no filter is chosen, and
     * every range button and view switch resets it.
     */
    private String tenantDisId;
    /**
     * Label showing how many working days count as a repeat repair; it is redrawn from repeatDay
     * whenever that value is set.
     */
    @BindView(R.id.repeat_repair_statistics_num_work_day_tv)
    TextView mNumWorkDay;
    /**
     * Start date of the repeat-repair query, built with SystemUtil.getEndDate from 30, 60 or 90
     * according to the chosen preset button; the end date is always the current time at request
     * time.
     */
    private String beginDate = SystemUtil.getEndDate(30);
    /**
     * Window sent as "repeatDays" in the repeat-repair request; it is set to 30 when that view is
     * opened and changed only through the custom time dialog, not by the preset buttons.
     */
    private int repeatDay = 30;
    /**
     * Machine types chosen in the filter popup; only the repeat-repair request reads it, and it is
     * emptied by the 30/60/90 presets, by "all" in the filter and on entering that view.
     */
    private List<String> mAtmTypeList = new ArrayList<>();

    /**
     * Values and titles of the fault-module pie, kept as parallel lists so the slice-selection
     * listener can look up both by the slice index; the values must be integer strings because
     * that listener parses them.
     */
    private List<String> mChartList;
    private List<String> mChartTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_chart;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the status bar and toolbar, then reads the launch type before anything that switches
     * on it, loads the filter options and the title, and finally either runs the full view switch
     * (from the home screen) or starts an automatic refresh.
     */
    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        showLeftBackBg();
        showArrowImg();
        showRightFilterImg();
        // 获取传递的数据。是从 首页进入的还是从这里进入的（先取类型，筛选项按它加载）
        Intent intent = getIntent();
        // Falls back to type 1 (workload) when the intent carries no "statistics_key".
        showStatisticsType = intent.getIntExtra("statistics_key", 1);
        loadFilterData();

        showCenterTile();

        boolean isHome = intent.getBooleanExtra("isHome", false);
        if (isHome) {
            // The popup is zero-based, so type 3 from the home screen selects position 2; that
            // call sets layout visibility, refreshes and reloads the filter.
            onItemCenterCheckListener(showStatisticsType - 1);
        } else {
            mRefreshLayout.autoRefresh();
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Posting to the layout's view makes refresh() run after the current refresh
                // callback has returned, on the UI thread.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });

        // 重复维修相关
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRepeatRepairRecycerView.setLayoutManager(linearLayoutManager);
        mRepeatAdapter = new RepeatRepairAdapter(this);
        mRepeatRepairRecycerView.setAdapter(mRepeatAdapter);


        // Slice selection on the fault-module pie computes the slice's share from mChartList,
        // which requestFaultInfoPieChartData fills before the pie is drawn.
        mFaultInfoPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 得到你点击的位置
                int index = (int) h.getX();
                // 计算所有的值
                Integer total = 0;
                // Sums every slice value, e.g. ["3", "1"] gives a total of 4; Integer.valueOf
                // throws if a value is not an integer string.
                for (int i = 0; i < mChartList.size(); i++) {
                    total += Integer.valueOf(mChartList.get(i));
                }

                // The highlight's x value is the slice index, so it indexes mChartList,
                // mChartTitle and PIE_COLORS in step with the order used when the pie was drawn.
                String value = mChartList.get(index);
                Integer count = Integer.valueOf(value);

                // The float cast keeps the fraction: for a count of 3 and a total of 4 this gives
                // "75.00", where integer division would give 0.
                String percent = String.format("%.2f", (float) count / total * 100);

                mPieChartTv.setVisibility(View.VISIBLE);
                // The text takes the slice's colour because showPieChart is given the same
                // ColorUtils.PIE_COLORS array.
                mPieChartTv.setTextColor(ColorUtils.PIE_COLORS[index]);
                String title = mChartTitle.get(index);
                mPieChartTv.setText(title + " ( " + value + " ) " + percent + "%");
            }

            @Override
            public void onNothingSelected() {
            }
        });


    }


    /**
     * Clears the charts of the current view so no old lines remain while the new data loads,
     * starts that view's requests, and hides the pie selection text because the selected slice
     * will no longer match the new data.
     */
    @SuppressLint("SetTextI18n")
    private void refresh() {
        switch (showStatisticsType) {
            case 1: //工作量统计
                mServiceLineChart.clear();
                mPmLineChart.clear();
                mOrderLineChart.clear();
                requestOrderTotalData();
                break;
            case 2: //订单用时统计
                requestOrderTimeBarChartData();
                requestOrderTimePieChartData();
                break;
            case 3: //故障模块分类统计
                mFaultInfoLineChart.clear();
                requestFaultInfoPieChartData();
                requestFaultInfoMoreLineChartData();
                break;
            case 4: //机具品牌统计
                mMachineBarChart.clear();
                mMachineMaintainerBarChart.clear();
                requestMaintainerChartSupplierData();
                requestMaintainerChartData();
                break;
            case 5: //重复维修统计
                requestRepeatRepairData();
                break;
            default:
                break;
        }
        mPieChartTv.setVisibility(View.GONE);
        // The requests are asynchronous, so the pull indicator closes right away rather than when
        // the data arrives.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();

    }

    /**
     * 加载重复维修数据
     */
    private void requestRepeatRepairData() {

        // Builds the query from beginDate, the current time and repeatDay; e.g. after the 60-day
        // preset with repeatDay 30, the request covers the date from getEndDate(60) up to now and
        // counts repeats within 30 days.
        Map<String, String> params = new HashMap<>();
        String currentTime = TimeUtil.getCurrentTime();
        params.put("beginDate", beginDate);
        params.put("endDate", currentTime);
        params.put("repeatDays", String.valueOf(repeatDay));
        Logger.d("传递的参数为 ： " + params.toString());

        // Each entry of mAtmTypeList is added as an "atmType" URL parameter; the access token
        // comes from the "_preferences" store under "locationToken", as in every request here.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/order/queryOrdersReportRepeatRepairs")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .addUrlParams("atmType", mAtmTypeList)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("请求重复维修数据成功json  : " + body);
                        // Any other code shows the server's message as a toast when it has one; a
                        // success with null data leaves the view as it was.
                        RepeatRepairBean repeatRepairBean = GsonUtil.GsonToBean(body, RepeatRepairBean.class);
                        String code = repeatRepairBean.getCode();
                        if (code.equals("000000")) {
                            RepeatRepairBean.RepeatRepairData data = repeatRepairBean.getData();
                            if (data != null) {
                                loadRepeatRepairData(data);
                            }

                        } else {
                            String msg = repeatRepairBean.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("请求重复维修数据失败 ： " + response.getException().getMessage());
                    }
                });
    }

    /**
     * 重复维修数据
     */
    @SuppressLint("SetTextI18n")
    private void loadRepeatRepairData(RepeatRepairBean.RepeatRepairData data) {
        // Fills the list from tpmList, writes the machine and repeat totals with highlighted
        // numbers, then shows the single machine with the most repeats, using the fallback text
        // when the response has none.
        RepeatRepairTotal allAndOne = data.getAllAndOne();
        List<RepeatRepairTpmList> tpmList = data.getTpmList();

        mRepeatAdapter.setRepeatList(tpmList);
        mRepeatAdapter.notifyDataSetChanged();
        // 计算总的
        int atm = allAndOne.getAtmCounts();
        int repeat = allAndOne.getRepeatCounts();
        // The helper writes the prefix, the number and the suffix, with the number in light
        // yellow; e.g. atm = 5 gives "共计：重复维修5台，".
        SystemUtil.setSpannableStringBuilder(mRepeatRepairTotalTv, "共计：重复维修", "台，", atm, getResources().getColor(R.color.light_yellow_color));
        SystemUtil.setSpannableStringBuilder(mRepeatRepairCountTv, "重复维修", "次", repeat, getResources().getColor(R.color.light_yellow_color));

        // 某台最高重复维修
        RepeatRepairTotal.RepeatRepairOneATM oneATM = allAndOne.getOneATM();
        if (oneATM != null) {
            int maxRepeat = oneATM.getRepeatCounts();
            mSingleRepeatRepairNum.setText("其中单台最高重复维修" + maxRepeat + "次");
            String atm_code = oneATM.getAtm_code();
            String atm_ins_side = oneATM.getAtm_ins_side();
            String atm_type = oneATM.getAtm_type();
            mOrderNum.setText("(" + atm_code + "-" + atm_ins_side + "-" + atm_type + ")");
        } else {
            mSingleRepeatRepairNum.setText("其中单台最高重复维修0次");
            mOrderNum.setText("");
        }
    }

    /**
     * Sets the toolbar title and popup items for the current type. For type 5 it also turns the
     * range buttons into 30/60/90-day presets and calls onLastWeekClick, which highlights "30天"
     * and itself calls refresh(), so the repeat-repair request is sent here as well as in the
     * caller's later refresh().
     */
    @SuppressLint("SetTextI18n")
    private void showCenterTile() {
        switch (showStatisticsType) {
            case 1: //工作量统计
                setCenterTitle("工作量统计");
                mCenterTitleData = StatisticsPopData.getCenterPopNameList(1);
                initCenterTitlePop(mCenterTitleData, this);
                break;
            case 2: //订单用时统计
                setCenterTitle("订单用时统计");
                mCenterTitleData = StatisticsPopData.getCenterPopNameList(2);
                initCenterTitlePop(mCenterTitleData, this);
                break;
            case 3: //故障模块分类统计
                setCenterTitle("故障模块分类统计");
                mCenterTitleData = StatisticsPopData.getCenterPopNameList(3);
                initCenterTitlePop(mCenterTitleData, this);
                break;
            case 4: // 机具品牌统计
                setCenterTitle("机具品牌统计");
                mCenterTitleData = StatisticsPopData.getCenterPopNameList(4);
                initCenterTitlePop(mCenterTitleData, this);
                break;
            case 5: // 重复维修统计
                setCenterTitle("重复维修统计");
                mCenterTitleData = StatisticsPopData.getCenterPopNameList(5);
                initCenterTitlePop(mCenterTitleData, this);
                onLastWeekClick();
                mLastMonthBtn.setVisibility(View.GONE);
                mLastWeekBtn.setText("30天");
                mThisWeekBtn.setText("60天");
                mThisMonthBtn.setText("90天");
                repeatDay = 30;
                // Redraws the working-day label with repeatDay highlighted in the common colour,
                // so it reads as "按照 30 个工作日计算重复维修".
                SystemUtil.setSpannableStringBuilderOrder(mNumWorkDay, "按照 ", " 个工作日计算重复维修", repeatDay, getResources().getColor(R.color.color_common));
                mAtmTypeList = new ArrayList<>();
                break;
        }
    }

    /**
     * Restores the week/month labels and the last-month button after the type 5 relabelling; it is
     * called when switching to types 1–3, and type 4 does not need it because its header is
     * hidden.
     */
    private void loadCommonBtnLayout() {
        mLastMonthBtn.setVisibility(View.VISIBLE);
        mLastWeekBtn.setText("上周");
        mThisWeekBtn.setText("本周");
        mLastMonthBtn.setText("上月");
        mThisMonthBtn.setText("本月");
    }

    // 加载筛选项的数据
    private void loadFilterData() {
        // Types 1, 3 and 5 filter by machine type and types 2 and 4 by maintainer; both requests
        // replace maintainerInfoDataList and rebuild the filter popup when they succeed.
        switch (showStatisticsType) {
            case 1: //工作量统计
                requestMachineInfo();
                break;
            case 2: //订单用时统计
                requestMaintainerInfo();
                break;
            case 3: //故障模块分类统计
                requestMachineInfo();
                break;
            case 4: // 机具品牌统计
                requestMaintainerInfo();
                break;
            case 5: // 重复维修统计
                requestMachineInfo();
                break;
        }
    }

    @OnClick(R.id.arrow_left_back_img)
    public void onLeftBack() {
        finish();
    }

    /**
     * Opens the filter popup built by initFilterPop from the last loaded options.
     */
    @OnClick(R.id.right_tv)
    public void onRightFilterClick() {
        showFilterPopWindow();
    }

    @OnClick(R.id.common_center_layout)
    public void onCenterLayoutClick() {
        showCenterPopWindow();
    }

    /**
     * Highlights the first range button, selects the last-week range and clears the filter choice.
     * In type 5 this button is the 30-day preset, so the start date is recomputed for 30 days and
     * the machine-type filter is emptied before refreshing.
     */
    @OnClick(R.id.statistics_chart_last_week_btn)
    public void onLastWeekClick() {
        mLastWeekBtn.setBackgroundResource(R.drawable.left_half_corner_shape);
        mThisWeekBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mLastMonthBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mThisMonthBtn.setBackgroundResource(R.drawable.right_half_corner_white_shape);
        mLastWeekBtn.setTextColor(getResources().getColor(R.color.white));
        mThisWeekBtn.setTextColor(getResources().getColor(R.color.color_common));
        mLastMonthBtn.setTextColor(getResources().getColor(R.color.color_common));
        mThisMonthBtn.setTextColor(getResources().getColor(R.color.color_common));
        lastWeek = "lastWeek";
        thisWeek = "";
        lastMonth = "";
        thisMonth = "";
        tenantDisId = "";
        // Unchecks every option so the popup shows nothing selected, matching the empty
        // tenantDisId.
        if(maintainerInfoDataList != null && maintainerInfoDataList.size() > 0) {
            for (int i = 0; i < maintainerInfoDataList.size(); i++) {
                maintainerInfoDataList.get(i).setCheck(false);
            }
        }
        if (showStatisticsType == 5) {
            initData();
            beginDate = SystemUtil.getEndDate(30);
            mAtmTypeList = new ArrayList<>();
        }
        refresh();
    }

    /**
     * Highlights the second button and selects this week; in type 5 it is the 60-day preset and
     * moves beginDate back 60 days.
     */
    @OnClick(R.id.statistics_chart_this_week_btn)
    public void onThisWeekClick() {
        mLastWeekBtn.setBackgroundResource(R.drawable.left_half_corner_white_shape);
        mThisWeekBtn.setBackgroundColor(getResources().getColor(R.color.color_common));
        mLastMonthBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mThisMonthBtn.setBackgroundResource(R.drawable.right_half_corner_white_shape);
        mLastWeekBtn.setTextColor(getResources().getColor(R.color.color_common));
        mThisWeekBtn.setTextColor(getResources().getColor(R.color.white));
        mLastMonthBtn.setTextColor(getResources().getColor(R.color.color_common));
        mThisMonthBtn.setTextColor(getResources().getColor(R.color.color_common));
        lastWeek = "";
        thisWeek = "thisWeek";
        lastMonth = "";
        thisMonth = "";
        tenantDisId = "";
        if (maintainerInfoDataList != null) {
            for (int i = 0; i < maintainerInfoDataList.size(); i++) {
                maintainerInfoDataList.get(i).setCheck(false);
            }
        }
        if (showStatisticsType == 5) {
            initData();
            beginDate = SystemUtil.getEndDate(60);
            mAtmTypeList = new ArrayList<>();
        }
        refresh();
    }

    /**
     * Highlights the third button and selects last month; it has no type 5 branch because that
     * button is hidden in the repeat-repair view.
     */
    @OnClick(R.id.statistics_chart_last_month_btn)
    public void onLastMonthClick() {
        mLastWeekBtn.setBackgroundResource(R.drawable.left_half_corner_white_shape);
        mThisWeekBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mLastMonthBtn.setBackgroundColor(getResources().getColor(R.color.color_common));
        mThisMonthBtn.setBackgroundResource(R.drawable.right_half_corner_white_shape);
        mLastWeekBtn.setTextColor(getResources().getColor(R.color.color_common));
        mThisWeekBtn.setTextColor(getResources().getColor(R.color.color_common));
        mLastMonthBtn.setTextColor(getResources().getColor(R.color.white));
        mThisMonthBtn.setTextColor(getResources().getColor(R.color.color_common));
        lastWeek = "";
        thisWeek = "";
        lastMonth = "lastMonth";
        thisMonth = "";
        tenantDisId = "";
        if (maintainerInfoDataList != null) {
            for (int i = 0; i < maintainerInfoDataList.size(); i++) {
                maintainerInfoDataList.get(i).setCheck(false);
            }
        }
        refresh();
    }


    /**
     * Highlights the last button and selects this month; in type 5 it is the 90-day preset and
     * moves beginDate back 90 days.
     */
    @OnClick(R.id.statistics_chart_this_month_btn)
    public void onThisMonthClick() {
        mLastWeekBtn.setBackgroundResource(R.drawable.left_half_corner_white_shape);
        mThisWeekBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mLastMonthBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mThisMonthBtn.setBackgroundResource(R.drawable.right_half_corner_shape);
        mLastWeekBtn.setTextColor(getResources().getColor(R.color.color_common));
        mThisWeekBtn.setTextColor(getResources().getColor(R.color.color_common));
        mLastMonthBtn.setTextColor(getResources().getColor(R.color.color_common));
        mThisMonthBtn.setTextColor(getResources().getColor(R.color.white));
        lastWeek = "";
        thisWeek = "";
        lastMonth = "";
        thisMonth = "thisMonth";
        tenantDisId = "";
        if (maintainerInfoDataList != null) {
            for (int i = 0; i < maintainerInfoDataList.size(); i++) {
                maintainerInfoDataList.get(i).setCheck(false);
            }
        }
        if (showStatisticsType == 5) {
            initData();
            beginDate = SystemUtil.getEndDate(90);
            mAtmTypeList = new ArrayList<>();
        }
        refresh();
    }

    /**
     * Switches the view to the item at a zero-based position, e.g. position 2 makes type 3 and
     * shows only the fault layout. It marks that item as the only one checked, clears the filter
     * because options differ between views, refreshes the new view and then requests its filter
     * options. The position must be within mCenterTitleData.
     */
    @Override
    public void onItemCenterCheckListener(int position) {
        for (int i = 0; i < mCenterTitleData.size(); i++) {
            mCenterTitleData.get(i).setCheck(false);
        }
        mCenterTitleData.get(position).setCheck(true);
        setCenterTitle(mCenterTitleData.get(position).getName());
        switch (position) {
            case 0: //工作量统计
                showStatisticsType = 1;
                showCenterTile();
                mWorkloadStatisticsLayout.setVisibility(View.VISIBLE);
                mOrderTimeStatisticsLayout.setVisibility(View.GONE);
                mMachineStatisticsLayout.setVisibility(View.GONE);
                mFaultInfoLayout.setVisibility(View.GONE);
                mRepeatRepairLayout.setVisibility(View.GONE);
                mHeadLayout.setVisibility(View.VISIBLE);
                loadCommonBtnLayout();
                break;
            case 1: //订单用时统计
                showStatisticsType = 2;
                showCenterTile();
                mOrderTimeStatisticsLayout.setVisibility(View.VISIBLE);
                mWorkloadStatisticsLayout.setVisibility(View.GONE);
                mMachineStatisticsLayout.setVisibility(View.GONE);
                mFaultInfoLayout.setVisibility(View.GONE);
                mRepeatRepairLayout.setVisibility(View.GONE);
                mHeadLayout.setVisibility(View.VISIBLE);
                loadCommonBtnLayout();
                break;
            case 2: //故障模块分类统计
                showStatisticsType = 3;
                showCenterTile();
                mOrderTimeStatisticsLayout.setVisibility(View.GONE);
                mWorkloadStatisticsLayout.setVisibility(View.GONE);
                mMachineStatisticsLayout.setVisibility(View.GONE);
                mFaultInfoLayout.setVisibility(View.VISIBLE);
                mRepeatRepairLayout.setVisibility(View.GONE);
                mHeadLayout.setVisibility(View.VISIBLE);
                loadCommonBtnLayout();
                break;
            case 3: // 机具品牌统计
                showStatisticsType = 4;
                showCenterTile();
                mWorkloadStatisticsLayout.setVisibility(View.GONE);
                mOrderTimeStatisticsLayout.setVisibility(View.GONE);
                mMachineStatisticsLayout.setVisibility(View.VISIBLE);
                mFaultInfoLayout.setVisibility(View.GONE);
                mRepeatRepairLayout.setVisibility(View.GONE);
                mHeadLayout.setVisibility(View.GONE);
                break;
            case 4: // 重复维修统计
                // The header is shown again here because type 4 hides it; showCenterTile then
                // relabels its buttons as day presets.
                mHeadLayout.setVisibility(View.VISIBLE);
                showStatisticsType = 5;
                showCenterTile();
                mWorkloadStatisticsLayout.setVisibility(View.GONE);
                mOrderTimeStatisticsLayout.setVisibility(View.GONE);
                mMachineStatisticsLayout.setVisibility(View.GONE);
                mFaultInfoLayout.setVisibility(View.GONE);
                mRepeatRepairLayout.setVisibility(View.VISIBLE);
                break;
        }
        tenantDisId = "";
        if (maintainerInfoDataList != null && maintainerInfoDataList.size() > 0) {
            for (int i = 0; i < maintainerInfoDataList.size(); i++) {
                maintainerInfoDataList.get(i).setCheck(false);
            }
        }
        refresh();
        // Runs after refresh(), so the first requests of the new view go out with an empty filter
        // while the new options load.
        loadFilterData();
    }

    // 筛选项选中
    @Override
    public void onItemFilterListener(int position) {
        // Single choice: every option is unchecked, then the picked one is checked. Types 1 and 3
        // send the option's type value and types 2 and 4 its tenantDisId; type 5 has no case and
        // leaves tenantDisId unchanged, since the repeat-repair request filters through
        // mAtmTypeList instead.
        for (StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData data : maintainerInfoDataList) {
            data.setCheck(false);
        }
        StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData data = maintainerInfoDataList.get(position);
        data.setCheck(true);
        switch (showStatisticsType) {
            case 1: //工作量统计
                tenantDisId = String.valueOf(maintainerInfoDataList.get(position).getType());
                break;
            case 2: //订单用时统计
                tenantDisId = String.valueOf(maintainerInfoDataList.get(position).getTenantDisId());
                break;
            case 3: //故障模块分类统计
                tenantDisId = String.valueOf(maintainerInfoDataList.get(position).getType());
                break;
            case 4: // 机具品牌统计
                tenantDisId = String.valueOf(maintainerInfoDataList.get(position).getTenantDisId());
                break;
        }
        refresh();
    }

    /**
     * Clears the filter for all views, and in type 5 also drops the machine-type selection, then
     * reloads.
     */
    @Override
    public void onAllMaintainerListener() {
        tenantDisId = "";
        if (showStatisticsType == 5) {
            mAtmTypeList = new ArrayList<>();
        }
        refresh();
    }

    @Override
    public void onConfirmListener(List<String> list) {
        // 选择机具类型的确认
        Logger.d("选择的机具Type为 ： " + list.toString());
        // Replaces the machine-type selection for the repeat-repair request and reloads at once.
        mAtmTypeList = list;
        refresh();
    }

    /**
     * Opens a dialog pre-filled with 30 to set the repeat-repair working-day window. A non-empty
     * entry is parsed with Integer.valueOf, which throws on a non-numeric value; it updates
     * repeatDay and the label, refreshes, and only then closes the dialog. An empty entry shows a
     * toast and keeps the dialog open. beginDate is not changed by this dialog.
     */
    @OnClick(R.id.custom_time_text)
    public void onCustomTimeClick() {
        // 重复维修
        CustomOrderPopWindow customOrderPopWindow = new CustomOrderPopWindow(StatisticsChartActivity.this);
        customOrderPopWindow.setTitle("自定义时间");
        customOrderPopWindow.setConfirmText("提交");
        customOrderPopWindow.setConfirmColor(getResources().getColor(R.color.color_red));
        customOrderPopWindow.setCancelText("取消");
        customOrderPopWindow.setCancelColor(getResources().getColor(R.color.color_common));
        customOrderPopWindow.setContentEdt("30");
        customOrderPopWindow.setIsCustomTime(true);
        customOrderPopWindow.setOnConfirmButtonClickListener(new CustomOrderPopWindow.onConfirmButtonClickListener() {
            @Override
            public void onConfirmListener(Dialog dialog, String content) {
                if (!TextUtils.isEmpty(content)) {
                    repeatDay = Integer.valueOf(content);
                    SystemUtil.setSpannableStringBuilderOrder(mNumWorkDay, "按照 ", " 个工作日计算重复维修", repeatDay, getResources().getColor(R.color.color_common));
                    refresh();
                    dialog.dismiss();
                } else {
                    showToast("请填写时间");
                }
            }
        });
        customOrderPopWindow.initView();
        customOrderPopWindow.showTypePopupWindow();
    }


    // 工作量统计
    private void requestOrderTotalData() {
        // Workload request with the filter sent as "type" and the four range flags. A non-empty
        // response is expected to hold at least three series, which are drawn in order into the
        // service, PM and order charts with the shared title list as x labels.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/order/orderDataReportByWorkloadOfTotal")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("type", tenantDisId)
                .params("thisWeek", thisWeek)
                .params("lastWeek", lastWeek)
                .params("lastMonth", lastMonth)
                .params("thisMonth", thisMonth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("获取工作量统计数据json  : " + body);
                        StatisticsOrderTotalBean orderTotalBean = GsonUtil.GsonToBean(body, StatisticsOrderTotalBean.class);
                        String code = orderTotalBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsOrderTotalBean.StatisticsOrderTotalData orderTotalBeanData = orderTotalBean.getData();
                            List<StatisticsChildOrderTotalData> childList = orderTotalBeanData.getData();
                            List<String> title = orderTotalBeanData.getTitle();
                            if (childList != null && childList.size() > 0) {
                                LineChartUtil.showLineChart(childList.get(0).getList(), title, mServiceLineChart, getResources().getColor(R.color.color_blue));
                                LineChartUtil.showLineChart(childList.get(1).getList(), title, mPmLineChart, getResources().getColor(R.color.color_common));
                                LineChartUtil.showLineChart(childList.get(2).getList(), title, mOrderLineChart, getResources().getColor(R.color.light_yellow_color));
                            } else {
                                // With no series the charts keep the state refresh() left them in
                                // and show this text.
                                mServiceLineChart.setNoDataText("暂无数据");
                                mPmLineChart.setNoDataText("暂无数据");
                                mOrderLineChart.setNoDataText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取工作量统计数据失败 ： " + response.getException().getMessage());
                    }
                });
    }

    // 订单用时统计-柱状图
    private void requestOrderTimeBarChartData() {
        // Average order time per maintainer, drawn as a bar chart; the chart is cleared before
        // drawing so an empty result shows the no-data text rather than old bars.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/order/orderDataReportAvgByTpm")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("tenantDisId", tenantDisId)
                .params("lastWeek", lastWeek)
                .params("thisWeek", thisWeek)
                .params("lastMonth", lastMonth)
                .params("thisMonth", thisMonth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("订单用时统计json :" + body);
                        StatisticsOrderTimeBean orderTimeBean = GsonUtil.GsonToBean(body, StatisticsOrderTimeBean.class);
                        String code = orderTimeBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsOrderTimeBean.StatisticsOrderTimeData data = orderTimeBean.getData();
                            List<String> list = data.getData();
                            List<String> title = data.getTitle();
                            mOrderTimeBarChart.clear();
                            if (list != null && list.size() > 0) {
                                // BarChartUtil keeps this mode as static state shared by all bar
                                // charts, so it is set right before each draw; the machine-brand
                                // requests set it back to false.
                                BarChartUtil.setIsOrderTime(true);
                                BarChartUtil.showBarChart(title, list, mOrderTimeBarChart, getResources().getColor(R.color.light_yellow_color));
                            } else {
                                mOrderTimeBarChart.setNoDataText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("订单用时统计失败 ："+response.getException().getMessage());
                    }
                });
    }

    // 订单用时统计-饼状图
    private void requestOrderTimePieChartData() {
        // Order time by category, drawn as a pie with ColorUtils.PIE_COLORS after clearing the
        // chart.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/order/orderDataReportByRevisionClass")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("tenantDisId", tenantDisId)
                .params("lastWeek", lastWeek)
                .params("thisWeek", thisWeek)
                .params("lastMonth", lastMonth)
                .params("thisMonth", thisMonth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("订单用时-类型分析数据 json  :" + body);
                        StatisticsOrderTimeBean orderTimeBean = GsonUtil.GsonToBean(body, StatisticsOrderTimeBean.class);
                        String code = orderTimeBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsOrderTimeBean.StatisticsOrderTimeData data = orderTimeBean.getData();
                            List<String> list = data.getData();
                            List<String> title = data.getTitle();
                            mOrderTimePieChart.clear();
                            if (list != null && list.size() > 0) {
                                // PieChartUtil's fault-info mode is static state shared with the
                                // fault-module pie, so each caller sets it before drawing.
                                PieChartUtil.setIsFaultInfo(false);
                                PieChartUtil.showPieChart(list, title, mOrderTimePieChart, ColorUtils.PIE_COLORS);
                            } else {
                                mOrderTimePieChart.setNoDataText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("订单用时-类型分析数据失败 ： " + response.getException().getMessage());
                    }
                });
    }

    // 故障模块日报表
    private void requestFaultInfoMoreLineChartData() {
        // Daily fault-module series drawn as several lines in one chart, one colour per series
        // taken from ColorUtils.PIE_COLORS; the chart was already cleared in refresh().
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/order/orderDataReportByFaultModuleOfDate")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("type", tenantDisId)
                .params("lastWeek", lastWeek)
                .params("thisWeek", thisWeek)
                .params("lastMonth", lastMonth)
                .params("thisMonth", thisMonth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("请求故障模块日报表json : " + body);
                        StatisticsFaultInfoDayBean statisticsFaultInfoBean = GsonUtil.GsonToBean(body, StatisticsFaultInfoDayBean.class);
                        String code = statisticsFaultInfoBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsFaultInfoDayBean.StatisticsFaultInfoDayData data = statisticsFaultInfoBean.getData();
                            List<StatisticsFaultChildDayData> childList = data.getData();
                            if (childList != null && childList.size() > 0) {
                                LineMoreChartUtil.showMoreLineChart(childList, data.getTitle(), mFaultInfoLineChart, ColorUtils.PIE_COLORS);
                            } else {
                                mFaultInfoLineChart.setNoDataText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("请求故障模块日报表 ： " + response.getException().getMessage());
                    }
                });
    }

    // 故障模块统计-汇总
    private void requestFaultInfoPieChartData() {
        // Fault-module totals; on success the values and titles are kept in mChartList and
        // mChartTitle so the slice listener reads the same data the pie shows.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/order/orderDataReportByFaultModule")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("type", tenantDisId)
                .params("lastWeek", lastWeek)
                .params("thisWeek", thisWeek)
                .params("lastMonth", lastMonth)
                .params("thisMonth", thisMonth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("请求故障模块统计汇总json : " + body);
                        StatisticsFaultInfoBean statisticsFaultInfoBean = GsonUtil.GsonToBean(body, StatisticsFaultInfoBean.class);
                        String code = statisticsFaultInfoBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsFaultInfoBean.StatisticsFaultInfoData data = statisticsFaultInfoBean.getData();
                            mChartList = data.getData();
                            mChartTitle = data.getTitle();

                            if (mChartList != null && mChartList.size() > 0) {
                                PieChartUtil.setIsFaultInfo(true);
                                PieChartUtil.showPieChart(mChartList, mChartTitle, mFaultInfoPieChart, ColorUtils.PIE_COLORS);
                            } else {
                                // With no data the old pie and its selection text are removed, so
                                // the listener cannot show a stale slice.
                                mFaultInfoPieChart.clear();
                                mFaultInfoPieChart.setNoDataText("暂无数据");
                                mPieChartTv.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("请求故障模块统计汇总失败  ：" + response.getException().getMessage());
                    }
                });
    }

    // 机具品牌 维护商
    private void requestMaintainerChartData() {
        // Device counts per maintainer for the machine-brand view; only tenantDisId is sent, no
        // time range, and a failed request leaves the chart as refresh() cleared it.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/device/deviceDataReportCountByTpm")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("tenantDisId", tenantDisId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("获取机具维护商json : " + body);
                        StatisticsMaintainerChartBean statisticsMaintainerChartBean = GsonUtil.GsonToBean(body, StatisticsMaintainerChartBean.class);
                        String code = statisticsMaintainerChartBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsMaintainerChartBean.StatisticsMaintainerChartData maintainerChartData = statisticsMaintainerChartBean.getData();
                            List<String> title = maintainerChartData.getTitle();
                            List<String> data = maintainerChartData.getData();
                            if (data != null && data.size() > 0) {
                                BarChartUtil.setIsOrderTime(false);
                                BarChartUtil.showBarChart(title, data, mMachineMaintainerBarChart, getResources().getColor(R.color.color_common));
                            } else {
                                mMachineMaintainerBarChart.setNoDataText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    // 机具品牌 供应商
    private void requestMaintainerChartSupplierData() {
        // Device counts per supplier for the machine-brand view; it is drawn the same way as the
        // maintainer chart but into mMachineBarChart in light yellow.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/device/deviceDataReportCountBySupplier")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .params("tenantDisId", tenantDisId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("获取机具维护商json : " + body);
                        StatisticsMaintainerChartBean statisticsMaintainerChartBean = GsonUtil.GsonToBean(body, StatisticsMaintainerChartBean.class);
                        String code = statisticsMaintainerChartBean.getCode();
                        if (code.equals("000000")) {
                            StatisticsMaintainerChartBean.StatisticsMaintainerChartData maintainerChartData = statisticsMaintainerChartBean.getData();
                            List<String> title = maintainerChartData.getTitle();
                            List<String> data = maintainerChartData.getData();
                            if (data != null && data.size() > 0) {
                                BarChartUtil.setIsOrderTime(false);
                                BarChartUtil.showBarChart(title, data, mMachineBarChart, getResources().getColor(R.color.light_yellow_color));
                            } else {
                                mMachineBarChart.setNoDataText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    // 获取机具信息
    private void requestMachineInfo() {
        // Loads the machine-type options used as the filter for types 1, 3 and 5 and passes them,
        // the listeners and the current type to initFilterPop.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/common/getLinkByAtmType")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("获取到机具信息json : " + body);
                        StatisticsMaintainerInfoBean statisticsMaintainerInfoBean = GsonUtil.GsonToBean(body, StatisticsMaintainerInfoBean.class);
                        String code = statisticsMaintainerInfoBean.getCode();
                        if (code.equals("000000")) {
                            maintainerInfoDataList = statisticsMaintainerInfoBean.getData();
                            // 重复维修
                            if (showStatisticsType == 5) {
                                initFilterPop(maintainerInfoDataList, StatisticsChartActivity.this, StatisticsChartActivity.this, StatisticsChartActivity.this, showStatisticsType);
                            } else {
                                initFilterPop(maintainerInfoDataList, StatisticsChartActivity.this, StatisticsChartActivity.this, StatisticsChartActivity.this, showStatisticsType);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取到机具信息失败 ： " + response.getException().getMessage());
                    }
                });
    }

    // 获取机具维护商
    private void requestMaintainerInfo() {
        // Loads the maintainer options used as the filter for types 2 and 4; a failed request
        // keeps the previous list and popup.
        OkGo.<String>get("https://203.0.113.10:8002/api/dataReport/common/getLinkByMaintainerTenant")//
                .tag(this) //
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken")) //
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.d("获取维护商名称json : " + body);
                        StatisticsMaintainerInfoBean statisticsMaintainerInfoBean = GsonUtil.GsonToBean(body, StatisticsMaintainerInfoBean.class);
                        String code = statisticsMaintainerInfoBean.getCode();
                        if (code.equals("000000")) {
                            maintainerInfoDataList = statisticsMaintainerInfoBean.getData();
                            initFilterPop(maintainerInfoDataList, StatisticsChartActivity.this, StatisticsChartActivity.this, StatisticsChartActivity.this, showStatisticsType);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取维护商名称失败 ： " + response.getException().getMessage());
                    }
                });
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
