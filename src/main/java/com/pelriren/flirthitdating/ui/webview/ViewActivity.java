/*
 * Shows the address from the "url_address" extra in a full-page WebView and handles the pieces a
 * page needs around it. onCreate requests storage and camera permissions, wires a chrome client
 * and a loading client, and loads the address. Back handling walks the WebView history but
 * finishes instead of returning to the entry that equals startUrl. onActivityResult hands a
 * chooser's result, or a camera photo address, to whichever pending callback the API level uses.
 * Views are looked up through a small cache.
 */
package com.pelriren.flirthitdating.ui.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.res.ResourceIds;
import app.ui.webview.FileChooserChromeClient;
import app.ui.webview.UrlLoadingWebClient;

import com.hitdating.flirt.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ViewActivity extends AppCompatActivity {

    /**
     * Single-file callback used below Lollipop. It is cleared after one delivery in
     * onActivityResult.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Parsed as the result when the chooser returns no intent, which is the path a camera capture
     * takes.
     */
    public String cameraUri;
    /**
     * Lollipop and later multi-file callback. It is delivered at most once and then reset to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public SharedPreferences preferences;
    /**
     * Created on first use by getViewById.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * The extra key must match the one onCreate reads, or the page gets a null address.
     */
    public static final Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ViewActivity.class);
        intent.putExtra("url_address", url);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Going back stops at the start page. With history [start, A, B], Back on B goes to A.
        // Back on A finishes, because the entry before A equals startUrl.
        if (((WebView) this.getViewById(ResourceIds.wView)).canGoBack()) {
            // Index current-1 is valid because canGoBack() guarantees at least one earlier entry.
            WebBackForwardList backForwardList = ((WebView) this.getViewById(ResourceIds.wView)).copyBackForwardList();
            WebHistoryItem previousItem = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
            String url = previousItem.getUrl();
            // Null-safe equality, so a missing extra (startUrl null) matches an entry whose URL is
            // also null.
            if (!(url == null ? this.startUrl == null : url.equals(this.startUrl))) {
                ((WebView) this.getViewById(ResourceIds.wView)).goBack();
                return;
            }
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("presName", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        // Runtime permissions exist only from Android M, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // One request covers both permissions when either is missing.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, permissionRequestCode);
            }
        }

        String url_address = getIntent().getStringExtra("url_address");
        this.setUrl(url_address);
        this.startUrl = url_address;
        Log.i("got link: ", String.valueOf(url_address));

        CookieSyncManager.createInstance(this);
        // This check runs on every API level and may start a second request with the same code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        }

        WebView wView = (WebView) this.getViewById(ResourceIds.wView);
        wView.setWebChromeClient(new FileChooserChromeClient(this));
        wView.setWebViewClient(new UrlLoadingWebClient(this));

        // Clearing cache and history means the back list starts with this load. An initial scale
        // of 1 together with overview mode shows the page zoomed out to fit the width.
        wView.clearCache(true);
        wView.clearHistory();
        wView.setInitialScale(1);

        WebSettings wvSettings = wView.getSettings();
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setLoadWithOverviewMode(true);
        wvSettings.setUseWideViewPort(true);
        wvSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wView.setScrollbarFadingEnabled(false);
        wvSettings.setBuiltInZoomControls(true);
        wvSettings.setDisplayZoomControls(false);
        wvSettings.setDomStorageEnabled(true);

        // url was set from the extra just above, so this is the first entry of the history.
        wView.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This mirrors onBackPressed and returns true so the key is consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (((WebView) this.getViewById(ResourceIds.wView)).canGoBack()) {
                WebBackForwardList backForwardList = ((WebView) this.getViewById(ResourceIds.wView)).copyBackForwardList();
                WebHistoryItem previousItem = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
                String url = previousItem.getUrl();
                if (!(url == null ? this.startUrl == null : url.equals(this.startUrl))) {
                    ((WebView) this.getViewById(ResourceIds.wView)).goBack();
                    return true;
                }
            }

            this.finish();
            return true;
        }
        // Keys other than a Back press keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // From Lollipop the chooser expects a Uri[] callback, and below it a single Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (requestCode == fileChooserRequestCode) {
                    // No pending request, so the result is dropped without notifying the page.
                    if (filePathCallback == null) {
                        return;
                    }
                    if (intent == null) {
                        // If there is not data, then we may have taken a photo
                        if (cameraUri != null) {
                            Uri valueUri = Uri.parse(cameraUri);
                            results = new Uri[]{valueUri};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            Uri valueUri = Uri.parse(dataString);
                            results = new Uri[]{valueUri};
                        }
                    }
                }
            }
            // Cancelled or unmatched results still send null, which ends the page's pending file
            // request so a later one can start.
            ValueCallback<Uri[]> valueCallback = this.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(results);
            }
            // Reset so a later result is not delivered to a callback that has already been
            // answered.
            filePathCallback = null;
        } else {
            if (requestCode == fileChooserRequestCode) {
                if (uploadMessage == null) {
                    return;
                }
                // Example: a cancelled chooser (resultCode not RESULT_OK) or a missing intent
                // yields null. Otherwise it yields the intent's data.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                ValueCallback<Uri> valueCallback = uploadMessage;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(result);
                }
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((WebView) this.getViewById(ResourceIds.wView)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WebView) this.getViewById(ResourceIds.wView)).onResume();
    }

    /**
     * The first lookup of an id calls findViewById and stores the view. Later lookups return the
     * stored view. A null result is stored too, but it reads back as a miss and is looked up
     * again.
     */
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
            return view;
        }
        return view;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final String TAG = ViewActivity.class.getSimpleName();
    /**
     * setUrl can replace this with null when the extra is missing. Each followed link replaces it
     * too.
     */
    public String url = "";
    // The address from the extra, which the back checks compare against; null when it is missing.
    public String startUrl = "";
    /**
     * Both request codes are 1. Permission answers do not arrive in onActivityResult, so they do
     * not clash with the chooser code.
     */
    public final int permissionRequestCode = 1;

    public final int fileChooserRequestCode = 1;

    /**
     * The name starts with "img_", then a yyyyMMdd_HHmmss timestamp, then "_". createTempFile adds
     * a unique part before ".jpg".
     */
    public final File createImageFile() throws IOException {
        // Formats with the default locale and the device time zone, to the second.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = "img_" + timeStamp + '_';
        // The shared public "Pictures" directory on external storage.
        File storageDir = Environment.getExternalStoragePublicDirectory("Pictures");

        // Throws IOException when the directory is missing or not writable. The prefix is longer
        // than the three characters createTempFile requires.
        File jpgFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return jpgFile;
    }
}
