/*
 * Stand-in for the wheel view of the picker library (Android-PickerView, com.contrarywind), which no
 * registry here serves: a plain View holding a list of items and the current index. It draws the current
 * item between two divider lines with its neighbours above and below, and a vertical drag moves the
 * current item one row per item height. Only what the stand-in picker needs.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * Keeps a list and a clamped index, draws nine rows by default centred on that index, and steps
 * the index by whole item heights as the finger moves.
 */
public class WheelView extends View {
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();
    private List<?> items = Collections.emptyList();
    private int currentItem;
    private String label;
    private boolean isCenterLabel;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 9;
    private OnItemSelectedListener onItemSelectedListener;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(0xFFD5D5D5);
        setTextSize(15);
    }

    public void setItems(List<?> items) {
        this.items = items;
        setCurrentItem(currentItem);
        requestLayout();
    }

    /** Clamped to the items. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    /** In dp. */
    public void setTextSize(float size) {
        float textSize = getResources().getDisplayMetrics().density * size;
        paintCenterText.setTextSize(textSize);
        paintOuterText.setTextSize(textSize);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int visibleCount) {
        this.itemsVisible = visibleCount;
        requestLayout();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    /** Integers are shown with two digits at least, as on the library's time wheels. */
    private String itemText(int index, boolean center) {
        Object item = items.get(index);
        String text = item instanceof Integer ? String.format("%02d", item) : String.valueOf(item);
        if (label != null && (center || !isCenterLabel)) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerTop = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, paintIndicator);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, paintIndicator);
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        float baselineOffset = (itemHeight - (metrics.descent - metrics.ascent)) / 2f - metrics.ascent;
        int half = itemsVisible / 2;
        for (int row = -half; row <= half; row++) {
            int index = currentItem + row;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float baseline = centerTop + row * itemHeight + baselineOffset;
            canvas.drawText(itemText(index, row == 0), getWidth() / 2f, baseline,
                    row == 0 ? paintCenterText : paintOuterText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag shorter than one item height moves nothing, and nothing moves after the
                // finger lifts, unlike the library's wheel, which flings and settles.
                int rows = (int) ((lastY - event.getY()) / itemHeight());
                if (rows != 0) {
                    lastY -= rows * itemHeight();
                    int before = currentItem;
                    setCurrentItem(currentItem + rows);
                    if (currentItem != before && onItemSelectedListener != null) {
                        // The listener hears each row step during the drag, while the library's
                        // wheel reports once its scroll has settled.
                        onItemSelectedListener.onItemSelected(currentItem);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
