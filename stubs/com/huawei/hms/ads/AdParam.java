/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads;

public class AdParam {
    /** Error codes the stand-in answers with: a bad slot (empty ad id), and no ad to fill. */
    public static final int INVALID_REQUEST = 1;
    public static final int NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
