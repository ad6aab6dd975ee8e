/*
 * Decides which screen follows the launch screen. onCreate opens the "presName" preferences,
 * checks that a_2.a() is not null, and builds a document task through a chain of calls. It then
 * attaches a success listener and a failure listener, each given this activity. openScreen either
 * starts the gender screen or closes this activity and opens the web view. For the web view it
 * prefers a saved "savedUrl" preference over the url it is given. Both static launch methods
 * forward to openScreen.
 */
package com.pelriren.flirthitdating.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.flirt.link.LinkResultListener;
import app.flirt.link.MainActivityCallback;

import c.c.c.a_2;
import c.c.c.e.f_2;
import c.c.c.e.m;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.pelriren.flirthitdating.screen.GenderActivity1;
import com.pelriren.flirthitdating.ui.webview.ViewActivity;
import com.hitdating.flirt.R;

public final class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by openScreen, so openScreen must not run before onCreate.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences sharedPreferences = this.getSharedPreferences("presName", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        a_2 firebaseApp = a_2.a();
        // Throwing here means no listener is ever attached when a_2.a() returns null.
        if (firebaseApp == null) {
            throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
        } else {
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.b();
            m firestoreComponent = firebaseApp.l.a(m.class);
            Preconditions.checkNotNull(firestoreComponent, "Firestore component is not present.");

            // Fetch the "FlirtHitDating" document and route on the result
            Task<f_2> documentTask = firestoreComponent.a("(default)").a("collection").a("FlirtHitDating").a();
            // Without an executor the Tasks API runs success listeners on the main thread. The
            // failure listener below names that thread explicitly, so both outcomes run where
            // starting activities is allowed.
            documentTask.addOnSuccessListener(new LinkResultListener(this));
            documentTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new MainActivityCallback(this));
        }
    }

    /**
     * Only bit 2 of defaultsMask matters. With defaultsMask = 2 or 3, "" is passed instead of url.
     * With defaultsMask = 0 or 1, url is passed as given.
     */
    public static void launchScreenWithDefault(MainActivity activity, boolean showGenderScreen, String url, int defaultsMask) {
        // Bit 2 set means the url argument was omitted
        launchScreen(activity, showGenderScreen, (defaultsMask & 2) != 0 ? "" : url);
    }

    public final void openScreen(boolean showGenderScreen, String url) {
        Intent intent;
        if (showGenderScreen) {
            intent = GenderActivity1.createIntent(this);
        } else {
            // finish() only schedules the close, so the code below still runs, and this screen is
            // not returned to from the next one.
            finish();
            SharedPreferences sharedPreferences = this.preferences;
            String savedUrl = sharedPreferences.getString("savedUrl", "");
            intent = ViewActivity.createIntent(this, !(savedUrl == null || savedUrl.length() == 0) ? savedUrl : url);
        }
        startActivity(intent);
    }

    public static final void launchScreen(MainActivity activity, boolean showGenderScreen, String url) {
        activity.openScreen(showGenderScreen, url);
    }

}
