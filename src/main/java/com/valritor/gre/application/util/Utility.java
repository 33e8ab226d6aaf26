/*
 * Gathers Android helpers: a connectivity check, streamed audio playback, a month-and-day label,
 * and loading of word lists from raw JSON resources through Gson. The bonus-word methods filter or
 * randomly pick from the parsed list by matching MyWord.getName() against given names; the Context
 * forms reparse the resource on every call, while one getBonusWords overload takes a list already
 * read. getFloydRandomSample supplies the distinct random indices StringUtils uses for its random
 * extras.
 */
package com.valritor.gre.application.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valritor.gre.application.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Utility class
 */
public class Utility {

    private static final String TAG = "Utility";

    /**
     * Checks whether the network is available or not
     *
     * @return true if a network connection is available
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the active network counts; a null result means none is active.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Play .mp3 audio from a url
     * @return true if playback started
     */
    public static boolean playMp3(String httpsUrl) {
        if (httpsUrl == null || httpsUrl.trim().isEmpty()) {
            return false;
        }
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(httpsUrl);
            // The player is released once the recording has played.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // prepare() runs synchronously, so this call waits until the stream can play; true
            // means playback began, not that it finished.
            player.prepare();
            player.start();
            return true;
        }
        catch (Exception e) {
            // On any failure, including one inside prepare(), the player is released here because
            // the completion listener would never run.
            if (player != null) {
                player.release();
            }
            return false;
        }
    }

    /**
     * Get current date string for Word of the Day
     */
    public static String getCurrentDateWOTD() {
        //get the current date
        final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd");
        // "MMM dd" gives a short month name and two-digit day in the default locale and time zone,
        // with no year, so the label repeats each year.
        final Date currentDate = new Date();
        return sdf.format(currentDate);
    }

    /**
     * Read Normal Wordlist Json
     */
    public static List<MyWord> readNormalWordlistJson(Context context, int resourceId) {
        List<MyWord> wordsList;
        Gson gson = new Gson();
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(resourceId));
        MyWordList myWordList = gson.fromJson(reader, MyWordList.class);
        try {
            reader.close();
        } catch (IOException e) {
            // The words are already read.
        }
        // Returns null rather than an empty list when the resource holds no items, so callers must
        // check for null.
        if (myWordList != null && myWordList.getItems() != null) {
            wordsList = myWordList.getItems();
        } else {
            wordsList = null;
        }
        if (wordsList == null || wordsList.isEmpty()) {
            return null;
        }
        return wordsList;
    }

    /**
     * Same parsing as readNormalWordlistJson, but always reads the fixed bonus resource.
     */
    public static List<MyWord> readBonusWordlistJson(Context context) {
        List<MyWord> wordsList;
        Gson gson = new Gson();
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.evbonus));
        MyWordList myWordList = gson.fromJson(reader, MyWordList.class);
        try {
            reader.close();
        } catch (IOException e) {
            // The words are already read.
        }
        if (myWordList != null && myWordList.getItems() != null) {
            wordsList = myWordList.getItems();
        } else {
            wordsList = null;
        }
        if (wordsList == null || wordsList.isEmpty()) {
            return null;
        }
        return wordsList;
    }

    /**
     * Keeps bonus words whose name appears in bonusWords, in resource order; duplicate names add
     * nothing, and a null bonusWords gives an empty list.
     */
    public static List<MyWord> getBonusWords(List<String> bonusWords, Context context) {
        List<MyWord> allBonusWords = readBonusWordlistJson(context);
        List<MyWord> returnList = new ArrayList<>();
        if (bonusWords != null) {
            for (MyWord bonusWord : allBonusWords) {
                if (bonusWords.contains(bonusWord.getName())) {
                    returnList.add(bonusWord);
                }
            }
        }
        return returnList;
    }

    /**
     * Same filter on a list the caller already read, so repeated lookups avoid reparsing the
     * resource.
     */
    public static List<MyWord> getBonusWords(List<MyWord> allBonusWords, List<String> bonusWords) {
        List<MyWord> returnList = new ArrayList<>();
        if (bonusWords != null) {
            for (MyWord bonusWord : allBonusWords) {
                if (bonusWords.contains(bonusWord.getName())) {
                    returnList.add(bonusWord);
                }
            }
        }
        return returnList;
    }

    /**
     * Picks uniformly among bonus words whose names are not in currentBonusWordNames; null or
     * empty names make every word eligible, and null is returned when every word is excluded.
     */
    public static MyWord getRandomBonusWordNotIn(List<String> currentBonusWordNames, Context context) {
        MyWord randomBonusWord = null;
        List<MyWord> allBonusWords = readBonusWordlistJson(context);
        List<MyWord> bonusRemaining = new ArrayList<>();
        if (currentBonusWordNames != null && !currentBonusWordNames.isEmpty()) {
            for (MyWord bonusWord : allBonusWords) {
                if (!currentBonusWordNames.contains(bonusWord.getName())) {
                    bonusRemaining.add(bonusWord);
                }
            }
        } else {
            bonusRemaining.addAll(allBonusWords);
        }
        if (!bonusRemaining.isEmpty()) {
            Random random = new Random();
            int randomNum = random.nextInt(bonusRemaining.size());
            randomBonusWord = bonusRemaining.get(randomNum);
        }
        return randomBonusWord;
    }

    /**
     * Floyd's Sequential Sampling Algorithm
     * Get m uniformly distributed random number samples from [0, n-1]
     * @return a set of uniformly distributed and randomly selected numbers from [0, n-1]
     */
    public static Set<Integer> getFloydRandomSample(int n, int m) {
        HashSet<Integer> res = new HashSet<Integer>(m);
        Random rnd = new Random();
        // Each step draws from [0, i]; if the draw is already taken, i is added instead, which is
        // always free since earlier steps only produced values below i, so m distinct values
        // result. E.g. n 5, m 2: i 3 draws 1, i 4 draws 1 again and adds 4, giving {1, 4}. Needs 0
        // <= m <= n.
        for (int i = n - m; i < n; i++) {
            int item = rnd.nextInt(i + 1);
            if (res.contains(item)) {
                res.add(i);
            }
            else {
                res.add(item);
            }
        }
        return res;
    }

}
