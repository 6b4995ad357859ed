package com.lanmeza.tank.qihu;

// Don't modify this file. It is auto-generated.

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
