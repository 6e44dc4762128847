/*
 * The layout styles; WaAppInfo starts with common.
 */
package com.evteria.sdk.entry;

public enum LayoutStyle {
    simple,
    common
}
