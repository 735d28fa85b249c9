/*
 * Fills a RecyclerView with pending records of type QFUndoneList and forwards taps on each row to
 * caller-supplied listeners. The caller sets the list and the listeners; RecyclerView then
 * inflates rows in onCreateViewHolder and fills them in onBindViewHolder. A bind writes the
 * description, the machine and batch line, the time and the address, then draws up to three amount
 * lines through setQFMoneyData, setOfficerMoneyData and setSecondOfficerMoneyData. Those helpers
 * run several times per bind with different colours, and each later call overwrites the earlier
 * one, so setSignStatus's pass for sign status 1 or 2 decides the final look. Button visibility
 * comes from show or hide strings on the record.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.QFUndoneList;
import com.jalvetra.bank.constant.Constant;
import com.jalvetra.bank.view.BabushkaText;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * Every bound row shares the list, the context and both listeners. The click handlers read the
 * listener fields at tap time, not at bind time, so a listener set after binding still receives
 * taps.
 */
public class QFUndoneAdapter extends RecyclerView.Adapter<QFUndoneAdapter.QFUndoneViewHolder> {

    private List<QFUndoneList> mQFUndoneList;
    private Context mContext;
    private onItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public QFUndoneAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the reference is replaced, so rows change only after the caller notifies the adapter. A
     * null list makes getItemCount report zero.
     */
    public void setQFUndoneList(List<QFUndoneList> qfUndoneList) {
        this.mQFUndoneList = qfUndoneList;
    }

