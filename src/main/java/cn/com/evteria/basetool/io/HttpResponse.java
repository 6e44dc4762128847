/*
 * Holds what came back from one HTTP request: the raw body bytes and the status code, which stays
 * -1 until same-package code sets it.
 */
package cn.com.evteria.basetool.io;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * HTTP请求的返回结果
 */
public class HttpResponse {
    /**
     * HTTP响应的回应实体
     */
    byte[] body;
    private String text = "";
    /**
     * 错误代码
     */
    int statusCode = -1;

    private ArrayList cookies = new ArrayList(1);
    private HashMap headers = new HashMap(6);

    /**
     * 获取回应的数据
     * 
     * @return byte[]
     */
    public final byte[] getBody() {
        return body;
    }

    /**
     * 如果返回结果有问题，获取回应的状态
     * 
     * @return int
     */
    public final int getStatusCode() {
        return statusCode;
    }

}
