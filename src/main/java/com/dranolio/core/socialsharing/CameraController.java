/*
 * Runs a camera2 still camera for the sharing screen. The constructor reads the camera ids and
 * starts a handler thread. openCamera picks the sizes, creates the JPEG ImageReader and opens the
 * device asynchronously. Its onOpened callback calls startPreview, which builds a capture session
 * over the preview surface and the reader surface and repeats a preview request. takePicture sends
 * one still request to the reader; the reader's listener then saves the bytes and reports the file
 * on the UI thread. The camera callbacks and the reader listener run on the background handler,
 * which onPause tears down after closeCamera.
 */
package com.dranolio.core.socialsharing;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.DrawableRes;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.dranolio.core.socialsharing.util.CameraUtils;
import com.dranolio.core.socialsharing.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The in-app camera of the sharing screen (camera2): shows the preview in a TextureView, takes a
 * JPEG into the cache dir and hands the file to the {@link ImageTakenCallback}.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraController {

    /**
     * Told about each photo taken, and about a camera that failed.
     */
    public interface ImageTakenCallback {
        /**
         * Called on the UI thread, after the JPEG bytes are written and the Image is closed.
         */
        void onImageTaken(File file);

        /**
         * Not posted to the UI thread: it runs on the background handler for camera callbacks, and
         * on the caller's thread for failures inside openCamera, takePicture or startPreview.
         */
        void onError();
    }

    private final Activity activity;
    private final TextureView textureView;
    private final CameraManager cameraManager;
    /**
     * May be null, in which case results and errors are dropped.
     */
    private ImageTakenCallback imageTakenCallback;

    /**
     * Stays empty when the id list can't be read, which makes hasAnyCamera false and turns
     * openCamera into a no-op.
     */
    private String[] cameraIds = new String[0];
    /**
     * Index into cameraIds of the camera in use; it starts at 0 and only swapCamera advances it.
     */
    private int cameraIndex;
    /**
     * Its flashID is used as CONTROL_AE_MODE by both the preview request and the still request.
     */
    private CameraUtils.FlashMode flashMode = CameraUtils.FlashMode.AUTO;

    /**
     * Set to null by stopBackgroundThread, so startBackgroundThread can make a new one.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    /**
     * Assigned only in onConfigured, so takePicture does nothing until the first preview session
     * is ready.
     */
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private Size previewSize;
    /**
     * Kept so that it can be released when startPreview replaces it and when closeCamera runs.
     */
    private Surface previewSurface;

    public CameraController(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
        this.cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            cameraIds = cameraManager.getCameraIdList();
        } catch (CameraAccessException | RuntimeException e) {
            cameraIds = new String[0];
        }
        // Started here as well as in onResume and openCamera, so backgroundHandler exists before
        // the first openCamera.
        startBackgroundThread();
    }

    public void setImageTakenCallback(ImageTakenCallback imageTakenCallback) {
        this.imageTakenCallback = imageTakenCallback;
    }

    public boolean hasAnyCamera() {
        return cameraIds.length > 0;
    }

    /**
     * The in-app camera needs more than the legacy camera2 support.
     */
    public boolean supportsHardwareLevel() {
        if (!hasAnyCamera()) {
            return false;
        }
        // A missing hardware level counts as unsupported, just as LEGACY does.
        Integer level = characteristics().get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    public void onResume() {
        startBackgroundThread();
    }

    public void onPause() {
        // The camera is closed while the handler thread still exists; only then is the thread
        // quit.
        closeCamera();
        stopBackgroundThread();
    }

    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height) {
        if (!hasAnyCamera()) {
            return;
        }
        // Needed after onPause, which nulls backgroundHandler; the reader listener and device
        // callbacks below use it.
        startBackgroundThread();
        StreamConfigurationMap map = characteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            onCameraError();
            return;
        }
        // Stills use the largest JPEG size; the preview uses the smallest size that covers the
        // view.
        Size largest = largest(map.getOutputSizes(ImageFormat.JPEG));
        previewSize = smallestAtLeast(map.getOutputSizes(SurfaceTexture.class), width, height);
        // maxImages is 1, so only one image can be held at a time; saveImage closes each image to
        // free that slot.
        imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                saveImage(reader.acquireNextImage());
            }
        }, backgroundHandler);
        // Uses the previewSize chosen just above.
        configureTransform(width, height);
        try {
            // Opening is asynchronous; the preview starts only in onOpened, on the background
            // handler.
            cameraManager.openCamera(cameraIds[cameraIndex], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A disconnect clears the device without calling onCameraError.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    onCameraError();
                }
            }, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            onCameraError();
        }
    }

    public void closeCamera() {
        // Order is session, device, reader, surface. Each field is nulled, so a second call does
        // nothing.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    /**
     * Scales the preview so that it fills the view without being stretched.
     */
    public void configureTransform(int viewWidth, int viewHeight) {
        // Returns early before openCamera has chosen a size or while the view has no size.
        if (previewSize == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // For ROTATION_0 and ROTATION_180 the matrix stays identity, which also resets an earlier
        // transform.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) viewHeight / previewSize.getHeight(),
                    (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 (1) gives 90 * (1 - 2) = -90 degrees; ROTATION_270 (3) gives 90 * (3 -
            // 2) = 90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        textureView.setTransform(matrix);
    }

    public void takePicture() {
        // A no-op until onConfigured has run for the current camera.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            builder.set(CaptureRequest.CONTROL_AE_MODE, flashMode.flashID);
            Integer sensorOrientation = characteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
            int displayDegrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
            Integer facing = characteristics().get(CameraCharacteristics.LENS_FACING);
            boolean front = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            int sensorDegrees = sensorOrientation == null ? 0 : sensorOrientation;
            // Example: a sensor at 90 with the display at ROTATION_90 (90 degrees) gives (90 + 360
            // - 90) % 360 = 0 on a back camera and (90 + 90) % 360 = 180 on a front camera.
            builder.set(CaptureRequest.JPEG_ORIENTATION,
                    (sensorDegrees + (front ? displayDegrees : 360 - displayDegrees)) % 360);
            // No capture callback is passed; the photo arrives through the reader's
            // OnImageAvailableListener.
            captureSession.capture(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            onCameraError();
        }
    }

    /**
     * Opens the next camera of the device (front or back).
     */
    public void swapCamera() {
        // With fewer than two cameras, the camera that is open now stays open.
        if (cameraIds.length < 2) {
            return;
        }
        closeCamera();
        // With two cameras the index goes 0, 1, 0, and so on.
        cameraIndex = (cameraIndex + 1) % cameraIds.length;
        openCamera(textureView.getWidth(), textureView.getHeight());
    }

    public void switchFlash() {
        flashMode = flashMode.nextMode();
        // Restarting the session applies the new AE mode. If no camera is open, startPreview
        // returns, and the mode is kept for the next open.
        startPreview();
    }

    @DrawableRes
    public int getFlashIcon() {
        return flashMode.flashIcon;
    }

    private void startPreview() {
        // onOpened can call this before the TextureView is available, and then no session is
        // created.
        if (cameraDevice == null || previewSize == null || !textureView.isAvailable()) {
            return;
        }
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            final Surface surface = new Surface(texture);
            // The old session is closed and the old surface released before the new session is set
            // up, so only one session holds the preview surface.
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (previewSurface != null) {
                previewSurface.release();
            }
            previewSurface = surface;
            // The reader's surface must belong to the session, because takePicture targets it.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The camera may have been closed while the session was being
                            // configured; in that case the session is not stored.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(surface);
                                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                builder.set(CaptureRequest.CONTROL_AE_MODE, flashMode.flashID);
                                session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                            } catch (CameraAccessException | RuntimeException e) {
                                onCameraError();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            onCameraError();
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            onCameraError();
        }
    }

    private void saveImage(Image image) {
        final File file = FileUtils.tmpFile(activity);
        FileOutputStream output = null;
        try {
            // A JPEG Image carries a single plane holding the whole compressed file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            output = new FileOutputStream(file);
            output.write(bytes);
        } catch (IOException e) {
            onCameraError();
            return;
        } finally {
            // Runs on both success and failure, so the reader's single slot is always freed.
            image.close();
            FileUtils.close(output);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imageTakenCallback != null) {
                    imageTakenCallback.onImageTaken(file);
                }
            }
        });
    }

    private void onCameraError() {
        if (imageTakenCallback != null) {
            imageTakenCallback.onError();
        }
    }

    /**
     * Reads the characteristics of cameraIds[cameraIndex] and wraps an access failure in an
     * unchecked IllegalStateException.
     */
    private CameraCharacteristics characteristics() {
        try {
            return cameraManager.getCameraCharacteristics(cameraIds[cameraIndex]);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("CameraBackground");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    private void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely lets messages already queued, such as a pending save, run before the
            // looper stops.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * Compares by area in long arithmetic. On a tie, the earlier size is kept.
     */
    private static Size largest(Size[] sizes) {
        Size largest = sizes[0];
        for (Size size : sizes) {
            if ((long) size.getWidth() * size.getHeight() > (long) largest.getWidth() * largest.getHeight()) {
                largest = size;
            }
        }
        return largest;
    }

    private static Size smallestAtLeast(Size[] sizes, int width, int height) {
        Size chosen = null;
        for (Size size : sizes) {
            // The size's width is checked against the longer view side and its height against the
            // shorter one. For a 1080x1080 view, 1280x720 fails (720 < 1080) and 1920x1080 passes.
            boolean bigEnough = size.getWidth() >= Math.max(width, height) && size.getHeight() >= Math.min(width, height);
            if (bigEnough && (chosen == null || size.getWidth() * size.getHeight() < chosen.getWidth() * chosen.getHeight())) {
                chosen = size;
            }
        }
        // When no size covers the view, the largest one is used instead.
        return chosen != null ? chosen : largest(sizes);
    }
}
