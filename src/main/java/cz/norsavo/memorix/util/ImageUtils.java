package cz.norsavo.memorix.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.R;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Util class for handling images. Gallery and camera pictures.
 */

public class ImageUtils {

    /**
     * Transformation of regular drawable to bitmap
     * @param context       context in which drawable transformation should occur
     * @param colorResId    resId of color used to tint the drawable
     * @return              bitmap transformed from drawable
     */

    private static Bitmap transformDrawableToBitmap(Context context, int colorResId) {
        // The colorResId argument only picks the tint colour; the image drawn is always
        // R.drawable.ic_person.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_person);
        // The copy is one pixel short in each dimension, e.g. a 96x96 icon becomes 95x95, and this
        // copy is the one tinted and returned.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth()-1, bitmap.getHeight()-1);
        PorterDuffColorFilter porterDuffColorFilter =
                new PorterDuffColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);

        Paint paint = new Paint();
        // SRC_IN keeps each pixel's alpha and replaces its colour with the tint, so the icon keeps
        // its outline in a single colour.
        paint.setColorFilter(porterDuffColorFilter);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * Additional memory-efficient handling of large images taken by camera
     *
     * @param context           context used to locate the camera image in external storage
     * @return                  saved bitmap from external storage
     */

    public static Bitmap handleBitmap(Context context) {
        // Reads the camera picture from the shared temp file, decodes it downsampled, applies its
        // EXIF orientation, then deletes the file; any exception returns null.
        Bitmap bitmap = null;
        try {
            File file = StorageUtils.getTempFile(context);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels, so the sample
            // size can be chosen before the real decode.
            bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
            int srcWidth = bitmapOptions.outWidth;
            int srcHeight = bitmapOptions.outHeight;

            int desiredWidth = Constants.CAPTURE_IMAGE_WIDTH;
            int desiredHeight = Constants.CAPTURE_IMAGE_HEIGHT;

            // Integer division against 1024x768, keeping the smaller factor: a 4032x3024 photo
            // gives min(3, 3) = 3, and anything under 2048 wide or 1536 tall gives 0 or 1.
            int scale = Math.min(srcWidth / desiredWidth, srcHeight /desiredHeight);
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmapOptions.inJustDecodeBounds = false;
            // Small images are still halved: a scale of 0 or 1 becomes a sample size of 2, so a
            // 1000x700 photo decodes at 500x350.
            if (scale <= 1) {
                bitmapOptions.inSampleSize = 2;
            } else {
                bitmapOptions.inSampleSize = scale;
            }

            try {
                bitmap = BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // A null bitmap means the ARGB_8888 decode failed or ran out of memory. The retry uses
            // RGB_565, at two bytes per pixel instead of four.
            if (bitmap == null) {
                bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmapOptions.inDither = true;
                try {
                    bitmap = BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            }

            // EXIF is read from the file, not from the bitmap, so this must run before the file is
            // deleted.
            ExifInterface exif = new ExifInterface(file.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // If both decodes failed, a normal orientation passes the null through. Any other
            // orientation throws a NullPointerException, which is caught below and gives null.
            bitmap = rotateBitmap(bitmap, orientation);
            // Only reached when nothing threw, so after a failure the temp file stays until the
            // next capture overwrites it.
            file.delete();

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Method that is used to calculate size of bitmap options
     * based on size of taken image in gallery
     *
     * @param inputStream       input stream obtained from taken image data
     * @return                  options of newly created bitmap
     */

    public static BitmapFactory.Options getOptions(InputStream inputStream) {
        // The bounds pass reads from the stream, so the later pixel decode needs a fresh stream or
        // one that was reset.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
        int srcWidth = bitmapOptions.outWidth;
        int srcHeight = bitmapOptions.outHeight;

        int desiredWidth = Constants.CAPTURE_IMAGE_WIDTH;
        int desiredHeight = Constants.CAPTURE_IMAGE_HEIGHT;

        // Same sizing as handleBitmap: 3264x2448 gives sample size 3, and anything under 2048x1536
        // gets 2.
        int scale = Math.min(srcWidth / desiredWidth, srcHeight /desiredHeight);
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmapOptions.inJustDecodeBounds = false;
        if (scale <= 1) {
            bitmapOptions.inSampleSize = 2;
        } else {
            bitmapOptions.inSampleSize = scale;
        }
        return bitmapOptions;
    }

    /**
     * Repeated code. Memory-efficient handling of bitmap.
     * @param inputStream           input stream of bitmap
     * @param bitmapOptions         bitmap options of input stream
     * @return                      efficiently handled bitmap based on options
     */

    public static Bitmap handleBitmapFromGalery(InputStream inputStream, BitmapFactory.Options bitmapOptions) {
        // The caller's options are changed in place: after a fallback they stay set to RGB_565
        // with dithering. Returns null when both attempts fail.
        Bitmap bitmap = null;
        try {
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmapOptions.inDither = true;
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Method for handling orientation of input bitmap image.
     *
     * @param bm                bitmap to be handled
     * @param orientation       bitmap orientation
     * @return                  rotated bitmap
     */

    private static Bitmap rotateBitmap(Bitmap bm, int orientation) {
        // Maps each EXIF orientation to a rotation plus an optional left-right mirror. Normal,
        // undefined and unknown values return the same bitmap object.
        Matrix matrix = new Matrix();
        boolean mirror = false;
        int degrees = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // -90 is a counter-clockwise quarter turn, the same as 270 degrees clockwise.
                degrees = -90;
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                mirror = true;
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                mirror = true;
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                mirror = true;
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                mirror = true;
                degrees = -90;
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_UNDEFINED:
            default:
                return bm;

        }
        try {
            // The mirror is post-applied, so it follows the rotation; swapping the order would
            // turn transpose into transverse.
            matrix.postRotate(degrees);
            if (mirror)
                matrix.postScale(-1, 1);

            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            return bm;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Running out of memory while rotating gives null, not the unrotated image.
            return null;
        }
    }

    /**
     * Method that handles picture-taking process from camera.
     *
     * @param fragment                  fragment from which picture was taken
     * @param internetConnectionNeeded  flag that determines if internet connection is needed for certain process
     */

    public static void takeProfilePicture(Fragment fragment, boolean internetConnectionNeeded) {
        // Proceeds when online or when the caller says no connection is needed; otherwise only the
        // snackbar is shown.
        if (ConnectivityUtils.isConnectedToInternet(fragment.getActivity()) || !internetConnectionNeeded) {
            // Both permissions are required because the camera app writes into the shared temp
            // file on external storage.
            if ((ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the full-size picture to the same temp file that
                // handleBitmap later reads. REQUEST_IMAGE_CAPTURE is what the fragment's
                // onActivityResult receives.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getTempFile(fragment.getActivity())));
                fragment.startActivityForResult(takePictureIntent, Constants.REQUEST_IMAGE_CAPTURE);
            } else {
                // REQUEST_CODE_CAMERA_AND_WRITE_EXTERNAL_STORAGE identifies this permission result.
                // Both permissions are requested even if one is already granted.
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_CODE_CAMERA_AND_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            Snackbar.make(fragment.getView(), R.string.connectivity_error, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Method that creates unique URI of taken picture
     *
     * @param fragment      fragment from which picture was taken
     * @return              generated URI
     */

    private static Uri createImageUri(Fragment fragment) {
        // Inserts an image entry whose title is the current time in the yyyyMMdd_HHmmss pattern.
        // ContentResolver.insert may return null instead of a URI.
        ContentResolver resolver = fragment.getActivity().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

}
