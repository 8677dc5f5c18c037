package com.zenlanor.bajlauncher.customizedview;

import compat.PlatformCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenlanor.bajlauncher.R;

import java.lang.reflect.Field;

/**
 * My EditText with divider lines.
 * 
 */
public class LineEditText extends EditText {
    private Paint paint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // One paint is shared by every draw call of this view.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The lineColor attribute sets the line colour. If the attribute is absent, the lines are
        // white.
        TypedArray tiArray = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        paint.setColor(tiArray.getColor(R.styleable.LineEditText_lineColor, Color.WHITE));
        tiArray.recycle();
    }

    /**
     * Returns 100 when the field cannot be found or read, so the default draws 100 rules.
     */
    private int readHiddenMinLines() {
        int minLines = 100;
        try {
            Class<?> textView = Class.forName("android.widget.TextView");
            Field fieldMinimum = textView.getDeclaredField("mMinimum");
            fieldMinimum.setAccessible(true);
            // The field holds an int, which arrives boxed and is unboxed by this cast.
            minLines = (Integer) fieldMinimum.get(this);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException
                | ClassNotFoundException nsfe) {
            // Do nothing. Use the default value.
        }

        return minLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int minLines;
        if (PlatformCompat.supportsGetMinLines()) {
            minLines = getMinLines();
        } else {
            /*
             * getMinLines() can't be used here, so read the hidden
             * mMinimum value of TextView through reflection instead.
             */
            minLines = readHiddenMinLines();
        }

        int lineHeight = getLineHeight();
        float textSize = getTextSize();

        // Any other value, including 0 or negative, takes the loop branch; a value below 1 draws
        // nothing.
        if (minLines == 1) {
            /*
             * If minLines is only 1, draw a single filled underline at the
             * bottom of the view.
             */
            paint.setStyle(Paint.Style.FILL);
            // A strip about four pixels high, from getHeight() - 3 to getHeight() + 1, along the
            // bottom edge.
            canvas.drawRect(0, getHeight() - 3, getWidth() - 1, getHeight() + 1, paint);
        } else {
            for (int i = 0; i < minLines; i++) {
                // Each rule sits textSize above the bottom of line i. With lineHeight 40 and
                // textSize 30, rules fall at y = 10, 50, 90, ...
                int y = (i + 1) * lineHeight;
                canvas.drawLine(0, y - textSize, getWidth(), y - textSize, paint);
            }
        }

    }

}
