package com.zenlanor.bajlauncher.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates the view about the X axis around (pivotX, pivotY), over 500 ms by default. camera is
 * created in initialize, which runs before the first frame.
 */
public final class FlipAnimation extends Animation {
	private final float pivotX;
	private final float pivotY;
	private final FlipPhase phase;
	private FlipProgressListener listener;
	private Camera camera;
	public FlipAnimation(float pivotX, float pivotY, FlipPhase phase){
		super();
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.phase = phase;
		this.setDuration(500);
	}
	
	public void setListener(FlipProgressListener listener){
		this.listener = listener;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// extract start and end angles
		float startAngle = 0;
		float endAngle = 0;
		// The listener gets every frame's interpolated time before the angle is worked out.
		if(listener != null){
			listener.onProgress(interpolatedTime);
		}
		switch (phase) {
		case ROTATE_FIRST_HALF:
			startAngle = 0f;
			endAngle = 90f;
			break;
		case ROTATE_SECEND_HALF:
			startAngle = 90f;
			endAngle = 180f;
			break;
		case ROTATE_DECREASE:
			startAngle = 0f;
			endAngle = 180;
			break;
		case ROTATE_INCREASE:
			startAngle = 360f;
			endAngle = 180f;
			break;
		}
		
		// determine the angle of rotation for the current transformation
		float degrees = startAngle + interpolatedTime * (endAngle - startAngle);
		
		// now, revert the rotation so that the image is not mirrored: between 90 and 270 degrees
		// the back faces the camera
		if (degrees > 90f && degrees < 270f) {
			// Example: ROTATE_DECREASE at 0.75 gives 135 - 180 = -45, so the back half is drawn
			// unmirrored.
			degrees -= 180.f;
		}

		// compute the current translation on the Z axis: it will be used for image scaling
		float translateZ = 310.0f * (0.5f - Math.abs(interpolatedTime - 0.5f));
		final Matrix matrix = t.getMatrix();
		camera.save();
		camera.translate(0.0f, 0.0f, translateZ);
		camera.rotateX(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the pivot to the origin and back makes the camera matrix rotate about the pivot
		// instead of the top-left corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

}
