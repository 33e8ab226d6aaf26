// Stand-in for com.google.android.gms.common.api.Scope from Google Play services, which is not
// available here.
package com.google.android.gms.common.api;

/**
 * An OAuth 2.0 scope asked for at sign-in. The stand-in grants no scopes, so it keeps nothing.
 */
public final class Scope {

    public Scope(String scopeUri) {
    }
}
