/*
 * Holds the helpers the tests share: starting the stub server, polling until an asynchronous
 * answer lands, making unique accounts and logged-in state, and seeding learned characters. It
 * also clicks and reads views in activities and in the latest dialog. Helpers that touch app
 * storage or models build an AboutActivity first. waitFor is the only place tests wait on the
 * server: it sleeps on the test thread, then idles the main looper so that posted callbacks run.
 */
package com.dralemex.character;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralemex.character.business.bean.CharacterLearn;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.page.model.UserModel;
import com.dralemex.character.business.page.ui.setting.AboutActivity;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;
import com.dralemex.top.crazy.core.mvp.utils.sharedpreference.CrazyCoreSharePreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Starts the stub server once for the run, at the app's base URL, and waits for the app's
 * answers on the main looper.
 */
public final class TestSupport {

    /**
     * A counter appended to generated names, so names made in one run never repeat.
     */
    private static final AtomicInteger names = new AtomicInteger();

    public static void startServer() throws IOException {
        try {
            // The port comes from the app's base_url resource, so the app's own requests reach the
            // stub server unchanged.
            StubServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        } catch (BindException alreadyStartedByAnEarlierTestClass) {
            // one server serves the whole run
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds plus idle time. It stops
        // early once the condition holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Callbacks posted to the main looper run only when the looper is idled, so the
            // condition could not turn true without this.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test with timed out if the condition never held.
        assertTrue("timed out", done.getAsBoolean());
    }

    public static String newName() {
        // A nanoTime remainder of 12345 and the first call give user12345_1. The counter alone
        // keeps names unique within one run.
        return "user" + System.nanoTime() % 100000 + "_" + names.incrementAndGet();
    }

    /**
     * Registers and logs in through the app's own model, and stores the user as login does.
     */
    public static User signIn(String name, String password) {
        // An activity is created before the model is used, as storeLearned also does.
        Robolectric.buildActivity(AboutActivity.class).setup();
        AtomicReference<User> user = new AtomicReference<>();
        // Login starts only from the register callback, so it runs after the account exists. If
        // either call does not succeed, user stays null and waitFor fails with timed out.
        UserModel.getInstance(UserModel.class).register(name, password, new AbsRequestListener<User>() {
            @Override
            public void onSuccess(User registered) {
                UserModel.getInstance(UserModel.class).login(name, password, new AbsRequestListener<User>() {
                    @Override
                    public void onSuccess(User loggedIn) {
                        user.set(loggedIn);
                    }
                });
            }
        });
        waitFor(() -> user.get() != null);
        // Putting the user into UserManager is what the screens check to show the logged-in state.
        UserManager.getInstance().setUser(user.get());
        return user.get();
    }

    /**
     * Stores learned characters as CharacterActivity does, once an activity has given the app its
     * context.
     */
    public static void storeLearned(String characters) {
        Robolectric.buildActivity(AboutActivity.class).setup();
        CrazyCoreSharePreference.setSharedPreferencesData(CharacterLearn.CHARACTER_LEARN, characters);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static void clickInDialog(int id) {
        // Acts on the most recently created dialog, which may already be dismissed.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The title bar's parts: 0 back, 1 title, 2 subtitle.
     */
    public static TextView titleBarPart(Activity activity, int barId, int part) {
        // Assumes the bar's direct children are TextViews in that order. Another layout throws
        // ClassCastException or returns the wrong part.
        return (TextView) ((ViewGroup) activity.findViewById(barId)).getChildAt(part);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // Throws NullPointerException when the id is absent and ClassCastException when the view
        // is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
