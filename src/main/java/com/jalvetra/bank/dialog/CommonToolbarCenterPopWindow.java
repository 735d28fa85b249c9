/*
 * Drop-down shown under the toolbar title, listing StatisticsPopData items. The constructor builds
 * one row per item, colouring checked items with the highlight colour and the rest grey. Tapping a
 * row dismisses the pop-up and reports that row's index to the listener; tapping the backdrop only
 * dismisses it. showTypePopupWindow anchors the pop-up below the given view.
 */
package com.jalvetra.bank.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.StatisticsPopData;

import java.util.List;

/**
 * 标题栏中间标题的下拉框：列出可切换的项，当前项高亮，点击后切换
 */
public class CommonToolbarCenterPopWindow extends PopupWindow {

    public CommonToolbarCenterPopWindow(Context context, List<StatisticsPopData> popItemData, final OnItemSelectClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toolbar_center_pop_layout, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-screen size lets the backdrop view cover the area around the rows, so taps
        // outside the rows land on it.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // On older Android versions, a PopupWindow without a background drawable does not dismiss
        // on outside touches or the back key.
        setBackgroundDrawable(new ColorDrawable());
        view.findViewById(R.id.view_center_pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout itemLayout = view.findViewById(R.id.view_center_pop_item_layout);
        // Rows are added in list order, so the index a row reports matches its position in
        // popItemData.
        for (int i = 0; i < popItemData.size(); i++) {
            // The index is copied into a final local so that each row's listener captures its own
            // value, which the loop variable cannot provide.
            final int position = i;
            View item = LayoutInflater.from(context).inflate(R.layout.item_pop_view, itemLayout, false);
            TextView name = item.findViewById(R.id.item_pop_view_title);
            name.setText(popItemData.get(i).getName());
            // Colour depends only on each item's checked flag. If several items are checked, all
            // of them are highlighted; if none is, all are grey.
            name.setTextColor(context.getResources().getColor(popItemData.get(i).isCheck() ? R.color.color_common : R.color.color_light_grey_font));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pop-up is dismissed before the callback, so the listener runs with it
                    // already closed; with a null listener the tap only closes it.
                    dismiss();
                    if (listener != null) {
                        listener.onItemCenterCheckListener(position);
                    }
                }
            });
            itemLayout.addView(item);
        }
        setContentView(view);
    }

    public void showTypePopupWindow(View view) {
        showAsDropDown(view);
    }

    public interface OnItemSelectClickListener {
        void onItemCenterCheckListener(int position);
    }
}
