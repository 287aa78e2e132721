package app.overlay;

// Security errors the overlay reports; the codes are negative so they never clash with the touch actions 1-3.
enum TeeError
{
	TEE_ERROR_WINDOW_OBSCURED(-1),
	TEE_ERROR_WINDOW_PARTIALLY_OBSCURED(-2),
	TEE_ERROR_FLAG_SECURE_DISABLED(-3),
	TEE_ERROR_DEVELOPER_MODE_ENABLED(-4),
	TEE_ERROR_SCREENSHOT_CAPABILITY_ENABLED(-5),
	TEE_ERROR_ACCESSIBILITY_ENABLED(-6);

	private final int code;

	TeeError(int code)
	{
		this.code = code;
	}

	int getCode()
	{
		return code;
	}
}
