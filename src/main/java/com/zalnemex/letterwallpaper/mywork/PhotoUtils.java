package com.zalnemex.letterwallpaper.mywork;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.letterwallpaper.loveletters3d.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's picture folder: Pictures/<app name>. Saved wallpapers go there and My favourite lists
 * them.
 */
public class PhotoUtils {
    private Context context;

    public PhotoUtils(Context context) {
        this.context = context;
    }

    private File getFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    /**
     * The image files of the folder, sorted by name, so a position names the same file each time.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = getFolder().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * Writes the bitmap as a PNG file. Returns its path, or null when it could not be written.
     */
    public String save(Bitmap bitmap) {
        File folder = getFolder();
        folder.mkdirs();
        File file = new File(folder, "wallpaper_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Decodes the file halved as often as it stays at least size wide and high.
     */
    public static Bitmap decodeFile(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        while (options.outWidth / scale / 2 >= size && options.outHeight / scale / 2 >= size) {
            scale *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }
}
