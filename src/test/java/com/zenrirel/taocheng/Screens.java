package com.zenrirel.taocheng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Test helpers: the running server stand-in, waiting for answers, finding texts on screen. */
public final class Screens {

    private Screens() {
    }

    /** The server stand-in the app talks to (started by AppTestRunner). */
    public static StandInServer server() {
        return StandInServer.forApp();
    }

    /** Runs the main looper until the condition holds (at most about 10 s); false if it never did. */
    public static boolean waitFor(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries == 1000) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /**
     * Taps a view as a person does, a second after the last tap: NoDoubleClickListener takes one tap
     * a second. Then runs what the tap posted.
     */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        waitFor(() -> true);
    }

    /** The first shown TextView under root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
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
}
