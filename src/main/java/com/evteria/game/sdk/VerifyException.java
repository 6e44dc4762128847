/*
 * Checked exception thrown when EncryptedStore's stored checksum doesn't match the file body.
 */
package com.evteria.game.sdk;

public class VerifyException extends Exception {
}
