// Stand-in for android-flip's IO helper, which is not served: readBitmap decodes an asset image.
package com.aphidmobile.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class IO {

    public static Bitmap readBitmap(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w("IO", "Can't read " + fileName, e);
            return null;
        }
    }
}
