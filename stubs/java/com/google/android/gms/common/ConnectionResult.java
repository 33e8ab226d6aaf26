// Stand-in for com.google.android.gms.common.ConnectionResult from Google Play services, which is
// not available here. The app only receives it in onConnectionFailed, which this stand-in never
// calls.
package com.google.android.gms.common;

/**
 * Why a GoogleApiClient failed to connect.
 */
public class ConnectionResult {
}
