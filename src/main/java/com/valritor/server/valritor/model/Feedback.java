package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

/** Model definition for Feedback. */
public final class Feedback extends GenericJson {

	@com.google.api.client.util.Key
	private String date;

	/** @return value or {@code null} for none */
	public String getDate() {
		return date;
	}

	/** @param date date or {@code null} for none */
	public Feedback setDate(String date) {
		this.date = date;
		return this;
	}

	@com.google.api.client.util.Key
	private String message;

	/** @return value or {@code null} for none */
	public String getMessage() {
		return message;
	}

	/** @param message message or {@code null} for none */
	public Feedback setMessage(String message) {
		this.message = message;
		return this;
	}

	@com.google.api.client.util.Key
	private String userEmail;

	/** @return value or {@code null} for none */
	public String getUserEmail() {
		return userEmail;
	}

	/** @param userEmail userEmail or {@code null} for none */
	public Feedback setUserEmail(String userEmail) {
		this.userEmail = userEmail;
		return this;
	}

	@com.google.api.client.util.Key
	private String userName;

	/** @return value or {@code null} for none */
	public String getUserName() {
		return userName;
	}

	/** @param userName userName or {@code null} for none */
	public Feedback setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	@com.google.api.client.util.Key
	private String websafeKey;

	/** @return value or {@code null} for none */
	public String getWebsafeKey() {
		return websafeKey;
	}

	/** @param websafeKey websafeKey or {@code null} for none */
	public Feedback setWebsafeKey(String websafeKey) {
		this.websafeKey = websafeKey;
		return this;
	}

	@Override
	public Feedback set(String fieldName, Object value) {
		return (Feedback) super.set(fieldName, value);
	}

	@Override
	public Feedback clone() {
		return (Feedback) super.clone();
	}

}
