package com.jalvetra.bank.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.NetworkPersonalNewBean;
import com.jalvetra.bank.bean.NetworkPersonalNewList;

import java.util.List;

/**
 * 网点人员 / 通讯录：按网点分组的人员列表
 * 组头为网点名称，子项为人员姓名和电话；通讯录模式下子项显示拨打电话
 */
public class NetWorkPersonalNewAdapter extends GroupedRecyclerViewAdapter {

    private List<NetworkPersonalNewBean.NetworkPersonalNewData> networkPersonalList;
    private boolean isNetworkPersonal;

    public NetWorkPersonalNewAdapter(Context context) {
        super(context);
    }

    public void setIsNetworkPersonal(boolean isNetworkPersonal) {
        this.isNetworkPersonal = isNetworkPersonal;
    }

    public void setNetworkPersonalList(List<NetworkPersonalNewBean.NetworkPersonalNewData> networkPersonalList) {
        this.networkPersonalList = networkPersonalList;
    }

    @Override
    public int getGroupCount() {
        return networkPersonalList == null ? 0 : networkPersonalList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NetworkPersonalNewList> list = networkPersonalList.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_network_personal_header_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_network_personal_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.item_network_personal_header_name, networkPersonalList.get(groupPosition).getInsSideName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        NetworkPersonalNewList personal = networkPersonalList.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.item_network_personal_child_name, personal.getName());
        holder.setText(R.id.item_network_personal_child_phone, personal.getPhone());
        //通讯录点击人员直接拨打电话
        holder.get(R.id.item_network_personal_child_call).setVisibility(isNetworkPersonal ? View.GONE : View.VISIBLE);
    }
}
