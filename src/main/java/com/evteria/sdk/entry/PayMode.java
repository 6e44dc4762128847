/*
 * The payment modes; WaAppInfo has no default and leaves it null.
 */
package com.evteria.sdk.entry;

public enum PayMode {
    offline ,
    online
}
