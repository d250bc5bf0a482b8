package com.unity3d.plugin.downloader.b;

import android.util.Log;

/**
 * The curl logging setting of the downloader's HTTP client: a log tag and level.
 */
final class LogConfig {
	private final String tag;
	private final int level;

	LogConfig(String tag, int level) {
		this.tag = tag;
		this.level = level;
	}

	static boolean isLoggable(LogConfig config) {
		return Log.isLoggable(config.tag, config.level);
	}

	static void println(LogConfig config, String message) {
		Log.println(config.level, config.tag, message);
	}
}
