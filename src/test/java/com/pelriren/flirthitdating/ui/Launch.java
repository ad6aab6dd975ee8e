package com.pelriren.flirthitdating.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.hitdating.flirt.R;
import com.pelriren.flirthitdating.ui.webview.ViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app as its launcher does, under Robolectric. Not a test; run it with
 * mvn -q test -Dtest=Launch (add -Dfirestore.dir=... for another store).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        open(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Prints the screen, then opens each screen that it starts; the system's own are only named. */
    private static void open(Activity activity) throws Exception {
        System.out.println("Screen opened: " + activity.getClass().getSimpleName());
        if (activity instanceof ViewActivity) {
            WebView webView = activity.findViewById(R.id.wView);
            System.out.println("Web screen loaded: " + shadowOf(webView).getLastLoadedUrl());
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() == null) {
                System.out.println("System screen asked for: " + started.getAction());
            } else {
                open(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get());
            }
        }
    }
}
