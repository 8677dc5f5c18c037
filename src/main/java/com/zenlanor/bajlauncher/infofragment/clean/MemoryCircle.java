/*
 * Draws a memory usage gauge: an open ring whose coloured arc grows with a 0 to 1 fraction, the
 * percentage inside it, a title in the ring's opening and a detail line below. onMeasure turns the
 * parent CircleLayer's scale into the ring geometry, text sizes and title position. updatePercent
 * then fills in the arc length, colour, percentage label, detail text and touch area from that
 * geometry and asks for a redraw. animateTo and animateClear drive updatePercent through the
 * memoryPercentAnimator property, and onTouchEvent only takes presses inside an area around the
 * ring and its text.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.zenlanor.bajlauncher.R;

/**
 * 显示内存占用的自定义控件
 *
 */
public class MemoryCircle extends View {  
	private int centerX = 0;
	private int centerY = 0;
	private String title;
	private String loadingText;
	
    private RectF arcBounds;
    private Rect textBounds;
    private Paint ringPaint;
    private Paint textPaint;
    
    private String detailText = null;
    private float detailX = 0.0f;
    private float detailY = 0.0f;
    
    private float sweepAngle = 0.0f;
    /**
     * Holds the current fraction, its percentage label and the label position; updatePercent
     * chooses its colour.
     */
    private MemoryRingSegment indicator = new MemoryRingSegment(Color.parseColor("#ffcd40"), 0);
    
    private float textSize;
    private int ringStart;
    private int ringPadding;
    private int ringLeft;
    private float percentTextSize;
    
    private float labelGap;
    private float titleX = 0.0f;
    private float titleY = 0.0f;
    private float titleBottom = 0.0f;
    private float touchRadius;
    private float touchLeft;
    private float touchRight;
    private float touchBottom;
    /**
     * Touch slop and label padding start with these defaults, but initPaints replaces both with
     * the scaled edge slop.
     */
    private float touchSlop = 0.5f;
    private float labelPadding = 2.5f;
    
    /**
     * Track colour drawn under the full 280 degree sweep; the three colours after it pick the
     * indicator colour by usage band.
     */
    private int trackColor = Color.parseColor("#59ffffff");
	private int colorGood = Color.parseColor("#03ff00");	// 不大于50%时的高亮颜色
	private int colorWarn = Color.parseColor("#ffcd40");	// 小于80%时的高亮颜色
	private int colorBad = Color.parseColor("#ff0e0e");		// 不小于80%时的高亮颜色
    
	/** 是否在加载数据 */
	volatile boolean loading = false;
	
    public MemoryCircle(Context context) {  
        super(context);
        this.initPaints();
    }  

    public MemoryCircle(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.initPaints();
    }  
    
    public MemoryCircle(Context context, AttributeSet attrs) {  
        super(context, attrs); 
        this.initPaints();
    }  
    
    private void initPaints() { 
    	Resources resources = getContext().getResources();  
    	this.arcBounds = new RectF();
    	this.textBounds = new Rect();
    	this.ringPaint = new Paint();
    	this.textPaint = new Paint();
    	
		float edgeSlop = ViewConfiguration.get(getContext()).getScaledEdgeSlop();
		this.labelPadding = edgeSlop;
		this.touchSlop = edgeSlop;
    	
		// 提取通用字符串
    	this.title = resources.getString(R.string.info_clean_memory_title);
    	this.loadingText = resources.getString(R.string.info_clean_memory_loading);
    	
    	this.ringPaint.setAntiAlias(true);
    	this.ringPaint.setStyle(Paint.Style.STROKE);
    	this.ringPaint.setStrokeCap(Paint.Cap.ROUND);
    	this.ringPaint.setStrokeJoin(Paint.Join.ROUND);
    	
    	this.textPaint.setAntiAlias(true);
    	this.textPaint.setColor(Color.WHITE);
    }

