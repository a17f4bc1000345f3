package com.syvonia.photo.resizer.databinding;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Loads the image at a plain path, or at a file or content URI, into the view; null or empty
 * clears it.
 */
public class AbsolutePathBinding {

    public static void loadFromPath(ImageView imageView, String path) {
        if (path == null || path.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        Uri uri = Uri.parse(path);
        Picasso.get().load(uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri).fit().centerInside().into(imageView);
    }
}
