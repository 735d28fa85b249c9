/*
 * Fills a RecyclerView with finished records of type QFUndoneList, one inflated row per record. A
 * caller hands over the list through setDoneList. RecyclerView then asks getItemCount for the
 * size, onCreateViewHolder for a row view whose widgets QFDoneViewHolder looks up once, and
 * onBindViewHolder to write one record into those widgets. Each bind rebuilds every text from the
 * record, parses amount strings as doubles and prints them with at most two decimals, and sets the
 * status icon and remark from the audit status.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.QFUndoneList;
import com.jalvetra.bank.constant.Constant;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * The only state is the context used for inflating and the list reference; these rows get no click
 * handling.
 */
public class QFDoneAdapter extends RecyclerView.Adapter<QFDoneAdapter.QFDoneViewHolder> {

    private Context mContext;
    private List<QFUndoneList> doneList;

    public QFDoneAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public QFDoneAdapter.QFDoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent still supplies layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qf_done_layout, parent, false);
        return new QFDoneViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull QFDoneAdapter.QFDoneViewHolder holder, int position) {

        // RecyclerView passes a position below getItemCount, so the list is non-null whenever this
        // runs.
        QFUndoneList undoneList = doneList.get(position);

        //已完成
        //机具的地址--新CDM-密码挂-07000.07（售转存）
        String atmInsSide = undoneList.getAtmInsSide();
        String atmTypeName = undoneList.getAtmTypeName();
        String atmModelCode = undoneList.getAtmModelCode();

        // Hidden only when all three parts are empty; if just one is present, a null part is
        // appended as empty text.
        if (TextUtils.isEmpty(atmInsSide) && TextUtils.isEmpty(atmTypeName) && TextUtils.isEmpty(atmModelCode)) {
            //隐藏
            holder.mContent.setVisibility(View.GONE);
        }else {
            holder.mContent.setVisibility(View.VISIBLE);
            // With atmInsSide "A", a null type name and model "M1", the text becomes "A的  (M1)".
            SpannableStringBuilder builderNew = new SpannableStringBuilder();
            builderNew.append(atmInsSide == null ? "" : atmInsSide).append("的").append(atmTypeName == null ? "" : atmTypeName)
                    .append("  ")
                    .append("(").append(atmModelCode == null ? "" : atmModelCode).append(")");
            holder.mContent.setText(builderNew.toString());
        }

        String atmCode = undoneList.getAtmCode();
        String batchNum = undoneList.getBatchNum();

        // Machine code and batch number share one line; code "X1" and batch "B2" give "机具编号：X1 |
        // 批次号：B2".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("机具编号：")
                .append(atmCode)
                .append(" | ")
                .append("批次号：")
                .append(batchNum);

        holder.mMachineCode.reset();
        holder.mMachineCode.setText(builder.toString());

        long createTime = undoneList.getCreateTime();
        // The creation time is epoch milliseconds, turned into text by TimeUtils with the pattern
        // in Constant.DEFAULT_FORMAT_DD.
        holder.mTime.setText(TimeUtils.millis2String(createTime, Constant.DEFAULT_FORMAT_DD));

        //格式化数值
        DecimalFormat format = new DecimalFormat("#.##");
        //设置舍入模式
        format.setRoundingMode(RoundingMode.HALF_DOWN);

        String clearMoney = undoneList.getClearMoney();//清分金额
        String clearUsrName = undoneList.getClearUsrName();//清分人员

        // clearMoney must hold a number, because Double.valueOf throws on null or unparsable text.
        // The "#.##" format with HALF_DOWN gives 3.125 as 3.12, 2.10 as 2.1 and 5.0 as 5.
        holder.mQFAccount.setText("清分人员：" + clearUsrName + " " + format.format(Double.valueOf(clearMoney)) + "  元");

        //账务人员
        String billUsr1Name = undoneList.getBillUsr1Name();//账务人员1
        String billUsr2Name = undoneList.getBillUsr2Name();//账务人员2
        String billUsr1Money = undoneList.getBillUsr1Money();//金额1
        String billUsr2Money = undoneList.getBillUsr2Money();//金额2

        // The names choose the branch, and the amount follows the chosen officer. When both names
        // exist, only billUsr1Money is printed after them.
        if (!TextUtils.isEmpty(billUsr1Name) && !TextUtils.isEmpty(billUsr2Name)) {
            SpannableStringBuilder builder2 = new SpannableStringBuilder();

            builder2.append("账务人员：").append(billUsr1Name).append("，").append(billUsr2Name).append(" ").append(format.format(Double.valueOf(billUsr1Money))).append("  元");

            holder.mAccountOfficer.setText(builder2.toString());

        } else if (!TextUtils.isEmpty(billUsr1Name)) {

            SpannableStringBuilder builder2 = new SpannableStringBuilder();

            // As with the clear amount, the chosen officer's amount must parse as a double.
            builder2.append("账务人员：").append(billUsr1Name).append(" ").append(format.format(Double.valueOf(billUsr1Money))).append("  元");

            holder.mAccountOfficer.setText(builder2.toString());

        } else if (!TextUtils.isEmpty(billUsr2Name)) {

            SpannableStringBuilder builder2 = new SpannableStringBuilder();

            builder2.append("账务人员：").append(billUsr2Name).append(" ").append(format.format(Double.valueOf(billUsr2Money))).append("  元");

            holder.mAccountOfficer.setText(builder2.toString());

        } else {
            // Neither name: the label alone, so a recycled row keeps no previous record's text.
            holder.mAccountOfficer.setText("账务人员：");
        }


        String auditRemark = undoneList.getAuditRemark();//审核备注
        int auditStatus = undoneList.getAuditStatus();//审核状态 0：正常 1：异常

        // Status 0 hides both the icon and the remark, and 1 shows the ic_qf_fault icon with the
        // remark. Any other value changes neither view, so they keep whatever an earlier bind of
        // this recycled row left.
        if (auditStatus == 0) {

            holder.mStatusIv.setVisibility(View.GONE);
            holder.mMoneyStatus.setVisibility(View.GONE);

        } else if (auditStatus == 1) {

            holder.mStatusIv.setVisibility(View.VISIBLE);
            holder.mStatusIv.setBackgroundResource(R.mipmap.ic_qf_fault);
            holder.mMoneyStatus.setVisibility(View.VISIBLE);

            // An abnormal record with an empty remark still shows the icon but hides the remark
            // line.
            if (!TextUtils.isEmpty(auditRemark)) {
                holder.mMoneyStatus.setText(auditRemark);
            } else {
                holder.mMoneyStatus.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // The count is zero until setDoneList supplies a list, so no bind reads a null list.
        return doneList == null ? 0 : doneList.size();
    }

    /**
     * Only the reference is swapped. The caller has to notify the adapter, for example with
     * notifyDataSetChanged, before rows show the new list.
     */
    public void setDoneList(List<QFUndoneList> doneList) {
        this.doneList = doneList;
    }

    /**
     * Looks up the row's seven widgets once per inflated view so that later binds reuse them; each
     * id refers to a view in item_qf_done_layout.
     */
    public class QFDoneViewHolder extends RecyclerView.ViewHolder {

        private TextView mContent;
        private ImageView mStatusIv;
        private CBAlignTextView mMachineCode;
        private TextView mQFAccount;
        private TextView mAccountOfficer;
        private TextView mMoneyStatus;
        private TextView mTime;

        public QFDoneViewHolder(@NonNull View itemView) {
            super(itemView);

            mContent = itemView.findViewById(R.id.item_qf_done_content);
            mStatusIv = itemView.findViewById(R.id.item_qf_done_status_iv);
            mMachineCode = itemView.findViewById(R.id.item_qf_done_machine_code_tv);
            mQFAccount = itemView.findViewById(R.id.item_qf_account_tv);
            mAccountOfficer = itemView.findViewById(R.id.item_qf_done_account_officer);
            mMoneyStatus = itemView.findViewById(R.id.item_qf_done_money_status_tv);
            mTime = itemView.findViewById(R.id.item_qf_done_time);
        }
    }
}
