package com.valritor.server.valritor;

import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * Valritor request initializer, taken by {@link Valritor.Builder#setValritorRequestInitializer}.
 * It adds nothing to the common parameters its superclass sets.
 */
public class ValritorRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

}
