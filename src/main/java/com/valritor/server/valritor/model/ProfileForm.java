package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

/** Model definition for ProfileForm. */
public final class ProfileForm extends GenericJson {

	@com.google.api.client.util.Key
	private String name;

	/** @return value or {@code null} for none */
	public String getName() {
		return name;
	}

	/** @param name name or {@code null} for none */
	public ProfileForm setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public ProfileForm set(String fieldName, Object value) {
		return (ProfileForm) super.set(fieldName, value);
	}

	@Override
	public ProfileForm clone() {
		return (ProfileForm) super.clone();
	}

}
