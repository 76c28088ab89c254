package com.ralmefen.sip.util;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.LinphoneProxyConfig;

/**
 * Collects one SIP account and saves it into the LinphoneCore: a proxy config that registers the
 * identity sip:username@domain through the proxy, and the credentials that answer the
 * registrar's challenges. The new proxy config becomes the default one.
 */
public class AccountBuilder {

    private static final String SIP_SCHEME = "sip:";

    private final LinphoneCore lc;
    private String username;
    private String userId;
    private String password;
    private String domain;
    private String realm;
    private LinphoneAddress.TransportType transport;
    private String proxy;
    private String expires;
    private boolean outboundProxyEnabled;

    public AccountBuilder(LinphoneCore lc) {
        this.lc = lc;
    }

    public AccountBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    /**
     * The name to authenticate with, when it differs from the username of the identity.
     */
    public AccountBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AccountBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public AccountBuilder setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public AccountBuilder setRealm(String realm) {
        this.realm = realm;
        return this;
    }

    public AccountBuilder setTransport(LinphoneAddress.TransportType transport) {
        this.transport = transport;
        return this;
    }

    /**
     * A host, with or without the sip: scheme. Without a proxy the domain is used.
     */
    public AccountBuilder setProxy(String proxy) {
        this.proxy = proxy;
        return this;
    }

    /**
     * Registration expiry in seconds.
     */
    public AccountBuilder setExpires(String expires) {
        this.expires = expires;
        return this;
    }

    /**
     * When enabled, every request is routed through the proxy, not only the registration.
     */
    public AccountBuilder setOutboundProxyEnabled(boolean outboundProxyEnabled) {
        this.outboundProxyEnabled = outboundProxyEnabled;
        return this;
    }

    public void saveNewAccount() throws LinphoneCoreException {
        LinphoneCoreFactory factory = LinphoneCoreFactory.instance();
        String identity = SIP_SCHEME + username + "@" + domain;

        String proxyUri = proxy == null || proxy.isEmpty() ? domain : proxy;
        if (!proxyUri.startsWith(SIP_SCHEME)) {
            proxyUri = SIP_SCHEME + proxyUri;
        }
        LinphoneAddress proxyAddress = factory.createLinphoneAddress(proxyUri);
        if (transport != null) {
            proxyAddress.setTransport(transport);
        }
        proxyUri = proxyAddress.asStringUriOnly();

        LinphoneProxyConfig proxyConfig = lc.createProxyConfig(identity, proxyUri, outboundProxyEnabled ? proxyUri : null, true);
        if (expires != null && !expires.isEmpty()) {
            proxyConfig.setExpires(Integer.parseInt(expires));
        }

        lc.addAuthInfo(factory.createAuthInfo(username, userId, password, null, realm, domain));
        lc.addProxyConfig(proxyConfig);
        lc.setDefaultProxyConfig(proxyConfig);
    }
}
