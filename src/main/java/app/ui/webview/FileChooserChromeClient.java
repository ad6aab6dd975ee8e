/*
 * Chrome client that routes WebView page events into its ViewActivity: it accepts JavaScript
 * alerts silently, drives the activity's progress bar, and answers file inputs with a system
 * chooser offering a content picker plus a camera capture. The pending file callback and the
 * camera URI live on the activity, which must use them when the chooser result returns.
 */
package app.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.res.ResourceIds;
import app.util.strings.StringUtils;

import com.pelriren.flirthitdating.ui.webview.ViewActivity;

import java.io.File;
import java.io.IOException;

public final class FileChooserChromeClient extends WebChromeClient {
    public final ViewActivity activity;

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (result != null) {
            result.confirm();
        }
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView wView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Release any pending callback before starting a new pick
        ValueCallback mFilePathCallback = this.activity.filePathCallback;
        // Only one file request is kept; answering the old callback with null ends that request
        // before the new one replaces it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        this.activity.filePathCallback = filePathCallback;
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (takePictureIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = this.activity.createImageFile();
                takePictureIntent.putExtra("PhotoPath", this.activity.cameraUri);
            } catch (IOException e) {
                Log.e(this.activity.TAG, "Image file creation failed", e);
            }
            if (photoFile != null) {
                // A file at /data/x/photo.jpg is stored on the activity as file:/data/x/photo.jpg.
                this.activity.cameraUri = StringUtils.newBuilder("file:").append(photoFile.getAbsolutePath()).toString();
                // The output extra makes the camera write the full image into the created file.
                takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
            } else {
                // With no file to write into, the camera option is dropped.
                takePictureIntent = null;
            }
        }
        Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
        contentIntent.addCategory("android.intent.category.OPENABLE");
        contentIntent.setType("*/*");
        // The camera capture is offered as an extra option next to the content picker
        Intent[] intentArray = takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[]{new Intent()};
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
        chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
        ViewActivity viewActivity = this.activity;
        // The result returns to the activity under fileChooserRequestCode; returning true means
        // the callback will be answered later.
        viewActivity.startActivityForResult(chooserIntent, viewActivity.fileChooserRequestCode);
        return true;
    }

    public FileChooserChromeClient(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = (ProgressBar) this.activity.getViewById(ResourceIds.progress);
        progressBar.setProgress(newProgress);
        // The bar is hidden only when loading is complete.
        if (newProgress == 100) {
            ProgressBar progressBar2 = (ProgressBar) this.activity.getViewById(ResourceIds.progress);
            progressBar2.setVisibility(View.GONE);
            return;
        }
        // Any value below 100, such as 0 when a new load starts, shows the bar again.
        ProgressBar progressBar3 = (ProgressBar) this.activity.getViewById(ResourceIds.progress);
        progressBar3.setVisibility(View.VISIBLE);
    }
}
