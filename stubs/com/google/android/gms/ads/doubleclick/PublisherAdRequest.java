/*
 * Stand-in for the ad SDK's PublisherAdRequest: the ad service is not rebuilt here, so a request
 * carries nothing.
 */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
