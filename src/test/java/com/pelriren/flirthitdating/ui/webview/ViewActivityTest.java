package com.pelriren.flirthitdating.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hitdating.flirt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {
    private static final String START = "http://localhost/start";

    private ActivityController<ViewActivity> controller;
    private ViewActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ViewActivity.class, ViewActivity.createIntent(
                RuntimeEnvironment.getApplication(), START)).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.wView);
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void loadsTheAddressWithJavaScriptOnAndPassesPauseAndResume() {
        assertEquals(START, shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        controller.pause().resume();
        assertTrue(shadowWebView.wasOnPauseCalled());
        assertTrue(shadowWebView.wasOnResumeCalled());
    }

    @Test
    public void progressBarShowsBelowHundredAndHidesAtHundred() {
        WebChromeClient chrome = shadowWebView.getWebChromeClient();
        ProgressBar bar = activity.findViewById(R.id.progress);
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void marketLinkOpensOutsideAndFinishes() {
        WebViewClient client = shadowWebView.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=app"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=app", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkIsRecordedAndSavedOnlyWithQueryParameters() {
        WebViewClient client = shadowWebView.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/plain"));
        assertEquals("http://localhost/plain", activity.getUrl());
        assertNull(activity.preferences.getString("savedUrl", null));

        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://localhost/page?id=7")));
        assertEquals("http://localhost/page?id=7", activity.getUrl());
        assertEquals("http://localhost/page?id=7", activity.preferences.getString("savedUrl", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backGoesThroughHistoryUntilTheScreensUrl() {
        shadowWebView.pushEntryToHistory(START);
        shadowWebView.pushEntryToHistory("http://localhost/a");
        shadowWebView.pushEntryToHistory("http://localhost/b");

        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserAnswersEachCallbackOnce() {
        WebChromeClient chrome = shadowWebView.getWebChromeClient();
        ShadowActivity shadowActivity = shadowOf(activity);
        List<Uri[]> answers = new ArrayList<>();
        Uri picked = Uri.parse("content://media/1");

        assertTrue(chrome.onShowFileChooser(webView, answers::add, null));
        chrome.onShowFileChooser(webView, answers::add, null);
        Intent chooser = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        chrome.onShowFileChooser(webView, answers::add, null);
        shadowActivity.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowActivity.receiveResult(chooser, Activity.RESULT_CANCELED, null);

        assertEquals(3, answers.size());
        assertNull(answers.get(0));
        assertEquals(picked, answers.get(1)[0]);
        assertNull(answers.get(2));
    }

    @Test
    public void alertIsConfirmedAndFinishedPageSetsCookiesUp() {
        boolean[] confirmed = {false};
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        assertTrue(shadowWebView.getWebChromeClient().onJsAlert(webView, START, "hello", result));
        assertTrue(confirmed[0]);

        // Robolectric's cookie manager records neither third-party acceptance nor a sync, so this
        // only checks that the finished page reaches both without failing.
        shadowWebView.getWebViewClient().onPageFinished(webView, START);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
