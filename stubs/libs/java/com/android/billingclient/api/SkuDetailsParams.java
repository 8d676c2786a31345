// stubs/ stand-in for Google Play Billing's product query (a billing service), not the library.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skus;
    private SkuDetailsParams(List<String> skus) {
        this.skus = skus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> skus = new ArrayList<String>();

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<String>(skus);
            return this;
        }

        /**
         * The type is ignored in this stub; the library keeps it and refuses to build without one.
         */
        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus);
        }
    }
}
