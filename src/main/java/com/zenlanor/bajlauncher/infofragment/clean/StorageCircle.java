/*
 * Draws a storage gauge: an open ring split into four coloured bands for audio, video, image and
 * other usage. Inside the ring sit the overall percentage and a used/total line, with a title in
 * the ring's opening and a two by two legend of coloured labels below. onMeasure turns the parent
 * CircleLayer's scale into ring geometry, text sizes, title and legend positions and the touch
 * box, then re-applies the last stats. updateStats stores fractions and texts, positions the
 * percentage and detail lines and requests a redraw, while onDraw only reads the stored positions.
 * onTouchEvent accepts presses within an area around the ring and legend.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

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

import com.zenlanor.bajlauncher.R;

/**
 * 用于显示Storage细节的自定义View
 *
 */
public class StorageCircle extends View {  
	private String titleText;
	/**
	 * Legend labels: each index matches a segment and is drawn in its colour. Labels one and two
	 * form the upper row, and three and four the lower row.
	 */
	private String labelOne;
	private float labelOneX;
	private String labelTwo;
	private float labelTwoX;
	private String labelThree;
	private float labelThreeX;
	private String labelFour;
	private float labelFourX;
	private float upperLabelY;
	private float lowerLabelY;
	
	private String detailText;
	private float detailX;	
	private float detailY;
	
	private float titleX;
	private float titleY;
	private float titleBottom;
	private float labelGap;
	private float percentX;
	private float percentY;
	
	private int centerX;
	private int centerY;
	private float touchRadius;
	private float touchLeft;
	private float touchRight;
	private float touchBottom;
	private float touchSlop = 0.5f;
	private float bottomPadding = 2.5f;
	
	private RectF arcBounds;
	private Rect textBounds;
	private Paint ringPaint;
	private Paint textPaint;
	/**
	 * Four fractions of total space, one per category, which onDraw draws stacked.
	 */
	private MemoryRingSegment[] segments;
	
	private int colorOne = Color.parseColor("#fff000");
	private int colorTwo = Color.parseColor("#03ff00");
	private int colorThree = Color.parseColor("#0fdaff");
	private int colorFour = Color.parseColor("#2c27ff");
	
	private int ringStart;
	private int ringPadding;
	private int ringLeft;
	private float lowerLabelGap;
	private float percentTextSize;
	private float labelTextSize;
	private float ringTextSize;
	/**
	 * Half of the scaled text gap: left-column labels end this far left of centerX, and
	 * right-column labels start this far right of it.
	 */
	private float labelOffset;
	/**
	 * Vertical space between the percentage and the detail line, half above centerY and half
	 * below.
	 */
	private float arcGap;
	
	private String percentText;
	private float percent;//存储占用百分比
	// The last stats' space texts, so a new measure can place them again.
	private String totalText;
	private String usedText;
	
    private int trackColor = Color.parseColor("#59ffffff");

	/**
	 * Reused to read the ascent and descent of the current text size without allocating on each
	 * update.
	 */
	private Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();  
	
    public StorageCircle(Context context) {  
        super(context);
        this.initPaints();
    }  

    public StorageCircle(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.initPaints();
    }  

    public StorageCircle(Context context, AttributeSet attrs) {  
        super(context, attrs); 
        this.initPaints();
    }  

    private void initPaints() {
    	this.arcBounds = new RectF();
    	this.textBounds = new Rect();
    	this.ringPaint = new Paint();
    	this.textPaint = new Paint();
    	this.segments = new MemoryRingSegment[4];
    	
    	Resources resources = getContext().getResources(); 
    	
		float edgeSlop = ViewConfiguration.get(getContext()).getScaledEdgeSlop();
    	this.touchSlop = edgeSlop;
    	this.bottomPadding = edgeSlop;
    	
    	this.titleText = resources.getString(R.string.info_clean_storage_title);
        this.labelOne = resources.getString(R.string.info_clean_storage_audio);   	
        this.labelTwo = resources.getString(R.string.info_clean_storage_video);
        this.labelThree = resources.getString(R.string.info_clean_storage_image);
        this.labelFour = resources.getString(R.string.info_clean_storage_other);
        
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeCap(Paint.Cap.ROUND);
        this.ringPaint.setStrokeJoin(Paint.Join.ROUND);
		this.textPaint.setAntiAlias(true);
    	
        this.segments[0] = new MemoryRingSegment(this.colorOne, 0);
        this.segments[1] = new MemoryRingSegment(this.colorTwo, 0);
        this.segments[2] = new MemoryRingSegment(this.colorThree, 0);
        this.segments[3] = new MemoryRingSegment(this.colorFour, 0);
    }
    
