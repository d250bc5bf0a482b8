package com.evtefen.gametw.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
