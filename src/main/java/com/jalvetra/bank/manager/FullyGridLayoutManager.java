/*
 * GridLayoutManager subclass whose only constructor passes context, span count, orientation and
 * reverse flag to the parent unchanged.
 */
package com.jalvetra.bank.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 图片网格：放在 ScrollView 里时按全部内容的高度显示
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
