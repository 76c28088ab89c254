/*
 * Immutable call settings built through the nested builder; the address stays null unless the
 * builder's setter was called.
 */
package com.ralmefen.sip.model;

public class SipCallConfiguration {

    public final String address;

    SipCallConfiguration(Builder builder) {
        address = builder.address;
    }

    public static final class Builder {
        String address;

        public Builder() {
        }

        public Builder address(String val) {
            address = val;
            return this;
        }

        public SipCallConfiguration build() {
            return new SipCallConfiguration(this);
        }
    }

}
