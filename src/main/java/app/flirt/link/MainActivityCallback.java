/*
 * Play services failure listener that, whatever the exception, calls
 * MainActivity.launchScreenWithDefault on the held activity with true, null and 2; the exception
 * is never read.
 */
package app.flirt.link;

import com.google.android.gms.tasks.OnFailureListener;
import com.pelriren.flirthitdating.ui.MainActivity;

public final class MainActivityCallback implements OnFailureListener {
    public final MainActivity activity;

    @Override
    public final void onFailure(Exception exception) {
        MainActivity.launchScreenWithDefault(this.activity, true, null, 2);
    }

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
