package cz.norsavo.memorix.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Util class for handling application storage.
 */
public class StorageUtils {

    private static final String TAG = "StorageUtils";

    public StorageUtils() { }

    /**
     * Creating of file in external storage that is used for storing images from camera
     * to be shown later.
     *
     * @param context       context that is used for obtaining external storage directory
     * @return              file that is created new or loaded from app external storage
     */
    public static File getTempFile(Context context){
        // Every caller gets the same fixed file, so each capture overwrites the last one. mkdir
        // creates only this last directory level.
        File path = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        if(!path.exists()){
            path.mkdir();
        }
        return new File(path, "tempImage.jpg");
    }

    /**
     * Copying file from selected location to given destination.
     *
     * @param srcURI    current file location
     * @param dstURI    future file location
     * @throws IOException
     */
    public static void copyFile(File srcURI, File dstURI) throws IOException {
        // A missing destination gets its parent directories created first. A directory as
        // destination falls through to the copy below.
        if (!dstURI.exists()) {
            dstURI.getParentFile().mkdirs();
        } else if (dstURI.isDirectory()) {
            // can't copy a file over a directory
        } else if (dstURI.canWrite()) {
            // Delete succeeds only on an empty directory, and the parent still holds dstURI, so
            // the existing file is simply overwritten by the copy.
            dstURI.getParentFile().delete();
            dstURI.getParentFile().mkdirs();
        }
        FileChannel src = new FileInputStream(srcURI).getChannel();
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(dstURI).getChannel();
            src.transferTo(0, src.size(), dst);
        } finally {
            if (src != null) src.close();
            if (dst != null) dst.close();
        }
        Log.d(TAG, srcURI.getAbsolutePath() + " COPIED TO " + dstURI.getAbsolutePath());
    }

    /**
     * Copy tiles to SD card
     *
     * @param absolutePath      directory containing tiles.zip
     */
    public static void copyTilesToSDCard(String absolutePath) {
        // Writes to a fixed osmdroid folder on external storage, replacing any existing
        // osmdroid.zip. I/O errors are only printed.
        File osmdroidStore = new File(Environment.getExternalStorageDirectory() + File.separator + "osmdroid");
        if(! osmdroidStore.exists())
            osmdroidStore.mkdir();
        String target = Environment.getExternalStorageDirectory() + File.separator + "osmdroid"
                + File.separator + "osmdroid.zip";
        try (FileInputStream fis = new FileInputStream(absolutePath + File.separator + "tiles.zip");
             FileOutputStream fos = new FileOutputStream(target)) {
            // Copies in 1 KB chunks, writing only the i bytes that each read returned.
            byte[] buf = new byte[1024];
            int i;
            while((i=fis.read(buf)) != -1) {
                fos.write(buf, 0, i);
            }
            fos.flush();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
