/*
 * Holds a success flag that starts false and has no accessor.
 */
package com.evteria.sdk.entry;

public class WaPayResultInfo {

    private boolean success = false;

    public WaPayResultInfo() {

    }
}
