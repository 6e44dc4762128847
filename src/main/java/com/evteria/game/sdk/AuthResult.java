/*
 * Immutable holder of the five strings of an account result. All five constructor parameters are
 * Strings, so callers must pass them in exactly the order auth, name, token, session, accountId,
 * because the compiler cannot catch a swap.
 */
package com.evteria.game.sdk;

/** What AuthClient.login and AuthClient.authenticate return. */
public class AuthResult {
    private final String auth;
    private final String name;
    private final String token;
    private final String session;
    private final String accountId;

    public AuthResult(String auth, String name, String token, String session, String accountId) {
        this.auth = auth;
        this.name = name;
        this.token = token;
        this.session = session;
        this.accountId = accountId;
    }

    public String getAuth() { return auth; }
    public String getName() { return name; }
    public String getToken() { return token; }
    public String getSession() { return session; }
    public String getAccountId() { return accountId; }
}
