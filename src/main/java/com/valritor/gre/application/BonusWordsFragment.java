/*
 * Lets the user fetch a bonus word and adds it to the local word database only after an
 * interstitial ad has been shown and closed. A button tap starts FetchBonusWordTask. Two EventBus
 * events, received while the fragment is started, carry the result back. The fetch event stores
 * the word and shows the preloaded interstitial, and the ad's close handler runs AddBonusWordTask,
 * then saves the word and confirms it with a toast. A separate sticky completion event re-enables
 * the button.
 */
package com.valritor.gre.application;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.valritor.gre.application.api.AsyncResponse;
import com.valritor.gre.application.async.AddBonusWordTask;
import com.valritor.gre.application.async.FetchBonusWordTask;
import com.valritor.gre.application.events.FetchBonusWordCompleteEvent;
import com.valritor.gre.application.events.FetchBonusWordEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.MyWord;
import com.valritor.gre.application.util.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BonusWordsFragment extends Fragment {

    private static final String TAG = BonusWordsFragment.class.getSimpleName();

    /**
     * Set by each fetch event and read later by the ad close handler. It can be null, and both the
     * close handler and afterAddBonusWordTask branch on that.
     */
    private MyWord bonusWord;
    InterstitialAd mInterstitialAd;
    Button getBonusWordsButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bonus_words, container, false);

        // The SDK is initialized before the banner request so the banner load below can run.
        MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("90A1334630CA8060EB0930CBA1481923")
                .build();
        mAdView.loadAd(adRequest);

        // One interstitial per created view; its listener drives the add-word step, so a word is
        // only added after the user closes the ad.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                // With no fetched word, skip the add task and go straight to the "No Bonus Word
                // Available" toast.
                if (bonusWord == null) {
                    afterAddBonusWordTask();
                    return;
                }
                // Only the word's name is passed to the task. The callback continues to
                // afterAddBonusWordTask whatever boolean the task reports.
                AddBonusWordTask addBonusWordTask = new AddBonusWordTask(getContext(), bonusWord.getName(), new AsyncResponse() {
                    @Override
                    public void processFinish(boolean output) {
                        afterAddBonusWordTask();
                    }
                });
                addBonusWordTask.execute();
            }

        });
        // Preloaded now so that isLoaded() can already be true when the first fetch event arrives.
        requestNewInterstitial();

        getBonusWordsButton = (Button) rootView.findViewById(R.id.get_bonus_words_button);
        getBonusWordsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 16 and up the button is disabled until the completion event re-enables
                // it, which stops overlapping fetches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getBonusWordsButton.setEnabled(false);
                    FetchBonusWordTask fetchBonusWordTask = new FetchBonusWordTask(getActivity());
                    fetchBonusWordTask.execute();
                    Toast.makeText(getActivity(), "Fetching a Bonus Word", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "This feature is not supported on your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    /**
     * Stores the whole MyWord through the DBHelper singleton, then names it in a toast.
     */
    public void afterAddBonusWordTask() {
        if (bonusWord != null) {
            DBHelper.getInstance().addWordToDatabase(bonusWord, getContext());
            Toast.makeText(getContext(), "New Word: " + bonusWord.getName(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "No Bonus Word Available", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("90A1334630CA8060EB0930CBA1481923")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs on the main thread because it touches toasts and the interstitial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchBonusWordEvent(FetchBonusWordEvent event) {
        bonusWord = event.bonusWord;

        boolean isNetworkAvailable = Utility.isNetworkAvailable(getContext());
        if (isNetworkAvailable) {
            // If the ad is not ready, the word stays in bonusWord but is not added, and a new load
            // is started for a later tap.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Toast.makeText(getContext(), "Not Available right now", Toast.LENGTH_SHORT).show();
                requestNewInterstitial();
            }
        } else {
            // Offline, neither the ad nor the add step runs.
            Toast.makeText(getContext(), "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFetchBonusWordCompleteEvent(FetchBonusWordCompleteEvent event) {
        // Removed after handling so the same sticky event is not delivered again when onStart
        // re-registers.
        EventBus.getDefault().removeStickyEvent(event);
        getBonusWordsButton.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. A sticky completion posted while
        // stopped is still delivered here on registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
