// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: a SIP
// address such as "Front door" <sip:FGIC-1@sip.example.org;transport=tls>, parsed by
// LinphoneCoreFactory.createLinphoneAddress and LinphoneCore.interpretUrl.
package org.linphone.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinphoneAddress {

    public enum TransportType {
        /**
         * Only TLS is offered here, while Linphone's old TransportType also has UDP and TCP.
         */
        LinphoneTransportTls("tls");

        final String param;

        TransportType(String param) {
            this.param = param;
        }
    }

    private static final Pattern NAMED = Pattern.compile("\\s*(?:\"([^\"]*)\"|([^<\"]*?))\\s*<([^>]*)>\\s*");
    private static final Pattern URI = Pattern.compile(
            "(?:(sips?):)?(?:([^@:;\\s]+)(?::[^@;\\s]*)?@)?([A-Za-z0-9.\\-]+|\\[[0-9A-Fa-f:.]+\\])(?::(\\d{1,5}))?((?:;[^;\\s]+)*)");

    private final String scheme;
    private final String userName;
    private final String domain;
    private final int port;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String displayName;

    private LinphoneAddress(String scheme, String displayName, String userName, String domain, int port) {
        this.scheme = scheme;
        this.displayName = displayName;
        this.userName = userName;
        this.domain = domain;
        this.port = port;
    }

    static LinphoneAddress parse(String text) throws LinphoneCoreException {
        if (text == null) {
            throw new LinphoneCoreException("no SIP address");
        }
        String displayName = null;
        String uri = text.trim();
        Matcher named = NAMED.matcher(text);
        if (named.matches()) {
            displayName = named.group(1) != null ? named.group(1) : named.group(2).trim();
            if (displayName.isEmpty()) {
                displayName = null;
            }
            uri = named.group(3).trim();
        }
        Matcher m = URI.matcher(uri);
        if (!m.matches()) {
            throw new LinphoneCoreException("not a SIP address: " + text);
        }
        LinphoneAddress address = new LinphoneAddress(m.group(1) != null ? m.group(1) : "sip", displayName,
                m.group(2), m.group(3), m.group(4) != null ? Integer.parseInt(m.group(4)) : 0);
        for (String param : m.group(5).split(";")) {
            if (!param.isEmpty()) {
                int eq = param.indexOf('=');
                address.params.put(eq < 0 ? param : param.substring(0, eq), eq < 0 ? null : param.substring(eq + 1));
            }
        }
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDomain() {
        return domain;
    }

    public void setTransport(TransportType transport) {
        params.put("transport", transport.param);
    }

    public String asStringUriOnly() {
        StringBuilder b = new StringBuilder(scheme).append(':');
        if (userName != null) {
            b.append(userName).append('@');
        }
        b.append(domain);
        if (port > 0) {
            b.append(':').append(port);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            b.append(';').append(param.getKey());
            if (param.getValue() != null) {
                b.append('=').append(param.getValue());
            }
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return displayName == null ? asStringUriOnly() : "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }
}