    /**
     * 更新详细数据
     * @param total 总空间文本
     * @param used 已用空间文本
     * @param p 总占用百分比
     * @param v1 音频占用百分比
     * @param v2 视频占用百分比 
     * @param v3 图片占用百分比 
     * @param v4 其他占用百分比
     */
    public final void updateStats(final String total, final String used, final float p, 
    		final float v1, final float v2, final float v3, final float v4) {
    	// Positions here use centerX, centerY, arcGap and text sizes set by onMeasure. onMeasure
    	// calls this again with the last stats, so they follow each new layout.
    	this.totalText = total;
    	this.usedText = used;
    	this.percent = p;
    	
    	this.segments[0].value = v1;
    	this.segments[1].value = v2;
    	this.segments[2].value = v3;
    	this.segments[3].value = v4;
    	
    	// With half the gap on each side, the percentage baseline goes above centerY and the
    	// detail text's top goes below it, so the two lines sit symmetrically around the centre.
    	float gap = this.arcGap / 2;
    	float y = 0.0f;
    	
    	// Truncated like the memory gauge, so 0.629 becomes "62%".
    	this.percentText = new StringBuilder(String.valueOf((int) (this.percent * 100))).append("%").toString();
    	this.textPaint.setTextSize(this.percentTextSize);
    	this.textPaint.getTextBounds(this.percentText, 0, this.percentText.length(), 
    			this.textBounds);
    	this.percentX = this.centerX - this.textBounds.centerX();
    	this.textPaint.getFontMetricsInt(this.fontMetrics);
    	// Example: centerY 200, arcGap 24 and descent 6 give a baseline at 200 - 12 + 3 = 191.
    	this.percentY = this.centerY - gap + Math.abs(this.fontMetrics.descent) / 2f;
    	
    	// The detail resource takes the used text before the total text.
    	this.detailText = getResources().getString(R.string.info_clean_storage_detail, used, total);
    	this.textPaint.setTextSize(this.ringTextSize);
    	this.textPaint.getTextBounds(this.detailText, 0, this.detailText.length(), this.textBounds);
    	this.detailX = this.centerX - this.textBounds.centerX();
    	this.textPaint.getFontMetricsInt(this.fontMetrics);
    	// Example: with font top -28, detailY is 12 + 200 + 28 = 240, so the text's top at 212
    	// sits 12 px below the centre.
    	y = gap + (this.centerY + Math.abs(this.fontMetrics.top));
    	this.detailY = y;
    	
    	postInvalidate();
    }
    
    @Override
    protected void dispatchSetPressed(boolean pressed) {
    	postInvalidate();
    }
    
