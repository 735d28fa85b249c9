package com.jalvetra.bank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.ContactListBean;

import java.util.List;
import java.util.Map;

/**
 * 网点人员列表；删除模式下每行可勾选，勾选的人员id记在 selectList
 */
public class NetworkPersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ContactListBean.ContactData> contactList;
    private Map<Integer, Boolean> checkMap;
    private List<String> selectList;
    private boolean isCheck;
    private onItemClickListener itemClickListener;
    private onCheckChangeClickListener checkChangeClickListener;

    public NetworkPersonalAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCheckChangeClickListener(onCheckChangeClickListener listener) {
        this.checkChangeClickListener = listener;
    }

    public void setContactList(List<ContactListBean.ContactData> contactList) {
        this.contactList = contactList;
    }

    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_network_personal_layout, parent, false);
        return new NetworkPersonalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NetworkPersonalViewHolder holder = (NetworkPersonalViewHolder) viewHolder;
        final ContactListBean.ContactData contactData = contactList.get(position);
        final int index = position;
        holder.mName.setText(contactData.getAbutmentUserName());
        holder.mPhone.setText(contactData.getAbutmentUserPhone());
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        holder.mCheckBox.setChecked(checkMap != null && Boolean.TRUE.equals(checkMap.get(index)));
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkMap.put(index, isChecked);
            String id = String.valueOf(contactData.getAbutmentUserId());
            if (isChecked) {
                selectList.add(id);
            } else {
                selectList.remove(id);
            }
            if (checkChangeClickListener != null) {
                checkChangeClickListener.onCheckChangeListener(selectList);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onClickListener(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList == null ? 0 : contactList.size();
    }

    class NetworkPersonalViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mPhone;
        private CheckBox mCheckBox;

        NetworkPersonalViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_network_personal_name);
            mPhone = itemView.findViewById(R.id.item_network_personal_phone);
            mCheckBox = itemView.findViewById(R.id.item_network_personal_check);
        }
    }

    public interface onItemClickListener {
        void onClickListener(int position);
    }

    public interface onCheckChangeClickListener {
        void onCheckChangeListener(List<String> list);
    }
}
