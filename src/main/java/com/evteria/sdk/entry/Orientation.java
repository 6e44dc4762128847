package com.evteria.sdk.entry;

/**
 * WaAppInfo starts with vertical unless changed.
 */
public enum Orientation {
    horizontal, // 横屏
    vertical // 竖屏
}
