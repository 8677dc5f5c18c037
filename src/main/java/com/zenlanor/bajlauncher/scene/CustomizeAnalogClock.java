/*
 * A 24-hour dial on which the user drags two hands to choose a start and end time. Angles run
 * clockwise from the top, 360° per day, so each degree is four minutes. onTouchEvent picks a hand
 * on ACTION_DOWN, moves it on each ACTION_MOVE and sends both angles, as minutes, to the handler
 * given to setHandler; onDraw paints the ring, the highlighted arc between the hands, ticks, hour
 * numbers, pointers and time bubbles from the same two angles.
 */
package com.zenlanor.bajlauncher.scene;

import util.TimeFormat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlanor.bajlauncher.R;

public class CustomizeAnalogClock extends View {
	private Matrix pointerMatrix;
	private Bitmap pointerBitmap;
	private Matrix handMatrix;
	private Bitmap startHand;
	private Bitmap endHand;
	private float startAngle;
	private float endAngle;
	private boolean dragging;
	private Handler handler;
	private int textRadius;
	private int outerRadius;
	private int innerRadius;
	private int hubRadius;
	private int pivotRadius;
	private int pivotDotRadius;
	private int tickGap;
	private int handleOffset;
	private float tickLength;
	private int ringStrokeWidth;
	private int innerStrokeWidth;
	private int hubStrokeWidth;
	private int tickStrokeWidth;
	private int tickCount;
	private float numberTextSize;
	private float labelTextSize;
	private RectF arcBounds;
	private PaintFlagsDrawFilter drawFilter;
	private Paint strokePaint;
	private Paint tickPaint;
	private Paint numberPaint;
	private Paint labelPaint;
	/**
	 * Set on ACTION_DOWN: positive when the touch points more toward the start hand than the end
	 * hand, which decides the hand a move drags.
	 */
	private double startHandBias;
	private Resources resources;

	public CustomizeAnalogClock(Context context) {
		super(context);
		// Defaults are set before initViews because it scales ringStrokeWidth by density and sizes
		// tickPaint from tickStrokeWidth.
		ringStrokeWidth = 20;
		innerStrokeWidth = 5;
		hubStrokeWidth = 5;
		tickStrokeWidth = 5;
		tickCount = 8;
		numberTextSize = 20.0F;
		labelTextSize = 18.0F;
		initViews(context);
	}

