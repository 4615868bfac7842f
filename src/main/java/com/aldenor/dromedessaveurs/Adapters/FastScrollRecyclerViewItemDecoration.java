package com.aldenor.dromedessaveurs.Adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldenor.dromedessaveurs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Draws the index bar: the letters of the adapter's getMapIndex() down the right edge of a
 * FastScrollRecyclerView whose drawIndex is set. The bar geometry below is shared with the view,
 * which reads taps on it.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private static final float BAR_WIDTH_DP = 24;
    private static final float MAX_SECTION_HEIGHT_DP = 28;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollRecyclerViewItemDecoration(Context context) {
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.dark));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mBarPaint.setColor(Color.argb(40, 0, 0, 0));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        if (!(parent instanceof FastScrollRecyclerView) || !((FastScrollRecyclerView) parent).drawIndex) return;

        ArrayList<String> sections = sections(parent);
        if (sections.isEmpty()) return;

        float sectionHeight = sectionHeight(parent, sections.size());
        float top = barTop(parent, sections.size());
        float left = parent.getWidth() - barWidth(parent);

        canvas.drawRect(left, top, parent.getWidth(), top + sectionHeight * sections.size(), mBarPaint);

        mTextPaint.setTextSize(sectionHeight * 0.7f);
        float centerX = left + barWidth(parent) / 2;
        for (int i = 0; i < sections.size(); i++) {
            float baseline = top + sectionHeight * i + sectionHeight / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(sections.get(i), centerX, baseline, mTextPaint);
        }
    }

    /**
     * The sorted letters of the list's index, empty when the adapter has none.
     */
    static ArrayList<String> sections(RecyclerView list) {
        ArrayList<String> sections = new ArrayList<>();
        if (list.getAdapter() instanceof FastScrollRecyclerViewInterface) {
            HashMap<String, Integer> mapIndex = ((FastScrollRecyclerViewInterface) list.getAdapter()).getMapIndex();
            if (mapIndex != null) {
                sections.addAll(mapIndex.keySet());
                Collections.sort(sections);
            }
        }
        return sections;
    }

    static float barWidth(View list) {
        return BAR_WIDTH_DP * list.getResources().getDisplayMetrics().density;
    }

    static float sectionHeight(View list, int count) {
        float max = MAX_SECTION_HEIGHT_DP * list.getResources().getDisplayMetrics().density;
        return Math.min((float) list.getHeight() / count, max);
    }

    /**
     * The bar is centred vertically.
     */
    static float barTop(View list, int count) {
        return (list.getHeight() - sectionHeight(list, count) * count) / 2;
    }

    /**
     * The letter index under the point (x, y), or -1 when the point is off the bar.
     */
    static int sectionAt(View list, int count, float x, float y) {
        if (count == 0 || x < list.getWidth() - barWidth(list)) return -1;
        float top = barTop(list, count);
        int section = (int) Math.floor((y - top) / sectionHeight(list, count));
        return section >= 0 && section < count ? section : -1;
    }
}
