/*
 * Shows a full-screen bitmap and turns touches on it into queued events for the TouchBridge. On
 * each touch it first checks whether the window is obscured and refreshes several security
 * settings, queuing an error code for each failed check. It then follows one pointer at a time and
 * queues action 1 for down, 3 for move and 2 for up or cancel, with wall-clock times.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class TouchOverlayView extends View
{
	private long timeOffset;
	private boolean paused = false;
	private Bitmap surface;
	private Point screenSize;
	private TouchBridge bridge;

	/**
	 * Id of the pointer being followed, or null when no touch is in progress.
	 */
	private Integer activePointer = null;

	public TouchOverlayView(TouchBridge bridge)
	{
		super(bridge);

		this.bridge = bridge;

		// Initialize the bitmap
		screenSize = TouchBridge.getScreenSize();
		// Sized to the screen and filled opaque white, so the view draws white until setSurface
		// supplies content.
		surface = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
		surface.eraseColor(0xFFFFFFFF);

		// Offset that turns uptime-based event times into wall-clock times
		timeOffset = System.currentTimeMillis() - SystemClock.uptimeMillis();
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Don't allow back gestures in parts of the screen covered by the touch view
		// Android 10+ only
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			List<Rect> gestureAreas = new ArrayList<>();
			// On a 1080-pixel-wide screen the two strips span x 0 to 135 and 945 to 1080, each at
			// full height.
			gestureAreas.add(new Rect(0, 0, TouchBridge.getScreenSize().x / 8, TouchBridge.getScreenSize().y));
			gestureAreas.add(new Rect(TouchBridge.getScreenSize().x - TouchBridge.getScreenSize().x / 8, 0, TouchBridge.getScreenSize().x, TouchBridge.getScreenSize().y));
			setSystemGestureExclusionRects(gestureAreas);
		}

		canvas.drawBitmap(surface, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		long time = event.getEventTime() + timeOffset;

		//--Check to see if the view is fully obscured
		int flags = event.getFlags();
		boolean fullyObstructed = (flags & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0;
		boolean partiallyObstructed = (flags & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0;
		// Full obscuring takes precedence when both flags are set; the error is queued at (0, 0)
		// and the touch is still handled.
		if (fullyObstructed || partiallyObstructed)
			sendEvent(fullyObstructed ? TeeError.TEE_ERROR_WINDOW_OBSCURED.getCode() : TeeError.TEE_ERROR_WINDOW_PARTIALLY_OBSCURED.getCode(), 0, 0, time);

		//--Secure flag, developer mode, screenshot and accessibility checks
		bridge.refreshSecurityState();
		if (!TouchBridge.isSecureFlagSet(bridge))
			sendEvent(TeeError.TEE_ERROR_FLAG_SECURE_DISABLED.getCode(), 0, 0, time);
		if (!TouchBridge.isDeveloperModeDisabled(getContext()))
			sendEvent(TeeError.TEE_ERROR_DEVELOPER_MODE_ENABLED.getCode(), 0, 0, time);
		if (!TouchBridge.isScreenCaptureBlocked(getContext()))
			sendEvent(TeeError.TEE_ERROR_SCREENSHOT_CAPABILITY_ENABLED.getCode(), 0, 0, time);
		if (!TouchBridge.isAccessibilityDisabled(getContext()))
			sendEvent(TeeError.TEE_ERROR_ACCESSIBILITY_ENABLED.getCode(), 0, 0, time);

		//--Track a single active pointer
		final int pointerIndex = (event.getActionMasked() == MotionEvent.ACTION_MOVE && activePointer != null)
				? event.findPointerIndex(activePointer) : event.getActionIndex();
		// For a move with a tracked pointer, the index comes from the stored id; otherwise it is
		// the index of the pointer that changed.
		final int pointerID = event.getPointerId(pointerIndex);

		// Events for any other pointer are declined while one is tracked.
		if (activePointer != null && activePointer != pointerID)
			return false;

		final int action;
		final int x, y;

		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				activePointer = pointerID;
				action = 1;
				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A further finger going down is tracked only when no pointer was tracked, since
				// otherwise the check above already returned.
				activePointer = pointerID;
				action = 1;
				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);
				break;
			case MotionEvent.ACTION_MOVE:
				if (activePointer == null)
					return false;
				action = 3;
				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				if (activePointer == null)
					return false;
				activePointer = null;
				action = 2;
				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);
				break;
			case MotionEvent.ACTION_CANCEL:
				// Cancel is reported like a release and clears tracking so the next down starts a
				// new touch.
				if (activePointer == null)
					return false;
				activePointer = null;
				action = 2;
				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);
				break;
			default:
				return false;
		}

		bridge.queueEvent(action, x, y, time);

		return true;
	}

	/**
	 * Returns a new blank bitmap at the current screen size and leaves the displayed surface
	 * unchanged.
	 */
	Bitmap getRenderSurface()
	{
		screenSize = TouchBridge.getScreenSize();
		return Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
	}

	public void setSurface(Bitmap buffer)
	{
		// Stores an immutable copy so the caller may reuse its buffer; invalidate schedules onDraw
		// to show it.
		surface = buffer.copy(buffer.getConfig(), false);
		invalidate();
	}

	void resume()
	{
		paused = false;
		// Clearing tracking lets the next down start fresh even if a release was missed while
		// paused.
		activePointer = null;
		invalidate();
	}

	void pause()
	{
		paused = true;
		invalidate();
	}

	void destroy()
	{
		invalidate();
	}

	/**
	 * Error codes travel through the same queue as touch action codes.
	 */
	void sendEvent(int type, int x, int y, long time)
	{
		bridge.queueEvent(type, x, y, time);
	}
}
