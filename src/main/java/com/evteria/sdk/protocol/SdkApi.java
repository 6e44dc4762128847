/*
 * Static entry points for the SDK's server calls. Most methods build a request with one of five
 * shared Transport instances, run it through a ProtocolClient with the expected response class,
 * return null when execute gives null, and otherwise map the response to a result object.
 * postCardPayment and downloadText instead use a client from HttpClientFactory directly and return
 * the body text or null.
 */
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

public final class SdkApi {
    /**
     * Each transport is created once per class load and reused by every call that names it.
     */
    private static SessionEncryptor signingClient = new SessionEncryptor();
    private static AltCryptoProvider chargeClient = new AltCryptoProvider();
    private static DefaultCryptoProvider formClient = new DefaultCryptoProvider();
    private static DefaultEncryptor accountSigningClient = new DefaultEncryptor();
    private static NoOpEncryptor legacyClient = new NoOpEncryptor();

    /**
     * Sends user, SMS code and msisdn over formClient as a GET.
     */
    public static MsisdnState bindAccount(Context context, String user, String smsCode, String msisdn) {
        BindPhoneRequest request = new BindPhoneRequest(context, formClient, HttpMethod.GET, user, smsCode, msisdn);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        EmptyResponse response = (EmptyResponse)client.execute(request, EmptyResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    /**
     * AppIdRequest carries the app id and SDK version; the amount is returned boxed as a Double.
     */
    public static Double queryBalance(Context context) {
        AppIdRequest request = new AppIdRequest(context, signingClient, HttpMethod.GET);
        ProtocolClient client = new ProtocolClient(context, null, signingClient);
        AmountResponse response = (AmountResponse)client.execute(request, AmountResponse.class);
        if (response == null) {
            return null;
        }
        return Double.valueOf(response.getAmount());
    }

    /**
     * The returned state carries the uid as its token only on errcode 200, and is null when
     * errcode could not be read, because parseBody then never runs.
     */
    public static MsisdnState queryUserAccount(Context context, String username, String password) {
        LoginRequest request = new LoginRequest(context, formClient, HttpMethod.GET, username, password);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        UserIdResponse response = (UserIdResponse)client.execute(request, UserIdResponse.class);
        if (response == null) {
            return null;
        }
        return response.result;
    }

    /**
     * The phone number is RSA-encrypted inside MsisdnRequest before sending.
     */
    public static MsisdnState queryByPhone(Context context, String phone) {
        MsisdnRequest request = new MsisdnRequest(context, formClient, HttpMethod.GET, phone);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        EmptyResponse response = (EmptyResponse)client.execute(request, EmptyResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    /**
     * Sends package name, version code and key hash; returns null with no response, on an errcode
     * other than 200, or when a new-version reply lacks an update field.
     */
    public static AppVersionInfo checkVersion(Context context) {
        AppSignatureRequest request = new AppSignatureRequest(context, legacyClient, HttpMethod.GET);
        ProtocolClient client = new ProtocolClient(context, null, legacyClient);
        VersionCheckResponse response = (VersionCheckResponse)client.execute(request, VersionCheckResponse.class);
        if (response == null) {
            return null;
        }
        return response.versionInfo;
    }

    /**
     * Sent over accountSigningClient with the user value.
     */
    public static MsisdnState queryChannelInfo(Context context, String user) {
        UserInfoRequest request = new UserInfoRequest(context, accountSigningClient, HttpMethod.GET, user);
        ProtocolClient client = new ProtocolClient(context, null, accountSigningClient);
        SimpleResponse response = (SimpleResponse)client.execute(request, SimpleResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    public static MsisdnState queryHasMsisdn(Context context, String userId) {
        UserIdRequest request = new UserIdRequest(context, formClient, HttpMethod.GET, userId);
        ProtocolClient client = new ProtocolClient(context, null, accountSigningClient);
        MsisdnResponse response = (MsisdnResponse)client.execute(request, MsisdnResponse.class);
        if (response == null) {
            return null;
        }
        return response.getInfo();
    }

    /**
     * Form GET with the username, URL-encoded by FormRequest.
     */
    public static MsisdnState queryUser(Context context, String user) {
        UsernameRequest request = new UsernameRequest(context, formClient, HttpMethod.GET, user);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        PlainResponse response = (PlainResponse)client.execute(request, PlainResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    /**
     * Returns true on errcode 200 and false on any other code; with no response it returns true
     * only when the device reports no network, so a failed request on a live network gives false.
     */
    public static boolean isAvailable(Context context) {
        InitRequest request = new InitRequest(context, signingClient, HttpMethod.GET);
        ProtocolClient client = new ProtocolClient(context, null, signingClient);
        ResultResponse response = (ResultResponse)client.execute(request, ResultResponse.class);
        // success
        if (response != null) {
            return response.getErrorCode() == 200;
        }
        // no network
        return !DeviceUtils.isNetworkAvailable(context);
    }

    /**
     * Same inputs as queryPayChannel, but the reply is parsed as AccountInfoResponse into a
     * PayProduct.
     */
    public static PayProduct queryProduct(Context context, String payType, String currencyType, int amount) {
        ChargePayRequest request =
                new ChargePayRequest(context, signingClient, HttpMethod.GET, payType, currencyType, amount);
        ProtocolClient client = new ProtocolClient(context, null, signingClient);
        AccountInfoResponse response = (AccountInfoResponse)client.execute(request, AccountInfoResponse.class);
        if (response == null) {
            return null;
        }
        return response.getInfo();
    }

    /**
     * POST through chargeClient carrying the charge order id; returns the parsed order query
     * result or null.
     */
    public static QueryChargeOrderResult queryChargeOrder(Context context, String chargeOrderId) {
        SendSmsCodeRequest request = new SendSmsCodeRequest(context, chargeClient, HttpMethod.POST, chargeOrderId);
        ProtocolClient client = new ProtocolClient(context, null, chargeClient);
        QueryOrderResponse response = (QueryOrderResponse)client.execute(request, QueryOrderResponse.class);
        if(response == null) {
            return null;
        }
        return response.getQueryResult();
    }

    /**
     * Form GET with phone, password and SMS code.
     */
    public static MsisdnState registerAccount(Context context, String phone, String password, String smsCode) {
        RegisterRequest request = new RegisterRequest(context, formClient, HttpMethod.GET, phone, password, smsCode);
        ProtocolClient client = new ProtocolClient(context, null, formClient);
        EmptyResponse response = (EmptyResponse)client.execute(request, EmptyResponse.class);
        if (response == null) {
            return null;
        }
        return response.toResult();
    }

    /**
     * Reads OrderCache.getCurrent() at call time; returns the pay URL and charge order id, or
     * null.
     */
    public static Credentials createChargeOrder(Context context, ChargeOrder order) {
        ChargeOrderRequest request = new ChargeOrderRequest(context, chargeClient, HttpMethod.POST, OrderCache.getCurrent(), order);
        // Only this request follows HTTP redirects.
        request.setFollowRedirects(true);
        ProtocolClient client = new ProtocolClient(context, null, chargeClient);
        AppInfoResponse response = (AppInfoResponse)client.execute(request, AppInfoResponse.class);
        if (response == null) {
            return null;
        }
        return response.getCredentials();
    }

    /**
     * Posts card fields to the host and path of url over https, reusing url's query string; for a
     * url whose query is o=1 and carrier c, the body is "carrier=c&cardnum1=…&cardnum2=…&o=1".
     */
    public static String postCardPayment(String url, String carrier
            , String number1, String number2) {
        String result = null;
        DefaultHttpClient httpClient = HttpClientFactory.newClient();
        URL payUrl = null;
        try {
            // A malformed url skips the request, and the method returns null.
            payUrl = new URL(url);
        } catch (MalformedURLException e) {
        }
        if (payUrl != null) {
            String postData = null;
            try {
                // Values are joined without URL encoding.
                postData = "carrier=" + carrier + "&cardnum1="
                        + number1 + "&cardnum2=" + number2 + "&"
                        + payUrl.getQuery();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The scheme is always https and any port in url is dropped, since only host and path
            // are kept.
            String postUrl = "https://" + payUrl.getHost() + payUrl.getPath();
            HttpPost post = new HttpPost(postUrl);
            try {
                post.addHeader("Content-Type",
                        "application/x-www-form-urlencoded");
                post.setEntity(new StringEntity(postData));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse response = httpClient.execute(post);
                int statusCode = response.getStatusLine().getStatusCode();
                // Any status other than 200, or any exception, leaves the result null.
                if (statusCode == HttpStatus.SC_OK) {
                    result = EntityUtils.toString(response.getEntity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Signed GET by pay type, currency and amount; returns null with no response or when body
     * parsing failed.
     */
    public static ChargeInfo queryPayChannel(Context context, String payType, String currencyType, int amount) {
        ChargeRequest request =
                new ChargeRequest(context, signingClient, HttpMethod.GET, payType, currencyType, amount);
        ProtocolClient client = new ProtocolClient(context, null, signingClient);
        PayChannelResponse response = (PayChannelResponse)client.execute(request, PayChannelResponse.class);
        if (response == null) {
            return null;
        }
        return response.getChannel();
    }

    /**
     * GETs a URL and returns its body decoded as UTF-8; a malformed URL, a non-200 status, an
     * exception or a body under 20 characters all give null.
     */
    public static String downloadText(String urlString) {
        String result = null;
        DefaultHttpClient httpClient = HttpClientFactory.newClient();
        URL url = null;

        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
        }
        if (url != null) {
            byte bytes[];
            try {
                HttpResponse response = httpClient.execute(new HttpGet(urlString));
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    bytes = EntityUtils.toByteArray(response.getEntity());
                    result = new String(bytes, "UTF-8");
                    // For example a 19-character reply returns null, while a 20-character one is
                    // returned.
                    if (result.length() < 20) {
                        result = null;
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Signed GET built by OrderRequest, whose URL depends on whether extraData is empty; returns
     * the ConfigResponse's AppInfo or null.
     */
    public static AppInfo queryOrder(Context context, String productName, String extraData) {
        OrderRequest request = new OrderRequest(context, signingClient, HttpMethod.GET, productName, extraData);
        ProtocolClient client = new ProtocolClient(context, null, signingClient);
        ConfigResponse response = (ConfigResponse)client.execute(request, ConfigResponse.class);
        if (response == null) {
            return null;
        }
        return response.getConfig();
    }
}
