package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

/** Model definition for Profile. */
public final class Profile extends GenericJson {

	@com.google.api.client.util.Key
	private String name;

	/** @return value or {@code null} for none */
	public String getName() {
		return name;
	}

	/** @param name name or {@code null} for none */
	public Profile setName(String name) {
		this.name = name;
		return this;
	}

	@com.google.api.client.util.Key
	private String userEmail;

	/** @return value or {@code null} for none */
	public String getUserEmail() {
		return userEmail;
	}

	/** @param userEmail userEmail or {@code null} for none */
	public Profile setUserEmail(String userEmail) {
		this.userEmail = userEmail;
		return this;
	}

	@Override
	public Profile set(String fieldName, Object value) {
		return (Profile) super.set(fieldName, value);
	}

	@Override
	public Profile clone() {
		return (Profile) super.clone();
	}

}
