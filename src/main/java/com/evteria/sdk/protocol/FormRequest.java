/*
 * Request base that sends no path and builds a form body from params in insertion order.
 */
package com.evteria.sdk.protocol;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Bodies are key=value pairs joined by '&'. Values are URL-encoded as UTF-8.
 */
abstract class FormRequest extends BaseRequest {

    public FormRequest(Context context, Transport transport, HttpMethod httpMethod) {
        super(context, transport, httpMethod, false);
    }

    @Override
    protected String getPath() {
        return null;
    }

    @Override
    protected String buildBody() {
        StringBuffer postBody = new StringBuffer();
        // Example: params a=1 and b="x y" give "a=1&b=x%20y&" here, then "a=1&b=x%20y" once the
        // trailing '&' is cut; with no params the body is "".
        for (final Param p : (ArrayList<Param>) params) {
            postBody.append(p.key);
            postBody.append('=');
            postBody.append(Uri.encode(p.value));
            postBody.append('&');
        }
        //trim the last &
        if (postBody.length() > 1) {
            postBody.deleteCharAt(postBody.length() - 1);
        }
        return postBody.toString();
    }
}
