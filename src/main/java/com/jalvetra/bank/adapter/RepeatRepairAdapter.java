/*
 * Shows one row per repair group, with an organisation name, a machine count and a repeat-repair
 * count highlighted inside fixed text. The owner supplies the list through setRepeatList. Beyond
 * that list, the adapter keeps only the context it uses to inflate rows and resolve colours.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.RepeatRepairTpmList;
import com.jalvetra.bank.util.SystemUtil;

import java.util.List;

public class RepeatRepairAdapter extends RecyclerView.Adapter<RepeatRepairAdapter.RepeatViewHolder> {

    private Context mContext;
    private List<RepeatRepairTpmList> repeatList;

    public RepeatRepairAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public RepeatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, unlike the sibling adapters, which pass viewGroup with
        // attachToRoot false; the row's root layout params are therefore not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repeat_repair_layout,null);
        return new RepeatViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RepeatViewHolder holder, int position) {

        final RepeatRepairTpmList repeatRepairTpmList = repeatList.get(position);
        int atmCount = repeatRepairTpmList.getAtmCounts();
        // Appending an empty string turns the int into text; passing the int alone would select
        // the setText overload that takes a string resource id.
        holder.mItemCount.setText(atmCount + "");

        String orgName = repeatRepairTpmList.getTpm_org_name();
        // The name is written, with a trailing " : " separator, only when it is non-empty.
        if(!TextUtils.isEmpty(orgName)){
            holder.mItemName.setText(orgName + " : ");
        }

        // The count is passed as an int and placed by SystemUtil between the two fixed strings.
        int repeatCounts = repeatRepairTpmList.getRepeatCounts();

        // Builds the repeat text around repeatCounts, coloured with color_common, between the fixed
        // prefix and suffix.
        SystemUtil.setSpannableStringBuilderOrder(holder.mRepeatCount,
                " 台，重复维修",
                "次",repeatCounts,
                mContext.getResources().getColor(R.color.color_common));
    }

    @Override
    public int getItemCount() {
        // Zero until setRepeatList receives a non-null list.
        return repeatList == null ? 0 : repeatList.size();
    }

    public class RepeatViewHolder extends RecyclerView.ViewHolder{

        private TextView mItemName,mItemCount,mRepeatCount;

        public RepeatViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemName = itemView.findViewById(R.id.item_repeat_repair_name);
            mItemCount = itemView.findViewById(R.id.item_repeat_repair_count);
            mRepeatCount = itemView.findViewById(R.id.item_repeat_repair_repeat_count);

        }
    }

    public void setRepeatList(List<RepeatRepairTpmList> repeatList){
        this.repeatList = repeatList;
    }
}
