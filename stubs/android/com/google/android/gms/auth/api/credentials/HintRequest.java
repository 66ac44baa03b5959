// Stand-in for play-services-auth's HintRequest: which kind of identifier a hint picker offers.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean phoneNumberIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public static final class Builder {
        private boolean phoneNumberIdentifierSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        /**
         * This builds even with no identifier kind set, whereas play-services-auth throws.
         */
        public HintRequest build() {
            return new HintRequest(phoneNumberIdentifierSupported);
        }
    }
}
