package com.unity3d.plugin.downloader.b;

import android.util.Log;

/**
 * The curl logging setting of the downloader's HTTP client: a log tag and level.
 */
final class e {
	private final String tag;
	private final int level;

	e(String tag, int level) {
		this.tag = tag;
		this.level = level;
	}

	static boolean access$2900(e config) {
		return Log.isLoggable(config.tag, config.level);
	}

	static void access$2800(e config, String message) {
		Log.println(config.level, config.tag, message);
	}
}
