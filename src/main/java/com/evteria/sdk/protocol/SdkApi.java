package com.evteria.sdk.protocol;

import android.content.Context;

import cn.com.evteria.basetool.io.HttpClientFactory;
import com.evteria.game.sdk.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Static entry points. Each call builds a request, runs it through a ProtocolClient with a
 * transport, and returns null when execute yields no response.
 */
public final class SdkApi {
    /**
     * Transport instances shared by every call. Each endpoint picks one for its request and for
     * its client.
     */
    private static SessionEncryptor unsignedClient = new SessionEncryptor();
    private static AltCryptoProvider signedClient = new AltCryptoProvider();
    private static DefaultCryptoProvider formClient = new DefaultCryptoProvider();
    private static DefaultEncryptor demoClient = new DefaultEncryptor();
    private static NoOpEncryptor legacyClient = new NoOpEncryptor();

    public static MsisdnState bindAccount(Context context, String user, String pw, String msisdn) {
        BindPhoneRequest request = new BindPhoneRequest(context, formClient, HttpMethod.GET, user, pw, msisdn);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        EmptyResponse p = (EmptyResponse)client.execute(request, EmptyResponse.class);
        if (p == null) {
            return null;
        }
        return p.toResult();
    }

    /**
     * Null means no response. Otherwise the amount is boxed as a Double.
     */
    public static Double queryBalance(Context context) {
        AppIdRequest request = new AppIdRequest(context, unsignedClient, HttpMethod.GET);
        ProtocolClient protocolclient = new ProtocolClient(context, null, unsignedClient);
        AmountResponse amountr = (AmountResponse)protocolclient.execute(request, AmountResponse.class);
        if (amountr == null) {
            return null;
        }
        return Double.valueOf(amountr.getAmount());
    }

    public static MsisdnState queryUserAccount(Context context, String email, String msisdn) {
        LoginRequest loginRequest = new LoginRequest(context, formClient, HttpMethod.GET, email, msisdn);
        ProtocolClient protocolclient = new ProtocolClient(context, null, formClient);
        UserIdResponse response = (UserIdResponse)protocolclient.execute(loginRequest, UserIdResponse.class);
        if (response == null) {
            return null;
        }
        // result is assigned only inside parseBody, so it stays null whenever parseBody does not
        // run.
        return response.result;
    }

    public static MsisdnState queryByPhone(Context context, String phone) {
        MsisdnRequest request = new MsisdnRequest(context, formClient, HttpMethod.GET, phone);
        ProtocolClient pclient = new ProtocolClient(context, null, formClient);
        EmptyResponse res = (EmptyResponse)pclient.execute(request, EmptyResponse.class);
        if (res == null) {
            return null;
        }
        return res.toResult();
    }

    public static AppVersionInfo checkVersion(Context context) {
        AppSignatureRequest appsignaturer = new AppSignatureRequest(context, legacyClient, HttpMethod.GET);
        ProtocolClient protocolClient = new ProtocolClient(context, null, legacyClient);
        VersionCheckResponse c = (VersionCheckResponse)protocolClient.execute(appsignaturer, VersionCheckResponse.class);
        if (c == null) {
            return null;
        }
        // Can be null even when a response arrived: versionInfo is set only for errcode 200 and is
        // dropped on parse errors.
        return c.versionInfo;
    }

