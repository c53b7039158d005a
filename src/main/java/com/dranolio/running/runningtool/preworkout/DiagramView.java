/*
 * Draws one vertical bar per DiagramDataItem, side by side across the full width, and colors the
 * bar at the highlighted index differently. Bar rectangles are computed in onSizeChanged from the
 * view size and cached for onDraw. setHighlightedBar only changes the index and asks for a redraw.
 */
package com.dranolio.running.runningtool.preworkout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dranolio.core.util.design.ViewUtils;

import java.util.ArrayList;
import java.util.List;

class DiagramView extends View {

    /**
     * Each bar spans this fraction of its slot, before the extra left inset is applied.
     */
    private static final float BAR_GAP = 0.8f;
    public static final int SPACING_IN_DP = 4;
    private Paint barPaint;
    private List<Bar> rectFList;
    private int barCount;
    private List<DiagramDataItem> itemList;

    /**
     * Starts at 0, so the first bar is highlighted until a position arrives; an index with no bar,
     * such as -1, highlights none.
     */
    private int highlightedBar;

    public DiagramView(Context context) {
        super(context);
        barPaint = new Paint();
    }

    public DiagramView(Context context, List<DiagramDataItem> diagramDataItemList) {
        super(context);
        barPaint = new Paint();
        this.itemList = diagramDataItemList;
        this.barCount = this.itemList.size();

    }

    public void setHighlightedBar(int position) {
        highlightedBar = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < rectFList.size(); i++) {
                Bar bar = rectFList.get(i);

                if (i == highlightedBar) {
                    barPaint.setColor(bar.highlightedColor);
                } else {
                    barPaint.setColor(bar.defaultColor);
                }
                canvas.drawRect(bar.rectF, barPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each item gets an equal slot of w / barCount pixels, using integer division, so barCount
        // must not be zero. For w = 500 and 5 items, slots are 100 wide, the first center is 50
        // and the half width is 40, so the first bar runs from 10 plus the dp spacing to 90.
        int barSpacing = w / barCount;
        int barCenter = barSpacing / 2;
        int spacing = ViewUtils.dpToPx(getContext(), SPACING_IN_DP);

        rectFList = new ArrayList<>();

        float maxHeight = 0;
        for (DiagramDataItem item : itemList) {
            if (maxHeight < item.getHeigth()) {
                maxHeight = item.getHeigth();
            }
        }

        for (DiagramDataItem diagramDataItem : itemList) {
            float x = barCenter;
            float y = h;
            float halfWidth = (barSpacing / 2) * BAR_GAP;
            // Heights are scaled to the tallest item, which fills the full view height; an item
            // half as tall reaches from the bottom to the middle.
            float percent = diagramDataItem.getHeigth() / maxHeight;
            RectF rect = new RectF(x - halfWidth + spacing, h - (percent * h), x + halfWidth, y);

            rectFList.add(new Bar(rect, diagramDataItem.getDefaultColor(), diagramDataItem.getHighlightedColor()));
            barCenter += barSpacing;
        }
    }

    private class Bar {
        private final RectF rectF;
        private final int defaultColor;
        private final int highlightedColor;

        public Bar(RectF rectF, int color, int highlightedColor) {
            this.rectF = rectF;
            this.defaultColor = color;
            this.highlightedColor = highlightedColor;
        }
    }
}
