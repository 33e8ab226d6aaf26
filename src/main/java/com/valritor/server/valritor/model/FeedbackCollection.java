package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

import java.util.List;

/** Model definition for FeedbackCollection. */
public final class FeedbackCollection extends GenericJson {

	/**
	 * Stays null when the response has no items key, so check before iterating.
	 */
	@com.google.api.client.util.Key
	private List<Feedback> items;

	/** @return value or {@code null} for none */
	public List<Feedback> getItems() {
		return items;
	}

	/** @param items items or {@code null} for none */
	public FeedbackCollection setItems(List<Feedback> items) {
		this.items = items;
		return this;
	}

	@Override
	public FeedbackCollection set(String fieldName, Object value) {
		// A name that matches no field is stored as an extra JSON key, not rejected.
		return (FeedbackCollection) super.set(fieldName, value);
	}

	@Override
	public FeedbackCollection clone() {
		return (FeedbackCollection) super.clone();
	}

	static {
		// creates the null placeholder instance for Feedback up front
		Data.nullOf(Feedback.class);
	}

}