    public static MsisdnState queryChannelInfo(Context context, String user) {
        UserInfoRequest userInfo = new UserInfoRequest(context, demoClient, HttpMethod.GET, user);
        ProtocolClient pclient = new ProtocolClient(context, null, demoClient);
        SimpleResponse response = (SimpleResponse)pclient.execute(userInfo, SimpleResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    public static MsisdnState queryOrderPay(Context context, String orderid) {
        UserIdRequest oOrderPayBody = new UserIdRequest(context, formClient, HttpMethod.GET, orderid);
        ProtocolClient pclient = new ProtocolClient(context, null, demoClient);
        MsisdnResponse res = (MsisdnResponse)pclient.execute(oOrderPayBody, MsisdnResponse.class);
        if (res == null) {
            return null;
        }
        return res.getInfo();
    }

    public static MsisdnState queryUser(Context context, String user) {
        UsernameRequest queryUserBody = new UsernameRequest(context, formClient, HttpMethod.GET, user);
        ProtocolClient pclient = new ProtocolClient(context, null, formClient);
        PlainResponse res = (PlainResponse)pclient.execute(queryUserBody, PlainResponse.class);
        if (res == null) {
            return null;
        }
        return res.toResult();
    }

    /**
     * With a response, true only for errcode 200. Without one, the result is the inverse of
     * network availability: offline gives true, a failed request while online gives false.
     */
    public static boolean isAvailable(Context context) {
        InitRequest initRequestBody = new InitRequest(context, unsignedClient, HttpMethod.GET);
        ProtocolClient pclient = new ProtocolClient(context, null, unsignedClient);
        ResultResponse res = (ResultResponse)pclient.execute(initRequestBody, ResultResponse.class);
        // success
        if (res != null) {
            return res.getErrorCode() == 200;
        }
        // no network
        return !DeviceUtils.isNetworkAvailable(context);
    }

    public static PayProduct queryProduct(Context context, String payType, String currencyType, int amount) {
        ChargePayRequest claymoreRequestBody =
                new ChargePayRequest(context, unsignedClient, HttpMethod.GET, payType, currencyType, amount);
        ProtocolClient pclient = new ProtocolClient(context, null, unsignedClient);
        AccountInfoResponse res = (AccountInfoResponse)pclient.execute(claymoreRequestBody, AccountInfoResponse.class);
        if (res == null) {
            return null;
        }
        return res.getInfo();
    }

    public static QueryChargeOrderResult queryChargeOrder(Context context, String chargeOrderId) {
        // This endpoint uses POST with the signing transport, unlike the GET endpoints.
        SendSmsCodeRequest sendSmsCodeRequest = new SendSmsCodeRequest(context, signedClient, HttpMethod.POST, chargeOrderId);
        ProtocolClient client = new ProtocolClient(context, null, signedClient);
        QueryOrderResponse queryOrderResponse = (QueryOrderResponse)client.execute(sendSmsCodeRequest, QueryOrderResponse.class);
        if(queryOrderResponse == null) {
            return null;
        }
        return queryOrderResponse.getQueryResult();
    }

    public static MsisdnState verifyAccount(Context context, String chargeOrder, String userName, String smsCode) {
        RegisterRequest request = new RegisterRequest(context, formClient, HttpMethod.GET, chargeOrder, userName, smsCode);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        EmptyResponse response = (EmptyResponse)client.execute(request, EmptyResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    public static Credentials getAccountInfo(Context context, ChargeOrder order) {
        ChargeOrderRequest queryOrderBody = new ChargeOrderRequest(context, signedClient, HttpMethod.POST, OrderCache.getCurrent(), order);
        // Only this request follows HTTP redirects.
        queryOrderBody.setFollowRedirects(true);
        ProtocolClient client = new ProtocolClient(context, null, signedClient);
        AppInfoResponse appinfoResponse = (AppInfoResponse)client.execute(queryOrderBody, AppInfoResponse.class);
        if (appinfoResponse == null) {
            return null;
        }
        return appinfoResponse.getAppInfo();
    }

    /**
     * Posts the card numbers as a form body and returns the response text only on HTTP 200.
     * Returns null for a malformed URL, another status or any exception.
     */
    public static String postCardPayment(String url, String carrier
            , String number1, String number2) {
        String resultstr = null;
        DefaultHttpClient defClient = HttpClientFactory.newClient();
        URL payUrl = null;
        try {
            payUrl = new URL(url);
        } catch (MalformedURLException e1) {
        }
        if (payUrl != null) {
            String postdata = null;
            try {
                // The input URL's query string is appended to the form body. Values are
                // concatenated as given, without URL encoding.
                postdata = "carrier=" + carrier + "&cardnum1="
                        + number1 + "&cardnum2=" + number2 + "&"
                        + payUrl.getQuery();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String postUrl = "https://" + payUrl.getHost() + payUrl.getPath();
            HttpPost post = new HttpPost(postUrl);
            try {
                post.addHeader("Content-Type",
                        "application/x-www-form-urlencoded");
                post.setEntity(new StringEntity(postdata));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            try {
                HttpResponse resp = defClient.execute(post);
                int resultCode = resp.getStatusLine().getStatusCode();
                if (resultCode == HttpStatus.SC_OK) {
                    resultstr = EntityUtils.toString(resp.getEntity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return resultstr;
    }

    /**
     * Takes the same pay type, currency and amount as queryProduct, but uses a different request
     * and response type.
     */
    public static ChargeInfo queryPayChannel(Context context, String payType, String currencyType, int amount) {
        ChargeRequest claymoreRequestBody =
                new ChargeRequest(context, unsignedClient, HttpMethod.GET, payType, currencyType, amount);
        ProtocolClient pclient = new ProtocolClient(context, null, unsignedClient);
        PayChannelResponse res = (PayChannelResponse)pclient.execute(claymoreRequestBody, PayChannelResponse.class);
        if (res == null) {
            return null;
        }
        return res.getChannel();
    }

    /**
     * GETs the URL and decodes the body as UTF-8. Returns null for a malformed URL, a non-200
     * status or any exception.
     */
    public static String downloadText(String urlstring) {
        String resultstr = null;
        DefaultHttpClient httpClient2 = HttpClientFactory.newClient();
        URL url = null;

        try {
            url = new URL(urlstring);
        } catch (MalformedURLException malformedurlexception) {
        }
        if (url != null) {
            byte bytes[];
            try {
                HttpResponse response2 = httpClient2.execute(new HttpGet(urlstring));
                if (response2.getStatusLine().getStatusCode() == 200) {
                    bytes = EntityUtils.toByteArray(response2.getEntity());
                    resultstr = new String(bytes, "UTF-8");
                    // A body shorter than 20 characters counts as no result.
                    if (resultstr.length() < 20) {
                        resultstr = null;
                    }
                }
            } catch (Exception exception) {
            }
        }
        return resultstr;
    }

    /**
     * Null means no response. Otherwise returns the config parsed from the response.
     */
    public static AppInfo queryOrder(Context context, String productName, String extraData) {
        OrderRequest orderRequestBody = new OrderRequest(context, unsignedClient, HttpMethod.GET, productName, extraData);
        ProtocolClient pclient = new ProtocolClient(context, null, unsignedClient);
        ConfigResponse res = (ConfigResponse)pclient.execute(orderRequestBody, ConfigResponse.class);
        if (res == null) {
            return null;
        }
        return res.getConfig();
    }
}
