package cn.com.evteria.basetool.io;

import com.evteria.game.sdk.Pair;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 一个HTTP请求，包括方法，URL，请求内容和ContentType
 */
public final class HttpRequest {
    /**
     * HTTP请求提交到服务器的URL
     */
    String url;

    /**
     * 请求的Header列表
     */
    ArrayList headers;

    /**
     * 以POST方法传递的内容实体
     */
    byte[] body;
    private HttpMethod method = HttpMethod.GET;

    /**
     * 如果是POST方法，判断是否指定了ContentType<br/>
     * 如果没有指定，默认设置成"application/x-www-form-urlencoded"
     */
    String contentType;

    /**
     * 是否支持HTTP 3xx重定向
     */
    private boolean followRedirects;
    private String charset = "";

    /**
     * 只要body不为null，GET方法会被转成POST
     * 
     * @param url URL地址
     * @param body HTTP内容实体
     * @param method HTTP方法
     * @param contentType ContentType, body不为null且未指定时为"application/x-www-form-urlencoded"
     * @param followRedirects 是否支持重定向
     */
    private HttpRequest(String url, byte[] body, HttpMethod method,
            String contentType,boolean followRedirects) {
        this.url = url;
        this.method = method;

        // A body forces a content type and turns GET into POST. HEAD keeps its method.
        if (body == null) {
        } else {
            if (contentType == null || contentType.length() == 0)
                contentType = "application/x-www-form-urlencoded";
            // The body is copied, so later changes to the caller's array do not alter the request.
            this.body = new byte[body.length];
            System.arraycopy(body, 0, this.body, 0,
                this.body.length);
            if (this.method == HttpMethod.GET)
                this.method = HttpMethod.POST;
        }
        this.contentType = contentType;
        this.followRedirects = followRedirects;
    }

    /**
     * 创建一个HTTP请求实例<br/>
     * GET方法：如果提交内容有效, 会被转成POST方法<br/>
     * POST方法：$rawBody必须有效, 否则参数不合法返回null
     * 
     * @param url URL地址
     * @param method HTTP 方法
     * @param rawBody HTTP内容实体
     * @param followRedirects 是否支持重定向
     * @return HttpRequest, 出现错误返回null
     */
    public static HttpRequest create(String url, HttpMethod method,
            byte[] rawBody, String contentType, boolean followRedirects) {
        // A null url, or POST without a body, yields null instead of a request.
        if (url == null) return null;
        /* 如果是POST方法, rawBody要非空 */
        if (method == HttpMethod.POST && rawBody == null)
            return null;
        String type;
        // POST without a contentType uses the form-urlencoded type.
        if (method == HttpMethod.POST && contentType == null)
            type = "application/x-www-form-urlencoded";
        else type = contentType;
        return new HttpRequest(url, rawBody, method,
            type, followRedirects);
    }
    
    HttpMethod getMethod() {
        return method;
    }

    boolean isFollowRedirects() {
        return followRedirects;
    }

    /**
     * Keys match case-sensitively. A repeated key overwrites the earlier value in place, so
     * headers keep the order of their first insertion.
     */
    private void putHeader(Pair pair) {
        Iterator iterator = headers.iterator();
        do {
            if (!iterator.hasNext())
                break;
            Pair existing = (Pair) iterator.next();
            // A null key makes equals throw a NullPointerException here.
            if (!((String) pair.first).equals(existing.first))
                continue;
            existing.second = pair.second;
            return;
        } while (true);
        headers.add(pair);
    }
    
    /**
     * 在HTTP的Header中加入参数<br/>
     * 如果key相同，则用后加的value替换前面相同key的value
     * 
     * @param key key
     * @param value Value
     */
    public final void addHeader(String key, String value) {
        // headers is created only on the first addHeader call, so it stays null for a request
        // without headers.
        if (headers == null) headers = new ArrayList(3);
        putHeader(new Pair(key, value));
    }
}
