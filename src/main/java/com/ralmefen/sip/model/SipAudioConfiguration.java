/*
 * Immutable holder for whether the microphone and speaker should be on, filled through the nested
 * builder; the flags are boxed Booleans, so a flag never set on the builder reaches the built
 * object as null, not false.
 */
package com.ralmefen.sip.model;

public class SipAudioConfiguration {

    public final Boolean micEnabled;
    public final Boolean speakerEnabled;

    SipAudioConfiguration(Builder builder) {
        micEnabled = builder.micEnabled;
        speakerEnabled = builder.speakerEnabled;
    }

    public static final class Builder {
        Boolean micEnabled;
        Boolean speakerEnabled;

        public Builder() {
        }

        public Builder micEnabled(Boolean val) {
            micEnabled = val;
            return this;
        }

        public Builder speakerEnabled(Boolean val) {
            speakerEnabled = val;
            return this;
        }

        public SipAudioConfiguration build() {
            return new SipAudioConfiguration(this);
        }
    }
}
