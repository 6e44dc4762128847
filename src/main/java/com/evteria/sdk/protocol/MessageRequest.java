/*
 * Base request holding ordered params, the HTTP method, the Transport and a redirect flag;
 * subclasses supply path and URL and fill params through addParam, and buildBody defaults to a
 * JSON object of them.
 */
package com.evteria.sdk.protocol;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

abstract class MessageRequest {
    String body;
    protected HttpMethod method;
    protected ArrayList params;
    protected Transport transport;
    private boolean followRedirects;

    public MessageRequest(Transport transport, HttpMethod httpMethod) {
        this.transport = transport;
        params = new ArrayList(5);
        if (httpMethod != null) {
            method = httpMethod;
        } else {
            method = HttpMethod.GET;
        }
    }

    protected abstract String getPath();

    protected abstract String getUrl();

    /**
     * A repeated key updates the existing Param in place and keeps its position; adding "a", then
     * "b", then "a" again leaves the order a, b with the newer value for a.
     */
    protected final void addParam(String key, String value) {
        Iterator iterator = params.iterator();
        while (iterator.hasNext()) {
            Param param = (Param) iterator.next();
            if (key.equals(param.key)) {
                param.updateValue(value);
                return;
            }
        }
        try {
            params.add(new Param(key, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the JSON text is also stored in body; if any put throws, null is returned and
     * body keeps its old value.
     */
    protected String buildBody() {
        try {
            JSONObject json = new JSONObject();
            Iterator iterator = params.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Param param = (Param) iterator.next();
                json.put(param.key, param.value);
            } while (true);
            body = json.toString();
            return body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stays null until this class's buildBody has run.
     */
    public String getBody() {
        return body;
    }

    protected final boolean isFollowRedirects() {
        return followRedirects;
    }

    final void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }
}
