package com.valritor.server.valritor;

import com.valritor.server.valritor.model.Feedback;
import com.valritor.server.valritor.model.FeedbackCollection;
import com.valritor.server.valritor.model.JsonMap;
import com.valritor.server.valritor.model.Profile;
import com.valritor.server.valritor.model.StringCollection;
import com.valritor.server.valritor.model.WrappedBoolean;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for Valritor (v1).
 *
 * <p>
 * This service uses {@link ValritorRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class Valritor extends AbstractGoogleJsonClient {

  static {
    // Runs once when the class loads, before any client can be built. A failed check throws
    // IllegalStateException, and the class cannot be used after that. The major version must be
    // exactly 1 and the minor version at least 15. So 1.14 fails, 1.22 passes, and 2.0 also fails
    // because its major version is not 1.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the valritor library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://api-host.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "valritor/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer
   */
  public Valritor(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Goes through Builder, so this constructor gets the same default root URL and service path as
    // build().
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Valritor(Builder builder) {
    // The base constructor takes its transport, URLs and initializers from the builder.
    super(builder);
  }

  /**
   * Every factory method calls this right after constructing its request, so it is the one place
   * that reaches all requests. The base call applies the request initializer set on the Builder.
   * Anything added here must keep that call.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "addBonusWordForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link AddBonusWordForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param word
   * @param appType
   * @return the request
   */
  public AddBonusWordForUser addBonusWordForUser(String word, String appType) throws IOException {
    // Construct first, then initialize, in that order. initialize applies the client-wide request
    // initializer. A request returned without it would miss the global parameters that initializer
    // sets.
    AddBonusWordForUser result = new AddBonusWordForUser(word, appType);
    initialize(result);
    return result;
  }

  /**
   * POST to addBonusWordForUser/{word}. It sends no body and puts appType in the query. The result
   * is a WrappedBoolean.
   */
  public class AddBonusWordForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "addBonusWordForUser/{word}";

    /**
     * Create a request for the method "addBonusWordForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link AddBonusWordForUser#execute()} method to invoke the
     * remote operation. <p> {@link AddBonusWordForUser#initialize(com.google.api.client.googleapis.
     * services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param word
     * @param appType
     */
    protected AddBonusWordForUser(String word, String appType) {
      // Binds the request to this client's transport and base URL through Valritor.this.
      // This is why these inner classes need an enclosing client and are built only through its
      // factory methods.
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      // A null word throws NullPointerException before any request exists. An empty string passes
      // this check.
      this.word = Preconditions.checkNotNull(word, "Required parameter word must be specified.");
      // appType is required by every request that has it. Null throws here, but an empty string
      // passes.
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public AddBonusWordForUser setAlt(String alt) {
      // Cast is sound because the base setter returns the same object. These overrides exist so
      // chained calls keep the concrete request type.
      return (AddBonusWordForUser) super.setAlt(alt);
    }

    @Override
    public AddBonusWordForUser setFields(String fields) {
      return (AddBonusWordForUser) super.setFields(fields);
    }

    @Override
    public AddBonusWordForUser setKey(String key) {
      return (AddBonusWordForUser) super.setKey(key);
    }

    @Override
    public AddBonusWordForUser setOauthToken(String oauthToken) {
      return (AddBonusWordForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public AddBonusWordForUser setPrettyPrint(Boolean prettyPrint) {
      return (AddBonusWordForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddBonusWordForUser setQuotaUser(String quotaUser) {
      return (AddBonusWordForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddBonusWordForUser setUserIp(String userIp) {
      return (AddBonusWordForUser) super.setUserIp(userIp);
    }

    @Key
    private String word;

    public String getWord() {
      return word;
    }

    /**
     * Unlike the constructor, this setter accepts null without a check.
     */
    public AddBonusWordForUser setWord(String word) {
      this.word = word;
      return this;
    }

    @Key
    private String appType;

    public String getAppType() {
      return appType;
    }

    public AddBonusWordForUser setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public AddBonusWordForUser set(String parameterName, Object value) {
      // A parameterName equal to a @Key field, such as "word" or "appType", writes that field.
      // This can replace the constructor's checked value, including with null. Other names are
      // added as extra parameters.
      return (AddBonusWordForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link AddBonusWordsForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public AddBonusWordsForUser addBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    // Same construct-then-initialize order as the single-word requests.
    AddBonusWordsForUser result = new AddBonusWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Bulk form of addBonusWordForUser. The words go in a WordListForm body, and appType goes in the
   * query string.
   */
  public class AddBonusWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "addBonusWordsForUser";

    /**
     * Create a request for the method "addBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link AddBonusWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link AddBonusWordsForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected AddBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is passed through without a null check here, unlike appType.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public AddBonusWordsForUser setAlt(String alt) {
      return (AddBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public AddBonusWordsForUser setFields(String fields) {
      return (AddBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public AddBonusWordsForUser setKey(String key) {
      return (AddBonusWordsForUser) super.setKey(key);
    }

    @Override
    public AddBonusWordsForUser setOauthToken(String oauthToken) {
      return (AddBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public AddBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (AddBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddBonusWordsForUser setQuotaUser(String quotaUser) {
      return (AddBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddBonusWordsForUser setUserIp(String userIp) {
      return (AddBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public AddBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public AddBonusWordsForUser set(String parameterName, Object value) {
      return (AddBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addFavoriteForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link AddFavoriteForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param word
   * @param appType
   * @return the request
   */
  public AddFavoriteForUser addFavoriteForUser(String word, String appType) throws IOException {
    // Same construct-then-initialize order as the other factory methods.
    AddFavoriteForUser result = new AddFavoriteForUser(word, appType);
    initialize(result);
    return result;
  }

  /**
   * POST to addFavoriteForUser/{word}. It sends no body, puts appType in the query, and returns a
   * WrappedBoolean.
   */
  public class AddFavoriteForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "addFavoriteForUser/{word}";

    /**
     * Create a request for the method "addFavoriteForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link AddFavoriteForUser#execute()} method to invoke the remote
     * operation. <p> {@link AddFavoriteForUser#initialize(com.google.api.client.googleapis.services
     * .AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param word
     * @param appType
     */
    protected AddFavoriteForUser(String word, String appType) {
      // POST with null content: the word travels in the path, not the body.
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      // A null word throws NullPointerException. An empty string passes.
      this.word = Preconditions.checkNotNull(word, "Required parameter word must be specified.");
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public AddFavoriteForUser setAlt(String alt) {
      return (AddFavoriteForUser) super.setAlt(alt);
    }

    @Override
    public AddFavoriteForUser setFields(String fields) {
      return (AddFavoriteForUser) super.setFields(fields);
    }

    @Override
    public AddFavoriteForUser setKey(String key) {
      return (AddFavoriteForUser) super.setKey(key);
    }

    @Override
    public AddFavoriteForUser setOauthToken(String oauthToken) {
      return (AddFavoriteForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public AddFavoriteForUser setPrettyPrint(Boolean prettyPrint) {
      return (AddFavoriteForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddFavoriteForUser setQuotaUser(String quotaUser) {
      return (AddFavoriteForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddFavoriteForUser setUserIp(String userIp) {
      return (AddFavoriteForUser) super.setUserIp(userIp);
    }

    @Key
    private String word;

    public String getWord() {
      return word;
    }

    public AddFavoriteForUser setWord(String word) {
      this.word = word;
      return this;
    }

    @Key
    private String appType;

    public String getAppType() {
      return appType;
    }

    public AddFavoriteForUser setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public AddFavoriteForUser set(String parameterName, Object value) {
      return (AddFavoriteForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addFavoritesForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link AddFavoritesForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public AddFavoritesForUser addFavoritesForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    AddFavoritesForUser result = new AddFavoritesForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Bulk form of addFavoriteForUser. It takes a WordListForm body, with appType in the query.
   */
  public class AddFavoritesForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "addFavoritesForUser";

    /**
     * Create a request for the method "addFavoritesForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link AddFavoritesForUser#execute()} method to invoke the remote
     * operation. <p> {@link AddFavoritesForUser#initialize(com.google.api.client.googleapis.services
     * .AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected AddFavoritesForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public AddFavoritesForUser setAlt(String alt) {
      return (AddFavoritesForUser) super.setAlt(alt);
    }

    @Override
    public AddFavoritesForUser setFields(String fields) {
      return (AddFavoritesForUser) super.setFields(fields);
    }

    @Override
    public AddFavoritesForUser setKey(String key) {
      return (AddFavoritesForUser) super.setKey(key);
    }

    @Override
    public AddFavoritesForUser setOauthToken(String oauthToken) {
      return (AddFavoritesForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public AddFavoritesForUser setPrettyPrint(Boolean prettyPrint) {
      return (AddFavoritesForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddFavoritesForUser setQuotaUser(String quotaUser) {
      return (AddFavoritesForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddFavoritesForUser setUserIp(String userIp) {
      return (AddFavoritesForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public AddFavoritesForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public AddFavoritesForUser set(String parameterName, Object value) {
      return (AddFavoritesForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addMasteredWordForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link AddMasteredWordForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param word
   * @param appType
   * @return the request
   */
  public AddMasteredWordForUser addMasteredWordForUser(String word, String appType) throws IOException {
    AddMasteredWordForUser result = new AddMasteredWordForUser(word, appType);
    initialize(result);
    return result;
  }

  /**
   * POST to addMasteredWordForUser/{word}. The word is in the path, appType is in the query, and
   * there is no body.
   */
  public class AddMasteredWordForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "addMasteredWordForUser/{word}";

    /**
     * Create a request for the method "addMasteredWordForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link AddMasteredWordForUser#execute()} method to invoke the
     * remote operation. <p> {@link AddMasteredWordForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param word
     * @param appType
     */
    protected AddMasteredWordForUser(String word, String appType) {
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      // A null word throws NullPointerException. An empty string passes.
      this.word = Preconditions.checkNotNull(word, "Required parameter word must be specified.");
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public AddMasteredWordForUser setAlt(String alt) {
      return (AddMasteredWordForUser) super.setAlt(alt);
    }

    @Override
    public AddMasteredWordForUser setFields(String fields) {
      return (AddMasteredWordForUser) super.setFields(fields);
    }

    @Override
    public AddMasteredWordForUser setKey(String key) {
      return (AddMasteredWordForUser) super.setKey(key);
    }

    @Override
    public AddMasteredWordForUser setOauthToken(String oauthToken) {
      return (AddMasteredWordForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public AddMasteredWordForUser setPrettyPrint(Boolean prettyPrint) {
      return (AddMasteredWordForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddMasteredWordForUser setQuotaUser(String quotaUser) {
      return (AddMasteredWordForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddMasteredWordForUser setUserIp(String userIp) {
      return (AddMasteredWordForUser) super.setUserIp(userIp);
    }

    @Key
    private String word;

    public String getWord() {
      return word;
    }

    public AddMasteredWordForUser setWord(String word) {
      this.word = word;
      return this;
    }

    @Key
    private String appType;

    public String getAppType() {
      return appType;
    }

    public AddMasteredWordForUser setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public AddMasteredWordForUser set(String parameterName, Object value) {
      return (AddMasteredWordForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "addMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link AddMasteredWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public AddMasteredWordsForUser addMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    AddMasteredWordsForUser result = new AddMasteredWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Bulk form of addMasteredWordForUser, with a WordListForm body.
   */
  public class AddMasteredWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "addMasteredWordsForUser";

    /**
     * Create a request for the method "addMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link AddMasteredWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link AddMasteredWordsForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected AddMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public AddMasteredWordsForUser setAlt(String alt) {
      return (AddMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public AddMasteredWordsForUser setFields(String fields) {
      return (AddMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public AddMasteredWordsForUser setKey(String key) {
      return (AddMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public AddMasteredWordsForUser setOauthToken(String oauthToken) {
      return (AddMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public AddMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (AddMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (AddMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddMasteredWordsForUser setUserIp(String userIp) {
      return (AddMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public AddMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public AddMasteredWordsForUser set(String parameterName, Object value) {
      return (AddMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "clearBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ClearBonusWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @return the request
   */
  public ClearBonusWordsForUser clearBonusWordsForUser(java.lang.String appType) throws IOException {
    ClearBonusWordsForUser result = new ClearBonusWordsForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * POST with no body and only appType in the query. It has no word list.
   */
  public class ClearBonusWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "clearBonusWordsForUser";

    /**
     * Create a request for the method "clearBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ClearBonusWordsForUser#execute()} method to invoke the
     * remote operation. <p>{@link ClearBonusWordsForUser#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param appType
     */
    protected ClearBonusWordsForUser(java.lang.String appType) {
      // A body-less POST. The list to clear is chosen by the server from the request alone.
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ClearBonusWordsForUser setAlt(String alt) {
      return (ClearBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public ClearBonusWordsForUser setFields(String fields) {
      return (ClearBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public ClearBonusWordsForUser setKey(String key) {
      return (ClearBonusWordsForUser) super.setKey(key);
    }

    @Override
    public ClearBonusWordsForUser setOauthToken(String oauthToken) {
      return (ClearBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ClearBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (ClearBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ClearBonusWordsForUser setQuotaUser(String quotaUser) {
      return (ClearBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ClearBonusWordsForUser setUserIp(String userIp) {
      return (ClearBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ClearBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ClearBonusWordsForUser set(String parameterName, Object value) {
      return (ClearBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "clearFavoritesForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ClearFavoritesForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @return the request
   */
  public ClearFavoritesForUser clearFavoritesForUser(java.lang.String appType) throws IOException {
    ClearFavoritesForUser result = new ClearFavoritesForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * Body-less POST keyed only by appType, like the other clear requests.
   */
  public class ClearFavoritesForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "clearFavoritesForUser";

    /**
     * Create a request for the method "clearFavoritesForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ClearFavoritesForUser#execute()} method to invoke the
     * remote operation. <p> {@link ClearFavoritesForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     */
    protected ClearFavoritesForUser(java.lang.String appType) {
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ClearFavoritesForUser setAlt(String alt) {
      return (ClearFavoritesForUser) super.setAlt(alt);
    }

    @Override
    public ClearFavoritesForUser setFields(String fields) {
      return (ClearFavoritesForUser) super.setFields(fields);
    }

    @Override
    public ClearFavoritesForUser setKey(String key) {
      return (ClearFavoritesForUser) super.setKey(key);
    }

    @Override
    public ClearFavoritesForUser setOauthToken(String oauthToken) {
      return (ClearFavoritesForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ClearFavoritesForUser setPrettyPrint(Boolean prettyPrint) {
      return (ClearFavoritesForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ClearFavoritesForUser setQuotaUser(String quotaUser) {
      return (ClearFavoritesForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ClearFavoritesForUser setUserIp(String userIp) {
      return (ClearFavoritesForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ClearFavoritesForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ClearFavoritesForUser set(String parameterName, Object value) {
      return (ClearFavoritesForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "clearMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ClearMasteredWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @return the request
   */
  public ClearMasteredWordsForUser clearMasteredWordsForUser(java.lang.String appType) throws IOException {
    ClearMasteredWordsForUser result = new ClearMasteredWordsForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * Body-less POST keyed only by appType, like the other clear requests.
   */
  public class ClearMasteredWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "clearMasteredWordsForUser";

    /**
     * Create a request for the method "clearMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ClearMasteredWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link ClearMasteredWordsForUser#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param appType
     */
    protected ClearMasteredWordsForUser(java.lang.String appType) {
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ClearMasteredWordsForUser setAlt(String alt) {
      return (ClearMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public ClearMasteredWordsForUser setFields(String fields) {
      return (ClearMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public ClearMasteredWordsForUser setKey(String key) {
      return (ClearMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public ClearMasteredWordsForUser setOauthToken(String oauthToken) {
      return (ClearMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ClearMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (ClearMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ClearMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (ClearMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ClearMasteredWordsForUser setUserIp(String userIp) {
      return (ClearMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ClearMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ClearMasteredWordsForUser set(String parameterName, Object value) {
      return (ClearMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "deleteFeedback".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link DeleteFeedback#execute()} method to invoke the remote
   * operation.
   *
   * @param websafeKey
   * @return the request
   */
  public DeleteFeedback deleteFeedback(java.lang.String websafeKey) throws IOException {
    DeleteFeedback result = new DeleteFeedback(websafeKey);
    initialize(result);
    return result;
  }

  /**
   * DELETE to deleteFeedback/{websafeKey}. It takes no appType and returns a WrappedBoolean.
   */
  public class DeleteFeedback extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "deleteFeedback/{websafeKey}";

    /**
     * Create a request for the method "deleteFeedback".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link DeleteFeedback#execute()} method to invoke the remote
     * operation. <p> {@link DeleteFeedback#initialize(com.google.api.client.googleapis.services
     * .AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param websafeKey
     */
    protected DeleteFeedback(java.lang.String websafeKey) {
      // The only DELETE request in this client. The key travels in the path, so the websafeKey
      // field must keep that name to fill {websafeKey}.
      super(Valritor.this, "DELETE", REST_PATH, null, WrappedBoolean.class);
      // A null key throws NullPointerException here. An empty string passes the check.
      this.websafeKey = Preconditions.checkNotNull(websafeKey, "Required parameter websafeKey must be specified.");
    }

    @Override
    public DeleteFeedback setAlt(String alt) {
      return (DeleteFeedback) super.setAlt(alt);
    }

    @Override
    public DeleteFeedback setFields(String fields) {
      return (DeleteFeedback) super.setFields(fields);
    }

    @Override
    public DeleteFeedback setKey(String key) {
      return (DeleteFeedback) super.setKey(key);
    }

    @Override
    public DeleteFeedback setOauthToken(String oauthToken) {
      return (DeleteFeedback) super.setOauthToken(oauthToken);
    }

    @Override
    public DeleteFeedback setPrettyPrint(Boolean prettyPrint) {
      return (DeleteFeedback) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DeleteFeedback setQuotaUser(String quotaUser) {
      return (DeleteFeedback) super.setQuotaUser(quotaUser);
    }

    @Override
    public DeleteFeedback setUserIp(String userIp) {
      return (DeleteFeedback) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String websafeKey;

    public java.lang.String getWebsafeKey() {
      return websafeKey;
    }

    public DeleteFeedback setWebsafeKey(java.lang.String websafeKey) {
      this.websafeKey = websafeKey;
      return this;
    }

    @Override
    public DeleteFeedback set(String parameterName, Object value) {
      return (DeleteFeedback) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getAllFeedback".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetAllFeedback#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public GetAllFeedback getAllFeedback() throws IOException {
    GetAllFeedback result = new GetAllFeedback();
    initialize(result);
    return result;
  }

  /**
   * Result is a FeedbackCollection. No parameter narrows it, so only the standard query options
   * apply.
   */
  public class GetAllFeedback extends ValritorRequest<FeedbackCollection> {

    private static final String REST_PATH = "getAllFeedback";

    /**
     * Create a request for the method "getAllFeedback".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link GetAllFeedback#execute()} method to invoke the remote
     * operation. <p> {@link GetAllFeedback#initialize(com.google.api.client.googleapis.services
     * .AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     */
    protected GetAllFeedback() {
      // Uses POST even though it only reads, so unlike the GET readers it exposes no HEAD methods.
      // It sends no body and takes no parameters.
      super(Valritor.this, "POST", REST_PATH, null, FeedbackCollection.class);
    }

    @Override
    public GetAllFeedback setAlt(String alt) {
      return (GetAllFeedback) super.setAlt(alt);
    }

    @Override
    public GetAllFeedback setFields(String fields) {
      return (GetAllFeedback) super.setFields(fields);
    }

    @Override
    public GetAllFeedback setKey(String key) {
      return (GetAllFeedback) super.setKey(key);
    }

    @Override
    public GetAllFeedback setOauthToken(String oauthToken) {
      return (GetAllFeedback) super.setOauthToken(oauthToken);
    }

    @Override
    public GetAllFeedback setPrettyPrint(Boolean prettyPrint) {
      return (GetAllFeedback) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetAllFeedback setQuotaUser(String quotaUser) {
      return (GetAllFeedback) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetAllFeedback setUserIp(String userIp) {
      return (GetAllFeedback) super.setUserIp(userIp);
    }

    @Override
    public GetAllFeedback set(String parameterName, Object value) {
      return (GetAllFeedback) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetBonusWordsForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param appType
   * @return the request
   */
  public GetBonusWordsForUser getBonusWordsForUser(java.lang.String appType) throws IOException {
    GetBonusWordsForUser result = new GetBonusWordsForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * GET with appType in the query. The result is a StringCollection.
   */
  public class GetBonusWordsForUser extends ValritorRequest<StringCollection> {

    private static final String REST_PATH = "getBonusWordsForUser";

    /**
     * Create a request for the method "getBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link GetBonusWordsForUser#execute()} method to invoke the
     * remote
     * operation. <p> {@link
     * GetBonusWordsForUser#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param appType
     */
    protected GetBonusWordsForUser(java.lang.String appType) {
      // GET with null content. A request body here would not match the GET method.
      super(Valritor.this, "GET", REST_PATH, null, StringCollection.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    /**
     * Only the GET requests override this as public, which allows a HEAD call with the same URL
     * and parameters. The POST and DELETE requests leave the base methods non-public.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    /**
     * Builds the HEAD form of this GET request without sending it. Paired with executeUsingHead
     * above.
     */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBonusWordsForUser setAlt(String alt) {
      return (GetBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public GetBonusWordsForUser setFields(String fields) {
      return (GetBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public GetBonusWordsForUser setKey(String key) {
      return (GetBonusWordsForUser) super.setKey(key);
    }

    @Override
    public GetBonusWordsForUser setOauthToken(String oauthToken) {
      return (GetBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (GetBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBonusWordsForUser setQuotaUser(String quotaUser) {
      return (GetBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBonusWordsForUser setUserIp(String userIp) {
      return (GetBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public GetBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public GetBonusWordsForUser set(String parameterName, Object value) {
      return (GetBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getFavoritesAndBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetFavoritesAndBonusWordsForUser#execute()} method to invoke
   * the remote operation.
   *
   * @param appType
   * @return the request
   */
  public GetFavoritesAndBonusWordsForUser getFavoritesAndBonusWordsForUser(java.lang.String appType) throws IOException {
    GetFavoritesAndBonusWordsForUser result = new GetFavoritesAndBonusWordsForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * GET whose result is a JsonMap rather than a StringCollection, so callers read entries by key.
   */
  public class GetFavoritesAndBonusWordsForUser extends ValritorRequest<JsonMap> {

    private static final String REST_PATH = "getFavoritesAndBonusWordsForUser";

    /**
     * Create a request for the method "getFavoritesAndBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional
     * parameters, call the {@link GetFavoritesAndBonusWordsForUser#execute()} method to invoke the
     * remote operation. <p>{@link GetFavoritesAndBonusWordsForUser#initialize(com.google.api
     * .client.googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this
     * instance immediately after invoking the constructor. </p>
     *
     * @param appType
     */
    protected GetFavoritesAndBonusWordsForUser(java.lang.String appType) {
      super(Valritor.this, "GET", REST_PATH, null, JsonMap.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setAlt(String alt) {
      return (GetFavoritesAndBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setFields(String fields) {
      return (GetFavoritesAndBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setKey(String key) {
      return (GetFavoritesAndBonusWordsForUser) super.setKey(key);
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setOauthToken(String oauthToken) {
      return (GetFavoritesAndBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (GetFavoritesAndBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setQuotaUser(String quotaUser) {
      return (GetFavoritesAndBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetFavoritesAndBonusWordsForUser setUserIp(String userIp) {
      return (GetFavoritesAndBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public GetFavoritesAndBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public GetFavoritesAndBonusWordsForUser set(String parameterName, Object value) {
      return (GetFavoritesAndBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getFavoritesBonusAndMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetFavoritesBonusAndMasteredWordsForUser#execute()} method
   * to invoke the remote operation.
   *
   * @param appType
   * @return the request
   */
  public GetFavoritesBonusAndMasteredWordsForUser getFavoritesBonusAndMasteredWordsForUser(java.lang.String appType) throws IOException {
    GetFavoritesBonusAndMasteredWordsForUser result = new GetFavoritesBonusAndMasteredWordsForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * GET returning a JsonMap, like getFavoritesAndBonusWordsForUser, with mastered words added to
   * the same response.
   */
  public class GetFavoritesBonusAndMasteredWordsForUser extends ValritorRequest<JsonMap> {

    private static final String REST_PATH = "getFavoritesBonusAndMasteredWordsForUser";

    /**
     * Create a request for the method "getFavoritesBonusAndMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link GetFavoritesBonusAndMasteredWordsForUser#execute()} method
     * to invoke the remote operation. <p> {@link GetFavoritesBonusAndMasteredWordsForUser#initialize
     * (com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must be called to
     * initialize this instance immediately after invoking the constructor. </p>
     *
     * @param appType
     */
    protected GetFavoritesBonusAndMasteredWordsForUser(java.lang.String appType) {
      super(Valritor.this, "GET", REST_PATH, null, JsonMap.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setAlt(String alt) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setFields(String fields) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setKey(String key) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setOauthToken(String oauthToken) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser setUserIp(String userIp) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public GetFavoritesBonusAndMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public GetFavoritesBonusAndMasteredWordsForUser set(String parameterName, Object value) {
      return (GetFavoritesBonusAndMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getFavoritesForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetFavoritesForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param appType
   * @return the request
   */
  public GetFavoritesForUser getFavoritesForUser(java.lang.String appType) throws IOException {
    GetFavoritesForUser result = new GetFavoritesForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * GET returning a StringCollection, keyed only by appType.
   */
  public class GetFavoritesForUser extends ValritorRequest<StringCollection> {

    private static final String REST_PATH = "getFavoritesForUser";

    /**
     * Create a request for the method "getFavoritesForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link GetFavoritesForUser#execute()} method to invoke the remote
     * operation. <p> {@link GetFavoritesForUser#initialize(com.google.api.client.googleapis.services
     * .AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param appType
     */
    protected GetFavoritesForUser(java.lang.String appType) {
      super(Valritor.this, "GET", REST_PATH, null, StringCollection.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetFavoritesForUser setAlt(String alt) {
      return (GetFavoritesForUser) super.setAlt(alt);
    }

    @Override
    public GetFavoritesForUser setFields(String fields) {
      return (GetFavoritesForUser) super.setFields(fields);
    }

    @Override
    public GetFavoritesForUser setKey(String key) {
      return (GetFavoritesForUser) super.setKey(key);
    }

    @Override
    public GetFavoritesForUser setOauthToken(String oauthToken) {
      return (GetFavoritesForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public GetFavoritesForUser setPrettyPrint(Boolean prettyPrint) {
      return (GetFavoritesForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetFavoritesForUser setQuotaUser(String quotaUser) {
      return (GetFavoritesForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetFavoritesForUser setUserIp(String userIp) {
      return (GetFavoritesForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public GetFavoritesForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public GetFavoritesForUser set(String parameterName, Object value) {
      return (GetFavoritesForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetMasteredWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @return the request
   */
  public GetMasteredWordsForUser getMasteredWordsForUser(java.lang.String appType) throws IOException {
    GetMasteredWordsForUser result = new GetMasteredWordsForUser(appType);
    initialize(result);
    return result;
  }

  /**
   * GET returning a StringCollection, keyed only by appType.
   */
  public class GetMasteredWordsForUser extends ValritorRequest<StringCollection> {

    private static final String REST_PATH = "getMasteredWordsForUser";

    /**
     * Create a request for the method "getMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link GetMasteredWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link GetMasteredWordsForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     */
    protected GetMasteredWordsForUser(java.lang.String appType) {
      super(Valritor.this, "GET", REST_PATH, null, StringCollection.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetMasteredWordsForUser setAlt(String alt) {
      return (GetMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public GetMasteredWordsForUser setFields(String fields) {
      return (GetMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public GetMasteredWordsForUser setKey(String key) {
      return (GetMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public GetMasteredWordsForUser setOauthToken(String oauthToken) {
      return (GetMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public GetMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (GetMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (GetMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetMasteredWordsForUser setUserIp(String userIp) {
      return (GetMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public GetMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public GetMasteredWordsForUser set(String parameterName, Object value) {
      return (GetMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getProfile".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link GetProfile#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public GetProfile getProfile() throws IOException {
    GetProfile result = new GetProfile();
    initialize(result);
    return result;
  }

  /**
   * GET with no parameters. The result is a Profile.
   */
  public class GetProfile extends ValritorRequest<Profile> {

    private static final String REST_PATH = "getProfile";

    /**
     * Create a request for the method "getProfile".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link GetProfile#execute()} method to invoke the remote
     * operation. <p> {@link
     * GetProfile#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     */
    protected GetProfile() {
      // No required parameters, so this constructor has nothing to check.
      super(Valritor.this, "GET", REST_PATH, null, Profile.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetProfile setAlt(String alt) {
      return (GetProfile) super.setAlt(alt);
    }

    @Override
    public GetProfile setFields(String fields) {
      return (GetProfile) super.setFields(fields);
    }

    @Override
    public GetProfile setKey(String key) {
      return (GetProfile) super.setKey(key);
    }

    @Override
    public GetProfile setOauthToken(String oauthToken) {
      return (GetProfile) super.setOauthToken(oauthToken);
    }

    @Override
    public GetProfile setPrettyPrint(Boolean prettyPrint) {
      return (GetProfile) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetProfile setQuotaUser(String quotaUser) {
      return (GetProfile) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetProfile setUserIp(String userIp) {
      return (GetProfile) super.setUserIp(userIp);
    }

    @Override
    public GetProfile set(String parameterName, Object value) {
      return (GetProfile) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeBonusWordForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link RemoveBonusWordForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param word
   * @param appType
   * @return the request
   */
  public RemoveBonusWordForUser removeBonusWordForUser(String word, String appType) throws IOException {
    RemoveBonusWordForUser result = new RemoveBonusWordForUser(word, appType);
    initialize(result);
    return result;
  }

  /**
   * Removal uses POST, not DELETE, with the word in the path and appType in the query.
   */
  public class RemoveBonusWordForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "removeBonusWordForUser/{word}";

    /**
     * Create a request for the method "removeBonusWordForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link RemoveBonusWordForUser#execute()} method to invoke the
     * remote operation. <p> {@link RemoveBonusWordForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param word
     * @param appType
     */
    protected RemoveBonusWordForUser(String word, String appType) {
      // POST with null content, as in the add requests. Only the path segment differs.
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      // A null word throws NullPointerException. An empty string passes.
      this.word = Preconditions.checkNotNull(word, "Required parameter word must be specified.");
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public RemoveBonusWordForUser setAlt(String alt) {
      return (RemoveBonusWordForUser) super.setAlt(alt);
    }

    @Override
    public RemoveBonusWordForUser setFields(String fields) {
      return (RemoveBonusWordForUser) super.setFields(fields);
    }

    @Override
    public RemoveBonusWordForUser setKey(String key) {
      return (RemoveBonusWordForUser) super.setKey(key);
    }

    @Override
    public RemoveBonusWordForUser setOauthToken(String oauthToken) {
      return (RemoveBonusWordForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveBonusWordForUser setPrettyPrint(Boolean prettyPrint) {
      return (RemoveBonusWordForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveBonusWordForUser setQuotaUser(String quotaUser) {
      return (RemoveBonusWordForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveBonusWordForUser setUserIp(String userIp) {
      return (RemoveBonusWordForUser) super.setUserIp(userIp);
    }

    @Key
    private String word;

    public String getWord() {
      return word;
    }

    public RemoveBonusWordForUser setWord(String word) {
      this.word = word;
      return this;
    }

    @Key
    private String appType;

    public String getAppType() {
      return appType;
    }

    public RemoveBonusWordForUser setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public RemoveBonusWordForUser set(String parameterName, Object value) {
      return (RemoveBonusWordForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link RemoveBonusWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public RemoveBonusWordsForUser removeBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    RemoveBonusWordsForUser result = new RemoveBonusWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Bulk form of removeBonusWordForUser, sending a WordListForm body by POST.
   */
  public class RemoveBonusWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "removeBonusWordsForUser";

    /**
     * Create a request for the method "removeBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link RemoveBonusWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link RemoveBonusWordsForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected RemoveBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public RemoveBonusWordsForUser setAlt(String alt) {
      return (RemoveBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public RemoveBonusWordsForUser setFields(String fields) {
      return (RemoveBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public RemoveBonusWordsForUser setKey(String key) {
      return (RemoveBonusWordsForUser) super.setKey(key);
    }

    @Override
    public RemoveBonusWordsForUser setOauthToken(String oauthToken) {
      return (RemoveBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (RemoveBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveBonusWordsForUser setQuotaUser(String quotaUser) {
      return (RemoveBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveBonusWordsForUser setUserIp(String userIp) {
      return (RemoveBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public RemoveBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public RemoveBonusWordsForUser set(String parameterName, Object value) {
      return (RemoveBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeFavoriteForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link RemoveFavoriteForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param word
   * @param appType
   * @return the request
   */
  public RemoveFavoriteForUser removeFavoriteForUser(String word, String appType) throws IOException {
    RemoveFavoriteForUser result = new RemoveFavoriteForUser(word, appType);
    initialize(result);
    return result;
  }

  /**
   * Removal by POST to removeFavoriteForUser/{word}, with appType in the query.
   */
  public class RemoveFavoriteForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "removeFavoriteForUser/{word}";

    /**
     * Create a request for the method "removeFavoriteForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link RemoveFavoriteForUser#execute()} method to invoke the
     * remote operation. <p> {@link RemoveFavoriteForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param word
     * @param appType
     */
    protected RemoveFavoriteForUser(String word, String appType) {
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      // A null word throws NullPointerException. An empty string passes.
      this.word = Preconditions.checkNotNull(word, "Required parameter word must be specified.");
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public RemoveFavoriteForUser setAlt(String alt) {
      return (RemoveFavoriteForUser) super.setAlt(alt);
    }

    @Override
    public RemoveFavoriteForUser setFields(String fields) {
      return (RemoveFavoriteForUser) super.setFields(fields);
    }

    @Override
    public RemoveFavoriteForUser setKey(String key) {
      return (RemoveFavoriteForUser) super.setKey(key);
    }

    @Override
    public RemoveFavoriteForUser setOauthToken(String oauthToken) {
      return (RemoveFavoriteForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveFavoriteForUser setPrettyPrint(Boolean prettyPrint) {
      return (RemoveFavoriteForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveFavoriteForUser setQuotaUser(String quotaUser) {
      return (RemoveFavoriteForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveFavoriteForUser setUserIp(String userIp) {
      return (RemoveFavoriteForUser) super.setUserIp(userIp);
    }

    @Key
    private String word;

    public String getWord() {
      return word;
    }

    public RemoveFavoriteForUser setWord(String word) {
      this.word = word;
      return this;
    }

    @Key
    private String appType;

    public String getAppType() {
      return appType;
    }

    public RemoveFavoriteForUser setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public RemoveFavoriteForUser set(String parameterName, Object value) {
      return (RemoveFavoriteForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeFavoritesForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link RemoveFavoritesForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public RemoveFavoritesForUser removeFavoritesForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    RemoveFavoritesForUser result = new RemoveFavoritesForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Bulk removal by POST with a WordListForm body.
   */
  public class RemoveFavoritesForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "removeFavoritesForUser";

    /**
     * Create a request for the method "removeFavoritesForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link RemoveFavoritesForUser#execute()} method to invoke the
     * remote operation. <p> {@link RemoveFavoritesForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected RemoveFavoritesForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public RemoveFavoritesForUser setAlt(String alt) {
      return (RemoveFavoritesForUser) super.setAlt(alt);
    }

    @Override
    public RemoveFavoritesForUser setFields(String fields) {
      return (RemoveFavoritesForUser) super.setFields(fields);
    }

    @Override
    public RemoveFavoritesForUser setKey(String key) {
      return (RemoveFavoritesForUser) super.setKey(key);
    }

    @Override
    public RemoveFavoritesForUser setOauthToken(String oauthToken) {
      return (RemoveFavoritesForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveFavoritesForUser setPrettyPrint(Boolean prettyPrint) {
      return (RemoveFavoritesForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveFavoritesForUser setQuotaUser(String quotaUser) {
      return (RemoveFavoritesForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveFavoritesForUser setUserIp(String userIp) {
      return (RemoveFavoritesForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public RemoveFavoritesForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public RemoveFavoritesForUser set(String parameterName, Object value) {
      return (RemoveFavoritesForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeMasteredWordForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link RemoveMasteredWordForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param word
   * @param appType
   * @return the request
   */
  public RemoveMasteredWordForUser removeMasteredWordForUser(String word, String appType) throws IOException {
    RemoveMasteredWordForUser result = new RemoveMasteredWordForUser(word, appType);
    initialize(result);
    return result;
  }

  /**
   * Removal by POST to removeMasteredWordForUser/{word}, with appType in the query.
   */
  public class RemoveMasteredWordForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "removeMasteredWordForUser/{word}";

    /**
     * Create a request for the method "removeMasteredWordForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link RemoveMasteredWordForUser#execute()} method to invoke the
     * remote operation. <p> {@link RemoveMasteredWordForUser#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param word
     * @param appType
     */
    protected RemoveMasteredWordForUser(String word, String appType) {
      super(Valritor.this, "POST", REST_PATH, null, WrappedBoolean.class);
      // A null word throws NullPointerException. An empty string passes.
      this.word = Preconditions.checkNotNull(word, "Required parameter word must be specified.");
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public RemoveMasteredWordForUser setAlt(String alt) {
      return (RemoveMasteredWordForUser) super.setAlt(alt);
    }

    @Override
    public RemoveMasteredWordForUser setFields(String fields) {
      return (RemoveMasteredWordForUser) super.setFields(fields);
    }

    @Override
    public RemoveMasteredWordForUser setKey(String key) {
      return (RemoveMasteredWordForUser) super.setKey(key);
    }

    @Override
    public RemoveMasteredWordForUser setOauthToken(String oauthToken) {
      return (RemoveMasteredWordForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveMasteredWordForUser setPrettyPrint(Boolean prettyPrint) {
      return (RemoveMasteredWordForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveMasteredWordForUser setQuotaUser(String quotaUser) {
      return (RemoveMasteredWordForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveMasteredWordForUser setUserIp(String userIp) {
      return (RemoveMasteredWordForUser) super.setUserIp(userIp);
    }

    @Key
    private String word;

    public String getWord() {
      return word;
    }

    public RemoveMasteredWordForUser setWord(String word) {
      this.word = word;
      return this;
    }

    @Key
    private String appType;

    public String getAppType() {
      return appType;
    }

    public RemoveMasteredWordForUser setAppType(String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public RemoveMasteredWordForUser set(String parameterName, Object value) {
      return (RemoveMasteredWordForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "removeMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link RemoveMasteredWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public RemoveMasteredWordsForUser removeMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    RemoveMasteredWordsForUser result = new RemoveMasteredWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Bulk removal by POST with a WordListForm body.
   */
  public class RemoveMasteredWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "removeMasteredWordsForUser";

    /**
     * Create a request for the method "removeMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link RemoveMasteredWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link RemoveMasteredWordsForUser#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected RemoveMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public RemoveMasteredWordsForUser setAlt(String alt) {
      return (RemoveMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public RemoveMasteredWordsForUser setFields(String fields) {
      return (RemoveMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public RemoveMasteredWordsForUser setKey(String key) {
      return (RemoveMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public RemoveMasteredWordsForUser setOauthToken(String oauthToken) {
      return (RemoveMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public RemoveMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (RemoveMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RemoveMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (RemoveMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public RemoveMasteredWordsForUser setUserIp(String userIp) {
      return (RemoveMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public RemoveMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public RemoveMasteredWordsForUser set(String parameterName, Object value) {
      return (RemoveMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "resetBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ResetBonusWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public ResetBonusWordsForUser resetBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    ResetBonusWordsForUser result = new ResetBonusWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Reset takes a WordListForm body, while the combined resets below take a WordDataForm.
   */
  public class ResetBonusWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "resetBonusWordsForUser";

    /**
     * Create a request for the method "resetBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ResetBonusWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link ResetBonusWordsForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected ResetBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ResetBonusWordsForUser setAlt(String alt) {
      return (ResetBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public ResetBonusWordsForUser setFields(String fields) {
      return (ResetBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public ResetBonusWordsForUser setKey(String key) {
      return (ResetBonusWordsForUser) super.setKey(key);
    }

    @Override
    public ResetBonusWordsForUser setOauthToken(String oauthToken) {
      return (ResetBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ResetBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (ResetBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ResetBonusWordsForUser setQuotaUser(String quotaUser) {
      return (ResetBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ResetBonusWordsForUser setUserIp(String userIp) {
      return (ResetBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ResetBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ResetBonusWordsForUser set(String parameterName, Object value) {
      return (ResetBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "resetFavoritesAndBonusWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ResetFavoritesAndBonusWordsForUser#execute()} method to
   * invoke the remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordDataForm}
   * @return the request
   */
  public ResetFavoritesAndBonusWordsForUser resetFavoritesAndBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordDataForm content) throws IOException {
    ResetFavoritesAndBonusWordsForUser result = new ResetFavoritesAndBonusWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Body type is WordDataForm, not WordListForm. Callers must build the combined form.
   */
  public class ResetFavoritesAndBonusWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "resetFavoritesAndBonusWordsForUser";

    /**
     * Create a request for the method "resetFavoritesAndBonusWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ResetFavoritesAndBonusWordsForUser#execute()} method to
     * invoke the remote operation. <p> {@link ResetFavoritesAndBonusWordsForUser#initialize(com.goog
     * le.api.client.googleapis.services.AbstractGoogleClientRequest)} must be called to initialize
     * this instance immediately after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordDataForm}
     */
    protected ResetFavoritesAndBonusWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordDataForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setAlt(String alt) {
      return (ResetFavoritesAndBonusWordsForUser) super.setAlt(alt);
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setFields(String fields) {
      return (ResetFavoritesAndBonusWordsForUser) super.setFields(fields);
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setKey(String key) {
      return (ResetFavoritesAndBonusWordsForUser) super.setKey(key);
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setOauthToken(String oauthToken) {
      return (ResetFavoritesAndBonusWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (ResetFavoritesAndBonusWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setQuotaUser(String quotaUser) {
      return (ResetFavoritesAndBonusWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser setUserIp(String userIp) {
      return (ResetFavoritesAndBonusWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ResetFavoritesAndBonusWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ResetFavoritesAndBonusWordsForUser set(String parameterName, Object value) {
      return (ResetFavoritesAndBonusWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "resetFavoritesBonusAndMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ResetFavoritesBonusAndMasteredWordsForUser#execute()}
   * method to invoke the remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordDataForm}
   * @return the request
   */
  public ResetFavoritesBonusAndMasteredWordsForUser resetFavoritesBonusAndMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordDataForm content) throws IOException {
    ResetFavoritesBonusAndMasteredWordsForUser result = new ResetFavoritesBonusAndMasteredWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Body type is WordDataForm, the same as resetFavoritesAndBonusWordsForUser.
   */
  public class ResetFavoritesBonusAndMasteredWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "resetFavoritesBonusAndMasteredWordsForUser";

    /**
     * Create a request for the method "resetFavoritesBonusAndMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ResetFavoritesBonusAndMasteredWordsForUser#execute()}
     * method to invoke the remote operation. <p> {@link ResetFavoritesBonusAndMasteredWordsForUser#in
     * itialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must be called
     * to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordDataForm}
     */
    protected ResetFavoritesBonusAndMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordDataForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setAlt(String alt) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setFields(String fields) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setKey(String key) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setOauthToken(String oauthToken) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser setUserIp(String userIp) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ResetFavoritesBonusAndMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ResetFavoritesBonusAndMasteredWordsForUser set(String parameterName, Object value) {
      return (ResetFavoritesBonusAndMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "resetFavoritesForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ResetFavoritesForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public ResetFavoritesForUser resetFavoritesForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    ResetFavoritesForUser result = new ResetFavoritesForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Reset with a WordListForm body, keyed by appType.
   */
  public class ResetFavoritesForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "resetFavoritesForUser";

    /**
     * Create a request for the method "resetFavoritesForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ResetFavoritesForUser#execute()} method to invoke the
     * remote operation. <p> {@link ResetFavoritesForUser#initialize(com.google.api.client.googleapis
     * .services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected ResetFavoritesForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ResetFavoritesForUser setAlt(String alt) {
      return (ResetFavoritesForUser) super.setAlt(alt);
    }

    @Override
    public ResetFavoritesForUser setFields(String fields) {
      return (ResetFavoritesForUser) super.setFields(fields);
    }

    @Override
    public ResetFavoritesForUser setKey(String key) {
      return (ResetFavoritesForUser) super.setKey(key);
    }

    @Override
    public ResetFavoritesForUser setOauthToken(String oauthToken) {
      return (ResetFavoritesForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ResetFavoritesForUser setPrettyPrint(Boolean prettyPrint) {
      return (ResetFavoritesForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ResetFavoritesForUser setQuotaUser(String quotaUser) {
      return (ResetFavoritesForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ResetFavoritesForUser setUserIp(String userIp) {
      return (ResetFavoritesForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ResetFavoritesForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ResetFavoritesForUser set(String parameterName, Object value) {
      return (ResetFavoritesForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "resetMasteredWordsForUser".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link ResetMasteredWordsForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param appType
   * @param content the {@link com.valritor.server.valritor.model.WordListForm}
   * @return the request
   */
  public ResetMasteredWordsForUser resetMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) throws IOException {
    ResetMasteredWordsForUser result = new ResetMasteredWordsForUser(appType, content);
    initialize(result);
    return result;
  }

  /**
   * Reset with a WordListForm body, keyed by appType.
   */
  public class ResetMasteredWordsForUser extends ValritorRequest<WrappedBoolean> {

    private static final String REST_PATH = "resetMasteredWordsForUser";

    /**
     * Create a request for the method "resetMasteredWordsForUser".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link ResetMasteredWordsForUser#execute()} method to invoke the
     * remote operation. <p> {@link ResetMasteredWordsForUser#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param appType
     * @param content the {@link com.valritor.server.valritor.model.WordListForm}
     */
    protected ResetMasteredWordsForUser(java.lang.String appType, com.valritor.server.valritor.model.WordListForm content) {
      // content is not null-checked. Only appType is.
      super(Valritor.this, "POST", REST_PATH, content, WrappedBoolean.class);
      this.appType = Preconditions.checkNotNull(appType, "Required parameter appType must be specified.");
    }

    @Override
    public ResetMasteredWordsForUser setAlt(String alt) {
      return (ResetMasteredWordsForUser) super.setAlt(alt);
    }

    @Override
    public ResetMasteredWordsForUser setFields(String fields) {
      return (ResetMasteredWordsForUser) super.setFields(fields);
    }

    @Override
    public ResetMasteredWordsForUser setKey(String key) {
      return (ResetMasteredWordsForUser) super.setKey(key);
    }

    @Override
    public ResetMasteredWordsForUser setOauthToken(String oauthToken) {
      return (ResetMasteredWordsForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ResetMasteredWordsForUser setPrettyPrint(Boolean prettyPrint) {
      return (ResetMasteredWordsForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ResetMasteredWordsForUser setQuotaUser(String quotaUser) {
      return (ResetMasteredWordsForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ResetMasteredWordsForUser setUserIp(String userIp) {
      return (ResetMasteredWordsForUser) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String appType;

    public java.lang.String getAppType() {
      return appType;
    }

    public ResetMasteredWordsForUser setAppType(java.lang.String appType) {
      this.appType = appType;
      return this;
    }

    @Override
    public ResetMasteredWordsForUser set(String parameterName, Object value) {
      return (ResetMasteredWordsForUser) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "saveProfile".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link SaveProfile#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.valritor.server.valritor.model.ProfileForm}
   * @return the request
   */
  public SaveProfile saveProfile(com.valritor.server.valritor.model.ProfileForm content) throws IOException {
    SaveProfile result = new SaveProfile(content);
    initialize(result);
    return result;
  }

  /**
   * POST with a ProfileForm body. It returns the resulting Profile, not a WrappedBoolean.
   */
  public class SaveProfile extends ValritorRequest<Profile> {

    private static final String REST_PATH = "saveProfile";

    /**
     * Create a request for the method "saveProfile".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link SaveProfile#execute()} method to invoke the remote
     * operation. <p> {@link
     * SaveProfile#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.valritor.server.valritor.model.ProfileForm}
     */
    protected SaveProfile(com.valritor.server.valritor.model.ProfileForm content) {
      // No required parameters. content is passed through without a check.
      super(Valritor.this, "POST", REST_PATH, content, Profile.class);
    }

    @Override
    public SaveProfile setAlt(String alt) {
      return (SaveProfile) super.setAlt(alt);
    }

    @Override
    public SaveProfile setFields(String fields) {
      return (SaveProfile) super.setFields(fields);
    }

    @Override
    public SaveProfile setKey(String key) {
      return (SaveProfile) super.setKey(key);
    }

    @Override
    public SaveProfile setOauthToken(String oauthToken) {
      return (SaveProfile) super.setOauthToken(oauthToken);
    }

    @Override
    public SaveProfile setPrettyPrint(Boolean prettyPrint) {
      return (SaveProfile) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SaveProfile setQuotaUser(String quotaUser) {
      return (SaveProfile) super.setQuotaUser(quotaUser);
    }

    @Override
    public SaveProfile setUserIp(String userIp) {
      return (SaveProfile) super.setUserIp(userIp);
    }

    @Override
    public SaveProfile set(String parameterName, Object value) {
      return (SaveProfile) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "sendFeedback".
   *
   * This request holds the parameters needed by the valritor server.  After setting any
   * optional parameters, call the {@link SendFeedback#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.valritor.server.valritor.model.FeedbackForm}
   * @return the request
   */
  public SendFeedback sendFeedback(com.valritor.server.valritor.model.FeedbackForm content) throws IOException {
    SendFeedback result = new SendFeedback(content);
    initialize(result);
    return result;
  }

  /**
   * POST with a FeedbackForm body. It returns the stored Feedback.
   */
  public class SendFeedback extends ValritorRequest<Feedback> {

    private static final String REST_PATH = "sendFeedback";

    /**
     * Create a request for the method "sendFeedback".
     *
     * This request holds the parameters needed by the the valritor server.  After setting any
     * optional parameters, call the {@link SendFeedback#execute()} method to invoke the remote
     * operation. <p> {@link
     * SendFeedback#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.valritor.server.valritor.model.FeedbackForm}
     */
    protected SendFeedback(com.valritor.server.valritor.model.FeedbackForm content) {
      // No required parameters. content is passed through without a check.
      super(Valritor.this, "POST", REST_PATH, content, Feedback.class);
    }

    @Override
    public SendFeedback setAlt(String alt) {
      return (SendFeedback) super.setAlt(alt);
    }

    @Override
    public SendFeedback setFields(String fields) {
      return (SendFeedback) super.setFields(fields);
    }

    @Override
    public SendFeedback setKey(String key) {
      return (SendFeedback) super.setKey(key);
    }

    @Override
    public SendFeedback setOauthToken(String oauthToken) {
      return (SendFeedback) super.setOauthToken(oauthToken);
    }

    @Override
    public SendFeedback setPrettyPrint(Boolean prettyPrint) {
      return (SendFeedback) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SendFeedback setQuotaUser(String quotaUser) {
      return (SendFeedback) super.setQuotaUser(quotaUser);
    }

    @Override
    public SendFeedback setUserIp(String userIp) {
      return (SendFeedback) super.setUserIp(userIp);
    }

    @Override
    public SendFeedback set(String parameterName, Object value) {
      return (SendFeedback) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link Valritor}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The final false tells the JSON client base not to expect a legacy data envelope. Every
      // result class named in the requests is parsed directly from the response body.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link Valritor}. */
    @Override
    public Valritor build() {
      // Hands the builder itself to the client. The root URL, service path, initializers and check
      // flags in effect at this call are the ones the client uses.
      return new Valritor(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // Every REST_PATH above is relative to the root URL plus service path. Changing either moves
      // all endpoints together.
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      // Combined with the root URL to form the base that every REST_PATH is appended to.
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
      // Replaces the HTTP request initializer passed to the Builder constructor.
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      // This flag does not reach the Preconditions.checkNotNull calls in the request constructors.
      // Those run on every construction, so a null word or appType still throws.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      // Even with all checks suppressed, the constructors' own null checks on word, appType and
      // websafeKey still run.
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link ValritorRequestInitializer}.
     */
    public Builder setValritorRequestInitializer(
        ValritorRequestInitializer valritorRequestInitializer) {
      // Writes the same slot as setGoogleClientRequestInitializer, so whichever of the two is
      // called last replaces the other.
      return (Builder) super.setGoogleClientRequestInitializer(valritorRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      // Shares its slot with setValritorRequestInitializer. Any
      // GoogleClientRequestInitializer is accepted here, not only the service-specific type.
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
