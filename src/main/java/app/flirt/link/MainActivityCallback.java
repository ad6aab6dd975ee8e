package app.flirt.link;

import c.c.a.a.h.d_2;

import com.pelriren.flirthitdating.ui.MainActivity;

/**
 * Failure callback for the activity.
 */
public final class MainActivityCallback implements d_2 {
    public final MainActivity activity;

    @Override
    public final void a(Exception exception) {
        // The exception is not inspected, so every failure takes this same path.
        MainActivity.launchScreenWithDefault(this.activity, true, null, 2);
    }

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
