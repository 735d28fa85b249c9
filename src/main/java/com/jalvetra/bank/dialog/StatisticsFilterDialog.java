/*
 * Shows a filter dialog anchored to the window's top-end corner that lists maintainer-statistics
 * entries and reports the user's choice through callbacks. The caller sets the filter type, the
 * item list and the listeners before the view is built, and initView reads all of them. Types 1 to
 * 4 are single-choice: tapping a row passes its position to the item listener and closes the
 * dialog. Type 5 is multi-select: per-row check state lives in a position-keyed map, and the
 * chosen type strings collect in a shared list that the confirm button hands to its listener. An
 * "all" header clears the selection in every mode.
 */
package com.jalvetra.bank.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.StatisticsMaintainerInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class StatisticsFilterDialog extends BaseDialogFragment {

    private TextView mAllMaintainer;
    /**
     * Maps each list position to whether its row is ticked. It is used only in mode 5, where
     * initView seeds every position with false before the adapter is attached.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Holds the getType() values of the rows ticked in mode 5, in click order. The adapter hands
     * out this same list object on confirm.
     */
    private List<String> mRepeatRepairIds = new ArrayList<>();

    private List<StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData> popItemData;
    private PopAdapter mAdapter;
    private int filterType;
    private OnItemSelectClickListener listener;
    private OnAllMaintainerClickListener allMaintainerClickListener;
    private OnConfirmClickListener confirmClickListener;

    private Context mContext;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener listener) {
        this.listener = listener;
    }

    public void setOnAllMaintainerClickListener(OnAllMaintainerClickListener allMaintainerClickListener) {
        this.allMaintainerClickListener = allMaintainerClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public interface OnItemSelectClickListener {
        void onItemFilterListener(int itemPosition);
    }

    public interface OnAllMaintainerClickListener {
        void onAllMaintainerListener();
    }

    public interface OnConfirmClickListener {
        void onConfirmListener(List<String> repairIds);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWindow and mRootView come from BaseDialogFragment and are read here without null
        // checks.
        Window window = mWindow;
        window.setGravity(Gravity.TOP | Gravity.END);
        window.setWindowAnimations(R.style.filter_anim_style);
        mRootView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.view_statistics_filter_layout;
    }

    @Override
    protected void initView() {
        // The context is cached because the adapter and setCheckView resolve colours through it
        // after this method returns.
        mContext = getContext();

        mRootView.findViewById(R.id.view_menu_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRepeatRepairIds = new ArrayList<>();

        TextView filterTipView = mRootView.findViewById(R.id.view_filter_pop_tv);
        // Types 1, 3 and 5 share one prompt, and types 2 and 4 share another. Any other value
        // leaves the layout's default text.
        switch (filterType) {
            case 1:
                filterTipView.setText("您要看什么机具？");
                break;
            case 2:
                filterTipView.setText("您要看什么维护商？");
                break;
            case 3:
                filterTipView.setText("您要看什么机具？");
                break;
            case 4:
                filterTipView.setText("您要看什么维护商？");
                break;
            case 5:
                filterTipView.setText("您要看什么机具？");
                break;
        }

        Button button = mRootView.findViewById(R.id.view_confirm_btn);
        mAllMaintainer = mRootView.findViewById(R.id.view_filter_pop_all_tv);
        mAllMaintainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allMaintainerClickListener != null) {
                    allMaintainerClickListener.onAllMaintainerListener();
                }

                // Choosing "all" clears the check flag on every item and highlights the header. In
                // mode 5 it also resets every position in the check map to false and clears the
                // selected ids before closing.
                mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_common));
                // This clears the isCheck flag on the caller's own bean objects, since
                // setPopItemData keeps the list reference. Single-choice rows read that flag in
                // getView, so they all render grey afterwards.
                for (int i = 0; i < popItemData.size(); i++) {
                    popItemData.get(i).setCheck(false);
                }

                // Only mode 5 keeps isCheckMap and mRepeatRepairIds, so only it needs them reset.
                // Resetting every key, not removing keys, keeps getView's map lookups non-null.
                if (filterType == 5) {
                    for (int i = 0; i < popItemData.size(); i++) {
                        isCheckMap.put(i, false);
                    }
                    mRepeatRepairIds.clear();

                    Logger.d("全部选中了的数据为 ： " + mRepeatRepairIds.toString());
                    mAdapter.setIsMoreCheck(isCheckMap);
                    mAdapter.notifyDataSetChanged();
                }
                dismiss();
            }
        });

        ListView listView = mRootView.findViewById(R.id.view_filter_pop_list_view);
        mAdapter = new PopAdapter();
        mAdapter.setItemData(popItemData);

        // Type 5 is the multi-select mode with a confirm button
        if (filterType == 5) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the dialog's own mRepeatRepairIds, not a copy. An empty selection
                    // shows a toast and keeps the dialog open instead of calling the listener.
                    List<String> selectRepeatRepairList = mAdapter.getSelectRepeatRepairList();
                    if (selectRepeatRepairList != null && selectRepeatRepairList.size() > 0) {
                        if (confirmClickListener != null) {
                            confirmClickListener.onConfirmListener(selectRepeatRepairList);
                        }
                        dismiss();
                    }else {
                        ToastUtils.showShort("请选择要筛选的内容");
                    }
                }
            });
            // This seeds one false entry per item, e.g. keys 0, 1, 2 for three items. getView
            // unboxes isMoreCheck.get(position), so every position must already have a key. It
            // also requires popItemData to be set before initView.
            for (int i = 0; i < popItemData.size(); i++) {
                isCheckMap.put(i, false);
            }

            mAdapter.setIsMoreCheck(isCheckMap);
        } else {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the position is reported. Which rows appear checked depends on the
                    // isCheck flags in the item beans, and the adapter redraws from those flags
                    // before the dialog closes.
                    if (listener != null) {
                        listener.onItemFilterListener(position);
                    }
                    mAdapter.notifyDataSetChanged();

                    // Picking a single row greys the "all" header, which is highlighted only when
                    // nothing specific is chosen.
                    mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    dismiss();
                }
            });
        }
        listView.setAdapter(mAdapter);
    }

    public void setPopItemData(List<StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData> popItemData) {
        this.popItemData = popItemData;
    }

    /**
     * Renders the shared item list. For each row it shows either the type name or the tenant
     * display name, chosen by filterType. Mode 5 also shows a checkbox whose state comes from
     * isMoreCheck.
     */
    private class PopAdapter extends BaseAdapter {

        private List<StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData> itemData;
        private Map<Integer, Boolean> isMoreCheck;

        @Override
        public int getCount() {
            // A null list gives an empty ListView instead of an exception.
            return itemData == null ? 0 : itemData.size();
        }

        @Override
        public Object getItem(int position) {
            return itemData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position doubles as the id.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // This uses the view-holder pattern: a new row is inflated only when no recycled view
            // is offered. The looked-up children are kept in the tag so later binds skip
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_view, null);
                holder = new ItemViewHolder();
                holder.mItemName = convertView.findViewById(R.id.item_pop_view_title);
                holder.mCheckView = convertView.findViewById(R.id.item_pop_view_check);
                holder.mLayout = convertView.findViewById(R.id.item_pop_view_layout);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            final StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData popData = itemData.get(position);
            boolean check = popData.isCheck();

            // The click listeners below capture the holder, so it is copied into an effectively
            // final local.
            final ItemViewHolder finalHolder = holder;
            switch (filterType) {
                case 1:
                case 3:

                    String typeName = popData.getTypeName();
                    // An empty name leaves whatever text a recycled row already showed.
                    if (!TextUtils.isEmpty(typeName)) {
                        holder.mItemName.setText(typeName);
                    }

                    if (check) {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
                    } else {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    }
                    holder.mCheckView.setVisibility(View.GONE);
                    break;
                case 2:
                case 4:
                    String tenantDisName = popData.getTenantDisName();
                    if (!TextUtils.isEmpty(tenantDisName)) {
                        holder.mItemName.setText(tenantDisName);
                    }

                    if (check) {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
                    } else {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    }
                    holder.mCheckView.setVisibility(View.GONE);
                    break;
                case 5:
                    typeName = popData.getTypeName();
                    if (!TextUtils.isEmpty(typeName)) {
                        holder.mItemName.setText(typeName);
                    }

                    holder.mCheckView.setVisibility(View.VISIBLE);
                    // The checkbox and text colour are driven only by the map, not by the bean's
                    // isCheck flag as in the other modes.
                    holder.mCheckView.setChecked(isMoreCheck.get(position));

                    if (!isMoreCheck.get(position)) {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    } else {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
                    }

                    // The checkbox and the whole row share one toggle, so tapping either flips the
                    // same map entry. The listeners are rebound on every bind, so a recycled row
                    // acts on its current position.
                    holder.mCheckView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SuppressLint("ResourceType")
                        public void onClick(View v) {
                            setCheckView(isMoreCheck, finalHolder, position, popData);
                        }
                    });

                    holder.mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setCheckView(isMoreCheck, finalHolder, position, popData);
                        }
                    });
                    break;
            }

            return convertView;
        }

        class ItemViewHolder {
            TextView mItemName;
            CheckBox mCheckView;
            LinearLayout mLayout;
        }

        public void setItemData(List<StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData> itemData) {
            this.itemData = itemData;
        }

        public void setIsMoreCheck(Map<Integer, Boolean> isMoreCheck) {
            this.isMoreCheck = isMoreCheck;
        }

        /**
         * Returns the live selection list that setCheckView and the "all" header modify.
         */
        public List<String> getSelectRepeatRepairList() {
            return mRepeatRepairIds;
        }
    }

    /**
     * Toggles one row in mode 5. The map entry, the checkbox, the row colour and the id list
     * change together, so they stay consistent. Example: an unticked row at position 2 becomes
     * true in the map, its type is appended to mRepeatRepairIds, and its text turns highlighted. A
     * second tap reverses each step.
     */
    private void setCheckView(Map<Integer, Boolean> map, PopAdapter.ItemViewHolder holder, int position, StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData popData) {
        if (map.get(position)) {
            holder.mCheckView.setChecked(false);
            map.put(position, false);
            // remove(Object) drops only the first matching string. It is found by equals, not by
            // position.
            mRepeatRepairIds.remove(popData.getType());

            Logger.d("删除以后的机具数据为  ： " + mRepeatRepairIds.toString());
            holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
        } else {
            holder.mCheckView.setChecked(true);
            map.put(position, true);
            mRepeatRepairIds.add(popData.getType());
            Logger.d("添加机具了的数据为  ： " + mRepeatRepairIds.toString());

            holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
        }

        // The "all" header is highlighted exactly when the selection list is empty. After the last
        // untick it returns to the highlighted colour.
        if (mRepeatRepairIds != null && mRepeatRepairIds.size() > 0) {
            mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
        } else {
            mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_common));
        }
    }
}
