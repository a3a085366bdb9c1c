package altenix.com.yhh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import altenix.com.yhh.R;

/**
 * Draws a vertical timeline in a left margin beside each row: a line through the rows and a dot
 * level with each row's first line. The first row's dot is in the subject colour, later ones grey;
 * the line starts at the first dot and ends at the last.
 */
public class TimeItemGDecoration extends RecyclerView.ItemDecoration {
    private final Paint linePaint;
    private final Paint dotPaint;
    private final int left;
    private final int radius;
    private final int dotTop;
    private final int firstColor;
    private final int otherColor;

    public TimeItemGDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        left = (int) (32 * density);
        radius = (int) (5 * density);
        dotTop = (int) (14 * density);
        firstColor = context.getResources().getColor(R.color.subjectColor);
        otherColor = context.getResources().getColor(R.color.text_gray);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(otherColor);
        linePaint.setStrokeWidth(Math.max(1, density));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = state.getItemCount();
        float x = parent.getPaddingLeft() + left / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            float dotY = child.getTop() + dotTop;
            float top = position == 0 ? dotY : child.getTop();
            float bottom = position == count - 1 ? dotY : child.getBottom();
            if (bottom > top) {
                c.drawLine(x, top, x, bottom, linePaint);
            }
            dotPaint.setColor(position == 0 ? firstColor : otherColor);
            c.drawCircle(x, dotY, radius, dotPaint);
        }
    }
}