	@Override
    protected void onDraw(Canvas canvas) { 
        boolean pressed = isPressed();
        
    	this.ringPaint.setStyle(Paint.Style.STROKE);
    	this.ringPaint.setColor(this.trackColor);
    	canvas.drawArc(this.arcBounds, 130, 280, false, this.ringPaint);
    	
    	// 根据最大值来从高位绘制到低位
    	float v = this.segments[0].value + this.segments[1].value + this.segments[2].value;
    	float v2 = this.segments[3].value + v;    	
    	// While the view is pressed, each band switches to its segment's translucent colour.
    	this.ringPaint.setColor(pressed ? this.segments[3].getTranslucentColor() : this.segments[3].getColor());
    	float angle = 0;
    	angle = (v2 * 280);
    	canvas.drawArc(this.arcBounds, 130, angle, false, this.ringPaint);
    	this.ringPaint.setColor(pressed ? this.segments[2].getTranslucentColor() : this.segments[2].getColor());
    	float sum = v2 - this.segments[3].value;
    	angle = (sum * 280);
    	canvas.drawArc(this.arcBounds, 130, angle, false, this.ringPaint);
    	this.ringPaint.setColor(pressed ? this.segments[1].getTranslucentColor() : this.segments[1].getColor());
    	sum = sum - this.segments[2].value;
    	angle = (sum * 280);
    	canvas.drawArc(this.arcBounds, 130, angle, false, this.ringPaint);
    	this.ringPaint.setColor(pressed ? this.segments[0].getTranslucentColor() : this.segments[0].getColor());
    	sum = sum - this.segments[1].value;
    	angle = (sum * 280);
    	canvas.drawArc(this.arcBounds, 130, angle, false, this.ringPaint);

    	this.textPaint.setColor(Color.WHITE);
    	
    	// 绘制中部的百分比占用的文本
    	if(Float.compare(this.percent, 0) > 0) {
        	this.textPaint.setTextSize(this.percentTextSize);
        	this.textPaint.getTextBounds(this.percentText, 0, this.percentText.length(), 
        			this.textBounds);
        	canvas.drawText(this.percentText, this.percentX, this.percentY, this.textPaint);
    	}
    	
    	// 绘制Footer的存储空间占用的文本
    	if(!TextUtils.isEmpty(this.detailText)) {
    		this.textPaint.setTextSize(this.ringTextSize);
        	canvas.drawText(this.detailText, this.detailX, this.detailY, this.textPaint);
    	}
    	
    	// 绘制Footer的标签名称
    	if(Float.compare(this.titleX, 0) > 0) {
        	this.textPaint.setTextSize(this.labelTextSize);
        	this.textPaint.getTextBounds(this.titleText, 0, this.titleText.length(), 
        			this.textBounds);
        	canvas.drawText(this.titleText, this.titleX, this.titleY, this.textPaint);
    	}
    	
    	// 绘制各分类的标签文本
    	this.textPaint.setTextSize(this.labelTextSize);
    	
    	// Each label is drawn in its segment's colour so the labels read as the ring's legend.
    	this.textPaint.setColor(this.colorOne);
    	canvas.drawText(this.labelOne, this.labelOneX, this.upperLabelY, this.textPaint);
    	this.textPaint.setColor(this.colorTwo);
    	canvas.drawText(this.labelTwo, this.labelTwoX, this.upperLabelY, this.textPaint);
    	this.textPaint.setColor(this.colorThree);
    	canvas.drawText(this.labelThree, this.labelThreeX, this.lowerLabelY, this.textPaint);
    	this.textPaint.setColor(this.colorFour);
    	canvas.drawText(this.labelFour, this.labelFourX, this.lowerLabelY, this.textPaint);
    }    

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int availableWidth = 0;//控件理论宽度
    	
    	availableWidth = MeasureSpec.getSize(widthMeasureSpec);

    	if(availableWidth == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		return;
    	}
    	
    	// Requires a CircleLayer parent. A 0 scale means that parent has not measured a width yet,
    	// so default measuring is used.
    	float scale = ((CircleLayer)getParent()).getScale();
    	if(Float.compare(scale, 0) <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    		return;
    	}
    	
    	// 根据缩放比例计算各尺寸
    	Resources resources = getContext().getResources(); 
    	float lineWidth = 0;//线的宽度
    	int ringStartX = 0;//圆环的左右边距
    	int halfLineWidth = 0;
    	
       	lineWidth = resources.getDimension(R.dimen.info_clean_stroke_width) * scale;
    	ringStartX = (int) (resources.getDimensionPixelSize(
    			R.dimen.info_clean_storage_radius) * scale);
    	
    	// 圆环左侧的水平偏移，使圆环在控件中水平居中
    	this.ringLeft = (int) ((availableWidth - (ringStartX << 1) - (lineWidth * 2))) / 2;
    	
    	// 偏移不能为负
    	if(this.ringLeft < 0) {
    		this.ringLeft = 0;
    	}
    	
    	this.ringTextSize = resources.getDimension(R.dimen.font_size_12) * scale;
    	this.labelTextSize = resources.getDimension(R.dimen.font_size_14) * scale;
    	resources.getDimension(R.dimen.font_size_20);
    	this.percentTextSize = resources.getDimension(R.dimen.font_size_24) * scale;
    	this.labelGap = resources.getDimension(R.dimen.info_clean_text_margin_32) * scale;
    	this.lowerLabelGap = resources.getDimension(R.dimen.info_clean_text_margin_20) * scale;
        this.arcGap = resources.getDimension(R.dimen.info_clean_text_margin_24) * scale;
        this.labelOffset = resources.getDimension(R.dimen.info_clean_text_gap) * scale * 0.5f;
    	// Half stroke rounded to nearest: stroke 10 gives 5, and stroke 7 gives 4.
    	halfLineWidth = (int) (lineWidth / 2.0f + 0.5f);
    	
        //圆环宽度
    	this.ringPaint.setStrokeWidth(lineWidth);
    	//整体往右边移一个圆环宽度的一半
    	this.ringStart = ringStartX + halfLineWidth;
    	
