/*
 * WebView client that sends store links to an outside app and keeps the last URL with query
 * parameters in the activity's preferences under savedUrl. Both shouldOverrideUrlLoading variants
 * save such a URL, then call handleUrl, which either hands the link off and closes the activity or
 * records it and lets the WebView load it. Cookies are enabled and synced after each page
 * finishes.
 */
package app.ui.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.res.ResourceIds;
import app.util.strings.StringUtils;

import com.pelriren.flirthitdating.ui.webview.ViewActivity;

import java.util.Collection;

public final class UrlLoadingWebClient extends WebViewClient {
    public final ViewActivity activity;

    // Store links open externally; any other URL is recorded and saved when it carries query parameters
    public final boolean handleUrl(String url) {
        if (url.startsWith("market")) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            this.activity.finish();
            return true;
        } else {
            this.activity.setUrl(url);
            Uri uri = Uri.parse(url);
            if (uri != null && !uri.getQueryParameterNames().isEmpty()) {
                this.activity.preferences.edit().putString("savedUrl", uri.toString()).apply();
                Log.i("Saved link: ", uri.toString());
            }
            Log.d("WebView", StringUtils.newBuilder("get Url ").append(this.activity.getUrl()).toString());
            // False lets the WebView load the URL itself.
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && !uri.getQueryParameterNames().isEmpty()) {
            this.activity.preferences.edit().putString("savedUrl", uri.toString()).apply();
            Log.i("Saved link: ", uri.toString());
        }
        // A null URL becomes an empty string so handleUrl can call startsWith on it.
        return handleUrl(url != null ? url : "");
    }

    public UrlLoadingWebClient(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // From API 21 third-party cookies are allowed per WebView, here the activity's wView;
        // older versions get only the global accept flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies((WebView) this.activity.getViewById(ResourceIds.wView), true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        CookieSyncManager.getInstance().startSync();
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = null;
        if (request != null) {
            uri = request.getUrl();
        }
        // A null request leaves uri null, so nothing is saved and handleUrl receives the text
        // null.
        Collection<String> collection = uri != null ? uri.getQueryParameterNames() : null;
        if (!(collection == null || collection.isEmpty())) {
            this.activity.preferences.edit().putString("savedUrl", String.valueOf(uri)).apply();
            Log.i("Saved link: ", String.valueOf(uri));
        }
        return handleUrl(String.valueOf(uri));
    }
}
