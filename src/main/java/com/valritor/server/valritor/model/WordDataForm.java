package com.valritor.server.valritor.model;

import com.google.api.client.json.GenericJson;

import java.util.List;

/** Model definition for WordDataForm. */
public final class WordDataForm extends GenericJson {

	/**
	 * The three lists are independent. A null list is left out of the JSON, while an empty list is
	 * sent as [].
	 */
	@com.google.api.client.util.Key
	private List<String> bonusWordsList;

	/** @return value or {@code null} for none */
	public List<String> getBonusWordsList() {
		return bonusWordsList;
	}

	/** @param bonusWordsList bonusWordsList or {@code null} for none */
	public WordDataForm setBonusWordsList(List<String> bonusWordsList) {
		// The caller's list is stored as given, so later changes to it change what is sent.
		this.bonusWordsList = bonusWordsList;
		return this;
	}

	@com.google.api.client.util.Key
	private List<String> favoritesWordList;

	/** @return value or {@code null} for none */
	public List<String> getFavoritesWordList() {
		return favoritesWordList;
	}

	/** @param favoritesWordList favoritesWordList or {@code null} for none */
	public WordDataForm setFavoritesWordList(List<String> favoritesWordList) {
		this.favoritesWordList = favoritesWordList;
		return this;
	}

	@com.google.api.client.util.Key
	private List<String> masteredWordList;

	/** @return value or {@code null} for none */
	public List<String> getMasteredWordList() {
		return masteredWordList;
	}

	/** @param masteredWordList masteredWordList or {@code null} for none */
	public WordDataForm setMasteredWordList(List<String> masteredWordList) {
		this.masteredWordList = masteredWordList;
		return this;
	}

	@Override
	public WordDataForm set(String fieldName, Object value) {
		// An unknown name is kept as an extra key rather than rejected.
		return (WordDataForm) super.set(fieldName, value);
	}

	@Override
	public WordDataForm clone() {
		return (WordDataForm) super.clone();
	}

}