    /**
     * 根据内存占用百分比更新圆环、文本以及触摸区域
     * @param percent 内存占用百分比
     * @param detailText 详情文本的参数
     */
    public final void updatePercent(final float percent, String detailText) { 
		// 更新界面、进度条、百分比等
    	this.detailText = detailText;
    	
    	// Everything below uses centerX, centerY, ringLeft, text sizes and touchRadius from
    	// onMeasure, so results follow the last measured layout.
    	this.indicator.value = percent;
    	// The full ring spans 280 degrees, so 0.5 sweeps 140 degrees and 1.0 covers the whole
    	// track.
    	this.sweepAngle = this.indicator.value * 280;
    	
    	// Bands: up to 0.5 uses colorGood, below 0.8 uses colorWarn, and from 0.8 up uses
    	// colorBad, so 0.65 gives colorWarn. While loading, the colour is left as it was.
    	if(!this.loading) {
    		if(Float.compare(percent, 0.5f) <= 0) {
    			this.indicator.setColor(this.colorGood, percent);
    		} else if (Float.compare(percent, 0.8f) < 0) {
        		this.indicator.setColor(this.colorWarn, percent);
    		} else {
        		this.indicator.setColor(this.colorBad, percent);
    		}
    	}
    	
    	// The cast truncates, so 0.657 becomes "65%".
    	this.indicator.label = String.valueOf((int) (this.indicator.value * 100)) + "%";
    	
    	this.textPaint.setTextSize(this.percentTextSize);
    	this.textPaint.getTextBounds(
    			this.indicator.label, 
    			0, 
    			this.indicator.label.length(), 
    			this.textBounds
    			);
    	// The label is drawn at (labelX, labelY). Subtracting the text bounds' centre puts the middle
    	// of the text on the ring centre.
    	this.indicator.labelX = this.centerX - this.textBounds.centerX();
    	this.indicator.labelY = this.centerY - this.textBounds.centerY();
    	
    	if(this.loading) {
    		// 正在加载内存信息，显示加载中的文本
        	this.detailText = this.loadingText;
    	} else {
    		// 显示内存详情文本
        	this.detailText = getResources().getString(R.string.info_clean_memory_detail, String.valueOf(detailText));
    	}
    	
    	// textBounds now holds the detail text's bounds, which the touch-right edge below also
    	// reads.
    	this.textPaint.setTextSize(this.textSize);
    	this.textPaint.getTextBounds(this.detailText, 0, this.detailText.length(), this.textBounds);
    	this.detailX = this.centerX - this.textBounds.centerX();
    	this.detailY = this.titleBottom + this.labelGap;
    	
    	// The touch area spans from the ring's left edge (or the detail text, whichever is further
    	// left) to the ring's outer right edge (or roughly the text's right edge). Vertically it
    	// runs from the top down to just under the detail line; onTouchEvent tests presses against
    	// these edges.
    	this.touchRight = Math.max(this.centerX + this.touchRadius, this.centerX + this.textBounds.centerX() + this.touchSlop);
    	this.touchBottom = this.detailY + this.textBounds.height() + this.labelPadding;
    	this.touchLeft = Math.min(Math.max(0, this.ringLeft - this.touchSlop), this.detailX);
    	postInvalidate();
    }
    
