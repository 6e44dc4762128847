/*
 * Declares no fields or methods beyond the default constructor.
 */
package com.evteria.game.sdk;

public class ReservedStub {
}
