/*
 * Declares no methods. EncryptedStore implements it, and other classes hold stores through it.
 */
package com.evteria.game.sdk;

public interface KeyValueStore {
}
