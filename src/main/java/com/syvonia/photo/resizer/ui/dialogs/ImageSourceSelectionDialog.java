/*
 * Shows a dialog without a title that offers camera or gallery as the image source and passes the
 * choice to the OnSourceClick callback given at construction. Click handlers are attached in
 * onCreate, once the layout exists. Each click reaches the callback first and then closes the
 * dialog.
 */
package com.syvonia.photo.resizer.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.syvonia.photo.resizer.R;

public class ImageSourceSelectionDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public ImageView fromCamera, fromGallery;

    public OnSourceClick onSourceClick;

    public ImageSourceSelectionDialog(Activity a, OnSourceClick onSourceClick) {
        super(a);
        activity = a;
        this.onSourceClick = onSourceClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        fromCamera = findViewById(R.id.fromCamera);
        fromGallery = findViewById(R.id.fromGallery);
        fromCamera.setOnClickListener(this);
        fromGallery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids wired in onCreate reach this method. Any other id would skip the
        // callback but still dismiss.
        switch (v.getId()) {
            case R.id.fromCamera:
                onSourceClick.fromCamera();
                break;
            case R.id.fromGallery:
                onSourceClick.fromGallery();
                break;
        }
        dismiss();
    }

    public interface OnSourceClick {
        void fromCamera();

        void fromGallery();
    }
}
