/*
 * Samples the security state of the device and of this activity's window, and buffers touch events
 * as long arrays in a concurrent queue for readers to drain. The device checks read global
 * settings and system services on every call. The window check is cached in secureFlag and changes
 * only when refreshSecurityState runs, so call that first if isSecureFlagSet must give a current
 * answer.
 */
package app.overlay;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import java.util.concurrent.ConcurrentLinkedQueue;

// Activity hosting the touch overlay: checks the screen's security state and queues the touches.
class TouchBridge extends Activity
{
	// Each event is {type, x, y, time}; type is a touch action or a TeeError code.
	final ConcurrentLinkedQueue<long[]> events = new ConcurrentLinkedQueue<>();
	private boolean secureFlag;

	static Point getScreenSize()
	{
		// Uses the system resources' display metrics, not this activity's, so the size does not
		// depend on a window.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	static boolean isSecureFlagSet(TouchBridge bridge)
	{
		return bridge.secureFlag;
	}

	static boolean isDeveloperModeDisabled(Context context)
	{
		// A missing setting counts as 0, so it reads as disabled.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
	}

	static boolean isScreenCaptureBlocked(Context context)
	{
		DevicePolicyManager policy = (DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// Passing null asks about all active admins. A missing policy service counts as not
		// blocked.
		return policy != null && policy.getScreenCaptureDisabled(null);
	}

	static boolean isAccessibilityDisabled(Context context)
	{
		AccessibilityManager manager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		// A missing service counts as disabled.
		return manager == null || !manager.isEnabled();
	}

	// Re-reads the window's FLAG_SECURE.
	void refreshSecurityState()
	{
		secureFlag = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
	}

	void queueEvent(int action, int x, int y, long time)
	{
		// action, x and y are widened to long so that one array can also hold the time.
		events.add(new long[]{action, x, y, time});
	}
}