	public CustomizeAnalogClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringStrokeWidth = 20;
		innerStrokeWidth = 5;
		hubStrokeWidth = 5;
		tickStrokeWidth = 5;
		tickCount = 8;
		numberTextSize = 20.0F;
		labelTextSize = 18.0F;
		initViews(context);
	}

	private static int degreesToMinutes(float angle) {
		// The cast binds to angle before the multiply, so the fraction goes first: 90.7° gives 90
		// × 1440 / 360 = 360 minutes, and 359.9° gives 1436.
		return (int) angle * 1440 / 360;
	}

	/**
	 * what is 0 from setHandler and 1 from a drag; arg1 and arg2 hold start and end in minutes.
	 * The handler is used unchecked, so setHandler must come before any drag.
	 */
	private void sendChange(int what) {
		Message message = Message.obtain();
		message.what = what;
		message.arg1 = degreesToMinutes(startAngle);
		message.arg2 = degreesToMinutes(endAngle);
		handler.sendMessage(message);
	}

	private void initViews(Context context) {
		int widthPixels = 480;
		// Sizes are laid out for a 480-pixel-wide screen, scaled to 95% of the real width: at 1080
		// px the scale is 2.1375, so outerRadius is (int)(160 × 2.1375) = 342.
		float scale = (context.getResources().getDisplayMetrics().widthPixels * 0.95F)
				/ widthPixels;
		textRadius = (int) (190F * scale);
		outerRadius = (int) (160F * scale);
		innerRadius = (int) (98F * scale);
		hubRadius = (int) (40F * scale);
		pivotRadius = (int) (15F * scale);
		pivotDotRadius = (int) (4F * scale);
		tickGap = (int) (4F * scale);
		handleOffset = (int) (6F * scale);
		tickLength = 18F * scale;
		// Ring width follows density instead, with integer division: 20 gives 40 at 480 dpi and 13
		// at 160 dpi.
		ringStrokeWidth = ringStrokeWidth
				* context.getResources().getDisplayMetrics().densityDpi / 240;
		arcBounds = new RectF(-outerRadius, -outerRadius, outerRadius,
				outerRadius);
		resources = getResources();
		// Adds anti-aliasing and bitmap filtering to every draw on the canvas.
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
		strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
		tickPaint = new Paint();
		tickPaint.setAntiAlias(true);
		tickPaint.setStrokeWidth(tickStrokeWidth);
		tickPaint.setColor(resources.getColor(R.color.scene_mode_common_blue));
		numberPaint = new Paint();
		numberPaint.setAntiAlias(true);
		numberPaint.setTextSize(numberTextSize);
		numberPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setTextSize(labelTextSize);
		labelPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
		labelPaint.setColor(Color.WHITE);
		pointerMatrix = new Matrix();
		pointerBitmap = ((BitmapDrawable) resources
				.getDrawable(R.drawable.analog_clock_pointer)).getBitmap();
		handMatrix = new Matrix();
		startHand = ((BitmapDrawable) resources.getDrawable(R.drawable.analog_clock_red_bubble))
				.getBitmap();
		endHand = ((BitmapDrawable) resources.getDrawable(R.drawable.analog_clock_blue_bubble))
				.getBitmap();
		startAngle = 0.0F;
		endAngle = 90F;
		dragging = false;
	}

	private String formatAngle(float angle) {
		// Example: 135° is 540 minutes, so hour 9 and minute 0 pass through
		// TimeFormat.formatTimeField and are joined with a colon.
		int minutes = degreesToMinutes(angle);
		int hours = minutes / 60;
		minutes = minutes % 60;
		return new StringBuilder(String.valueOf(TimeFormat.formatTimeField(hours)))
				.append(":").append(TimeFormat.formatTimeField(minutes)).toString();
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
		sendChange(0);
	}

	public final boolean isDragging() {
		return dragging;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaint.setColor(resources.getColor(R.color.scene_clock_gray));
		strokePaint.setStrokeWidth(ringStrokeWidth);
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		canvas.translate(width / 2, height / 2);
		canvas.drawCircle(0.0F, 0.0F, outerRadius, strokePaint);
		strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaint.setColor(resources.getColor(R.color.scene_clock_pink));
		strokePaint.setStrokeWidth(ringStrokeWidth);
		// Canvas angle 0 is at three o'clock, hence startAngle - 90; the sweep runs clockwise and
		// wraps past midnight when end is not after start: start 300, end 60 gives 360 - 300 + 60
		// = 120°, and equal angles give a full circle.
		if (endAngle > startAngle) {
			canvas.drawArc(arcBounds, startAngle - 90F,
					endAngle - startAngle, true, strokePaint);
		} else {
			canvas.drawArc(arcBounds, startAngle - 90F, (360F - startAngle)
					+ endAngle, true, strokePaint);
		}
		strokePaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
		strokePaint.setColor(Color.WHITE);
		// With the stroke still ringStrokeWidth wide, this fill-and-stroke disc reaches
		// outerRadius - ringStrokeWidth / 2, the ring's inner edge, covering everything the arc
		// drew inside the ring.
		canvas.drawCircle(0.0F, 0.0F, outerRadius - ringStrokeWidth, strokePaint);
		// Ticks start tickGap inside the ring's inner edge and reach tickLength toward the centre.
		float tickStart = (outerRadius - ringStrokeWidth / 2) - tickGap;
		int i = 0;
		// The outer loop draws tickCount ticks, turning the canvas 360 / tickCount degrees after
		// each, then the inner loop draws numbers and hands and returns. Eight 45° turns add up to
		// 360°, so later drawing starts unrotated; a tickCount not dividing 360 would leave it
		// turned.
		do {
			if (i >= tickCount) {
				i = 0;
				do {
					if (i >= tickCount) {
						strokePaint
								.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
						strokePaint.setColor(resources.getColor(R.color.scene_mode_common_blue));
						strokePaint.setStrokeWidth(innerStrokeWidth);
						canvas.drawCircle(0.0F, 0.0F, innerRadius, strokePaint);
						strokePaint
								.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
						strokePaint.setColor(resources.getColor(R.color.scene_clock_gray));
						strokePaint.setStrokeWidth(hubStrokeWidth);
						canvas.drawCircle(0.0F, 0.0F, hubRadius, strokePaint);
						strokePaint
								.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
						strokePaint.setColor(resources.getColor(R.color.scene_clock_pink));
						canvas.drawCircle(0.0F, 0.0F, pivotRadius, strokePaint);
						// The pointer bitmap is scaled to outerRadius + handleOffset tall and
						// shifted up by outerRadius, so it spans from the ring to handleOffset
						// past the centre, centred on the vertical axis.
						float scale = (float) (outerRadius + handleOffset)
								/ (float) pointerBitmap.getHeight();
						float pointerBitmapHalfWidth = (scale * pointerBitmap
								.getWidth()) / 2F;
						float pointerBitmapHeight = scale
								* pointerBitmap.getHeight()
								- handleOffset;
						pointerMatrix.reset();
						pointerMatrix.postScale(scale, scale);
						pointerMatrix.postTranslate(-pointerBitmapHalfWidth,
								-pointerBitmapHeight);
						pointerMatrix.postRotate(startAngle);
						canvas.drawBitmap(pointerBitmap, pointerMatrix, null);
						pointerMatrix.postRotate(endAngle - startAngle);
						canvas.drawBitmap(pointerBitmap, pointerMatrix, null);
						strokePaint.setColor(resources.getColor(R.color.scene_clock_pink));
						strokePaint.setStyle(android.graphics.Paint.Style.FILL);
						canvas.drawCircle(0.0F, 0.0F, pivotDotRadius,
								strokePaint);
						handMatrix.reset();
						// Each bubble is centred on the axis with its bottom edge textRadius above
						// the centre, then turned to its hand's angle.
						handMatrix.postTranslate(-startHand.getWidth() / 2,
								-startHand.getHeight() - textRadius);
						handMatrix.postRotate(startAngle);
						canvas.drawBitmap(startHand, handMatrix, null);
						// The time text goes at the bubble's middle: labelRadius is negative, and
						// subtracting 270° puts 0° at (0, labelRadius), straight up, and 90° at
						// (-labelRadius, 0), to the right.
						double labelRadius = -startHand.getHeight() / 2 - textRadius;
						double radians = Math
								.toRadians(startAngle - 270F);
						canvas.drawText(formatAngle(startAngle),
								(float) (labelRadius * Math.cos(radians)),
								(float) (labelRadius * Math.sin(radians)), labelPaint);
						handMatrix.reset();
						handMatrix.postTranslate(-endHand.getWidth() / 2,
								-endHand.getHeight() - textRadius);
						handMatrix.postRotate(endAngle);
						canvas.drawBitmap(endHand, handMatrix, null);
						labelRadius = -endHand.getHeight() / 2 - textRadius;
						radians = Math.toRadians(endAngle - 270F);
						canvas.drawText(formatAngle(endAngle),
								(float) (labelRadius * Math.cos(radians)),
								(float) (labelRadius * Math.sin(radians)), labelPaint);
						return;
					}
					// For i = 0..7 this gives 12, 15, 18, 21, 0, 3, 6, 9 at (i + 2) × 45° with y
					// pointing down, so 12 is at the bottom, 0 at the top and 6 at the right.
					int number = (i * 3 + 12) % 24;
					double labelAngle = 2.0 * (i + 2) * Math.PI / tickCount;
					float x = (float) (textRadius * Math.cos(labelAngle));
					float y = (float) (textRadius * Math.sin(labelAngle));
					if (i % 2 == 0) {
						numberPaint.setColor(Color.BLACK);
					} else {
						numberPaint.setColor(resources.getColor(R.color.scene_clock_light_black));
					}
					canvas.drawText(String.valueOf(number), x, y, numberPaint);
					i++;
				} while (true);
			}
			if (i % 2 == 0) {
				tickPaint.setColor(resources.getColor(R.color.scene_mode_common_blue));
			} else {
				tickPaint.setColor(resources.getColor(R.color.scene_clock_light_blue));
			}
			canvas.drawLine(0.0F, tickStart, 0.0F, tickStart - tickLength,
					tickPaint);
			canvas.rotate(360 / tickCount, 0.0F, 0.0F);
			i++;
		} while (true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float midX = getWidth() / 2;
		float midY = getHeight() / 2;
		float dist = (float) Math
				.sqrt((midX - x) * (midX - x) + (midY - y) * (midY - y));
		// Triangle formed by the centre, the top-centre point (midX, 0) and the touch. acos only
		// yields 0-180, so touches left of centre are mirrored below to 180-360.
		float absMidY = Math.abs(midY);
		float hypot = (float) Math
				.sqrt((midX - x) * (midX - x) + y * y);
		// law of cosines: angle at the centre between the top edge and the touch point
		double cosine = (dist * dist + absMidY * absMidY - hypot * hypot)
				/ (dist * 2.0F * absMidY);
		switch (event.getAction()) {
		// CANCEL and others fall to the default.
		case MotionEvent.ACTION_DOWN:
			double startRadians = Math.toRadians(startAngle);
			double endRadians = Math.toRadians(endAngle);
			// Dot product of the touch vector (x - midX, midY - y), y up, with the start hand's
			// unit vector minus the end hand's: with start 0° and end 90°, a touch straight up
			// gives r × (1 - 0) > 0, choosing the start hand.
			startHandBias = (x - midX)
					* (Math.sin(startRadians) - Math.sin(endRadians))
					+ (midY - y)
					* (Math.cos(startRadians) - Math.cos(endRadians));
			break;
		case MotionEvent.ACTION_UP:
		default:
			startHandBias = 0.0;
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = true;
			double angle = 180.0 * Math.acos(cosine) / Math.PI;
			// A touch straight above the centre gives 0 and is mirrored to 360, which is 1440
			// minutes.
			if (x <= midX) {
				angle = 360 - angle;
			}

			// A bias of zero, including after ACTION_UP resets it, moves the end hand.
			if (startHandBias > 0.0)
				startAngle = (float) angle;
			else
				endAngle = (float) angle;
			sendChange(1);

			break;
		}

		// Returning true claims the gesture from ACTION_DOWN, so moves keep arriving here.
		return true;
	}
}
