package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

import java.util.List;

/** Model definition for StringCollection. */
public final class StringCollection extends GenericJson {

	@com.google.api.client.util.Key
	private List<String> items;

	/** @return value or {@code null} for none */
	public List<String> getItems() {
		return items;
	}

	/** @param items items or {@code null} for none */
	public StringCollection setItems(List<String> items) {
		this.items = items;
		return this;
	}

	@Override
	public StringCollection set(String fieldName, Object value) {
		return (StringCollection) super.set(fieldName, value);
	}

	@Override
	public StringCollection clone() {
		return (StringCollection) super.clone();
	}

}
