/*
 * Builds an Apache request from an HttpRequest: a POST carrying the body bytes under the request's
 * content type, a HEAD, or a GET for any other method. It then copies the request's headers and
 * redirect setting onto it and runs it on a new client from HttpClientFactory. Any status code the
 * server sends, including an error status, comes back in the HttpResponse.
 */
package cn.com.evteria.basetool.io;

import android.content.Context;

import com.evteria.game.sdk.Pair;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

/**
 * Runs an HttpRequest on a client from HttpClientFactory. Returns null when the exchange fails.
 */
public final class HttpClient {

    public static HttpResponse execute(Context context, HttpRequest request) {
        HttpRequestBase method;
        if (request.getMethod() == HttpMethod.POST) {
            HttpPost post = new HttpPost(request.url);
            ByteArrayEntity entity = new ByteArrayEntity(request.body);
            entity.setContentType(request.contentType);
            post.setEntity(entity);
            method = post;
        } else if (request.getMethod() == HttpMethod.HEAD) {
            method = new HttpHead(request.url);
        } else {
            method = new HttpGet(request.url);
        }
        // Each header element must be a Pair whose first and second are Strings, otherwise the
        // casts throw ClassCastException.
        if (request.headers != null) {
            for (Object header : request.headers) {
                Pair pair = (Pair) header;
                method.addHeader((String) pair.first, (String) pair.second);
            }
        }
        // The redirect flag is set on this request's own params, so it applies to this call only.
        HttpClientParams.setRedirecting(method.getParams(), request.isFollowRedirects());
        try {
            org.apache.http.HttpResponse response = HttpClientFactory.newClient().execute(method);
            HttpResponse result = new HttpResponse();
            result.statusCode = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // A response with no entity gets an empty array, so a non-null result always has a
            // non-null body.
            result.body = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
