// Stand-in for the Google Mobile Ads SDK's ad request (not served here), under the short names
// this app's code uses: a = the emulator's test-device id, Builder.b = add a test device,
// Builder.a or build = build. No request is ever sent.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String a = "emulator";

    public static final class Builder {
        public Builder b(String testDevice) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}
