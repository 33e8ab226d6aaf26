/*
 * Runs the sign-in screen that leads to HomeActivity. On create it adds the mastered column, asks
 * for account permission, and skips ahead when a stored user email exists and the word content
 * already looks present. Otherwise the user signs in through the sign-in intent. onActivityResult
 * saves the profile to shared preferences and either skips setup for a returning user or calls
 * setupDatabase. The rest of setup is chained through EventBus sticky events. WordDataTask's
 * download event starts DatabaseSetupTask, whose success event enables Continue, and either
 * failure event restores the sign-in view. Events are received only between onStart and onStop.
 */
package com.valritor.gre.application;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valritor.gre.application.async.DatabaseSetupTask;
import com.valritor.gre.application.async.WordDataTask;
import com.valritor.gre.application.events.DownloadContentEvent;
import com.valritor.gre.application.events.DownloadContentFailedEvent;
import com.valritor.gre.application.events.SetupDatabaseEvent;
import com.valritor.gre.application.events.SetupDatabaseFailedEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.Utility;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.api.client.googleapis.extensions.android.accounts.GoogleAccountManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The connection-failure callback is required by enableAutoManage, which is given this activity as
 * its listener in onCreate.
 */
public class SignInActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    private Context mContext;

    private static final int ACTIVITY_RESULT_FROM_ACCOUNT_SELECTION = 2222;
    /**
     * Request code that ties the sign-in intent to its result in onActivityResult.
     */
    private static final int RC_GET_AUTH_CODE = 9003;
    /**
     * Built at the end of onCreate and auto-managed against this activity's lifecycle, so it must
     * exist before getAuthCode, signOut or revokeAccess is called.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Profile fields are filled from the signed-in account in onActivityResult, and userName is
     * later shown by setupDatabase.
     */
    private String userName;
    private String userEmail;
    private String userPhotoURL;

    private Button continueButton;
    private LinearLayout beforeSignInContainer;
    private LinearLayout afterSignInContainer;
    private LinearLayout downloadStatusContainer;
    private TextView signInNameTextView;
    private TextView gettingContentTextView;
    private TextView loadingTextView;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the account permission
     * answer.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Gates onClickSignIn, and is set either by requestRequiredPermission or by the permission
     * result.
     */
    private boolean isPermissionGranted = false;
    /**
     * Set only when a sign-in tap had to wait for the permission dialog.
     */
    boolean isSignInPending=false;

    /**
     * onCreate
     * @param savedInstanceState - Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        try {

            DBHelper dbHelper = DBHelper.getInstance();
            // Stores mastered as TEXT defaulting to false, so existing rows get that value when
            // the column is added.
            dbHelper.execSQL("ALTER TABLE grevocabulary ADD mastered TEXT NOT NULL DEFAULT false;",mContext);
        }
        catch (Exception ex)
        {
            // The column may already exist
        }
        // On Android 6 and later without the permission this opens the system dialog, and the
        // answer arrives in onRequestPermissionsResult.
        requestRequiredPermission();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A null email means no profile is saved, either because no sign-in has happened yet or
        // because a failed download cleared it.
        String storedUserEmail = sharedPref.getString(
                "userEmail",
                null);
        if(storedUserEmail != null) {
            Cursor defaultWordsCursor = null;
            try {
                DBHelper dbHelper = DBHelper.getInstance();
                defaultWordsCursor = dbHelper.getNormalWordsCursor(SignInActivity.this);
                if (defaultWordsCursor != null && defaultWordsCursor.getCount() > 0) {
                    defaultWordsCursor.moveToFirst();

                    // A pronunciation value containing "audio" on the first normal word is taken
                    // to mean the content was already downloaded and set up. Any exception leaves
                    // the user on the sign-in screen.
                    if (dbHelper.getPronunciationMp3FromCursor(defaultWordsCursor).contains("audio")) {
                        defaultWordsCursor.close();
                        Intent myIntent = new Intent(SignInActivity.this, HomeActivity.class);
                        SignInActivity.this.startActivity(myIntent);
                        SignInActivity.this.finish();
                    }
                }
            }
            catch (Exception ex)
            {
            }
            finally {
                if (defaultWordsCursor != null) {
                    defaultWordsCursor.close();
                }
            }
        }

        setContentView(R.layout.activity_sign_in);

        beforeSignInContainer = (LinearLayout) findViewById(R.id.before_sign_in_container);
        afterSignInContainer = (LinearLayout) findViewById(R.id.after_sign_in_container);
        signInNameTextView = (TextView) findViewById(R.id.sign_in_name_textview);
        downloadStatusContainer = (LinearLayout) findViewById(R.id.download_status_container);
        gettingContentTextView = (TextView) findViewById(R.id.getting_content_textview);
        continueButton = (Button) findViewById(R.id.continue_button);
        loadingTextView = (TextView) findViewById(R.id.sign_in_loading_textview);

        // Set click listeners
        SignInButton signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onClickSignIn();
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onClickContinue();
            }
        });

        // Make sure there is a valid server client ID.
        validateServerClientID();

        // Request the Drive app data scope, an ID token, a server auth code
        // and the user's email.
        String serverClientId = getString(R.string.server_client_id);
        // Both the ID token and the server auth code use the same server_client_id string, which
        // validateServerClientID has only checked with a warning toast and does not stop on.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(serverClientId)
                .requestEmail()
                .build();

        // Build GoogleAPIClient with the Google Sign-In API and the above options.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }
    /**
     * A fresh install has equal first-install and last-update times, so any difference means the
     * app was updated. A NameNotFoundException leaves the result false.
     */
    public boolean isInstallFromUpdate() {

        boolean isInstallFromUpdate = false;
        try {
            long firstInstallTime = mContext
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0).firstInstallTime;
            long lastUpdateTime = mContext
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0).lastUpdateTime;

            if (firstInstallTime != lastUpdateTime) {
                isInstallFromUpdate = true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return isInstallFromUpdate;
    }

    /**
     * Requests if our app has obtained required permissions from user or not..
     */
    public void requestRequiredPermission() {
        // Runtime permission requests exist only from Marshmallow on, and older versions grant
        // manifest permissions at install time.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            // Get the current permission status..
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS);
            // checkSelfPermission returns PERMISSION_DENIED (-1) when the permission is not held,
            // so a negative value means the dialog is needed.
            if (permissionCheck < 0) requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_CODE_ASK_PERMISSIONS);
            else isPermissionGranted = true;
        }
        else isPermissionGranted = true;
    }

    private void getAuthCode() {
        // The chosen account comes back through onActivityResult under RC_GET_AUTH_CODE.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_GET_AUTH_CODE);
    }

    /**
     * The sign-out result is ignored, and onDownloadContentFailedEvent calls this so the next
     * attempt starts from a fresh sign-in.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    /**
     * Function that receives the Activity result when started through the Google Sign In Intent
     * @param requestCode - int
     * @param resultCode - int
     * @param data - Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hide the Loading Icon
        loadingTextView.setVisibility(View.GONE);

        if (requestCode == RC_GET_AUTH_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                acct.getServerAuthCode();
                acct.getIdToken();
                userEmail = acct.getEmail();
                if(acct.getPhotoUrl() != null)
                    userPhotoURL = acct.getPhotoUrl().toString();
                userName = acct.getDisplayName();
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("username",userName);
                editor.putString("userPhotoURL",userPhotoURL);
                editor.putString("userEmail",userEmail);
                // commit writes synchronously, so the stored email is in place before setup
                // starts.
                editor.commit();


                // Skip the setup when the same user signed in before and the content is present
                if(userEmail != null) {
                    String previousUserEmail = sharedPref.getString(
                            "previousUserEmail",
                            null);

                    // Setup is skipped only when the new email equals the stored previousUserEmail
                    // and the content check passes. A different or missing previous email always
                    // runs setupDatabase.
                    if (previousUserEmail != null && previousUserEmail.equals(userEmail)) {
                        Cursor defaultWordsCursor = null;
                        try {
                            DBHelper dbHelper = DBHelper.getInstance();
                            defaultWordsCursor = dbHelper.getNormalWordsCursor(SignInActivity.this);
                            if (defaultWordsCursor != null && defaultWordsCursor.getCount() > 0) {
                                defaultWordsCursor.moveToFirst();

                                // Same content marker as in onCreate. Unlike there, a missing
                                // marker, an empty cursor or an exception all fall back to a full
                                // setup instead of leaving the user stuck.
                                if (dbHelper.getPronunciationMp3FromCursor(defaultWordsCursor).contains("audio")) {
                                    defaultWordsCursor.close();
                                    Intent myIntent = new Intent(SignInActivity.this, HomeActivity.class);
                                    SignInActivity.this.startActivity(myIntent);
                                    SignInActivity.this.finish();
                                } else {
                                    setupDatabase();
                                }
                            } else {
                                setupDatabase();
                            }
                        } catch (Exception ex) {
                            setupDatabase();
                        } finally {
                            if (defaultWordsCursor != null) {
                                defaultWordsCursor.close();
                            }
                        }

                    } else {
                        setupDatabase();
                    }
                }

            }
            else{
                // A failed or cancelled sign-in shows this toast and stores nothing.
                Toast.makeText(this, "Unable to Login", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches to the progress view with Continue hidden. The download outcome comes back as a
     * sticky event handled by onDownloadContentEvent or onDownloadContentFailedEvent.
     */
    public void setupDatabase()
    {
        beforeSignInContainer.setVisibility(View.GONE);
        signInNameTextView.setText(userName);
        afterSignInContainer.setVisibility(View.VISIBLE);
        downloadStatusContainer.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
        continueButton.setVisibility(View.GONE);

        new WordDataTask(SignInActivity.this).execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode)
        {
            case REQUEST_CODE_ASK_PERMISSIONS:
            {
                // An empty grantResults array counts as a denial, like an explicit refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    GoogleAccountManager accountManager = new GoogleAccountManager(SignInActivity.this);
                    accountManager.getAccounts();
                    isPermissionGranted = true;
                    // isSignInPending is true only when onClickSignIn postponed sign-in to ask for
                    // permission; sign-in resumes now.
                    if(isSignInPending) signIn();
                }
                else
                {
                    Toast.makeText(SignInActivity.this, "Permission is required to access the app", Toast.LENGTH_SHORT).show();
                    isPermissionGranted = false;
                    // Clearing the pending flag stops a later grant, from a request made in
                    // onCreate, from starting sign-in unasked.
                    isSignInPending=false;
                }
                return;
            }

            // Any other request code goes to the superclass handler.
            default:super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        Toast.makeText(SignInActivity.this, "An unexpected error occurred during sign in", Toast.LENGTH_SHORT).show();
    }

    private void validateServerClientID() {
        String serverClientId = getString(R.string.server_client_id);
        String suffix = ".apps.googleusercontent.com";
        // Surrounding whitespace is ignored by the check, and a bad ID only shows a toast while
        // onCreate carries on.
        if (!serverClientId.trim().endsWith(suffix)) {
            String message = "Invalid server client ID in strings.xml, must end with " + suffix;

            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

     /*
        Onclick Functions
     */

    /**
     * "Sign In" button onClick listener
     */
    public void onClickSignIn() {

        // The text is set before the permission and network checks, so it is already in place when
        // the download status view appears.
        gettingContentTextView.setText("Getting Content...");
        // Without the permission the sign-in is deferred, and onRequestPermissionsResult resumes
        // it through isSignInPending.
        if(!isPermissionGranted)
        {
            isSignInPending=true;
            requestRequiredPermission();
            return;
        }

        signIn();
    }

    public void signIn()
    {
        // Check for Internet Connection
        boolean isNetworkAvailable = Utility.isNetworkAvailable(mContext);
        // When offline, the loading text is hidden again and no sign-in intent is started.
        if(isNetworkAvailable) {
            // Show loading icon after user presses "Sign In" button
            loadingTextView.setVisibility(View.VISIBLE);
            getAuthCode();
        }
        else
        {
            loadingTextView.setVisibility(View.GONE);
            Toast.makeText(SignInActivity.this, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "Continue" button onClick listener - Go to HomeActivity
     */
    public void onClickContinue() {
        // Finishing removes the sign-in screen from the back stack, so Back from HomeActivity does
        // not return here.
        Intent myIntent = new Intent(SignInActivity.this, HomeActivity.class);
        SignInActivity.this.startActivity(myIntent);
        SignInActivity.this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart lets sticky events posted while the activity was stopped still be
        // delivered once it is visible again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Closes the shared writable database when the activity is destroyed.
        DBHelper.getInstance().closeSQLWritableDatabase();
        super.onDestroy();
    }

    /*
        global EventBus subscribed functions
        note: must call EventBus.getDefault().register(this);
    */

    /**
     * Subscribed function waits for DownloadContentEvent from WordDataTask
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadContentEvent(DownloadContentEvent event) {
        // Removing the sticky event stops it being redelivered on the next registration, which
        // would start DatabaseSetupTask a second time.
        EventBus.getDefault().removeStickyEvent(event);
        List<String> userFavorites = event.userFavorites;
        List<String> userBonusWords = event.userBonusWords;
        List<String> userMasteredWords = event.userMasteredWords;
        gettingContentTextView.setText("Content Downloaded.\nSetting up database...");
        // Passes the user's favourite, bonus and mastered word lists into the database setup,
        // whose result arrives as a SetupDatabaseEvent or SetupDatabaseFailedEvent.
        new DatabaseSetupTask(SignInActivity.this, userFavorites, userBonusWords,userMasteredWords).execute();
    }

    /**
     * Subscribed function waits for DownloadContentFailedEvent from WordDataTask
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadContentFailedEvent(DownloadContentFailedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        gettingContentTextView.setText("Unable to get content.");
        beforeSignInContainer.setVisibility(View.VISIBLE);
        afterSignInContainer.setVisibility(View.GONE);
        continueButton.setEnabled(false);
        continueButton.setVisibility(View.GONE);
        downloadStatusContainer.setVisibility(View.GONE);

        // Signing out and blanking the stored profile makes onCreate find no stored email next
        // time, so the user has to sign in again.
        signOut();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("username",null);
        editor.putString("userPhotoURL",null);
        editor.putString("userEmail",null);
        editor.commit();
    }

    /**
     * Subscribed function waits for SetupDatabaseEvent from DatabaseSetupTask
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSetupDatabaseEvent(SetupDatabaseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        gettingContentTextView.setText("Setup Complete.");
        // Continue becomes usable only after a successful setup.
        continueButton.setEnabled(true);
        continueButton.setVisibility(View.VISIBLE);
    }

    /**
     * Subscribed function waits for SetupDatabaseFailedEvent from DatabaseSetupTask
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSetupDatabaseFailedEvent(SetupDatabaseFailedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        gettingContentTextView.setText("Setup Failed.");
        // Restores the sign-in button so the user can retry, and unlike the download failure it
        // leaves the stored profile and the sign-in in place.
        beforeSignInContainer.setVisibility(View.VISIBLE);
        afterSignInContainer.setVisibility(View.GONE);
        continueButton.setEnabled(false);
        continueButton.setVisibility(View.GONE);
        downloadStatusContainer.setVisibility(View.GONE);
    }
}