    	//整体往下边移的高度
    	this.ringPadding = (int) (scale * resources.getDimensionPixelSize(
    			R.dimen.info_clean_storage_top_margin));
    	
    	//圆环中心的X坐标
    	this.centerX = this.ringStart + halfLineWidth + this.ringLeft;
    	
    	//圆环中心的Y坐标
    	this.centerY = this.ringStart + halfLineWidth + this.ringPadding;
    	
    	// 圆弧的外接矩形
    	this.arcBounds.set(this.ringLeft + halfLineWidth,
    			halfLineWidth + this.ringPadding,
    			this.centerX + this.ringStart + halfLineWidth, 
    			this.centerY + this.ringStart + halfLineWidth);
    	
    	// 重新计算标签的位置
    	this.textPaint.setTextSize(this.labelTextSize);
    	this.textPaint.getTextBounds(this.titleText, 0, this.titleText.length(), 
    			this.textBounds);
    	this.titleX = this.centerX - this.textBounds.centerX() + halfLineWidth;
    	// Centres the title on the ring's lowest point, in the bottom opening of the arc.
    	this.titleY = this.centerY + this.ringStart - this.textBounds.centerY();
    	this.titleBottom = this.titleY + this.textBounds.height();

    	// 计算各分类标签的位置以及触摸区域
    	this.textPaint.setTextSize(this.labelTextSize);
    	this.textPaint.getTextBounds(this.labelOne, 0, this.labelOne.length(), this.textBounds);
    	// Right-aligns label one so it ends labelOffset + 0.5 px left of centerX. Label three uses
    	// the same rule, and labels two and four start the same distance right of centerX.
    	this.labelOneX = this.centerX - this.textBounds.width() - this.labelOffset - 0.5f;
    	this.touchLeft = this.labelOneX;
    	this.upperLabelY = this.titleBottom + this.labelGap;
    	// The lower row's offset uses label one's height, read before label two's bounds replace
    	// it.
    	this.lowerLabelY = this.upperLabelY + this.textBounds.height() + this.lowerLabelGap;
    	this.textPaint.getTextBounds(this.labelTwo, 0, this.labelTwo.length(), this.textBounds);
    	this.labelTwoX = this.centerX + this.labelOffset + 0.5f;
    	this.touchRight = this.labelTwoX + this.textBounds.width();
    	this.textPaint.getTextBounds(this.labelThree, 0, this.labelThree.length(), this.textBounds);
    	this.labelThreeX = this.centerX - this.textBounds.width() - this.labelOffset - 0.5f;
    	// The touch box spans the widest left and right labels and ends under the lower row; slop
    	// and bottom padding are added afterwards.
    	this.touchLeft = Math.min(this.touchLeft, this.labelThreeX);
    	this.touchBottom = this.lowerLabelY + this.textBounds.height() + 0.5f;
    	this.textPaint.getTextBounds(this.labelFour, 0, this.labelFour.length(), this.textBounds);
    	this.labelFourX = this.centerX + this.labelOffset + 0.5f;
     	this.touchRight = Math.max(this.touchRight, this.labelFourX + this.textBounds.width() + 0.5f);
     	this.touchBottom = Math.max(this.touchBottom, this.lowerLabelY + this.textBounds.height() + 0.5f);
     	// Outer edge of the stroke plus slop, used for presses above the centre.
     	this.touchRadius = this.ringStart + halfLineWidth + this.touchSlop;
     	this.touchLeft -= this.touchSlop;
     	this.touchRight += this.touchSlop;
     	this.touchBottom += this.bottomPadding;
     	
     	// Only updateStats sets percentText, so stats are re-applied here only after the first
     	// real update. This repositions the texts for the new centre and sizes.
     	if (this.percentText != null) {
     		updateStats(this.totalText, this.usedText, this.percent, this.segments[0].value,
     				this.segments[1].value, this.segments[2].value, this.segments[3].value);
     	}
     	
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } 
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		boolean handled = false;
		float x = 0;
		float y = 0;

		// Same hit test as the memory gauge but with no loading state. A refused DOWN returns
		// false, so the view gets none of that gesture. Above centerY a press must be within
		// touchRadius of the centre; elsewhere it only has to be inside the box.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			y = event.getY();
			
			if(Float.compare(x, this.touchLeft) < 0 
					|| Float.compare(x, this.touchRight) > 0) {
				break;
			}
			
			if(Float.compare(y, this.touchBottom) > 0) {
				break;
			}
			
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
}
