package com.valritor.gre.application;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.server.standin.ValritorServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the cloud server stand-in on the port that root_url names, the
 * device's part (a Google account on the device, a granted GET_ACCOUNTS, the account chooser's
 * answer), and the first start's sign-in and setup.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ValritorServer server;
    private static int users;

    protected Application app;
    /** A new user for every test, so the server's data of one test doesn't reach another. */
    protected String email;

    @Before
    public void setUpDevice() throws Exception {
        // The activities of earlier tests are never stopped, so they stay registered on the
        // default EventBus: each test gets a new one, as a new process of the app would.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        // So does the database: the handle that an earlier test's app left open is closed.
        DBHelper.getInstance().closeSQLWritableDatabase();
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = ValritorServer.start(Uri.parse(app.getString(R.string.root_url)).getPort());
        }
        email = "reader" + (++users) + "@example.com";
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account(email, "com.google"));
    }

    /**
     * Starts SignInActivity, presses Sign in and gives the account chooser's answer; the caller
     * waits for what follows.
     */
    protected SignInActivity pressSignIn(int resultCode, Intent answer) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.sign_in_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, resultCode, answer);
        return activity;
    }

    /** Signs in as this test's user, as the account chooser answers when the user picks it. */
    protected SignInActivity pressSignIn() {
        return pressSignIn(Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", "Ada Reader"));
    }

    /** The first start up to "Setup Complete.", then Continue: returns the HomeActivity it opens. */
    protected HomeActivity signInToHome() throws Exception {
        final SignInActivity signIn = pressSignIn();
        waitFor(() -> "Setup Complete.".equals(text(signIn, R.id.getting_content_textview)));
        signIn.findViewById(R.id.continue_button).performClick();
        return next(signIn, HomeActivity.class);
    }

    /** Starts the activity that the given one started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** As next, giving the activity's controller, to stop or close it as leaving it does. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Stops the screen, as leaving the app does, until the background tasks end; then starts it. */
    protected static void stopUntilTasksEnd(ActivityController<?> screen) throws Exception {
        screen.pause().stop();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Thread.sleep(200);
        waitFor(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        screen.start().resume();
    }

    /** Runs the main looper while background tasks and loaders work, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The TextView under root that shows the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the drawer row that shows the given name, as a user does in the open drawer. */
    protected static void clickDrawerItem(HomeActivity home, String name) {
        RecyclerView list = drawerList(home);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), name) != null) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    protected static RecyclerView drawerList(HomeActivity home) {
        return (RecyclerView) home.findViewById(
                com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
    }

    /** The words that the List tab of a word screen shows, in order. */
    protected static List<String> listedWords(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        layOut(list);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.list_word_name_textview))
                    .getText().toString());
        }
        return words;
    }

    /** Lays a list out tall enough for all its rows, as scrolling through it would show them. */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
