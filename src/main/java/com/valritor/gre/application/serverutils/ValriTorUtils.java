/*
 * Gives the app blocking, static access to the Valritor server for a user's profile, feedback and
 * three per-user word lists (favorites, bonus words, mastered words), each keyed by an appType
 * string. build() stores one client from buildServiceHandler() in a shared static field, and every
 * later call goes through that field. Each wrapper packs its arguments into the matching form
 * object if the endpoint takes one. It then runs the request with execute() and unwraps the reply
 * into a Java profile, map, list or boolean.
 */
package com.valritor.gre.application.serverutils;

import android.content.Context;

import com.valritor.gre.application.R;
import com.valritor.server.valritor.Valritor;
import com.valritor.server.valritor.model.Feedback;
import com.valritor.server.valritor.model.FeedbackForm;
import com.valritor.server.valritor.model.JsonMap;
import com.valritor.server.valritor.model.Profile;
import com.valritor.server.valritor.model.ProfileForm;
import com.valritor.server.valritor.model.StringCollection;
import com.valritor.server.valritor.model.WordDataForm;
import com.valritor.server.valritor.model.WordListForm;
import com.valritor.server.valritor.model.WrappedBoolean;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers over the Valritor endpoints client. build() must run first, and every call
 * blocks on execute(), so none may run on the Android main thread.
 */
public class ValriTorUtils {

    /**
     * Shared by every wrapper and null until build() runs. Each wrapper checks it first and throws
     * NullPointerException, not IOException, so callers that catch only IOException will not catch
     * a missed build().
     */
    private static Valritor sApiServiceHandler;

    /**
     * Replaces any earlier client, so calling it again with another account name sends every later
     * call under that account.
     */
    public static void build(Context context, String chosenAccountName) {
        sApiServiceHandler = buildServiceHandler(context, chosenAccountName);
    }

