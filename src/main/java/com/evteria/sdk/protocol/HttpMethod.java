package com.evteria.sdk.protocol;

/**
 * Request verb. BaseRequest2 uses GET when none is given.
 */
public enum HttpMethod {
    GET,
    POST;
}