    /**
     * 清理内存时的动画，百分比降到0，结束后的处理交给监听器
     * @param postCleanupRunnable
     */
    public final void animateClear(Runnable postCleanupRunnable) {
    	// ObjectAnimator calls setMemoryPercentAnimator by reflection on each frame. It eases from
    	// the current fraction down to 0 over 800 ms with acceleration, and the runnable goes to
    	// CircleAnimationListener.
    	ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
    			this, 
    			"memoryPercentAnimator", 
    			new float[] {this.indicator.value, 0}
    	);
    	objectAnimator.setDuration(800);
    	objectAnimator.setInterpolator(new AccelerateInterpolator());
    	objectAnimator.addListener(new CircleAnimationListener(
    			this, 
    			postCleanupRunnable
    			));
    	objectAnimator.setRepeatCount(0);
    	objectAnimator.start();
    }
    
    /**
     * 更新界面显示的快捷方法，用于处理数据的动态变化
     * @param percent 目标百分比
     * @param detailText 详情文本的参数
     */
    public final void animateTo(final float percent, String detailText) {
    	// The animation always starts at 0, so the arc refills from empty to percent over 1000 ms
    	// and slows at the end. The final percent and detail text go to CircleUpdateListener.
    	ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
    			this, 
    			"memoryPercentAnimator", 
    			new float[] {0, percent}
    	);
    	
    	objectAnimator.setDuration(1000);
    	objectAnimator.setInterpolator(new DecelerateInterpolator());
    	objectAnimator.setRepeatCount(0);
    	objectAnimator.addListener(new CircleUpdateListener(
    			this, 
    			percent,
    			detailText
    			));
    	objectAnimator.start();
    }
    
    @Override
    protected void dispatchSetPressed(boolean pressed) {
    	// Redraw on each press change because onDraw hides the percentage while the view is
    	// pressed.
    	postInvalidate();
    }
    
	@Override
    protected void onDraw(Canvas canvas) { 
		this.ringPaint.setColor(this.trackColor);
		// Angles are in degrees clockwise from 3 o'clock. Starting at 130 and sweeping 280 ends at
		// 50, which leaves the 80 degree opening at the bottom where the title is drawn.
		canvas.drawArc(this.arcBounds, 130, 280, false, this.ringPaint);
		
    	if(Float.compare(this.sweepAngle, 0) > 0) {
			this.ringPaint.setColor(this.indicator.getColor());
			canvas.drawArc(this.arcBounds, 130, this.sweepAngle, false, this.ringPaint);
    	}
    	
		// 绘制MemoryRing的百分比占用的文本
    	if(!isPressed() && Float.compare(indicator.value, 0) > 0) {
    		this.textPaint.setTextSize(this.percentTextSize);
        	canvas.drawText(this.indicator.label, this.indicator.labelX, this.indicator.labelY, this.textPaint);
    	}
    	
    	// 绘制MemoryRing的标签名称
    	if(Float.compare(this.titleX, 0) > 0) {
    		this.textPaint.setTextSize(this.textSize);
    		canvas.drawText(this.title, this.titleX, this.titleY, this.textPaint);
    	}
    	
    	if(!TextUtils.isEmpty(this.detailText)) {
    		// 绘制MemoryRing的详细信息文本
    		this.textPaint.setTextSize(this.textSize);
    		canvas.drawText(this.detailText, this.detailX, this.detailY, this.textPaint);
    	}
    }  
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int availableWidth = 0;
		
    	availableWidth = MeasureSpec.getSize(widthMeasureSpec);
    	
    	// 如果父容器还没有被测量或者缩放比例无效，说明没有完成布局，不应该继续将显示的大小设定了
    	if(availableWidth == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		return;
    	}
    	
    	// The parent must be a CircleLayer, and its scale is only set once it has measured a
    	// nonzero width.
    	float scale = ((CircleLayer)getParent()).getScale();
    	if(Float.compare(scale, 0) <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		return;
    	}
    	
    	// 根据缩放比例计算各尺寸
    	Resources resources = getContext().getResources();
    	float lineWidth = resources.getDimension(R.dimen.info_clean_stroke_width) * scale;
    	
    	this.ringStart = (int) (resources.getDimensionPixelSize(R.dimen.info_clean_memory_radius) * scale);
    	
    	// 圆环左侧的水平偏移，使圆环在控件中水平居中
    	this.ringLeft = (int) ((availableWidth - (this.ringStart << 1) - (lineWidth * 2))) / 2;
    	
    	// 偏移不能为负
		if(this.ringLeft < 0) {
    		this.ringLeft = 0;
    	}
		
		this.textSize = resources.getDimension(R.dimen.font_size_14) * scale;
    	this.percentTextSize = resources.getDimension(R.dimen.font_size_20) * scale;
    	this.labelGap = resources.getDimension(R.dimen.info_clean_text_margin_32) * scale;
    	
    	// Half the stroke, rounded to nearest. A stroke is centred on the arc path, so the path is
    	// inset by this much to keep the stroke inside the view.
    	int halfLineWidth = (int) (lineWidth / 2f + 0.5f);

    	this.ringPaint.setStrokeWidth(lineWidth);
    	this.ringStart += halfLineWidth;
    	this.ringPadding = (int) (scale * resources.getDimensionPixelSize(R.dimen.info_clean_memory_top_margin));
    	this.centerX = this.ringStart + halfLineWidth + this.ringLeft;
    	this.centerY = this.ringStart + halfLineWidth + this.ringPadding;
    	
    	// 圆弧的外接矩形
    	this.arcBounds.set(
    			this.ringLeft + halfLineWidth, 				// left
    			halfLineWidth + this.ringPadding, 	// top
    			this.centerX + this.ringStart + halfLineWidth, 	// right
    			this.centerY + this.ringStart + halfLineWidth 	// bottom
    			);
    	
    	// 根据参数大小，重新计算当前的坐标以及字体大小
    	this.textPaint.setTextSize(this.textSize);
    	this.textPaint.getTextBounds(this.title, 0, this.title.length(), this.textBounds);
    	this.titleX = this.centerX - this.textBounds.centerX() + halfLineWidth;
    	// Centres the title's bounds vertically on the ring's lowest point, inside the bottom
    	// opening.
    	this.titleY = (this.centerY + this.ringStart) - this.textBounds.centerY();
    	this.titleBottom = this.titleY + this.textBounds.height();
    	// Outer edge of the stroke plus slop; onTouchEvent accepts points above the centre only
    	// within this radius.
    	this.touchRadius = this.ringStart + halfLineWidth + this.touchSlop;
    	
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		boolean handled = false;
		float x = 0;
		float y = 0;

		// A refused DOWN returns false, so this view gets none of the rest of that gesture and no
		// click fires.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 加载过程中不再接受点击确认
			if(this.loading) {
				break;
			}
			
			x = event.getX();
			y = event.getY();
			
			if(Float.compare(x, this.touchLeft) < 0 
					|| Float.compare(x, this.touchRight) > 0) {
				break;
			}
			
			if(Float.compare(y, this.touchBottom) > 0) {
				break;
			}
			
			// Above the centre, the area is the circle of touchRadius; below it, only the box
			// edges apply. Example: with centre (200, 160) and radius 165, a touch at (50, 40) is
			// about 192 away and is refused.
			if(Float.compare(y, this.centerY) < 0 
					&& Float.compare((float) Math.sqrt(Math.pow(Math.abs(x - this.centerX), 2) 
							+ Math.pow(Math.abs(y - this.centerY), 2)), this.touchRadius) > 0) {
				break;
			}
			
			handled = super.onTouchEvent(event);
			break;
		default:
			handled = super.onTouchEvent(event);
			break;
		}

		return handled;
	}  
	
	/**
	 * 供ObjectAnimator通过属性名memoryPercentAnimator调用，更新显示的百分比
	 * @param percent
	 */
	public void setMemoryPercentAnimator(float percent) {
		// Passes the detail text field back in, so each frame changes only the parts driven by the
		// fraction.
		updatePercent(percent, detailText);
    }
}
