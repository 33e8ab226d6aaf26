/*
 * Holds a JSON object with no declared keys; its values are read and written by name through
 * inherited map methods.
 */
package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

/** Model definition for JsonMap. */
public final class JsonMap extends GenericJson {

	@Override
	public JsonMap set(String fieldName, Object value) {
		return (JsonMap) super.set(fieldName, value);
	}

	@Override
	public JsonMap clone() {
		return (JsonMap) super.clone();
	}

}
