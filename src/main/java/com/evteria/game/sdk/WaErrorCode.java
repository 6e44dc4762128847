/*
 * Public class that declares no fields or methods.
 */
package com.evteria.game.sdk;

public class WaErrorCode
{
}
