package com.alvedex.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
