/*
 * Shows a drop-down popup menu of PopMenuItemData names under an anchor view and reports the
 * position of the tapped row. The content view and adapter are built only when
 * setOnItemSelectListener is called, so the menu list must be set first, then the listener, then
 * showTypePopupWindow. A tap calls the listener with the position and then dismisses the popup.
 */
package com.jalvetra.bank.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.PopMenuItemData;
import com.jalvetra.bank.util.DisplayUtil;

import java.util.List;

public class CustomPopMenuWindow extends PopupWindow {

    private Context mContext;
    /**
     * Handed to the adapter by reference in initView. A list set afterwards is not seen by the
     * existing adapter, but changes to the same list appear on the next show.
     */
    private List<PopMenuItemData> mMenuList;
    private PopMenuAdapter mMenuAdapter;
    private OnItemSelectListener onItemSelectListener;

    public CustomPopMenuWindow(Context mContext) {
        this.mContext = mContext;
    }

    public void setMenuList(List<PopMenuItemData> mMenuList) {
        this.mMenuList = mMenuList;
    }
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        // Building the view here means each call inflates a new content view and adapter; without
        // this call the popup has no content.
        initView();
    }

    protected void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_menu_popup_window, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup, or Back, close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is needed for outside touches to dismiss the popup; it is fully
        // transparent.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CustomRoundCornerListView listView = view.findViewById(R.id.view_popup_window_round_listview);
        mMenuAdapter=new PopMenuAdapter();
        mMenuAdapter.setSelectiveTypeData(mMenuList);
        listView.setAdapter(mMenuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemTypeClickListener(position);
                }
                // Dismisses after any row tap, whether or not a listener is set.
                dismiss();
            }
        });
        listView.setBackGroudColor(Color.parseColor("#444444"));
        listView.setPressColor(Color.parseColor("#EE666666"));
        setContentView(view);
    }

    public void showTypePopupWindow(View anchor) {
        // Drops below the anchor with a vertical offset of DisplayUtil.dip2px(12), then refreshes
        // the rows so changes to the shared list since initView are shown.
        showAsDropDown(anchor, 0, DisplayUtil.dip2px(12));
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    private class PopMenuAdapter extends BaseAdapter {
        private List<PopMenuItemData> selectiveTypeData;
        @Override
        public int getCount() {
            // An unset list shows as an empty menu.
            return selectiveTypeData == null ? 0 : selectiveTypeData.size();
        }

        @Override
        public Object getItem(int position) {
            return selectiveTypeData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuViewHolder holder;
            // View-holder pattern: a new row caches its child views in its tag, and a recycled row
            // reuses them.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_pop, null);
                holder = new MenuViewHolder();
                holder.mMenuName=convertView.findViewById(R.id.item_menu_pop_name);
                holder.mLine = convertView.findViewById(R.id.item_menu_pop_line);
                convertView.setTag(holder);
            }else{
                holder = (MenuViewHolder) convertView.getTag();
            }
            PopMenuItemData entity = selectiveTypeData.get(position);
            holder.mMenuName.setText(entity.getMenuName());
            // The divider is hidden on the last row only and is set both ways because recycled
            // rows keep earlier state. With three items, rows 0 and 1 show it and row 2 does not.
            if (position == selectiveTypeData.size() - 1){
                holder.mLine.setVisibility(View.GONE);
            }else {
                holder.mLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        public void setSelectiveTypeData(List<PopMenuItemData> selectiveTypeData) {
            this.selectiveTypeData = selectiveTypeData;
            // Works because initView assigns mMenuAdapter before calling this method.
            mMenuAdapter.notifyDataSetChanged();
        }

        class MenuViewHolder{
            TextView mMenuName;
            ImageView mMenuPoint;
            View mLine;
        }
    }
    /**
     * Callback for a row tap, given the row's position in the menu list.
     */
    public interface OnItemSelectListener{
        void onItemTypeClickListener(int position);
    }
}
