// Stands in for the SDK's backend (sign-in and billing service) and the phone-card gateway (https on port 443).
package standin;

import com.evteria.g.sdk.account.utils.AccountConstants;
import com.evteria.game.sdk.IvGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One in-memory backend on 127.0.0.1:18080 (the URLs of stubs/tables/strings.tsv) and the card gateway on
 * https 127.0.0.1:443 (key store stubs/server/gateway.p12, password "standin", certificate for 127.0.0.1).
 * Paths, JSON keys and URLs are read from strings.tsv, the account-client paths from AccountConstants. Requests
 * are decoded as the SDK encodes them and answered in the form its response classes parse: plain JSON for form
 * requests, {"ret"} for the init request, and AES-sealed, SHA1withRSA-signed (sign-key.pk8) answers for
 * token-signed requests. An expired or unknown service token answers "error=401".
 * Orders, charges and card payments stay unpaid until a test calls markOrderPaid; the card
 * gateway refuses every card ("FAIL") unless a test marked its charge paid. A registration SMS reaches the
 * backend only through deliverSms (standing in for the carrier).
 * Paths and files are relative to the repository root (the working directory).
 */
public final class Backend {
    private static final String GATEWAY_NUMBER = "106900001";
    private static final Map<Integer, String> table = new HashMap<>();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Token> tokens = new HashMap<>();
    private static final Map<String, Order> orders = new HashMap<>();
    private static final Map<String, String[]> smsPending = new HashMap<>();
    private static final Map<String, String> devicePhones = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static PrivateKey signKey;
    private static PrivateKey msisdnKey;
    private static boolean started;
    private static boolean badSignatures;
    private static int nextUid = 10000;

    static final class Account {
        String name, password, phone, session, uid;
        double balance;
    }

    static final class Token {
        Account account;
        String tokenId;
        byte[] key;
        boolean expired;
    }

