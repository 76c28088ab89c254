/*
 * Immutable SIP account settings (uuid, user name, password, domain, proxy) assembled with the
 * nested builder. Each setter returns the builder so calls can be chained, and any field not set
 * stays null.
 */
package com.ralmefen.sip.model;

public class SipConfiguration {

    public final String uuid;
    public final String userName;
    public final String password;
    public final String domain;
    public final String proxy;

    SipConfiguration(Builder builder) {
        uuid = builder.uuid;
        userName = builder.userName;
        password = builder.password;
        domain = builder.domain;
        proxy = builder.proxy;
    }

    public static final class Builder {
        String uuid;
        String userName;
        String password;
        String domain;
        String proxy;

        public Builder() {
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder userName(String val) {
            userName = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder domain(String val) {
            domain = val;
            return this;
        }

        public Builder proxy(String val) {
            proxy = val;
            return this;
        }

        /**
         * Copies the builder's current values into a new object, so the same builder can be
         * changed and built again without affecting objects already built.
         */
        public SipConfiguration build() {
            return new SipConfiguration(this);
        }
    }
}
