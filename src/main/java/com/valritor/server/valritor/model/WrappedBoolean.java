package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

/** Model definition for WrappedBoolean. */
public final class WrappedBoolean extends GenericJson {

	@com.google.api.client.util.Key
	private Boolean result;

	/** @return value or {@code null} for none */
	public Boolean getResult() {
		return result;
	}

	/** @param result result or {@code null} for none */
	public WrappedBoolean setResult(Boolean result) {
		this.result = result;
		return this;
	}

	@Override
	public WrappedBoolean set(String fieldName, Object value) {
		return (WrappedBoolean) super.set(fieldName, value);
	}

	@Override
	public WrappedBoolean clone() {
		return (WrappedBoolean) super.clone();
	}

}