    /**
     * A null listener is allowed: each handler checks for it and then ignores the tap.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.clickListener = listener;
    }

    //长按监听
    public void setOnLongClickListener(OnItemLongClickListener longClickListener) {
        // Without a long-click listener the handler returns false and leaves the press unconsumed;
        // with one it returns true.
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public QFUndoneAdapter.QFUndoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qf_undone_layout, parent, false);

        return new QFUndoneViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull QFUndoneAdapter.QFUndoneViewHolder holder, final int position) {

        // position is final because the click handlers below capture it. They report the position
        // this row had when it was bound.
        QFUndoneList undoneList = mQFUndoneList.get(position);


        //机具的地址--新CDM-密码挂-07000.07（售转存）
        String atmInsSide = undoneList.getAtmInsSide();
        String atmTypeName = undoneList.getAtmTypeName();
        String atmModelCode = undoneList.getAtmModelCode();

        holder.mContent.setTag(position);

        if (TextUtils.isEmpty(atmInsSide) && TextUtils.isEmpty(atmTypeName) && TextUtils.isEmpty(atmModelCode)) {
            //隐藏
            holder.mContent.setVisibility(View.GONE);
        }else {
            holder.mContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder builderNew = new SpannableStringBuilder();
            builderNew.append(atmInsSide == null ? "" : atmInsSide).append("的").append(atmTypeName == null ? "" : atmTypeName)
                    .append("  ")
                    .append("(").append(atmModelCode == null ? "" : atmModelCode).append(")");
            holder.mContent.setText(builderNew.toString());
        }

        String atmCode = undoneList.getAtmCode();
        String batchNum = undoneList.getBatchNum();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null batch number leaves the batch label empty instead of appending null. atmCode is
        // appended as it is in both branches.
        if (batchNum != null) {
            builder.append("机具编号：")
                    .append(atmCode)
                    .append(" | ")
                    .append("批次号：")
                    .append(batchNum);
        }else {
            builder.append("机具编号：").append(atmCode).append(" | ").append("批次号：");
        }

        holder.mMachineCodeTv.reset();
        holder.mMachineCodeTv.setText(builder.toString());

        long createTime = undoneList.getCreateTime();
        // The milliseconds from getCreateTime are printed with the pattern in
        // Constant.DEFAULT_FORMAT_DD.
        holder.mTime.setText(TimeUtils.millis2String(createTime, Constant.DEFAULT_FORMAT_DD));

        // These three strings only decide whether the red pass below runs; the helpers read the
        // record again themselves. Each helper parses amounts with Double.valueOf and prints them
        // through "#.##" with HALF_DOWN, so 3.125 gives 3.12, 2.10 gives 2.1 and 5.0 gives 5.
        String clearMoney = undoneList.getClearMoney();
        String billUsr1Money = undoneList.getBillUsr1Money();
        String billUsr2Money = undoneList.getBillUsr2Money();

        //格式化数值
        DecimalFormat format = new DecimalFormat("#.##");
        //设置舍入模式
        format.setRoundingMode(RoundingMode.HALF_DOWN);

        //标题部分默认浅灰色，数值默认常规颜色
        setQFMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_light_grey_font), mContext.getResources().getColor(R.color.color_common), format);

        //账务人员金额设置
        setOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_red), format);

        // This first pass draws the clear amount in the common colour and both officer amounts in
        // red.
        setSecondOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_red), format);

        //清分金额与两个账务金额都存在时，数值以红色显示
        if (!TextUtils.isEmpty(clearMoney) && !TextUtils.isEmpty(billUsr1Money) && !TextUtils.isEmpty(billUsr2Money)) {
            // Visibility is forced first, but the officer helpers still hide any line whose name
            // or amount is empty.
            holder.mOfficerMoney.setVisibility(View.VISIBLE);
            holder.mSecondOfficerMoney.setVisibility(View.VISIBLE);

            //清分金额
            setQFMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_light_grey_font), mContext.getResources().getColor(R.color.color_red), format);

            //账务金额
            setOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_red), format);

            //第二个账务金额
            setSecondOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_red), format);
        }

        //签字状态
        setSignStatus(holder, undoneList, undoneList.getSignStatus(), format);

        //机具存放点地址
        String atmAddress = undoneList.getAtmAddress();
        // An empty address clears the text so that a recycled row does not keep the previous
        // record's address.
        if (!TextUtils.isEmpty(atmAddress)) {
            holder.mAddressName.setText(atmAddress);
        }else {
            holder.mAddressName.setText("");
        }

        //查看完毕按钮的控制
        String auditButtonStatus = undoneList.getAuditButtonStatus();
        // auditButtonStatus must be non-null. show reveals the divider and the check button, and
        // hide removes both. Any other value keeps what the previous bind of this row set.
        if (auditButtonStatus.equals("show")) {
            holder.mViewLine.setVisibility(View.VISIBLE);
            holder.mCheckCompletion.setVisibility(View.VISIBLE);
        }else if (auditButtonStatus.equals("hide")) {
            holder.mViewLine.setVisibility(View.GONE);
            holder.mCheckCompletion.setVisibility(View.GONE);
        }

        //编辑按钮控制
        String editButtonStatus = undoneList.getEditButtonStatus();
        // editButtonStatus must be non-null, and only show makes the button visible. Every other
        // value makes it INVISIBLE, which unlike GONE keeps its space in the layout.
        if (editButtonStatus.equals("show")) {
            //显示
            holder.mQFEditBtn.setVisibility(View.VISIBLE);
        }else if (editButtonStatus.equals("hide")) {
            //隐藏
            holder.mQFEditBtn.setVisibility(View.INVISIBLE);
        }else {
            //invisible
            holder.mQFEditBtn.setVisibility(View.INVISIBLE);
        }

        //编辑按钮点击
        holder.mQFEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemBtnClick(position, holder);
                }
            }
        });

        //查看地址
        holder.mAddressIv.setOnClickListener(new View.OnClickListener() {
            // The icon and the address text below both report onAddressClick with the same
            // position.
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAddressClick(position);
                }
            }
        });

        //查看地址
        holder.mAddressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAddressClick(position);
                }
            }
        });

        //item长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it on the row.
                if (longClickListener != null) {
                    longClickListener.onItemLongListener(position);
                    return true;
                }
                return false;
            }
        });

        //查看完毕
        holder.mCheckCompletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCheckCompletionClick(position);
                }
            }
        });

    }

    /**
     * Draws the clear-amount line as two pieces: the label with the user name in labelColor, then
     * the formatted amount in valueColor. For name "L" and amount "3.125" this gives "清分金额 (L): "
     * followed by "3.12 元". An empty clearMoney hides the line instead.
     */
    private void setQFMoneyData(@NonNull QFUndoneAdapter.QFUndoneViewHolder holder, QFUndoneList undoneList, int labelColor, int valueColor, DecimalFormat format) {
        String clearMoney = undoneList.getClearMoney();
        String clearUsrName = undoneList.getClearUsrName();

        if (!TextUtils.isEmpty(clearMoney)) {

            holder.mQFMoneyTv.setVisibility(View.VISIBLE);
            holder.mQFMoneyTv.reset();
            holder.mQFMoneyTv.addPiece(new BabushkaText.Piece.Builder("清分金额 (" + clearUsrName + "): ").textColor(labelColor).build());
            holder.mQFMoneyTv.addPiece(new BabushkaText.Piece.Builder(format.format(Double.valueOf(clearMoney)) + " 元").textColor(valueColor).build());
            holder.mQFMoneyTv.display();
        } else {
            holder.mQFMoneyTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置签字状态，点击签字以后账务金额也需要重新定义颜色
     */
    public void setSignStatus(@NonNull QFUndoneAdapter.QFUndoneViewHolder holder, QFUndoneList undoneList, String signStatus, DecimalFormat format) {

        // An empty or null status changes nothing. "0" and unknown values only hide the icon, so
        // the amount colours from onBindViewHolder stay. "1" and "2" redraw all the amounts.
        if (!TextUtils.isEmpty(signStatus)) {

            //通过不同的签字值，显示不同的状态
            if (signStatus.equals("0")) {

                //不显示小图标
                holder.mStatusIv.setVisibility(View.GONE);

            } else if (signStatus.equals("1")) {

                // Signed records put the clear amount back in the common colour, overriding any
                // red pass made in onBindViewHolder.
                holder.mStatusIv.setVisibility(View.VISIBLE);
                holder.mStatusIv.setBackgroundResource(R.mipmap.ic_qf_done);
                setQFMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_light_grey_font), mContext.getResources().getColor(R.color.color_common), format);

                String billUsr1Money = undoneList.getBillUsr1Money();
                String billUsr2Money = undoneList.getBillUsr2Money();

                // When both officer amounts exist and match as strings, one unnamed line shows the
                // shared amount and the second line is hidden. The check compares text, so "10"
                // and "10.0" count as different.
                if (!TextUtils.isEmpty(billUsr1Money) && !TextUtils.isEmpty(billUsr2Money)) {
                    //如果两个值相等，就只显示一个
                    if (billUsr1Money.equals(billUsr2Money)) {

                        holder.mOfficerMoney.setVisibility(View.VISIBLE);
                        holder.mSecondOfficerMoney.setVisibility(View.GONE);

                        //账务金额
                        if ("hide".equals(undoneList.getBillMoneyStatus())) {
                            // The masked text replaces the two pieces when the record's bill money
                            // status is hide.
                            holder.mOfficerMoney.setText("账务金额：" + "*****");
                        } else {
                            holder.mOfficerMoney.reset();
                            holder.mOfficerMoney.addPiece(new BabushkaText.Piece.Builder("账务金额 : ").textColor(mContext.getResources().getColor(R.color.color_light_grey_font)).build());
                            holder.mOfficerMoney.addPiece(new BabushkaText.Piece.Builder(format.format(Double.valueOf(billUsr1Money)) + " 元").textColor(mContext.getResources().getColor(R.color.color_common)).build());
                            holder.mOfficerMoney.display();
                        }

                    } else {

                        //两个账务人员都予以显示
                        setOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_common), format);
                        // When the amounts differ, both named lines are redrawn in the common
                        // colour.
                        setSecondOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_common), format);
                    }

                } else {
                    //存在只显示一个账务人员金额的情况
                    setOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_common), format);
                    // With one amount or none, each helper shows its own line only if both its
                    // name and amount exist, and hides it otherwise.
                    setSecondOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_common), format);
                }


            } else if (signStatus.equals("2")) {

                //核对异常
                holder.mStatusIv.setVisibility(View.VISIBLE);
                // A failed check switches the icon to ic_qf_fault and redraws all three amounts
                // with red values.
                holder.mStatusIv.setBackgroundResource(R.mipmap.ic_qf_fault);

                setQFMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_light_grey_font), mContext.getResources().getColor(R.color.color_red), format);

                //账务金额部分需要判断两个账务人员的姓名以及金额来确认是否予以显示
                //账务金额
                setOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_red), format);
                setSecondOfficerMoneyData(holder, undoneList, mContext.getResources().getColor(R.color.color_red), format);


            } else {
                //不显示小图标
                holder.mStatusIv.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Draws the first officer line from billUsr1Name and billUsr1Money. Only the amount piece
     * takes textColor; the label stays light grey. The line is hidden unless both name and amount
     * are non-empty, and billMoneyStatus must then be non-null. show draws the amount, hide masks
     * it, and any other value leaves the line visible with its earlier text.
     */
    public void setOfficerMoneyData(@NonNull QFUndoneAdapter.QFUndoneViewHolder holder, QFUndoneList undoneList, int textColor, DecimalFormat format) {

        String billUsr1Money = undoneList.getBillUsr1Money();
        String billMoneyStatus = undoneList.getBillMoneyStatus();
        String billUsr1Name = undoneList.getBillUsr1Name();

        if (!TextUtils.isEmpty(billUsr1Money) && !TextUtils.isEmpty(billUsr1Name)) {
            holder.mOfficerMoney.setVisibility(View.VISIBLE);

            //只有账务金额的状态为show的情况下，才会显示金额
            if (billMoneyStatus.equals("show")) {

                //账务金额
                holder.mOfficerMoney.reset();
                // Name "W" and amount "7.5" give a grey "账务金额 (W): " followed by "7.5 元" in
                // textColor.
                holder.mOfficerMoney.addPiece(new BabushkaText.Piece.Builder("账务金额 (" + billUsr1Name + "): ").textColor(mContext.getResources().getColor(R.color.color_light_grey_font)).build());
                holder.mOfficerMoney.addPiece(new BabushkaText.Piece.Builder(format.format(Double.valueOf(billUsr1Money)) + " 元").textColor(textColor).build());
                holder.mOfficerMoney.display();

            } else if (billMoneyStatus.equals("hide")) {
                //显示隐藏状态
                holder.mOfficerMoney.setText("账务金额：" + "*****");
            }

        } else {
            //GONE
            holder.mOfficerMoney.setVisibility(View.GONE);
        }

    }

    /**
     * Applies the same rules as setOfficerMoneyData, using billUsr2Name and billUsr2Money for the
     * second officer line.
     */
    public void setSecondOfficerMoneyData(@NonNull QFUndoneAdapter.QFUndoneViewHolder holder, QFUndoneList undoneList, int textColor, DecimalFormat format) {

        String billUsr2Money = undoneList.getBillUsr2Money();
        String billMoneyStatus = undoneList.getBillMoneyStatus();
        String billUsr2Name = undoneList.getBillUsr2Name();

        if (!TextUtils.isEmpty(billUsr2Money) && !TextUtils.isEmpty(billUsr2Name)) {

            holder.mSecondOfficerMoney.setVisibility(View.VISIBLE);

            //只有账务金额的状态为show的情况下，才会显示金额
            if (billMoneyStatus.equals("show")) {

                //账务金额
                holder.mSecondOfficerMoney.reset();
                holder.mSecondOfficerMoney.addPiece(new BabushkaText.Piece.Builder("账务金额 (" + billUsr2Name + "): ").textColor(mContext.getResources().getColor(R.color.color_light_grey_font)).build());
                holder.mSecondOfficerMoney.addPiece(new BabushkaText.Piece.Builder(format.format(Double.valueOf(billUsr2Money)) + " 元").textColor(textColor).build());
                holder.mSecondOfficerMoney.display();

            } else if (billMoneyStatus.equals("hide")) {
                //显示隐藏状态
                holder.mSecondOfficerMoney.setText("账务金额：" + "*****");
            }

        } else {
            //GONE
            holder.mSecondOfficerMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is zero while no list is set, so onBindViewHolder never reads a null list.
        return mQFUndoneList == null ? 0 : mQFUndoneList.size();
    }


    /**
     * Looks up the row's twelve widgets once per inflated view. The five fields without private
     * can be reached from other classes in the package, for example through the holder passed to
     * onItemBtnClick.
     */
    public class QFUndoneViewHolder extends RecyclerView.ViewHolder {

        private ImageView mStatusIv;//核对状态小图标
        private TextView mTime;//时间
        private TextView mContent;//内容
        private CBAlignTextView mMachineCodeTv;//机具编号 批次号
        BabushkaText mQFMoneyTv;//清分人员 清分金额
        private TextView mAddressName;//机具存放点的地址名
        ImageView mQFEditBtn;//清分编辑
        private ImageView mAddressIv;//查看地址
        BabushkaText mOfficerMoney;//账务人员一
        private View mViewLine;//数值下分割线
        Button mCheckCompletion;//查看完毕
        BabushkaText mSecondOfficerMoney;//账务人员二

        public QFUndoneViewHolder(@NonNull View itemView) {
            super(itemView);

            mStatusIv = itemView.findViewById(R.id.item_qf_undone_status_iv);
            mTime = itemView.findViewById(R.id.item_qf_undone_time_tv);
            mContent = itemView.findViewById(R.id.item_qf_undone_content);
            mMachineCodeTv = itemView.findViewById(R.id.item_qf_undone_machine_code_tv);
            mQFMoneyTv = itemView.findViewById(R.id.item_qf_money_tv);
            mAddressName = itemView.findViewById(R.id.item_qf_undone_address_tv);
            mAddressIv = itemView.findViewById(R.id.item_qf_undone_address_iv);
            mQFEditBtn = itemView.findViewById(R.id.item_qf_undone_btn);
            mOfficerMoney = itemView.findViewById(R.id.item_qf_officer_money_tv);
            mCheckCompletion = itemView.findViewById(R.id.item_qf_undone_check_completion_btn);
            mViewLine = itemView.findViewById(R.id.item_qf_undone_view_line);
            mSecondOfficerMoney = itemView.findViewById(R.id.item_qf_money_second_tv);
        }
    }

    /**
     * Callbacks for the edit button, the address icon or text, and the check button. Each receives
     * the position the row had when it was bound.
     */
    public interface onItemClickListener {

        //编辑结果修改
        void onItemBtnClick(int position, QFUndoneAdapter.QFUndoneViewHolder viewHolder);

        //查看地址
        void onAddressClick(int position);

        //查看完毕
        void onCheckCompletionClick(int position);

    }

    /**
     * Callback for a long press anywhere on the row, receiving the bound position.
     */
    public interface OnItemLongClickListener {

        //item长按事件
        void onItemLongListener(int position);
    }
}
