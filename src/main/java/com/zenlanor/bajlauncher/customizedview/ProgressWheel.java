/*
 * Draws a ring with a progress arc, four graduation bitmaps, a thumb bitmap and centred multi-line
 * text, and turns touches on the ring into an angle. onSizeChanged must run before drawing,
 * because it computes the centring padding, the arc rectangle, the radii and the paints, and
 * decodes the bitmaps that onDraw uses. A touch outside the inner dead zone becomes an angle
 * measured clockwise from the top. setAngle stores that angle as progress and sets the text from
 * DateUtils. While locked is set, touches change nothing.
 */
package com.zenlanor.bajlauncher.customizedview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

/**
 * My progress wheel, edited to fit the needs of the app.
 * The angle of the wheel is picked by touch.
 */
public class ProgressWheel extends View {
	//Sizes (with defaults)
	private int textSize = 20;
	/**
	 * Rim stroke width, which also sets how far the graduation marks sit in from the ring.
	 */
	private int circleWidth  = 20;
	//Others (width with default)
	private Bitmap thumb;
	private Bitmap arrowHorizontal;
	private Bitmap arrowVertical;
	/**
	 * Half of the last accepted touch, where true means left; on the left the stored progress is
	 * 360 minus the touch angle.
	 */
	private boolean onLeftSide = false;
	/**
	 * Angle of the last accepted touch, 0 to 180 measured from the top; it starts at 90 and feeds
	 * the top-crossing check in onTouchEvent.
	 */
	private double lastAngle = 90.0D;

	private Paint textPaint = new Paint();

	//Paints
	private boolean touched;
	/**
	 * When true, onTouchEvent ignores touches but still consumes them.
	 */
	private boolean locked;
	private Paint trackPaint = new Paint();
	/**
	 * Recomputed in onSizeChanged: circleRadius places the graduation marks and the thumb, and
	 * innerRadius sets the touch dead zone.
	 */
	private int circleRadius = 100;
	private int paddingRight = 5;
	private int paddingBottom = 5;
	private int paddingLeft = 5;
	private int paddingTop = 5;
	private int circleColor;
	private int textColor = Color.BLACK;
	private int trackColor = -1442840576;

	private int viewWidth = 0;
	private int viewHeight = 0;
	private int innerRadius = 80;
	private RectF contourRect = new RectF();
	private Paint fillPaint = new Paint();
	private int fillColor = 0;
	private Paint circlePaint = new Paint();

	//Animation
	private boolean text_visibility = true;

	private int barLength = 60;
	private int barWidth = 2;
	private String text = "";
	private String[] splitText = new String[0];
	/**
	 * Sweep of the progress arc in degrees, drawn clockwise from the top, which also sets the
	 * thumb position; values that come from touches end up between 0 and 360.
	 */
	private double progress = 0;

	private boolean animated;

	/**
	 * The constructor for the ProgressWheel
	 * 
	 * @param context
	 * @param attrs
	 */
	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		circleColor = -1428300323;
		animated = false;
		handler = new WheelHandler(this);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		trackWidth = (int) a.getDimension(R.styleable.ProgressWheel_barWidth, trackWidth);
		circleWidth = (int) a.getDimension(R.styleable.ProgressWheel_rimWidth,
				circleWidth);
		barWidth = (int) a.getDimension(R.styleable.ProgressWheel_spinSpeed, barWidth);
		//Others
		spinSpeed = a.getInteger(R.styleable.ProgressWheel_delayMillis, spinSpeed);
		// A negative delayMillis value is clamped to 0.
		if (spinSpeed < 0) {
			spinSpeed = 0;
		}
		trackColor = a.getColor(R.styleable.ProgressWheel_barColor, trackColor);

