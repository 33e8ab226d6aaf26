// Stand-in for com.google.android.gms.common.api.Api from Google Play services, which is not
// available here.
package com.google.android.gms.common.api;

/**
 * Names an API that GoogleApiClient.Builder.addApi takes, with the type of its options.
 */
public final class Api<O> {
}
