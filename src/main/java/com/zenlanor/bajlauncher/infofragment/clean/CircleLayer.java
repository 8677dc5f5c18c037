/*
 * Lays out the row that holds the memory and storage rings and scales it to the width it is given.
 * onMeasure divides that width by a base width dimension to get a scale. It then scales the side
 * padding, the storage ring's left margin and the row height from dimension resources, and
 * measures the children with the new height. The two ring views read the scale back through
 * getScale while they are measured, so it has to be stored before super.onMeasure runs.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenlanor.bajlauncher.R;

/**
 * 承载内存和存储圆环的LinearLayout
 * 根据自身宽度计算缩放比例，并据此调整内边距、外边距以及高度
 */
public class CircleLayer extends LinearLayout {  
	/**
	 * Width divided by the base width. It stays 0 until a measure with a nonzero width, and while
	 * it is 0 the rings fall back to default measuring.
	 */
	private float scale = 0.0f;
	
    public CircleLayer(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
    
    public CircleLayer(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
    
    public CircleLayer(Context context) {  
        super(context);  
    }
    
    /**
     * 获取到界面缩放比例
     */
    public final float getScale() {
    	return scale;
    }
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		float textSize = 0;
		float lineSpace = 0;
		float bottomSpace = 0;
		float labelGap = 0;
		float lineWidth = 0;
		float centerRadius = 0;
		float stringHeight = 0;
		int availableWidth = 0;
		float innerRadius = 0;
		String text = null;
		Paint paint = null;
		Rect bounds = null;
		
    	availableWidth = MeasureSpec.getSize(widthMeasureSpec);
    	
    	// 宽度未知时按默认方式测量
    	if(availableWidth == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		return;
    	}
    	
    	// 根据CircleLayer的宽度和原本的宽度来获取缩放倍数
    	Resources resources = getResources();
    	float originWidth = resources.getDimension(R.dimen.info_clean_memory_base_parent_width);
    	// Example: a measured width of 1080 px over a base width of 720 px gives 1.5, and every
    	// dimension below is multiplied by it.
    	this.scale = availableWidth / originWidth;
    	float scale = this.scale;
    	
    	// 1. 设定Layout左右边距
    	int padding = (int) (scale * resources.getDimension(R.dimen.info_clean_memory_base_padding_left_right));
    	setPadding(padding, 0, padding, 0);
    	
    	// 2. 设定存储圆环的左外边距
    	padding = (int) (scale * resources.getDimension(R.dimen.info_clean_storage_left_margin));
    	// Assumes a child with id info_clean_storage whose layout params are
    	// LinearLayout.LayoutParams. The margin is set before the children are measured.
    	LinearLayout.LayoutParams layoutParams = 
    			(LinearLayout.LayoutParams)(findViewById(R.id.info_clean_storage).getLayoutParams());
    	layoutParams.setMargins(padding, 0, 0, 0);
    	
    	// 3.计算控件(圆环)的高度
    	lineWidth = scale * resources.getDimension(R.dimen.info_clean_stroke_width);
    	centerRadius = scale * resources.getDimensionPixelSize(R.dimen.info_clean_memory_radius);
    	lineSpace = scale * resources.getDimensionPixelSize(R.dimen.info_clean_memory_top_margin);
    	bottomSpace = scale * resources.getDimensionPixelSize(R.dimen.info_clean_all_bottom_margin);
    	labelGap = scale * resources.getDimension(R.dimen.info_clean_text_margin_32);
    	textSize = scale * resources.getDimension(R.dimen.font_size_14);
    	text = resources.getString(R.string.info_clean_memory_title);
    	
    	paint = new Paint();
    	bounds = new Rect();
    	paint.setAntiAlias(true);
    	paint.setStyle(Paint.Style.STROKE);
    	paint.setStrokeCap(Paint.Cap.ROUND);
    	paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
		// Only the height of the title's bounds is used, and the height sum below counts it twice.
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		stringHeight = bounds.height();
		
		innerRadius = 0.0f;
		
    	// The height spec is forced to EXACTLY. It is the scaled stack of two text heights, stroke
    	// width, ring diameter, top and bottom spacing and label gap, rounded by adding 0.5 before
    	// truncation: 20*2 + 6 + 180 + 15 + 20 + 0 + 30 + 0.5 gives 291 px. The width spec is
    	// passed through unchanged.
    	availableWidth = MeasureSpec.makeMeasureSpec(
    			(int) (
    						(stringHeight * 2)
    						+ (lineWidth + 2 * centerRadius + lineSpace + bottomSpace + innerRadius + labelGap) 
    						+ 0.5f
    					),
    			MeasureSpec.EXACTLY
    			);
		
    	// 生成的新的测量参数
		super.onMeasure(widthMeasureSpec, availableWidth);
    }  
}
