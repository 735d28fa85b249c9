// Stand-in for LabelsView (not served by any registry): a wrapping layout showing one TextView per
// label; clicks select / unselect labels by the select type from XML (app:selectType NONE, SINGLE or
// MULTI) and call the app's select-change listener. Selected labels are marked with setSelected(true)
// and shown white on blue, the others dark grey on light grey.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    private static final int SELECT_NONE = 1;
    private static final int SELECT_SINGLE = 2;
    private static final int SELECT_MULTI = 4;

    private final int selectType;
    private final int gap;
    private final List<Object> labelDatas = new ArrayList<>();
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectType = readSelectType(attrs);
        // One fixed 8dp gap is used both between labels and between lines; the library takes these
        // from the wordMargin and lineMargin attributes, which this stub does not read.
        gap = dp(8);
    }

    /** Reads app:selectType, whether compiled as an enum (1/2/4) or written as a name. */
    private static int readSelectType(AttributeSet attrs) {
        if (attrs == null) {
            return SELECT_NONE;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only selectType is read. Other LabelsView attributes, such as maxSelect, are
            // ignored, so MULTI here lets any number of labels be selected.
            if (!"selectType".equals(attrs.getAttributeName(i))) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if ("SINGLE".equalsIgnoreCase(value)) {
                return SELECT_SINGLE;
            }
            if ("MULTI".equalsIgnoreCase(value)) {
                return SELECT_MULTI;
            }
            int number = attrs.getAttributeIntValue(i, SELECT_NONE);
            // The library also defines SINGLE_IRREVOCABLY as 3; this stub treats 3, like any other
            // value, as NONE.
            return number == SELECT_SINGLE || number == SELECT_MULTI ? number : SELECT_NONE;
        }
        return SELECT_NONE;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Replaces the labels with one TextView per item; the selection is cleared. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setPadding(dp(10), dp(5), dp(10), dp(5));
            label.setText(provider.getLabelText(label, i, data));
            paint(label);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(label);
                }
            });
            labelDatas.add(data);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    /** The data of the selected labels, in label order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add((T) labelDatas.get(i));
            }
        }
        return selected;
    }

    private void onLabelClick(TextView label) {
        if (selectType == SELECT_NONE) {
            return;
        }
        if (label.isSelected()) {
            setLabelSelect(label, false);
            return;
        }
        if (selectType == SELECT_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView other = (TextView) getChildAt(i);
                if (other != label && other.isSelected()) {
                    setLabelSelect(other, false);
                }
            }
        }
        setLabelSelect(label, true);
    }

    private void setLabelSelect(TextView label, boolean select) {
        label.setSelected(select);
        paint(label);
        int position = indexOfChild(label);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labelDatas.get(position), select, position);
        }
    }

    private static void paint(TextView label) {
        // Colours and padding are fixed in this stub, while the library takes them from XML
        // attributes such as labelTextColor, labelBackground and labelTextPadding.
        label.setBackgroundColor(label.isSelected() ? 0xFF2F7CF6 : 0xFFEEEEEE);
        label.setTextColor(label.isSelected() ? Color.WHITE : 0xFF333333);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineLimit = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? w : lineWidth + gap + w;
            if (lineWidth > 0 && needed > lineLimit) {
                totalHeight += lineHeight + gap;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        totalHeight += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineLimit = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > lineLimit) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
