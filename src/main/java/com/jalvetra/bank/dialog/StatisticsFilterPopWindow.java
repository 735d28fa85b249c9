/*
 * Builds a full-screen drop-down filter list over StatisticsMaintainerInfoData items. It is
 * single-select for any filter type but 5, and multi-select with a confirm button for type 5. The
 * caller sets the filter type and the item list, then calls setOnItemSelectClickListener, which
 * builds the view from those values, and later calls showTypePopupWindow. In single-select mode a
 * row click reports its position and closes the popup. In multi-select mode row and checkbox
 * clicks toggle a position-to-boolean map and a list of selected type ids, which confirm hands to
 * its listener, while an "all" entry resets every selection.
 */
package com.jalvetra.bank.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.StatisticsMaintainerInfoBean.StatisticsMaintainerInfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFilterPopWindow extends PopupWindow {

    private Context mContext;
    private OnItemSelectClickListener listener;
    private OnAllMaintainerClickListener allMaintainerClickListener;
    private List<StatisticsMaintainerInfoData> popItemData;
    /**
     * Picks both the prompt text and which item field each row shows; the value 5 alone switches
     * to multi-select.
     */
    private int filterType;
    private TextView mAllMaintainer;
    /**
     * Multi-select state keyed by list position, filled with false for each item when the view is
     * built; setCheckView and getView unbox its values, so it needs an entry for every row shown.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Type ids of the rows ticked in multi-select mode, in click order.
     */
    private List<String> mRepeatRepairIds = new ArrayList<>();
    private PopAdapter mAdapter;
    private OnConfirmClickListener confirmClickListener;

    public StatisticsFilterPopWindow(Context context) {
        mContext = context;
    }

    public void setFilterType(int type) {
        filterType = type;
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener listener) {
        this.listener = listener;
        // Builds the view here, so setFilterType and setPopItemData must already have been called;
        // a second call builds a new content view.
        initView();
    }

    public void setOnAllMaintainerClickListener(OnAllMaintainerClickListener allMaintainerClickListener) {
        this.allMaintainerClickListener = allMaintainerClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_statistics_filter_layout, null);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets the outside-touch and back-key settings above dismiss the
        // popup on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
        // Tapping the background area behind the list closes the popup.
        view.findViewById(R.id.view_menu_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each build starts with an empty selection list.
        mRepeatRepairIds = new ArrayList<>();
        TextView filterTextView = view.findViewById(R.id.view_filter_pop_tv);
        // Types 1, 3 and 5 share one prompt and types 2 and 4 share the other; any other value
        // keeps the layout's own text.
        switch (filterType) {
            case 1:
                filterTextView.setText("您要看什么机具？");
                break;
            case 2:
                filterTextView.setText("您要看什么维护商？");
                break;
            case 3:
                filterTextView.setText("您要看什么机具？");
                break;
            case 4:
                filterTextView.setText("您要看什么维护商？");
                break;
            case 5:
                filterTextView.setText("您要看什么机具？");
                break;
        }
        Button button = view.findViewById(R.id.view_confirm_btn);
        mAllMaintainer = view.findViewById(R.id.view_filter_pop_all_tv);
        mAllMaintainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allMaintainerClickListener != null) {
                    allMaintainerClickListener.onAllMaintainerListener();
                }
                // The "all" entry highlights itself and clears every item's isCheck flag, so
                // single-select rows drawn later show no highlight.
                mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_common));
                for (int i = 0; i < popItemData.size(); i++) {
                    popItemData.get(i).setCheck(false);
                }
                // In multi-select mode the position map and the selected ids are cleared too.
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
        ListView listView = view.findViewById(R.id.view_filter_pop_list_view);
        mAdapter = new PopAdapter();
        mAdapter.setItemData(popItemData);
        // Only type 5 shows the confirm button; its row clicks are handled by listeners bound in
        // getView instead of by the ListView.
        if (filterType == 5) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> list = mAdapter.getSelectRepeatRepairList();
                    // An empty selection keeps the popup open and shows a toast instead of calling
                    // the listener.
                    if (list != null && list.size() > 0) {
                        if (null != confirmClickListener) {
                            confirmClickListener.onConfirmListener(list);
                        }
                        dismiss();
                    } else {
                        ToastUtils.showShort("请选择要筛选的内容");
                    }
                }
            });
            // Adds one false entry per current item; items added to the list after this get no map
            // entry.
            for (int i = 0; i < popItemData.size(); i++) {
                isCheckMap.put(i, false);
            }
            mAdapter.setIsMoreCheck(isCheckMap);
        } else {
            // Only the position is reported. This class never sets an item's isCheck flag, so
            // highlighting after the next show depends on what the listener changes.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onItemFilterListener(position);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Dims the "all" entry because a single item is now chosen.
                    mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    dismiss();
                }
            });
        }

        listView.setAdapter(mAdapter);
        setAnimationStyle(R.style.filter_anim_style);
        setContentView(view);
    }

    public void setPopItemData(List<StatisticsMaintainerInfoData> popItemData) {
        this.popItemData = popItemData;
    }

    /**
     * Toggles one multi-select row: it flips the map entry, ticks or unticks the checkbox, adds or
     * removes the item's type id, then recolors the "all" entry. Removal uses List.remove(Object),
     * which drops only the first equal id, e.g. [A, B, A] minus A gives [B, A].
     */
    private void setCheckView(Map<Integer, Boolean> checkMap, PopAdapter.ItemViewHolder holder, int position, StatisticsMaintainerInfoData popData) {
        if (checkMap.get(position)) {
            holder.mCheckView.setChecked(false);
            checkMap.put(position, false);
            mRepeatRepairIds.remove(popData.getType());
            Logger.d("删除以后的机具数据为  ： " + mRepeatRepairIds.toString());
            holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
        } else {
            holder.mCheckView.setChecked(true);
            checkMap.put(position, true);
            mRepeatRepairIds.add(popData.getType());
            Logger.d("添加机具了的数据为  ： " + mRepeatRepairIds.toString());
            holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
        }
        // 本地上也要随着机具的数据联动全部选中的字体颜色的变化
        if (mRepeatRepairIds != null && mRepeatRepairIds.size() > 0) {
            mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
        } else {
            mAllMaintainer.setTextColor(mContext.getResources().getColor(R.color.color_common));
        }
    }

    /**
     * Anchors the popup below the given view, then redraws the rows so any isCheck changes made
     * since the last show appear; mAdapter stays null until the view has been built.
     */
    public void showTypePopupWindow(View view) {
        showAsDropDown(view);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

   /**
    * Draws each row from the shared item list; single-select rows are highlighted from each item's
    * isCheck flag, and type 5 rows from the position map.
    */
   private class PopAdapter extends BaseAdapter {
        private List<StatisticsMaintainerInfoData> itemData;
        private Map<Integer, Boolean> isMoreCheck;

        @Override
        public int getCount() {
            // A null list shows as an empty list.
            return itemData == null ? 0 : itemData.size();
        }

        @Override
        public Object getItem(int position) {
            return itemData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // Recycles rows through a holder kept in the view tag, so findViewById runs only when
            // a row is first inflated.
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
            final StatisticsMaintainerInfoData popData = itemData.get(position);
            boolean check = popData.isCheck();
            // Types 1 and 3 show the type name and types 2 and 4 the tenant display name, both
            // with the checkbox hidden; values other than 1 to 5 leave the row as inflated.
            switch (filterType) {
                case 1:
                case 3:
                    String typeName = popData.getTypeName();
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
                    String disName = popData.getTenantDisName();
                    if (!TextUtils.isEmpty(disName)) {
                        holder.mItemName.setText(disName);
                    }
                    if (check) {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
                    } else {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    }
                    holder.mCheckView.setVisibility(View.GONE);
                    break;
                case 5:
                    String name = popData.getTypeName();
                    if (!TextUtils.isEmpty(name)) {
                        holder.mItemName.setText(name);
                    }
                    holder.mCheckView.setVisibility(View.VISIBLE);
                    // The tick is reset from the map on every bind because a recycled row still
                    // carries the previous row's checkbox state.
                    holder.mCheckView.setChecked(isMoreCheck.get(position));
                    if (!isMoreCheck.get(position)) {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_light_grey_font));
                    } else {
                        holder.mItemName.setTextColor(mContext.getResources().getColor(R.color.color_common));
                    }

                    // Listeners are rebound on every bind so a recycled row acts on its current
                    // position and item, not the one it was first created for.
                    final ItemViewHolder finalHolder = holder;
                    holder.mCheckView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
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

        public void setItemData(List<StatisticsMaintainerInfoData> itemData) {
            this.itemData = itemData;
        }

        public void setIsMoreCheck(Map<Integer, Boolean> isMoreCheck) {
            this.isMoreCheck = isMoreCheck;
        }

        public List<String> getSelectRepeatRepairList() {
            // Returns the outer list itself, not a copy, so a later toggle or "all" click also
            // changes any list the confirm listener kept.
            return mRepeatRepairIds;
        }

        class ItemViewHolder {
            TextView mItemName;
            CheckBox mCheckView;
            LinearLayout mLayout;
        }
    }

    /**
     * Receives the clicked row's position in single-select mode.
     */
    public interface OnItemSelectClickListener {
        public void onItemFilterListener(int position);
    }

    /**
     * Called when the "all" entry is tapped, before the selections are cleared.
     */
    public interface OnAllMaintainerClickListener {
        public void onAllMaintainerListener();
    }

    /**
     * Receives the selected type ids in multi-select mode, and only when at least one is selected.
     */
    public interface OnConfirmClickListener {
        public void onConfirmListener(List<String> listId);
    }
}
