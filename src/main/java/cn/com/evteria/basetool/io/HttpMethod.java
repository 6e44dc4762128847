package cn.com.evteria.basetool.io;

/**
 * 常用的HTTP方法
 */
public enum HttpMethod {
    /**
     * 使用GET方法请求时，请求参数在URL中
     */
    GET,

    /**
     * POST方法的请求数据，body是一个字节数组，当不明确指明请求类型的时候<br/>
     * 会被设置成application/x-www-form-urlencoded
     */
    POST,

    /**
     * HEAD方法，一般用于检测相应是否有修改
     */
    HEAD
}
