/*
 * Hosts a navigation drawer that opens the app's other screens, asks for the GET_ACCOUNTS
 * permission on Android 6.0 and later, and holds a Google sign-in client used for signing out. The
 * drawer header and sign-out share state through the default SharedPreferences: the header reads
 * "username" and "userPhotoURL" each time the drawer opens, and sign-out writes "syncNowSummary"
 * and clears the user keys. Sign-out runs as a chain: signOut checks the network and starts
 * SyncDataTask, its callback calls onSyncDataComplete, and that method shows a confirmation dialog
 * whose "Yes" signs out of Google, clears preferences, opens SignInActivity and finishes. Back
 * exits only on a second press within two seconds, and that exit first starts SyncDataOnExitTask.
 */
package com.valritor.gre.application;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valritor.gre.application.api.AsyncResponse;
import com.valritor.gre.application.async.SyncDataOnExitTask;
import com.valritor.gre.application.async.SyncDataTask;
import com.valritor.gre.application.util.Utility;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.api.client.googleapis.extensions.android.accounts.GoogleAccountManager;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.view.BezelImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeActivity extends AppCompatActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set to this activity in onCreate and used by toasts, both sync tasks and the sign-out
     * callback, so it is null until onCreate runs.
     */
    private Context mContext;
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; the sign-out dialog only
     * signs out while this client is connected.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Looked up again on every drawer open instead of once, because the header views are only
     * reached through the opened drawer view.
     */
    private TextView nameTextView;
    private BezelImageView profileImageView;
    /**
     * Refreshed from preferences on each drawer open; a null value means no profile image is
     * loaded.
     */
    private String userPhotoURL;
    private Drawer navigationDrawer = null;
    /**
     * Falls back to "Guest" both here and when the "username" preference is missing, so the header
     * never shows an empty name from a missing key.
     */
    private String username = "Guest";

    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer apart; any
     * other request code goes to the superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Set true when GET_ACCOUNTS is already held or granted later, false on denial; below API 23
     * the check is skipped and it stays false.
     */
    private boolean isPermissionGranted = false;

    /**
     * True only during the two-second window after a first Back press; a second press inside that
     * window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mContext = HomeActivity.this;

        // Requesting the permission does not block: onCreate goes on building the client and
        // drawer while the system dialog is shown, and the answer arrives later in
        // onRequestPermissionsResult.
        requestRequiredPermission();

        String serverClientId = getString(R.string.server_client_id);

        // Both the ID token and the server auth code use the same server_client_id string; the
        // Drive appdata scope and email are requested along with them.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(serverClientId)
                .requestEmail()
                .build();

        // enableAutoManage ties the client to this activity's lifecycle and sends unresolved
        // connection failures to onConnectionFailed, which ignores them.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The identifiers 0 to 9 are what the click listener switches on, so reordering items
        // keeps routing intact but changing an identifier changes which screen opens.
        navigationDrawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHeader(R.layout.drawer_header_view)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.drawer_item_home)
                                .withIcon(FontAwesome.Icon.faw_home).withIdentifier(0),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_gre)
                                .withIcon(FontAwesome.Icon.faw_graduation_cap).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_favourites)
                                .withIcon(FontAwesome.Icon.faw_star).withIdentifier(2),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_bonuswords)
                                .withDescription(R.string.drawer_item_bonuswords_description)
                                .withIcon(FontAwesome.Icon.faw_gift).withIdentifier(3),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_practice)
                                .withDescription(R.string.drawer_item_practice_description)
                                .withIcon(FontAwesome.Icon.faw_trophy).withIdentifier(4),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_mastered)
                                .withIcon(FontAwesome.Icon.faw_check_circle).withIdentifier(5),
                        new SectionDrawerItem().withDivider(true),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_settings)
                                .withIcon(FontAwesome.Icon.faw_cog).withIdentifier(6),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_helpandfeedback)
                                .withIcon(FontAwesome.Icon.faw_question).withIdentifier(7),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_about)
                                .withIdentifier(8),
                        new PrimaryDrawerItem().withName(R.string.drawer_item_signout)
                                .withIdentifier(9)

                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(final View view, final int position,
                                               final IDrawerItem drawerItem) {

                        // A null item is ignored. Identifier 0 (Home) leaves intent null, so the
                        // click only closes the drawer; 9 calls signOut instead of starting an
                        // activity.
                        if (drawerItem != null) {
                            Intent intent = null;
                            if (drawerItem.getIdentifier() != 0) {
                                if (drawerItem.getIdentifier() == 1) {
                                    intent = new Intent(HomeActivity.this, GREActivity.class);
                                } else if (drawerItem.getIdentifier() == 2) {
                                    intent = new Intent(HomeActivity.this, FavouritesActivity.class);
                                } else if (drawerItem.getIdentifier() == 3) {
                                    intent = new Intent(HomeActivity.this, BonusWordsActivity.class);
                                } else if (drawerItem.getIdentifier() == 4) {
                                    intent = new Intent(HomeActivity.this, PracticeActivity.class);
                                } else if (drawerItem.getIdentifier() == 5) {
                                    intent = new Intent(HomeActivity.this, MasteredWordsActivity.class);
                                } else if (drawerItem.getIdentifier() == 6) {
                                    intent = new Intent(HomeActivity.this, SettingsActivity.class);
                                } else if (drawerItem.getIdentifier() == 7) {
                                    intent = new Intent(HomeActivity.this,
                                            HelpAndFeedbackActivity.class);
                                } else if (drawerItem.getIdentifier() == 8) {
                                    intent = new Intent(HomeActivity.this, AboutActivity.class);
                                } else if (drawerItem.getIdentifier() == 9) {
                                    signOut();
                                }
                            }

                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        // false sets the close_drawer behaviour
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(false)
                .build();

        // Reading preferences on every open lets a name or photo saved after the drawer was built
        // appear without rebuilding it.
        navigationDrawer.getDrawerLayout().addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {

            }

            @Override
            public void onDrawerOpened(final View drawerView) {
                SharedPreferences sharedPref =
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                username = sharedPref.getString("username", "Guest");
                // The null check covers a header layout that lacks this text view; the name is
                // then simply not shown.
                nameTextView = (TextView) drawerView.findViewById(
                        R.id.material_drawer_account_header_textview2);
                if (nameTextView != null) {
                    nameTextView.setText(username);
                }

                // The image view is found through the activity rather than drawerView, and only
                // when a URL is stored; Picasso loads it asynchronously into the view.
                userPhotoURL = sharedPref.getString("userPhotoURL", null);
                if (userPhotoURL != null) {
                    profileImageView = (BezelImageView) findViewById(
                            R.id.material_drawer_account_header_profile_imageview);
                    if (profileImageView != null) {
                        Picasso.with(drawerView.getContext())
                               .load(userPhotoURL)
                               .into(profileImageView);
                    }
                }
            }

            @Override
            public void onDrawerClosed(final View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(final int newState) {

            }
        });
    }

    /**
     * checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so a negative
     * result means not yet granted and triggers the request; below API 23 nothing is asked.
     */
    public void requestRequiredPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.GET_ACCOUNTS);
            if (permissionCheck < 0) {
                requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS},
                        REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                isPermissionGranted = true;
            }
        }
    }

    // This method is called once the user answers the request to access his/her Google account
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty grantResults array, as when the request is cancelled, takes the denial
                // branch. On a grant, GoogleAccountManager.getAccounts is called and its result is
                // discarded.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GoogleAccountManager googleAccountManager = new GoogleAccountManager(this);
                    googleAccountManager.getAccounts();

                    isPermissionGranted = true;
                } else {
                    // Permission Denied
                    isPermissionGranted = false;
                    Toast.makeText(this,
                            "Without the permission, the app may crash and behave unexpectedly",
                            Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // Answers for other request codes are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The drawer adds its own state to the bundle before the superclass saves it; onCreate
     * restores it through withSavedInstance. This assumes navigationDrawer was built in onCreate.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        super.onSaveInstanceState(navigationDrawer.saveInstanceState(outState));
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        // Only delegates; the drawer's saved state is applied in onCreate, not here.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home/up item is routed through onBackPressed, so it follows the same
        // drawer-close and double-press rules as the Back key.
        boolean optionSelected = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked
                onBackPressed();
                break;
            default:
                optionSelected = super.onOptionsItemSelected(item);
                break;
        }

        return optionSelected;
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer is closed first without arming the exit flag, so closing
        // the drawer never counts as the first of the two presses.
        if (navigationDrawer != null && navigationDrawer.isDrawerOpen()) {
            navigationDrawer.closeDrawer();
        } else if (doubleBackToExitPressedOnce) {
            // As soon as the user exits the app, trigger data sync to the cloud.
            new SyncDataOnExitTask(mContext).execute();

            // The sync task is started before the superclass finishes the activity and receives
            // mContext, this activity.
            super.onBackPressed();
        }  else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The Handler posts on the main thread, so the flag reset needs no locking. Example: a
            // press at 0 s arms the flag, a press at 1.5 s exits, but a press at 2.5 s only arms
            // it again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000); // 2000 milliseconds = 2 seconds
        }
    }

    /**
     * Connection failures are ignored; the sign-out dialog reports a disconnected client with its
     * own toast.
     */
    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects only when not already connected, since onStart runs again each time the
        // activity returns to the foreground.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        // After onStop the client is disconnected, so a sign-out confirmed while stopped reaches
        // the "Unable to connect to Google" branch.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Close the navigation drawer if it's open
        if (navigationDrawer != null) {
            // Coming back from a screen opened through the drawer shows this screen with the
            // drawer closed.
            if (navigationDrawer.isDrawerOpen()) {
                navigationDrawer.closeDrawer();
            }
        }
    }

    /**
     * Does not sign out itself: without a network it only shows a toast; with one, it starts
     * SyncDataTask, whose AsyncResponse callback hands the boolean result to onSyncDataComplete.
     */
    public void signOut() {
        // If network connection exists, then sync data to the cloud
        boolean isNetworkAvailable = Utility.isNetworkAvailable(this);
        if (isNetworkAvailable) {
            // Notify the user
            Toast.makeText(mContext, "Saving your data to the cloud before sign out",
                    Toast.LENGTH_SHORT).show();

            new SyncDataTask(mContext, new AsyncResponse() {
                @Override
                public void processFinish(final boolean status) {
                    onSyncDataComplete(status);
                }
            }).execute();

            // Show a "Please wait..." message
            try {
                // Any exception from building or showing the Snackbar, such as a missing container
                // view, is swallowed, so the message is skipped while the sync keeps running.
                Snackbar snackBar = Snackbar.make(
                                        findViewById(R.id.home_activity_container),
                                        "Please wait...",
                                        Snackbar.LENGTH_LONG);
                snackBar.show();
            } catch (Exception e) {
                // No catch code, keep empty
            }
        } else {
            // Notify the user
            Toast.makeText(this, "Please make sure you are connected to the Internet",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called with the sync result; the result picks the stored summary and the dialog text, but in
     * both cases the user is still asked and may sign out.
     */
    public void onSyncDataComplete(final boolean status) {
        boolean isSyncSuccessful = status;

        // Get current date and time
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, HH:mm:ss");
        Date now = new Date();
        String formattedDate = dateFormat.format(now);

        String syncNowSummary;
        String dialogMessage;
        if (isSyncSuccessful) {
            syncNowSummary = "Sync your data to the cloud"
                    + "\nLast sync was successful"
                    + "\n" + formattedDate;
            dialogMessage = "Are you sure you want to Sign Out?";
        } else {
            syncNowSummary = "Sync your data to the cloud"
                    + "\nLast sync failed"
                    + "\n" + formattedDate;

            // Notify the user
            Toast.makeText(mContext,
                    "Error syncing data to the cloud. Please report if the issue persists",
                    Toast.LENGTH_LONG).show();
            dialogMessage = "Data sync failed. Do you want to Sign Out anyway?";
        }

        // Save last sync summary in Shared Preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The summary holds three lines: a fixed header, success or failure, and the timestamp.
        // commit writes synchronously before the dialog is built.
        editor.putString("syncNowSummary", syncNowSummary);
        editor.commit();

        // Ask user to confirm Sign Out
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Sign Out");
        builder.setMessage(dialogMessage);
        // The "Yes" label sits on the negative button and "No" on the positive one; what each does
        // comes from its listener, not its button slot.
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Signing out needs a connected client; otherwise the user is told and nothing is
                // cleared.
                if (mGoogleApiClient.isConnected()) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                            new ResultCallback<Status>() {
                                @Override
                                public void onResult(@NonNull final Status status) {
                                    // Only on success are preferences changed: name, photo URL and
                                    // userEmail become null, and the old userEmail is first copied
                                    // to previousUserEmail, read from the stored values before
                                    // commit.
                                    if (status.isSuccess()) {
                                        // Clear values from preferences
                                        SharedPreferences sharedPref =
                                                PreferenceManager.getDefaultSharedPreferences(mContext);
                                        SharedPreferences.Editor editor = sharedPref.edit();
                                        editor.putString("username", null);
                                        editor.putString("userPhotoURL", null);
                                        editor.putString("previousUserEmail",
                                                sharedPref.getString(
                                                "userEmail", null));
                                        editor.putString("userEmail", null);
                                        editor.commit();

                                        // SignInActivity is started through mContext and then
                                        // finish closes this activity.
                                        Intent intent = new Intent(mContext, SignInActivity.class);
                                        mContext.startActivity(intent);

                                        finish();
                                    } else {
                                        Toast.makeText(mContext, "Unable to Sign Out",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(mContext,  "Unable to connect to Google",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A null listener makes "No" just dismiss the dialog, leaving the user signed in while the
        // saved sync summary stays.
        builder.setPositiveButton("No", null);

        // Show alert
        builder.show();
    }
}
