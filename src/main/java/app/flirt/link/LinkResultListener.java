package app.flirt.link;

import c.c.a.a.h.e_2;
import c.c.c.e.f_2;

import com.pelriren.flirthitdating.ui.MainActivity;

/**
 * Success callback for the activity: a stored link opens the web screen, and no link takes the
 * failure route to the gender screen.
 */
public final class LinkResultListener implements e_2<f_2> {
    public final MainActivity activity;

    @Override
    public final void a(f_2 snapshot) {
        String link = snapshot.a("link");
        if (link == null || link.isEmpty()) {
            MainActivity.launchScreenWithDefault(this.activity, true, null, 2);
        } else {
            MainActivity.launchScreen(this.activity, false, link);
        }
    }

    public LinkResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
