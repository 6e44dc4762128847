package com.evteria.sdk.protocol;

/**
 * Request verb. MessageRequest uses GET when none is given.
 */
public enum HttpMethod {
    GET,
    POST;
}
