/*
 * Turns a photo file into a processed image file delivered by an Observable. The execute method
 * chains four stages: decode at IMAGE_TARGET_SIZE and square, resize to IMAGE_TARGET_SIZE, rotate
 * by the EXIF-derived angle read in the constructor, then save to a temporary file. The decoded
 * bitmap and the final bitmap are recycled once they are no longer needed.
 */
package com.dranolio.core.socialsharing.dranolio.tasks;

import android.content.Context;
import android.graphics.Bitmap;

import com.dranolio.core.socialsharing.Task;
import com.dranolio.core.socialsharing.util.BitmapUtils;
import com.dranolio.core.socialsharing.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class PrepareImageTask implements Task<File> {

  private static final int IMAGE_TARGET_SIZE = 640;

  private final Context context;
  private final File fromFile;
  private final float degrees;

  public PrepareImageTask(Context context, File fromFile) throws FileNotFoundException {
    this.context = context;
    this.fromFile = fromFile;
    // The orientation is read eagerly, so construction itself can fail with FileNotFoundException
    // before any Observable exists.
    this.degrees = FileUtils.exifOrientationRotate(fromFile);
  }

  @Override public Observable<File> execute() {
    return square(fromFile)
        .map(RESIZE_FUNC)
        .map(rotate(degrees))
        .flatMap(saveBitmapIntoFile(context));
  }

  private static Observable<Bitmap> square(final File fromFile) {
    // defer postpones decoding until subscription, so the work runs on the subscribing thread and
    // a FileNotFoundException arrives as onError instead of being thrown.
    return Observable.defer(new Func0<Observable<Bitmap>>() {
      @Override public Observable<Bitmap> call() {
        try {
          final Bitmap fullSizeBitmap = BitmapUtils.decodeStream(fromFile, IMAGE_TARGET_SIZE);
          final Bitmap squaredBitmap = BitmapUtils.square(fullSizeBitmap);
          // The decoded bitmap is recycled only when square returned a different object; if square
          // returned the same object, that bitmap flows on and must stay usable.
          if (squaredBitmap != fullSizeBitmap) {
            fullSizeBitmap.recycle();
          }
          return Observable.just(squaredBitmap);
        } catch (FileNotFoundException e) {
          return Observable.error(e);
        }
      }
    });
  }

  private static final Func1<Bitmap, Bitmap> RESIZE_FUNC = new Func1<Bitmap, Bitmap>() {
    @Override public Bitmap call(final Bitmap bitmap) {
      return BitmapUtils.resize(bitmap, IMAGE_TARGET_SIZE);
    }
  };

  private static Func1<Bitmap, Bitmap> rotate(final float degrees) {
    return new Func1<Bitmap, Bitmap>() {
      @Override public Bitmap call(final Bitmap bitmap) {
        return BitmapUtils.rotate(bitmap, degrees);
      }
    };
  }

  private static Func1<Bitmap, Observable<File>> saveBitmapIntoFile(final Context context) {
    return new Func1<Bitmap, Observable<File>>() {
      @Override public Observable<File> call(Bitmap resultBitmap) {
        final File file = FileUtils.tmpFile(context);
        // The bitmap is recycled only after a successful save; on failure it is left alone and the
        // chain ends with an error.
        if (BitmapUtils.saveBitmap(resultBitmap, file)) {
          resultBitmap.recycle();
          return Observable.just(file);
        } else {
          return Observable.error(new RuntimeException("Error converting bitmap to file"));
        }
      }
    };
  }
}