    static final class Order {
        String id;
        Account account;
        int fen;
        boolean paid;
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/tables/strings.tsv"), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (!line.startsWith("#") && tab > 0) {
                    table.put(Integer.valueOf(line.substring(0, tab)), line.substring(tab + 1));
                }
            }
            // a Backend of another Robolectric sandbox (another class loader) in this JVM hands its ports over
            Object[] running = (Object[]) System.getProperties().get("standin.backend");
            if (running != null) {
                for (Object server : running) {
                    ((HttpServer) server).stop(0);
                }
            }
            signKey = readKey("stubs/server/sign-key.pk8");
            msisdnKey = readKey("stubs/server/msisdn-key.pk8");
            HttpServer http = bind(18080, false);
            http.createContext("/", exchange -> serve(exchange, false));
            http.start();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream("stubs/server/gateway.p12")) {
                store.load(in, "standin".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, "standin".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = (HttpsServer) bind(443, true);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", exchange -> serve(exchange, true));
            https.start();
            System.getProperties().put("standin.backend", new Object[] {http, https});
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Waits up to five minutes while another process (e.g. another test run) holds the port. */
    private static HttpServer bind(int port, boolean tls) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
                return tls ? HttpsServer.create(address, 0) : HttpServer.create(address, 0);
            } catch (BindException e) {
                if (attempt == 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    public static void main(String[] args) {
        start();
    }

    // ---- test hooks ----

    public static synchronized void createAccount(String name, String password) {
        Account account = new Account();
        account.name = name;
        account.password = password;
        account.uid = String.valueOf(++nextUid);
        accounts.put(name, account);
    }

    public static synchronized void setBalance(String name, double balance) {
        accounts.get(name).balance = balance;
    }

    /** Marks an order (the id queryProduct / queryPayChannel returned) or a charge order (createChargeOrder's) paid. */
    public static synchronized void markOrderPaid(String orderId) {
        orders.get(orderId).paid = true;
    }

    /** Every service token of the account answers "error=401" until its owner logs in again. */
    public static synchronized void expireTokens(String name) {
        for (Token token : tokens.values()) {
            if (token.account.name.equals(name)) {
                token.expired = true;
            }
        }
    }

    /** Token-signed answers carry a signature that does not match them. */
    public static synchronized void setBadSignatures(boolean bad) {
        badSignatures = bad;
    }

    /** The carrier delivers an SMS sent to the registration gateway from that phone number. */
    public static synchronized void deliverSms(String fromPhone, String text) {
        String[] pending = smsPending.remove(text.trim());
        if (pending != null) {
            devicePhones.put(pending[0] + "/" + pending[1], fromPhone);
            createAccount(pending[2], null);
            accounts.get(pending[2]).phone = fromPhone;
        }
    }

    // ---- serving ----

    private static void serve(HttpExchange exchange, boolean gateway) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String form = "POST".equals(exchange.getRequestMethod()) ? body : uri.getRawQuery();
        String answer;
        synchronized (Backend.class) {
            try {
                answer = gateway ? gatewayAnswer(parse(form, false)) : answer(uri.getRawPath(), form == null ? "" : form);
            } catch (Exception e) {
                e.printStackTrace();
                answer = null;
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer != null && answer.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String gatewayAnswer(Map<String, String> form) {
        Order charge = orders.get(form.get("order"));
        return charge != null && charge.paid ? "SUCCESS" : "FAIL";
    }

    private static String answer(String path, String form) throws Exception {
        if (path.equals(pathOf(2082995253))) {
            return "ok";
        }
        if (path.equals(pathOf(-403465853))) {
            return chargeTypes();
        }
        for (int page : new int[] {183042184, 1306899921, 928210746, -562708389}) {
            if (path.equals(pathOf(page))) {
                return "<html><body><p>" + path + "</p></body></html>";
            }
        }
        if (path.equals("/pay")) {
            String id = parse(form, false).get("order");
            Order charge = orders.get(id);
            return "<html><body><p>order=" + id + " fee=" + charge.fen
                    + " paid=" + charge.paid + "</p></body></html>";
        }
        if (path.startsWith(pathOf(-151400077) + "/account/")) {
            return accountAnswer(path.substring(pathOf(-151400077).length()), parse(form, true));
        }
        Map<String, String> f = parse(form, true);
        if (path.equals(endpoint(975721298, 743544376))) {
            return new JSONObject().put("ret", URLEncoder.encode(ok().toString(), "UTF-8")).toString();
        }
        if (path.equals(endpoint(975721298, 1954215257))) {
            return ok().put("exitNewVersion", 0).toString();
        }
        if (path.equals(endpoint(-151400077, 1246483330))) {
            Account account = accounts.get(f.get("userId"));
            return (account == null ? error(404) : ok()).put("isHaveMsisdn", account != null && account.phone != null)
                    .toString();
        }
        if (path.equals(endpoint(-151400077, 320747447))) {
            return (accounts.containsKey(f.get("username")) ? error(409) : ok()).toString();
        }
        if (path.equals(endpoint(-151400077, 1890392727))) {
            Account account = checked(f.get("username"), f.get("passwd"));
            return (account == null ? error(401) : ok().put("uid", account.uid)).toString();
        }
        if (path.equals(endpoint(-151400077, -1512571528))) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, msisdnKey);
            String phone = new String(rsa.doFinal(Base64.getMimeDecoder().decode(f.get("msisdn"))),
                    StandardCharsets.UTF_8);
            for (Account account : accounts.values()) {
                if (phone.equals(account.phone)) {
                    return error(409).toString();
                }
            }
            return ok().toString();
        }
        if (path.equals(endpoint(-151400077, 1633985697))) {
            Account account = accounts.get(f.get("userId"));
            if (account == null) {
                return error(404).toString();
            }
            account.phone = f.get("msisdn");
            return ok().toString();
        }
        if (path.equals(endpoint(-151400077, 1501178167))) {
            if (accounts.containsKey(f.get("msisdn"))) {
                return error(409).toString();
            }
            createAccount(f.get("msisdn"), f.get("passwd"));
            return ok().toString();
        }
        if (path.equals(endpoint(-1778983753, -2082176635))) {
            Order charge = newOrder(accounts.get(f.get(key(1998266182))), Integer.parseInt(f.get(key(2087908935))));
            String origin = URI.create(table.get(-1778983753)).resolve("/").toString();
            return ok().put(key(1951996714), charge.id).put("url", origin + "pay?order=" + charge.id).toString();
        }
        if (path.equals(endpoint(-1778983753, -275399947))) {
            Order charge = orders.get(f.get(key(1951996714)));
            if (charge == null) {
                return error(404).toString();
            }
            return ok().put(key(-883171460), charge.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY")
                    .put(key(2087908935), charge.fen).toString();
        }
        for (int id : new int[] {1850497164, -1145573479, -1691957795, 1257467678, 2081238156, 1834362966}) {
            if (path.equals(endpoint(id == 1834362966 ? -151400077 : 975721298, id))) {
                return tokenAnswer(id, f);
            }
        }
        return null;
    }

    /** Token-signed requests: p is the AES/CBC-encrypted JSON of the params under the token's key. */
    private static String tokenAnswer(int pathId, Map<String, String> f) throws Exception {
        Token token = tokens.get(f.get(key(836924875)));
        if (token == null || token.expired) {
            return "error=401";
        }
        String json = new String(aes(Cipher.DECRYPT_MODE, token.key,
                Base64.getUrlDecoder().decode(f.get("p").replace('.', '='))), StandardCharsets.UTF_8);
        JSONObject request = new JSONObject(json);
        Account account = token.account;
        JSONObject inner;
        if (pathId == 1850497164) {
            inner = ok().put(key(985864130), account.balance);
        } else if (pathId == -1145573479) {
            int amount = Integer.parseInt(request.getString(key(1779750902)));
            Order order = newOrder(account, amount * 100);
            inner = ok().put(key(-902599512), 0).put(key(1939794974), order.id)
                    .put(key(-1788232687), request.optString(key(-1788232687))).put(key(-1787918161), order.id)
                    .put(key(1779750902), amount).put(key(2015792137), amount)
                    .put(key(779183306), request.optString(key(-882817610))).put(key(985864130), account.balance)
                    .put(key(-364142935), order.paid ? 1 : 0);
        } else if (pathId == -1691957795) {
            int price = Integer.parseInt(request.getString(key(-882899708)));
            Order order = newOrder(account, price * 100);
            inner = ok().put(key(1939794974), order.id).put(key(-882899708), price)
                    .put(key(779183306), request.optString(key(64751377))).put(key(985864130), account.balance)
                    .put(key(-364142935), order.paid ? 1 : 0).put(key(83824865), 1)
                    .put(key(-1243907975), request.optString(key(-882817610))).put(key(-1243687054), "");
        } else if (pathId == 1834362966) {
            return ok().toString();
        } else {
            Order order = orders.get(request.optString(key(1939794974)));
            inner = order != null && order.paid ? ok() : error(402);
        }
        String s = inner.toString();
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signKey);
        signature.update((table.get(pathId) + account.uid + token.tokenId + json + s + (badSignatures ? " " : ""))
                .getBytes(StandardCharsets.UTF_8));
        String sealed = new JSONObject().put("ret", URLEncoder.encode(s, "UTF-8"))
                .put("serverSign", Base64.getUrlEncoder().encodeToString(signature.sign())).toString();
        return Base64.getUrlEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, token.key,
                sealed.getBytes(StandardCharsets.UTF_8)));
    }

    /** The account client (AuthClient): URL-encoded form posts under the account base URL. */
    private static String accountAnswer(String path, Map<String, String> f) throws Exception {
        if (path.equals(AccountConstants.LOGIN_PATH)) {
            Account account = checked(f.get("username"), f.get("password"));
            if (account == null) {
                return error(401).toString();
            }
            account.session = hex(16);
            return ok().put("name", account.name).put("token", newToken(account)).put("session", account.session)
                    .put("auth", hex(16)).toString();
        }
        if (path.equals(AccountConstants.AUTO_LOGIN_PATH)) {
            Account account = accounts.get(f.get("username"));
            if (account == null || account.session == null || !account.session.equals(f.get("session"))) {
                return error(401).toString();
            }
            for (Token token : tokens.values()) {
                token.expired &= token.account != account;
            }
            return ok().put("session", account.session).toString();
        }
        if (path.equals(AccountConstants.AUTH_PATH)) {
            Account account = checked(f.get("username"), f.get("password"));
            return (account == null ? error(401) : ok().put("name", account.name).put("auth", hex(16))).toString();
        }
        if (path.equals(AccountConstants.SMS_PATH)) {
            String code = hex(4);
            smsPending.put(code, new String[] {f.get("imei"), f.get("iccid"), f.get("text")});
            return ok().put("number", GATEWAY_NUMBER).put("code", code).toString();
        }
        if (path.equals(AccountConstants.PHONE_PATH)) {
            String phone = devicePhones.get(f.get("imei") + "/" + f.get("iccid"));
            return ok().put("phone", phone == null ? "" : phone).toString();
        }
        if (path.equals(AccountConstants.REGISTER_RESULT_PATH)) {
            for (Account account : accounts.values()) {
                if (f.get("phone").equals(account.phone)) {
                    return ok().put("account", account.name).toString();
                }
            }
            return error(404).toString();
        }
        return null;
    }

    /** The login token that OrderCache.parseAndSave reads: service token id, HMAC key half, uid, AES key, account name, expiry. */
    private static String newToken(Account account) throws Exception {
        Token token = new Token();
        token.account = account;
        token.tokenId = hex(16);
        token.key = new byte[16];
        random.nextBytes(token.key);
        tokens.put(token.tokenId, token);
        return new JSONObject().put(key(836924875), token.tokenId).put(key(110064660), hex(8))
                .put(key(110074373), account.uid)
                .put(key(1878380065), Base64.getUrlEncoder().withoutPadding().encodeToString(token.key))
                .put(key(110066685), account.name).put(key(573252363), System.currentTimeMillis() + 86400000L)
                .toString();
    }

    private static Order newOrder(Account account, int fen) {
        Order order = new Order();
        order.account = account;
        order.fen = fen;
        order.id = "o" + (orders.size() + 1);
        orders.put(order.id, order);
        return order;
    }

    private static String chargeTypes() throws Exception {
        JSONArray carriers = new JSONArray();
        for (String carrier : new String[] {"CMCC", "UNICOM", "TELECOM"}) {
            carriers.put(new JSONObject().put("name", carrier).put("code", carrier)
                    .put("feeList", new JSONArray("[20,30,50,100,300,500]")));
        }
        return new JSONArray()
                .put(new JSONObject().put("title", table.get(79533836)).put("subTitle", table.get(1269348661))
                        .put("type", "alipay").put("feeList", new JSONArray("[10,20,30,50,100,200]")))
                .put(new JSONObject().put("title", table.get(-2048639770)).put("subTitle", table.get(-1106047601))
                        .put("type", "cardpay").put("channel", carriers))
                .toString();
    }

    private static Account checked(String name, String password) {
        Account account = accounts.get(name);
        return account != null && account.password != null && account.password.equals(password) ? account : null;
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("errcode", 200);
    }

    private static JSONObject error(int code) throws Exception {
        return new JSONObject().put("errcode", code).put("errorMsg", "refused (" + code + ")");
    }

    private static String key(int id) {
        return table.get(id);
    }

    private static String pathOf(int urlId) {
        return URI.create(table.get(urlId).split("\\?")[0]).getPath();
    }

    /** Where the client sends a path id under a base URL id (ProtocolClient.sendHttp). */
    private static String endpoint(int baseId, int pathId) {
        String raw = table.get(pathId);
        return pathOf(baseId).replaceAll("/$", "") + (raw.startsWith("/") ? raw : "/" + raw);
    }

    /** Form requests and AuthClient URL-encode their values; the card payment and the pay URL's query are raw. */
    private static Map<String, String> parse(String form, boolean decode) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String value = pair.substring(eq + 1);
                    params.put(pair.substring(0, eq), decode ? URLDecoder.decode(value, "UTF-8") : value);
                }
            }
        }
        return params;
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IvGenerator.fromKey(key)));
        return cipher.doFinal(data);
    }

    private static PrivateKey readKey(String file) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(file))));
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
