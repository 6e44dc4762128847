/*
 * The outcome of an action; DataAction parcels it by ordinal, so the order matters.
 */
package com.evteria.sdk.ui;

public enum ActionResult { ACTION_OK, ACTION_FAIL, ACTION_CANCEL }
