/*
 * A TextView that draws a red rounded-rectangle outline, 3 px wide with 15 px corner radii, around
 * its whole measured area on top of its normal content. onMeasure saves the size that onDraw then
 * uses for the rectangle.
 */
package altenix.com.yhh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class SuperTextView extends TextView {
    private Paint  mPaint;
    private int mHeight;
    private int mWidth;

    public SuperTextView(Context context) {
        super(context);
        initPaint();
    }

    public SuperTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SuperTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        //设置画笔宽度
        mPaint.setStrokeWidth(3f);
        //设置画笔风格
        mPaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size only exists after super.onMeasure, so it has to run before the width
        // and height are read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取textview的宽高
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn after the normal drawing, so it sits on top of the text and
        // background.
        super.onDraw(canvas);
        //画个圆角矩形
        canvas.drawRoundRect(new RectF(0, 0, mWidth * 1.0f, mHeight * 1.0f), 15, 15, mPaint);
    }

}
