/*
 * Stand-in for uCrop's crop screen (the library is not served by the registries here). It shows
 * the source under a bar in the colours asked; its button crops: the source is decoded, cut to
 * the aspect ratio asked (centred; free-style keeps the whole image), scaled down to fit the
 * maximum result size asked, written to the destination in the format and quality asked, and
 * returned as the output URI with RESULT_OK. A failure returns UCrop.RESULT_ERROR with its
 * throwable.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops with no user adjustment, unlike the library's screen, where the user pans, zooms and
 * rotates the image before cropping.
 */
public class UCropActivity extends Activity {
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        Uri source = extras.getParcelable(UCrop.EXTRA_INPUT_URI);

        TextView title = new TextView(this);
        title.setText("Crop");
        title.setPadding(32, 32, 32, 32);
        title.setBackgroundColor(extras.getInt(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY));
        title.setTextColor(extras.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE));
        getWindow().setStatusBarColor(extras.getInt(UCrop.Options.STATUS_BAR_COLOR, Color.BLACK));
        ImageView preview = new ImageView(this);
        preview.setImageURI(source);
        Button done = new Button(this);
        done.setText("Crop");
        done.setBackgroundColor(extras.getInt(UCrop.Options.ACTIVE_WIDGET_COLOR, Color.DKGRAY));
        done.setTextColor(extras.getInt(UCrop.Options.ACTIVE_CONTROLS_WIDGET_COLOR, Color.WHITE));
        done.setOnClickListener(v -> crop());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void crop() {
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(extras.getParcelable(UCrop.EXTRA_INPUT_URI))) {
                // Decodes at full size and ignores EXIF orientation, unlike the library, which
                // samples large images down and applies their rotation.
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("The source image could not be decoded");
            }
            int width = source.getWidth();
            int height = source.getHeight();
            float ratioX = extras.getFloat(UCrop.Options.ASPECT_RATIO_X);
            float ratioY = extras.getFloat(UCrop.Options.ASPECT_RATIO_Y);
            if (!extras.getBoolean(UCrop.Options.FREE_STYLE_CROP) && ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            int maxX = extras.getInt(UCrop.Options.MAX_SIZE_X);
            int maxY = extras.getInt(UCrop.Options.MAX_SIZE_Y);
            float scale = 1f;
            if (maxX > 0 && maxY > 0) {
                scale = Math.min(1f, Math.min((float) maxX / width, (float) maxY / height));
            }
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(extras.getString(UCrop.Options.COMPRESSION_FORMAT, "JPEG"));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(format, extras.getInt(UCrop.Options.COMPRESSION_QUALITY, 90), out);
            }
            // Only the output URI is returned, whereas the library's result also carries the crop
            // aspect ratio and the output size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
