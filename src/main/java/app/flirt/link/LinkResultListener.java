package app.flirt.link;

import c.c.c.e.f_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.pelriren.flirthitdating.ui.MainActivity;

/**
 * Success callback for the activity: a stored link opens the web screen, and no link takes the
 * failure route to the gender screen.
 */
public final class LinkResultListener implements OnSuccessListener<f_2> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(f_2 snapshot) {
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
