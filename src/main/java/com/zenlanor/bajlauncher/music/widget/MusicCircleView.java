/*
 * Circular progress dial with a round album cover in the middle and a draggable knob.
 * onSizeChanged fits a square into the view and works out the rim, the track, the cover radius and
 * the paints. onDraw then paints the rim, the track, a progress arc clockwise from twelve o'clock,
 * the cover and, once touched, the knob. Player updates and finger drags both feed setAngle, which
 * accepts only one source at a time depending on idle. Drags report a 0 to 100 position to the
 * ProgressListener.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.music.PlayerWidget;
import com.zenlanor.bajlauncher.music.ProgressListener;
import com.zenlanor.bajlauncher.util.AngleUtils;
import com.zenlanor.bajlauncher.util.BitmapUtils;
import com.zenlanor.bajlauncher.util.MathConstants;

public class MusicCircleView extends View
								implements PlayerWidget {

	/**
	 * Colour of the full track circle drawn under the progress arc in innerRect; read from the
	 * barColor attribute.
	 */
	private int ringColor = 0xaa000000;
	
	private int circleSize = 60;

	private Paint ringPaint = new Paint();
	private Paint progressPaint = new Paint();
	
	/**
	 * Stroke width of the track and progress arc, and the inset of outerRect from the padded
	 * bounds.
	 */
	private int strokeWidth = 20;
	
	/**
	 * outerRect holds the rim circle; innerRect, innerPadding further in, holds the track and
	 * progress arc.
	 */
	private RectF outerRect = new RectF();
	private RectF innerRect = new RectF();

	private int highlightColor = 0;
	private Paint fillPaint = new Paint();

	/**
	 * Half the side of the square cover bitmap. onSizeChanged sets it, and knobAngle uses it to
	 * size the ring where touches count.
	 */
	private int coverRadius = 80;
	
	private int offset = 0;
	
	/**
	 * Radius of the dial as set in onSizeChanged; getArcTop and the knob's orbit in onDraw derive
	 * from it.
	 */
	private int dialRadius = 100;
	
	boolean animating = false;

	private int viewHeight = 0;
	
	private int viewWidth = 0;
	
	private int bottomPad = 5;
	
	private int leftPad = 5;
	
	private int rightPad = 5;
	
	private int topPad = 5;
	
	/**
	 * 旋转的角度
	 */
	private double sweepAngle = 0;
	
	private Context context;
	
	private int outerColor = 0xaadddddd;
	private Paint outerPaint = new Paint();
	/**
	 * Both the rim's stroke width and the gap between rim and track; read from the rimWidth
	 * attribute.
	 */
	private int innerPadding = 20;
	/**
	 * When true, onTouchEvent reacts to nothing but still consumes every event.
	 */
	private boolean locked = false;
	/**
	 * 旋钮
	 */
	private Bitmap knobBitmap = null;
	/**
	 * 封面
	 */
	private Bitmap coverBitmap = null;
	/**
	 * 播放进度回调
	 */
	private ProgressListener listener = null;

	/**
	 * Receives message 0 after every angle setAngle accepts.
	 */
	private Handler animHandler = new CircleRedrawHandler(this);

	private int ringMargin = 2;
	
	private String text = "";
	private int textColor = 0xff000000;
	private Paint textPaint = new Paint();
	private int textSize = 20;
	
	/**
	 * True until the first touch. While false, onDraw draws the knob and setAngle takes only drag
	 * angles. Package-visible; this class itself only sets it to false.
	 */
	boolean idle = true;
	private Handler idleHandler = new NullMessageHandler(this);
	/**
	 * Each ACTION_DOWN and each accepted drag step reposts this two seconds ahead, so it runs only
	 * after two seconds without such events.
	 */
	private Runnable idleRunnable = new CircleRedrawTask(this);
	
	public MusicCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The ProgressWheel attribute names don't match the fields they fill: barWidth gives
		// strokeWidth, rimWidth gives innerPadding, and barColor the track colour.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		this.strokeWidth = ((int)typedArray.getDimension(R.styleable.ProgressWheel_barWidth, this.strokeWidth));
		this.innerPadding = ((int)typedArray.getDimension(R.styleable.ProgressWheel_rimWidth, this.innerPadding));
		this.ringMargin = ((int)typedArray.getDimension(R.styleable.ProgressWheel_spinSpeed, this.ringMargin));
		this.offset = typedArray.getInteger(R.styleable.ProgressWheel_delayMillis, this.offset);
		if (this.offset < 0)
			this.offset = 0;
		this.ringColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, this.ringColor);
		this.circleSize = (int)typedArray.getDimension(R.styleable.ProgressWheel_barLength, this.circleSize);
		this.textSize = (int)typedArray.getDimension(R.styleable.ProgressWheel_textSize, this.textSize);
		this.textColor = typedArray.getColor(R.styleable.ProgressWheel_textColor, this.textColor);
		if (typedArray.hasValue(R.styleable.ProgressWheel_text)){
			// Without the text attribute, text stays empty.
			this.text = typedArray.getString(R.styleable.ProgressWheel_text);
		}
		this.outerColor = typedArray.getColor(R.styleable.ProgressWheel_rimColor, this.outerColor);
		this.highlightColor = typedArray.getColor(R.styleable.ProgressWheel_circleColor, this.highlightColor);
		typedArray.recycle();
		this.context = context;
	}
	
	private void setAngle(double angle, boolean haltAnimation) {
		// Applies the angle only when haltAnimation differs from idle. Player calls pass false and
		// land only while idle; drag calls pass true and land only once a touch has cleared idle.
		// So playback updates can't move the arc while the user is holding it.
		if (haltAnimation != idle) {
			animating = false;
			sweepAngle = angle;
			animHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public final void completeProgress() {
		// 360 degrees draws the progress arc as a full circle.
		setAngle(360, false);
	}

	@Override
	public final void updateProgress(long progress, long duration) {
		setAngle(AngleUtils.angle(progress, duration), false);
	}

	@Override
	public final void setCover(Bitmap cover) {
		if (cover != null) {
			// Scaled to the cover diameter, e.g. coverRadius 80 gives 160x160. A null cover uses
			// the music_default drawable instead.
			coverBitmap = BitmapUtils.roundCorners(BitmapUtils.scale(cover, coverRadius << 1, coverRadius << 1));
		} else {
			coverBitmap = BitmapUtils.roundCorners(BitmapUtils.scale(BitmapFactory.decodeResource(context.getResources(), R.drawable.music_default), coverRadius << 1, coverRadius << 1));
		}
		// postInvalidate can be called from any thread, unlike invalidate.
		postInvalidate();
	
	}

	@Override
	public final void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public final int getDisplayWidth() {
		return getWidth();
	}

	public final int getArcTop() {
		// Top of the dial circle: height 300 and dialRadius 100 give 50.
		return getHeight() / 2 - dialRadius;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * These return the values set in onSizeChanged, not View's padding. onSizeChanged adds its
	 * centring offsets to the dial's own padding of 5, the fields' first value.
	 */
	@Override
	public int getPaddingBottom() {
		return bottomPad;
	}

	@Override
	public int getPaddingLeft() {
		return leftPad;
	}

	@Override
	public int getPaddingRight() {
		return rightPad;
	}

	@Override
	public int getPaddingTop() {
		return topPad;
	}
	
	/**
	 * 绘制圆圈
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A 360-degree sweep draws a whole circle, so the start angle of these two calls doesn't
		// matter.
		canvas.drawArc(this.outerRect, 360.0F, 360.0F, false, this.outerPaint);
		canvas.drawArc(this.innerRect, 360.0F, 360.0F, false, this.ringPaint);
		// Canvas angles start at three o'clock and run clockwise, so -90 starts the arc at twelve
		// o'clock; sweepAngle 90 ends it at three.
		canvas.drawArc(this.innerRect, -90.0F, (float)this.sweepAngle, false, this.progressPaint);

		if (coverBitmap != null) {
			canvas.drawBitmap(coverBitmap, getWidth() / 2 - coverRadius, getHeight() / 2 - coverRadius, null);
		}
		// knobBitmap is first decoded in onSizeChanged, so that must have run before the first
		// touch redraws.
		if (idle == false) {
			// The knob orbits at dialRadius - knobWidth/4 - innerPadding from the centre,
			// sweepAngle degrees clockwise from the top. The degrees are turned into radians for
			// sin, and -cos is used because screen y grows downward. sweepAngle 90 puts it level
			// with the centre on the right.
			float centerX = (float) (getWidth() / 2 - knobBitmap.getWidth() / 2 + (dialRadius - knobBitmap.getWidth() / 4 - innerPadding)
					* Math.sin(MathConstants.PI * sweepAngle / 180.0));
			float centerY = (float) (getHeight() / 2 - knobBitmap.getHeight() / 2 + (dialRadius - knobBitmap.getWidth() / 4 - innerPadding)
					* (-Math.cos(MathConstants.PI * sweepAngle / 180.0)));
			canvas.drawBitmap(this.knobBitmap, centerX, centerY, null);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
		this.viewHeight = h;
		// The larger side's excess is split to centre a square. For w 400 and h 300, dim is 300,
		// left and right pads become 55, and top and bottom stay 5.
		int dim = Math.min(this.viewWidth, this.viewHeight);
		int wd = this.viewWidth - dim;
		int hd = this.viewHeight - dim;
		this.topPad = (5 + hd / 2);
		this.bottomPad = (5 + hd / 2);
		this.leftPad = (5 + wd / 2);
		this.rightPad = (5 + wd / 2);
		// The rectangles and radii use the layout params' width and height rather than w and h, so
		// those params have to hold exact pixel sizes.
		int layoutWidth = getLayoutParams().width;
		int layoutHeight = getLayoutParams().height;
		RectF bounds = new RectF(this.leftPad, this.topPad, layoutWidth - this.rightPad, layoutHeight - this.bottomPad);
		this.outerRect = new RectF(this.leftPad + this.strokeWidth,
				this.topPad + this.strokeWidth, layoutWidth - this.rightPad
				- this.strokeWidth, layoutHeight - this.bottomPad - this.strokeWidth);
		this.innerRect = new RectF(this.leftPad + this.strokeWidth + this.innerPadding,
				this.topPad + this.strokeWidth + this.innerPadding,
				layoutWidth - this.rightPad - this.strokeWidth - this.innerPadding, layoutHeight
				- this.bottomPad - this.strokeWidth - this.innerPadding);
		
		// With layout width 300, rightPad 5 and strokeWidth 20, dialRadius is 275/2 = 137 after
		// int division, and coverRadius with innerPadding 20 is 137 - 20 - 20 - 3 = 94.
		this.dialRadius = ((layoutWidth - this.rightPad - this.strokeWidth) / 2);
		this.coverRadius = this.dialRadius - this.strokeWidth
				- this.innerPadding - 3;

		this.ringPaint.setColor(this.ringColor);
		this.ringPaint.setAntiAlias(true);
		this.ringPaint.setStyle(Paint.Style.STROKE);
		this.ringPaint.setStrokeWidth(this.strokeWidth);
		this.ringPaint.setStrokeCap(Paint.Cap.ROUND);

		this.progressPaint.setColor(0xcdffffff);
		this.progressPaint.setAntiAlias(true);
		this.progressPaint.setStyle(Paint.Style.STROKE);
		this.progressPaint.setStrokeWidth(this.strokeWidth);
		this.progressPaint.setStrokeCap(Paint.Cap.ROUND);

		this.outerPaint.setColor(this.outerColor);
		this.outerPaint.setAntiAlias(true);
		this.outerPaint.setStyle(Paint.Style.STROKE);
		this.outerPaint.setStrokeWidth(this.innerPadding);

		this.fillPaint.setColor(0xffff0000);
		this.fillPaint.setAntiAlias(true);
		this.fillPaint.setStyle(Paint.Style.FILL);

		this.textPaint.setColor(this.textColor);
		this.textPaint.setAlpha(204);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTextSize(this.textSize);

		this.knobBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.music_circle_btn);
		invalidate();
	}
	
	/**
	 * The angle of a touch on the knob, or -1 for a touch elsewhere: only touches on the ring
	 * around the cover and near the knob's angle count.
	 */
	private double knobAngle(float x, float y) {
		// adj is the touch's distance from the centre; only a ring from 0.5 to 1.2 times
		// coverRadius counts.
		float centerX = getWidth() / 2;
		float centerY = getHeight() / 2;
		float hyp = Math.abs(centerY);
		float adj = (float) Math.sqrt((centerY - y) * (centerY - y) + (centerX - x) * (centerX - x));
		if (adj < coverRadius * 0.5f || adj > coverRadius * 1.2f) {
			return -1;
		}
		// Law of cosines on the triangle of centre, top-centre point (centerX, 0) and touch, with
		// hyp the centre's distance to the top. A touch straight right of the centre gives dot 0,
		// so 90 degrees; touches left of the centre are mirrored to 360 minus the angle.
		float opo = (float) Math.sqrt(y * y + (centerX - x) * (centerX - x));
		double dot = ((adj * adj) + (hyp * hyp) - (opo * opo)) / (2 * adj * hyp);
		double angle = 180 * Math.acos(dot) / Math.PI;
		if (x <= centerX)
			angle = 360 - angle;
		// Touches more than 50 degrees away from the current angle are taken as not being on the
		// knob.
		if (Math.abs(angle - sweepAngle) > 50) {
			return -1;
		}
		return angle;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.locked == false) {
			switch (ev.getAction()) {
			// ACTION_DOWN leaves idle and schedules idleRunnable 2000 ms out, cancelling any
			// pending one. A drag that starts on the knob is the knob's: the pages keep out of it.
			case MotionEvent.ACTION_DOWN:
				idle = false;
				idleHandler.removeCallbacks(idleRunnable);
				idleHandler.postDelayed(idleRunnable, 2000);
				if (knobAngle(ev.getX(), ev.getY()) >= 0) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			
			case MotionEvent.ACTION_MOVE:
				// A move that arrives while still idle is swallowed without seeking.
				if (idle != false) {
					return true;
				}
				double angle = knobAngle(ev.getX(), ev.getY());
				if (angle < 0) {
					return true;
				}
				setAngle(angle, true);
				// Divides by 3.6 to turn degrees into the 0 to 100 scale, so 180 seeks to 50.
				// listener must have been set through setListener first.
				listener.seekTo((long) (angle / 3.6f));
				idle = false;
				idleHandler.removeCallbacks(idleRunnable);
				idleHandler.postDelayed(idleRunnable, 2000);
				return true;
				
			case MotionEvent.ACTION_UP:
				break;
			}
		}
		// Returning true even when locked keeps the rest of the gesture coming to this view.
		return true;
	}
}
