package com.pelriren.flirthitdating.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelriren.flirthitdating.screen.GenderActivity1;
import com.pelriren.flirthitdating.ui.webview.ViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @After
    public void clearStore() {
        System.clearProperty("firestore.dir");
    }

    /** Starts MainActivity on a store holding the given document (none when null). */
    private MainActivity start(String document) throws Exception {
        System.setProperty("firestore.dir", store.getRoot().getPath());
        if (document != null) {
            File file = new File(store.newFolder("collection"), "FlirtHitDating.json");
            Files.write(file.toPath(), document.getBytes("UTF-8"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void linkOpensTheWebScreenAndFinishes() throws Exception {
        MainActivity main = start("{\"link\": \"http://localhost/app\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/app", next.getStringExtra("url_address"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void savedUrlWinsOverTheLink() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("presName", Context.MODE_PRIVATE)
                .edit().putString("savedUrl", "http://localhost/saved?id=1").commit();
        MainActivity main = start("{\"link\": \"http://localhost/app\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("http://localhost/saved?id=1", next.getStringExtra("url_address"));
    }

    @Test
    public void documentWithoutLinkOpensTheGenderScreen() throws Exception {
        assertOpensGenderScreen(start("{}"));
    }

    @Test
    public void missingStoreOpensTheGenderScreen() throws Exception {
        store.delete();
        assertOpensGenderScreen(start(null));
    }

    private static void assertOpensGenderScreen(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GenderActivity1.class.getName(), next.getComponent().getClassName());
        assertFalse(main.isFinishing());
        GenderActivity1 gender = Robolectric.buildActivity(GenderActivity1.class, next).setup().get();
        ViewGroup content = gender.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
