/*
 * Encryption, base URL and request signing, as used by ProtocolClient and TokenSignedRequest.
 */
package com.evteria.sdk.protocol;

interface Transport {
    byte[] encrypt(byte[] bytes);

    String getBaseUrl();

    String signRequest(byte[] data, String key);
}