		barLength = (int) a.getDimension(R.styleable.ProgressWheel_barLength, barLength);
		textSize = (int) a.getDimension(R.styleable.ProgressWheel_textSize, textSize);
		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);
		// Only set when the attribute exists, because setText splits the string and would fail on
		// null.
		if (a.hasValue(R.styleable.ProgressWheel_text)) {
			this.setText(a.getString(R.styleable.ProgressWheel_text));
		}
		circleColor = a.getColor(R.styleable.ProgressWheel_rimColor, circleColor);
		fillColor = a.getColor(R.styleable.ProgressWheel_circleColor, fillColor);
		a.recycle();
		touched = false;
	}
	/**
	 * Sets the angle
	 * 
	 * @param progress
	 */
	private void setProgress(double progress) {
		spinning = false;
		this.progress = progress;
		handler.sendEmptyMessage(0);
	}

	/**
	 * Maps an angle to the stored sweep. Above 360 it wraps, so 370 becomes 10 and onleft is
	 * ignored; otherwise a left-side angle is mirrored, so 90 on the left becomes 270. The same
	 * value, rounded by DateUtils.roundToHalfFive, is formatted into the wheel text.
	 */
	public final void setAngle(double angle, boolean onleft, boolean animation) {
		if (angle > 360) {
			this.setProgress(angle % 360);
			this.setText(DateUtils.formatTime(DateUtils.roundToHalfFive(angle % 360), animation));
		} else {
			if (onleft) {
				this.setProgress(360 - angle);
				this.setText(DateUtils.formatTime(DateUtils.roundToHalfFive(360 - angle),
						animation));
			} else {
				this.setProgress(angle);
				this.setText(DateUtils.formatTime(DateUtils.roundToHalfFive(angle), animation));
			}
		}
	}

	/**
	 * Sets the text shown in the wheel, split into lines.
	 * 
	 * @param text
	 *            needs to be not null.
	 */
	private void setText(String text) {
		this.text = text;
		// onDraw reads splitText, not text, so each newline starts a separate drawn line.
		this.splitText = text.split("\n");
	}

	public final void setTextSize(int size) {
		this.textSize = size;
	}

	public final void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public final boolean isAnimated() {
		return this.animated;
	}

	public final double getProgress() {
		return this.progress;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final void setAnimatedWithRefresh(boolean animating) {
		this.animated = animating;
		// Passes the current sweep back through setAngle with onleft false, so a sweep of 360 or
		// less is kept unchanged while the text is formatted again with the new animation flag.
		this.setAngle(progress, false, animating);
	}

	public final boolean isTouched() {
		return touched;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Each of the four padding getters returns the value computed in onSizeChanged, not the
	 * padding set on the view.
	 */
	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return paddingRight;
	}

	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	/**
	 * Draws the inner progress
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The full rim circle is drawn first, then the progress arc, which starts at -90 so that 0
		// degrees is at the top.
		canvas.drawArc(contourRect, 360, 360, false, circlePaint);
		canvas.drawArc(contourRect, -90, (float) progress, false, trackPaint);

		if (text_visibility) {
			String[] lines = splitText;
			// Lines are stacked around the vertical centre. With 3 lines and textSize 20,
			// baselines fall at centre minus 12, plus 8 and plus 28, that is 20 apart, minus 20,
			// plus 0.4 of textSize. (textSize / 2) is integer division, so odd sizes round down.
			int offset = lines.length;
			int lineNumber = 0;
			while (lineNumber < offset) {
				String line = lines[lineNumber];
				// Half the measured text width, so each line is centred horizontally.
				float width = this.textPaint.measureText(line) / 2.0F;
				canvas.drawText(line, this.getWidth() / 2 - width, this.getHeight() / 2
						+ this.textSize * lineNumber - (lines.length - 1) * (this.textSize / 2)
						+ this.textSize * 0.4F, this.textPaint);
				lineNumber++;
			}
		}

		// Graduation marks sit inside the ring on the horizontal and vertical axes; circleWidth <<
		// 1 is twice the rim width.
		canvas.drawBitmap(arrowHorizontal, this.getWidth() / 2 + this.circleRadius
				- (this.circleWidth << 1), this.getHeight() / 2, null);
		canvas.drawBitmap(arrowHorizontal, this.getWidth() / 2 - this.circleRadius
				+ this.circleWidth, this.getHeight() / 2, null);

		canvas.drawBitmap(arrowVertical, this.getWidth() / 2,
				this.getHeight() / 2 - this.circleRadius + this.circleWidth, null);
		canvas.drawBitmap(arrowVertical, this.getWidth() / 2, this.getHeight() / 2
				+ this.circleRadius - (this.circleWidth << 1), null);

		// The thumb centre sits at circleRadius minus a quarter of the thumb width from the
		// centre, rotated clockwise from the top by progress, scaled by DateUtils.PI_VALUE / 180.
		// Sin gives x and -cos gives y because screen y grows downward, so at progress 90 the
		// thumb is right of centre and at 180 it is below.
		canvas.drawBitmap(this.thumb,
				(float) (this.getWidth() / 2 - this.thumb.getWidth() / 2 + (this.circleRadius - this.thumb
						.getWidth() / 4)
						* Math.sin(this.progress * DateUtils.PI_VALUE / 180.00D)),
				(float) (this.getHeight() / 2 - this.thumb.getHeight() / 2 + (this.circleRadius - this.thumb
						.getWidth() / 4)
						* (-Math.cos(this.progress * DateUtils.PI_VALUE / 180.00D))), null);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		this.viewWidth = w;
		this.viewHeight = h;

		// Centres a square in the view. For 300x200, width_dif is 100, so 50 goes to each side, on
		// top of the ring's own padding of 5, the fields' first value (the getters return the last
		// result, so adding to them would grow the padding on each size change).
		int smallest = Math.min(viewWidth, viewHeight);
		int width_dif = viewWidth - smallest;
		int height_dif = viewHeight - smallest;
		paddingTop = 5 + height_dif / 2;
		paddingBottom = 5 + height_dif / 2;
		paddingLeft = 5 + width_dif / 2;
		paddingRight = 5 + width_dif / 2;

		RectF tmp = new RectF(paddingLeft, paddingTop, getLayoutParams().width - paddingRight,
				getLayoutParams().height - paddingBottom);
		// The arc rectangle is inset by trackWidth on every side and sized from the layout params
		// width and height, not from w and h.
		this.contourRect = new RectF(paddingLeft + trackWidth, paddingTop + trackWidth,
				getLayoutParams().width - paddingRight - trackWidth, getLayoutParams().height
						- paddingBottom - trackWidth);

		// For a 300x300 layout with paddingRight 5 and trackWidth 20, circleRadius is (300 - 5 -
		// 20) / 2 = 137 and innerRadius is 137 - 20 + 1 = 118.
		this.circleRadius = (getLayoutParams().width - paddingRight - trackWidth) / 2;
		this.innerRadius = this.circleRadius - trackWidth + 1;
		// Set up the paints used to draw the track and the progress bar
		this.trackPaint.setColor(this.trackColor);
		this.trackPaint.setAntiAlias(true);
		this.trackPaint.setStyle(Paint.Style.STROKE);
		this.trackPaint.setStrokeWidth(this.trackWidth);
		this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
		this.circlePaint.setColor(this.circleColor);
		this.circlePaint.setAntiAlias(true);
		this.circlePaint.setStyle(Paint.Style.STROKE);
		this.circlePaint.setStrokeWidth(this.circleWidth);
		this.fillPaint.setColor(this.fillColor);
		this.fillPaint.setAntiAlias(true);
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setColor(this.textColor);
		// Text is drawn at alpha 204 of 255, replacing whatever alpha textColor had.
		this.textPaint.setAlpha(204);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTextSize(textSize);

		// onDraw draws these bitmaps without a null check, so drawing depends on this method
		// having run first.
		this.arrowHorizontal = BitmapFactory.decodeResource(this.getContext().getResources(),
				R.drawable.dialog_time_graduation_h);
		this.arrowVertical = BitmapFactory.decodeResource(this.getContext().getResources(),
				R.drawable.dialog_time_graduation_v);
		this.thumb = BitmapFactory.decodeResource(this.getContext().getResources(),
				R.drawable.dialog_move_circle);

		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!locked) {
			this.touched = true;
			float x = event.getX();
			float y = event.getY();
			float centerX = this.getWidth() / 2;
			float centerY = this.getHeight() / 2;
			// side0 is the distance from the centre to the top-edge point (centerX, 0), side1 the
			// distance from the centre to the touch, and side3 the distance from the touch to that
			// top point.
			float side0 = Math.abs(centerY);
			float side1 = (float) Math.sqrt((centerY - y) * (centerY - y) + (centerX - x)
					* (centerX - x));

			// 拒绝内围点击
			if (side1 < this.innerRadius * 0.8F) {
			} else {
				float cosValue1 = (centerX - x);
				float side3 = (float) Math.sqrt(y * y + cosValue1 * cosValue1);
				// The law of cosines gives the angle at the centre between straight up and the
				// touch, from 0 to 180 degrees. For a touch at (centerX + r, centerY), side3
				// squared equals side0 squared plus r squared, so the cosine is 0 and the angle is
				// 90.
				double cosValue = (side1 * side1 + side0 * side0 - side3 * side3)
						/ (2.0F * side1 * side0);
				double angle = Math.acos(cosValue) * 180.0D / DateUtils.PI_VALUE;

				// Near the top, ignore a touch that crosses to the other side
				if (lastAngle < 5 && ((x > centerX && onLeftSide) || (x <= centerX && !onLeftSide))) {

				} else {
					// A touch right of centre keeps its angle, and a touch left of centre is
					// mirrored by setAngle, so the sweep runs clockwise from 0 to 360.
					if (x > centerX) {
						onLeftSide = false;
						setAngle(angle, false, animated);
					} else {
						onLeftSide = true;
						setAngle(angle, true, animated);
					}

					// Only an accepted touch updates this, so an ignored crossing keeps the old
					// side and angle.
					lastAngle = angle;
				}
			}
		}

		// Every touch is consumed, even when locked or inside the dead zone, so the view keeps
		// receiving the rest of the gesture.
		return true;
	}

	private int spinSpeed;
	/**
	 * Cleared by setProgress on every angle change.
	 */
	boolean spinning = false;
	/**
	 * Although declared last, its initializer runs before the constructor body, so the default 20
	 * is in place when the constructor reads barWidth; it is both the arc inset and the progress
	 * stroke width.
	 */
	private int trackWidth = 20;

	/**
	 * Created in the constructor as a WheelHandler bound to this view; setProgress sends message 0
	 * to it after each change.
	 */
	private Handler handler;
}
