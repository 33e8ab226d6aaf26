package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

/** Model definition for FeedbackForm. */
public final class FeedbackForm extends GenericJson {

	/**
	 * Any string is accepted here; no date format is checked before sending.
	 */
	@com.google.api.client.util.Key
	private String date;

	/** @return value or {@code null} for none */
	public String getDate() {
		return date;
	}

	/** @param date date or {@code null} for none */
	public FeedbackForm setDate(String date) {
		// Null leaves the key out of the JSON body instead of sending an empty value.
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
	public FeedbackForm setMessage(String message) {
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
	public FeedbackForm setUserEmail(String userEmail) {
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
	public FeedbackForm setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	@Override
	public FeedbackForm set(String fieldName, Object value) {
		// A name matching a @Key field writes that field; any other name is kept as an extra key
		// and sent with the body.
		return (FeedbackForm) super.set(fieldName, value);
	}

	@Override
	public FeedbackForm clone() {
		return (FeedbackForm) super.clone();
	}

}
