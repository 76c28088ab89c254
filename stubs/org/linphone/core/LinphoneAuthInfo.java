// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the
// credentials of an account, made by LinphoneCoreFactory.createAuthInfo and saved with
// LinphoneCore.addAuthInfo. The stand-in registrar checks them when a proxy config registers.
package org.linphone.core;

public class LinphoneAuthInfo {
    private final String username;
    private final String userId;
    final String password;
    final String ha1;
    final String realm;
    final String domain;

    LinphoneAuthInfo(String username, String userId, String password, String ha1, String realm, String domain) {
        this.username = username;
        this.userId = userId;
        this.password = password;
        this.ha1 = ha1;
        this.realm = realm;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }

    /** True when these credentials can answer the registrar's challenge for the identity. */
    boolean signs(LinphoneAddress identity) {
        boolean secret = (password != null && !password.isEmpty()) || (ha1 != null && !ha1.isEmpty());
        return secret && username != null && username.equals(identity.getUserName())
                && (domain == null || domain.equalsIgnoreCase(identity.getDomain()));
    }
}
