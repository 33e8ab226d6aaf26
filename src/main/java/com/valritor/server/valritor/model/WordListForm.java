package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

import java.util.List;

/** Model definition for WordListForm. */
public final class WordListForm extends GenericJson {

	/**
	 * A null list omits wordList from the body, and an empty list sends [].
	 */
	@com.google.api.client.util.Key
	private List<String> wordList;

	/** @return value or {@code null} for none */
	public List<String> getWordList() {
		return wordList;
	}

	/** @param wordList wordList or {@code null} for none */
	public WordListForm setWordList(List<String> wordList) {
		// Stored by reference, so edits made afterwards still reach the request.
		this.wordList = wordList;
		return this;
	}

	@Override
	public WordListForm set(String fieldName, Object value) {
		return (WordListForm) super.set(fieldName, value);
	}

	@Override
	public WordListForm clone() {
		return (WordListForm) super.clone();
	}

}
