package com.evteria.game.sdk;

/** What AuthClient.login and AuthClient.authenticate return. */
public class AuthResult {
    private final String auth;
    private final String name;
    private final String uid;
    private final String session;
    private final String accountId;

    public AuthResult(String auth, String name, String uid, String session, String accountId) {
        this.auth = auth;
        this.name = name;
        this.uid = uid;
        this.session = session;
        this.accountId = accountId;
    }

    public String getAuth() { return auth; }
    public String getName() { return name; }
    public String getUid() { return uid; }
    public String getSession() { return session; }
    public String getAccountId() { return accountId; }
}