    /**
     * Sends the name inside a ProfileForm and returns the Profile object the server replies with,
     * rather than echoing the input.
     */
    public static Profile saveProfile(String name) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        ProfileForm profileForm = new ProfileForm();
        profileForm.setName(name);
        return sApiServiceHandler.saveProfile(profileForm).execute();
    }

    public static Profile getProfile() throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        return sApiServiceHandler.getProfile().execute();
    }

    /**
     * Fetches favorites and bonus words in one request and returns them as a map from a key to a
     * word list.
     */
    public static Map<String, List<String>> getFavoritesAndBonusWordsForUser(String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        // The reply is turned into text with toString() and parsed back with Gson, so this relies
        // on that text being JSON. With the raw Map.class, Gson builds its own map and list types,
        // and nothing checks that the values hold strings. For example, {"k":["a","b"]} becomes a
        // map whose key "k" holds the list [a, b].
        JsonMap result = sApiServiceHandler.getFavoritesAndBonusWordsForUser(appType).execute();
        Gson gson = new Gson();
        Map<String, List<String>> userDataMap = gson.fromJson(result.toString(), Map.class);
        return userDataMap;
    }

    /**
     * Same text round trip through Gson as the two-list variant above, with a third list for
     * mastered words included in the reply.
     */
    public static Map<String, List<String>> getFavoritesBonusAndMasteredWordsForUser(String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        JsonMap result = sApiServiceHandler.getFavoritesBonusAndMasteredWordsForUser(appType).execute();
        Gson gson = new Gson();
        Map<String, List<String>> userDataMap = gson.fromJson(result.toString(), Map.class);
        return userDataMap;
    }

    /**
     * Both lists travel together in one WordDataForm in a single request. The returned flag is the
     * server's own result, not a local check.
     */
    public static boolean resetFavoritesAndBonusWordsForUser(List<String> favoritesList, List<String> bonusWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordDataForm wordDataForm = new WordDataForm();
        wordDataForm.setFavoritesWordList(favoritesList);
        wordDataForm.setBonusWordsList(bonusWordsList);

        WrappedBoolean result = sApiServiceHandler.resetFavoritesAndBonusWordsForUser(appType, wordDataForm).execute();
        return result.getResult();
    }

    /**
     * Like the two-list reset, but it also sets the mastered list on the WordDataForm, so all
     * three lists go in one request.
     */
    public static boolean resetFavoritesBonusAndMasteredWordsForUser(List<String> favoritesList, List<String> bonusWordsList, List<String> masteredWordList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordDataForm wordDataForm = new WordDataForm();
        wordDataForm.setFavoritesWordList(favoritesList);
        wordDataForm.setBonusWordsList(bonusWordsList);
        wordDataForm.setMasteredWordList(masteredWordList);

        WrappedBoolean result = sApiServiceHandler.resetFavoritesBonusAndMasteredWordsForUser(appType, wordDataForm).execute();
        return result.getResult();
    }

    /**
     * A single word is passed as a plain argument ahead of appType; the list variants below take
     * appType first and put the words in a WordListForm.
     */
    public static boolean addFavoriteForUser(String favorite, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.addFavoriteForUser(favorite, appType).execute();
        return result.getResult();
    }

    /**
     * Sends the whole list in one request inside a WordListForm rather than calling
     * addFavoriteForUser once per word.
     */
    public static boolean addFavoritesForUser(List<String> favoritesList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(favoritesList);

        WrappedBoolean result = sApiServiceHandler.addFavoritesForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Same shape as addFavoriteForUser: the word and appType are passed straight through, with no
     * form object.
     */
    public static boolean addBonusWordForUser(String bonusWord, String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.addBonusWordForUser(bonusWord, appType).execute();
        return result.getResult();
    }

    /**
     * Batch form of addBonusWordForUser, with the list wrapped in a WordListForm and appType
     * passed first.
     */
    public static boolean addBonusWordsForUser(List<String> bonusWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(bonusWordsList);

        WrappedBoolean result = sApiServiceHandler.addBonusWordsForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Single-word call for the mastered list, with the word ahead of appType as in the other
     * single-word wrappers.
     */
    public static boolean addMasteredWordForUser(String masteredWord, String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.addMasteredWordForUser(masteredWord, appType).execute();
        return result.getResult();
    }

    /**
     * Batch mastered-word add, with the list sent in a WordListForm.
     */
    public static boolean addMasteredWordsForUser(List<String> masteredWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(masteredWordsList);

        WrappedBoolean result = sApiServiceHandler.addMasteredWordsForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Returns the items of the StringCollection the server sends back as they are, with no copying
     * or filtering here.
     */
    public static List<String> getFavoritesForUser(String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        StringCollection result = sApiServiceHandler.getFavoritesForUser(appType).execute();
        return result.getItems();
    }

    /**
     * Same unwrapping as getFavoritesForUser, but against the bonus-word endpoint.
     */
    public static List<String> getBonusWordsForUser(String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        StringCollection result = sApiServiceHandler.getBonusWordsForUser(appType).execute();
        return result.getItems();
    }

    /**
     * Same unwrapping as getFavoritesForUser, but against the mastered-word endpoint.
     */
    public static List<String> getMasteredWordsForUser(String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        StringCollection result = sApiServiceHandler.getMasteredWordsForUser(appType).execute();
        return result.getItems();
    }

    /**
     * Single-word removal with the same argument order as the add calls: the word first, then
     * appType.
     */
    public static boolean removeFavoriteForUser(String favorite, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.removeFavoriteForUser(favorite, appType).execute();
        return result.getResult();
    }

    /**
     * Batch removal: every word in the list goes to the server in one WordListForm.
     */
    public static boolean removeFavoritesForUser(List<String> favoritesList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(favoritesList);

        WrappedBoolean result = sApiServiceHandler.removeFavoritesForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Single-word removal from the bonus list, with no form object.
     */
    public static boolean removeBonusWordForUser(String bonusWord, String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.removeBonusWordForUser(bonusWord, appType).execute();
        return result.getResult();
    }

    /**
     * Batch removal from the bonus list, wrapped in a WordListForm.
     */
    public static boolean removeBonusWordsForUser(List<String> bonusWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(bonusWordsList);

        WrappedBoolean result = sApiServiceHandler.removeBonusWordsForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Single-word removal from the mastered list.
     */
    public static boolean removeMasteredWordForUser(String masteredWord, String appType) throws IOException {
        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.removeMasteredWordForUser(masteredWord, appType).execute();
        return result.getResult();
    }

    /**
     * Batch removal from the mastered list in one request.
     */
    public static boolean removeMasteredWordsForUser(List<String> masteredWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(masteredWordsList);

        WrappedBoolean result = sApiServiceHandler.removeMasteredWordsForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Builds the same WordListForm as the add and remove batch calls, but sends it to the reset
     * endpoint. The only client-side difference is which server method is called.
     */
    public static boolean resetFavoritesForUser(List<String> favoritesList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(favoritesList);

        WrappedBoolean result = sApiServiceHandler.resetFavoritesForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Reset counterpart for bonus words; the form is built as in resetFavoritesForUser.
     */
    public static boolean resetBonusWordsForUser(List<String> bonusWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(bonusWordsList);

        WrappedBoolean result = sApiServiceHandler.resetBonusWordsForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Reset counterpart for mastered words; the form is built as in resetFavoritesForUser.
     */
    public static boolean resetMasteredWordsForUser(List<String> masteredWordsList, String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WordListForm wordListForm = new WordListForm();
        wordListForm.setWordList(masteredWordsList);

        WrappedBoolean result = sApiServiceHandler.resetMasteredWordsForUser(appType, wordListForm).execute();
        return result.getResult();
    }

    /**
     * Sends no word data at all, only appType, and returns the server's flag.
     */
    public static boolean clearFavoritesForUser(String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.clearFavoritesForUser(appType).execute();
        return result.getResult();
    }

    public static boolean clearBonusWordsForUser(String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.clearBonusWordsForUser(appType).execute();
        return result.getResult();
    }

    public static boolean clearMasteredWordsForUser(String appType) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        WrappedBoolean result = sApiServiceHandler.clearMasteredWordsForUser(appType).execute();
        return result.getResult();
    }

    /**
     * All four values, including the date string, are copied into the FeedbackForm unchanged, with
     * no formatting or validation here.
     */
    public static boolean sendFeedback(String name, String email, String message, String date) throws IOException {

        if (sApiServiceHandler == null) {
            throw new NullPointerException("sApiServiceHandler is null");
        }

        FeedbackForm feedbackForm = new FeedbackForm();
        feedbackForm.setUserName(name);
        feedbackForm.setUserEmail(email);
        feedbackForm.setMessage(message);
        feedbackForm.setDate(date);
        Feedback feedback = sApiServiceHandler.sendFeedback(feedbackForm).execute();

        // Unlike the word calls, there is no WrappedBoolean here, so success is inferred from the
        // reply. A null Feedback, or one whose message is null, yields false, and anything else
        // yields true.
        if (feedback == null || feedback.getMessage() == null) {
            return false;
        }
        return true;
    }

    // Builds the endpoints client, authorized with the given Google account
    public static Valritor buildServiceHandler(Context context, String chosenAccountName) {
        // The credential is built for the audience string given here and is then bound to the
        // chosen account. Requests made through the returned client are authorized as that
        // account.
        final GoogleAccountCredential credential = GoogleAccountCredential.usingAudience(context,
                "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        credential.setSelectedAccountName(chosenAccountName);
        Valritor.Builder builder = new Valritor.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), new HttpRequestInitializer() {
            // Runs for every request the client makes. The 30000 ms values give a 30-second limit
            // on connecting and another on reading. The credential is applied last, after the
            // timeouts are set, so it can attach authorization to the same request object.
            public void initialize(HttpRequest request) throws IOException {
                request.setConnectTimeout(30000);
                request.setReadTimeout(30000);
                credential.initialize(request);
            }
        });
        builder.setApplicationName("valritor-server");
        // Reads the root address from a string resource, so the server the client talks to comes
        // from the app's resources rather than from this code.
        builder.setRootUrl(context.getString(R.string.root_url));
        return builder.build();
    }
}
