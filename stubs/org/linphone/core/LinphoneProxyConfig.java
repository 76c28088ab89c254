// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: an account's
// proxy configuration (identity, proxy, route, registration), made by
// LinphoneCore.createProxyConfig and saved with LinphoneCore.addProxyConfig.
package org.linphone.core;

public class LinphoneProxyConfig {
    final LinphoneAddress identity;
    final LinphoneAddress proxy;
    final String route;
    final boolean registerEnabled;
    int expires = 3600;
    /** Written on the thread that runs LinphoneCore.iterate(). */
    volatile LinphoneCore.RegistrationState state = LinphoneCore.RegistrationState.RegistrationNone;
    /** Set when the proxy config has to (re-)register on the next iterate(). */
    volatile boolean registerPending;

    LinphoneProxyConfig(LinphoneAddress identity, LinphoneAddress proxy, String route, boolean registerEnabled) {
        this.identity = identity;
        this.proxy = proxy;
        this.route = route;
        this.registerEnabled = registerEnabled;
    }

    public void setExpires(int seconds) {
        expires = seconds;
    }

    /**
     * A phone number loses its separators ("+41 79-123 45 67" becomes "+41791234567"); anything
     * else, such as a SIP address, comes back unchanged.
     */
    public String normalizePhoneNumber(String number) {
        if (number == null || !number.matches("\\+?[0-9 ().\\-]*[0-9][0-9 ().\\-]*")) {
            return number;
        }
        return (number.startsWith("+") ? "+" : "") + number.replaceAll("[^0-9]", "");
    }

    @Override
    public String toString() {
        return "LinphoneProxyConfig(" + identity.asStringUriOnly() + " via " + proxy.asStringUriOnly() + ", " + state + ")";
    }
}
