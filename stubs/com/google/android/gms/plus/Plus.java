/*
 * Stand-in for Plus of play-services-plus, which isn't served to this build: the Google+ API that
 * the old-version sign-in helper adds to its GoogleApiClient. Its client does nothing.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Plus.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private Plus() {
    }
}
