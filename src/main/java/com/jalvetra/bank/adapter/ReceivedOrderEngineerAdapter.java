/*
 * Binds a list of engineers who received an order into rows showing an avatar, a name and a
 * distance label. When a row is tapped, it hands that row's phone number to a registered listener.
 * The owner sets the list, the order type and the listener through the setters, and the
 * RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder. At bind time, an
 * image server prefix read from the "_preferences" store is joined to each relative icon path.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.ReceviedOrderEngineer;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReceivedOrderEngineerAdapter extends RecyclerView.Adapter<ReceivedOrderEngineerAdapter.OrderEngineerViewHolder>{

    private Context mContext;
    /**
     * Held by reference, not copied, so the owner's later edits to its list are what the rows show
     * once the RecyclerView rebinds them.
     */
    private List<ReceviedOrderEngineer> receivedEngineerList;
    /**
     * Read only by the switch in onBindViewHolder; 0 and 1 set the distance label's visibility,
     * and other values leave it as it was.
     */
    private int orderType;
    private OnEngineerCallPhoneClickListener callPhoneClickListener;

    public ReceivedOrderEngineerAdapter(Context context){
        this.mContext = context;
    }


    @NonNull
    @Override
    public OrderEngineerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding the view to it twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_received_order_engineer_layout,viewGroup,false);

        return new OrderEngineerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderEngineerViewHolder holder, int position) {

        final ReceviedOrderEngineer orderEngineer = receivedEngineerList.get(position);

        String receivedUserIcon = orderEngineer.getReceiveUserIcon();
        // Read on every bind; the icon path in the bean is relative and is appended directly to
        // this prefix with no separator added.
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        if(!TextUtils.isEmpty(receivedUserIcon)){
            ImageLoaderUtil.load(mContext,imgServer + receivedUserIcon,R.mipmap.img_engineer_default_avatar,holder.mHeadView);
        }else{
            // With no icon, only the background is set to the default avatar and no image request
            // is made.
            holder.mHeadView.setBackgroundResource(R.mipmap.img_engineer_default_avatar);
        }

        String receivedUserName = orderEngineer.getReceiveUserName();
        if(!TextUtils.isEmpty(receivedUserName)) {
            holder.mEngineerName.setText(receivedUserName);
        }

        switch (orderType){
            case 0:
                holder.mEngineerDis.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.mEngineerDis.setVisibility(View.GONE);
                break;
        }

        // Each branch here sets the label's visibility. A distance of 0 hides it. Below 1000 it
        // shows whole metres, so 850 gives "850m". From 1000 up it shows kilometres to one
        // decimal, so 1000 gives 10 after rounding and then "1.0km".
        int distance = orderEngineer.getDis();
        if (distance == 0){
            holder.mEngineerDis.setVisibility(View.GONE);
        }else if (distance < 1000){
            holder.mEngineerDis.setVisibility(View.VISIBLE);
            holder.mEngineerDis.setText(distance+"m");
            holder.mEngineerDis.setTextColor(mContext.getResources().getColor(R.color.light_yellow_color));
        } else {
            holder.mEngineerDis.setVisibility(View.VISIBLE);
            // Rounded to hundreds of metres, then divided by 10. For example, 12345 becomes 123,
            // then 12.3.
            double dis = Math.round(distance / 100.0);
            double dist = dis/10;
            holder.mEngineerDis.setTextColor(mContext.getResources().getColor(R.color.light_yellow_color));
            holder.mEngineerDis.setText(dist + "km");
        }

        // The click listener is replaced on every bind, so a recycled row reports the phone of the
        // item it currently shows. The phone may be null or empty and is passed on as it is.
        holder.mItemEngineerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = orderEngineer.getReceiveUserPhone();
                if(callPhoneClickListener != null){
                    callPhoneClickListener.onEngineerCallPhoneListener(phone);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero until setReceivedEngineerList has been given a non-null list.
        return receivedEngineerList == null ? 0 : receivedEngineerList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    public class OrderEngineerViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView mHeadView;
        private TextView mEngineerName,mEngineerDis;
        private ImageView mCallPhone;
        private LinearLayout mItemEngineerLayout;

        public OrderEngineerViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemEngineerLayout = itemView.findViewById(R.id.item_received_order_engineer_layout);
            mHeadView = itemView.findViewById(R.id.item_received_order_engineer_head_view);
            mEngineerName = itemView.findViewById(R.id.item_received_order_engineer_name);
            mEngineerDis = itemView.findViewById(R.id.item_received_order_engineer_distance);
            mCallPhone = itemView.findViewById(R.id.item_received_order_engineer_call_phone);

        }
    }

    public void setReceivedEngineerList(List<ReceviedOrderEngineer> receivedEngineerList){
        this.receivedEngineerList = receivedEngineerList;
    }

    public void setOrderType(int orderType){
        this.orderType = orderType;
    }

    /**
     * The field is read when a row is tapped, not at bind, so setting it after binding still takes
     * effect; while it is null, taps do nothing.
     */
    public void setCallPhoneClickListener(OnEngineerCallPhoneClickListener callPhoneClickListener){
        this.callPhoneClickListener = callPhoneClickListener;
    }

}
