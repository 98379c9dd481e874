// Stand-in for Google Mobile Ads (v20 API), which no registry here serves. No ad inventory:
// every load reports a no-fill failure on the main thread. See README.
package com.google.android.gms.ads;

/** An ad request; the stand-in's loads answer it with a no-fill failure. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
