/*
 * Base for requests sent through a Valritor client, on top of the Google API client library's JSON
 * request. It narrows the client type and the fluent setters' return type so chained calls keep
 * this type. Each @Key field is a standard request parameter the library sends with the request,
 * and each setter returns this for chaining.
 */
package com.valritor.server.valritor;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;

public abstract class ValritorRequest<T> extends AbstractGoogleJsonClientRequest<T> {

	public ValritorRequest(Valritor client, String method, String uriTemplate, Object content, Class<T> responseClass) {
		// The library uses the method, URI template, optional body and response class to build the
		// call and to parse the response into responseClass.
		super(client, method, uriTemplate, content, responseClass);
	}

	@Override
	public final Valritor getAbstractGoogleClient() {
		// The cast holds because the constructor accepts only an Valritor client.
		return (Valritor) super.getAbstractGoogleClient();
	}

	@Override
	public ValritorRequest<T> setDisableGZipContent(boolean disableGZipContent) {
		// The cast holds because the library setter returns this same instance.
		return (ValritorRequest<T>) super.setDisableGZipContent(disableGZipContent);
	}

	@Override
	public ValritorRequest<T> setRequestHeaders(HttpHeaders headers) {
		return (ValritorRequest<T>) super.setRequestHeaders(headers);
	}

	@com.google.api.client.util.Key
	private String alt;

	/**	Data format for the response.
     */
	public String getAlt() {
		return alt;
	}

	public ValritorRequest<T> setAlt(String alt) {
		this.alt = alt;
		return this;
	}

	@com.google.api.client.util.Key
	private String fields;

	/**	Selector specifying which fields to include in a partial response.
     */
	public String getFields() {
		return fields;
	}

	public ValritorRequest<T> setFields(String fields) {
		this.fields = fields;
		return this;
	}

	@com.google.api.client.util.Key
	private String key;

	/**	API key.
     */
	public String getKey() {
		return key;
	}

	public ValritorRequest<T> setKey(String key) {
		this.key = key;
		return this;
	}

	/**
	 * The explicit key sends this field as oauth_token rather than as the Java field name, which
	 * the other keyed fields use.
	 */
	@com.google.api.client.util.Key("oauth_token")
	private String oauthToken;

	/**	OAuth 2.0 token for the current user.
     */
	public String getOauthToken() {
		return oauthToken;
	}

	public ValritorRequest<T> setOauthToken(String oauthToken) {
		this.oauthToken = oauthToken;
		return this;
	}

	@com.google.api.client.util.Key
	private Boolean prettyPrint;

	/**	Returns response with indentations and line breaks.
     */
	public Boolean getPrettyPrint() {
		return prettyPrint;
	}

	public ValritorRequest<T> setPrettyPrint(Boolean prettyPrint) {
		this.prettyPrint = prettyPrint;
		return this;
	}

	@com.google.api.client.util.Key
	private String quotaUser;

	/**	An opaque string that represents a user for quota purposes.
     */
	public String getQuotaUser() {
		return quotaUser;
	}

	public ValritorRequest<T> setQuotaUser(String quotaUser) {
		this.quotaUser = quotaUser;
		return this;
	}

	@com.google.api.client.util.Key
	private String userIp;

	public String getUserIp() {
		return userIp;
	}

	public ValritorRequest<T> setUserIp(String userIp) {
		this.userIp = userIp;
		return this;
	}

	@Override
	public ValritorRequest<T> set(String parameterName, Object value) {
		// Stores any named parameter, including ones with no typed setter here; the cast holds
		// because the library returns this instance.
		return (ValritorRequest<T>) super.set(parameterName, value);
	}

}
