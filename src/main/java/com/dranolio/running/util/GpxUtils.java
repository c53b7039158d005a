/*
 * Exports a recorded run as GPX 1.1 files for debugging and offers the latest export for sending
 * by email. writeToGpxTrack flattens the tracker's path segments into one list and writes it
 * twice, once with raw and once with filtered locations, into a debug_gps_tracks folder under the
 * app's external files directory. Both names share one timestamp. showGpxDialog asks the user, and
 * openEmailIntent then picks the two newest files in that folder and attaches them only if one is
 * filtered and the other unfiltered. Write failures are logged and never reach the caller.
 */
package com.dranolio.running.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dranolio.core.socialsharing.util.FileUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.runningtool.ongoing.tracker.PathTracker;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okio.BufferedSink;
import okio.Okio;

public final class GpxUtils {

    /**
     * Passed to startActivityForResult so the calling activity can recognise the result of the
     * chooser.
     */
    public static final int REQUEST_CODE_GPX_EMAIL = 100;
    /**
     * Timestamp, kind and cleaned name; a run called Morning Run becomes
     * <timestamp>_unfiltered_morningrun.gpx.
     */
    private static final String FILENAME_FORMAT = "%s_%s_%s.gpx";
    private static final String DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss";
    private static final String EMAIL_RECIPIENT = "tracks@mail.example";
    private static final String UNFILTERED = "unfiltered";
    private static final String FILTERED = "filtered";

    private GpxUtils() {}

    public static void writeToGpxTrack(final Context context, final String fileName, final PathTracker pathTracker) {
        try {
            // Segments are merged into one list, so the breaks between them are lost and the
            // written track holds a single trkseg.
            final List<List<FilteredLocation>> pathSegments = pathTracker.getCurrentValue();

            final List<FilteredLocation> allLocations = new ArrayList<>();
            for (List<FilteredLocation> locations : pathSegments) {
                allLocations.addAll(locations);
            }

            // Both files reuse this one timestamp so they sort and pair together.
            final String timestamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());

            final File path = getGpxTrackStorageDirectory(context);
            // Only lowercases and removes spaces; other characters pass into the file name
            // unchanged.
            String cleanedGpxFileName = fileName.toLowerCase(Locale.getDefault()).replace(" ", "");

            final File unfilteredFile = new File(path, String.format(FILENAME_FORMAT, timestamp, UNFILTERED, cleanedGpxFileName));

            // Lists.transform returns a lazy view, so unfiltered() is called on each element only
            // as the file is being written.
            writePath(unfilteredFile, Lists.transform(allLocations, new Function<FilteredLocation, Location>() {
                @Override
                public Location apply(FilteredLocation input) {
                    return input.unfiltered();
                }
            }));

            final File filteredFile = new File(path, String.format(FILENAME_FORMAT, timestamp, FILTERED, cleanedGpxFileName));
            writePath(filteredFile, Lists.transform(allLocations, new Function<FilteredLocation, Location>() {
                @Override
                public Location apply(FilteredLocation input) {
                    return input.filtered();
                }
            }));
        } catch (Exception e) {
            L.e(context, "Writing gpx track failed…", e);
        }
    }

    private static File getGpxTrackStorageDirectory(Context context) {
        final File tracksDir = new File(context.getExternalFilesDir(null), "debug_gps_tracks");
        // If the folder cannot be created, listing returns null and writing throws; both callers
        // handle those outcomes.
        if (!tracksDir.exists()) {
            tracksDir.mkdirs();
        }

        return tracksDir;
    }

    private static ArrayList<Uri> getRecentTracks(Context context) {
        final ArrayList<Uri> recentTracks = new ArrayList<>();
        final File path = GpxUtils.getGpxTrackStorageDirectory(context);
        final File[] files = path.listFiles();
        // Fewer than two files, or a folder that cannot be listed, leaves no pair to send.
        if (files == null || files.length < 2) {
            return recentTracks;
        }

        final List<File> listFiles = Arrays.asList(path.listFiles());

        // Sorted newest first, so the first two entries are the most recent export pair.
        Collections.sort(listFiles, new RecentFileComparator());

        final String file1 = listFiles.get(0).getName();
        final String file2 = listFiles.get(1).getName();

        // DATE_FORMAT contains no underscore, so the text after the first one starts with the
        // kind, as in filtered_morningrun.gpx. Because unfiltered does not begin with filtered,
        // one name cannot pass both prefix checks.
        final String kind1 = file1.substring(file1.indexOf('_') + 1);
        final String kind2 = file2.substring(file2.indexOf('_') + 1);

        // Two files of the same kind mean the newest pair is not one complete export, so nothing
        // is attached.
        if ((kind1.startsWith(FILTERED) && kind2.startsWith(FILTERED)) ||
                (kind1.startsWith(UNFILTERED) && kind2.startsWith(UNFILTERED))) {
            return recentTracks;
        }

        recentTracks.add(Uri.fromFile(listFiles.get(0)));
        recentTracks.add(Uri.fromFile(listFiles.get(1)));
        return recentTracks;
    }

    public static void openEmailIntent(final Activity activity) {
        final ArrayList<Uri> recentTracks = GpxUtils.getRecentTracks(activity);
        if (recentTracks.isEmpty()) {
            Toast.makeText(activity, "No recent gpx tracks found…", Toast.LENGTH_SHORT).show();
            return;
        }

        final String timestamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL_RECIPIENT});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Gpx track " + timestamp);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, recentTracks);
        activity.startActivityForResult(Intent.createChooser(intent, "Send gpx track…"), REQUEST_CODE_GPX_EMAIL);
    }

    private static void writePath(File file, List<Location> locations) throws IOException {
        BufferedSink bufferedSink = null;
        try {
            bufferedSink = Okio.buffer(Okio.sink(file));

            final String creator = String.format(Locale.US,
                    "AndroidApp; %s-%d-%s-%s; Android-%d; %s %s",
                    "com.dranolio.android.running",
                    338,
                    "",
                    "release",
                    Build.VERSION.SDK_INT,
                    Build.MANUFACTURER,
                    Build.MODEL);

            bufferedSink.writeUtf8("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n");
            bufferedSink.writeUtf8("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"" + creator + "\" version=\"1.1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">\n");
            bufferedSink.writeUtf8("    <trk>\n");
            bufferedSink.writeUtf8("        <trkseg>\n");

            // Times are written in UTC with a literal Z appended. Locale.US and plain string
            // concatenation of doubles keep the decimal point a dot on every device.
            final DateFormat utcTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            utcTimeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            for (Location location : locations) {
                bufferedSink.writeUtf8("            <trkpt lat=\"" + location.getLatitude() + "\" lon=\"" + location.getLongitude() + "\">\n");
                bufferedSink.writeUtf8("                <time>" + utcTimeFormatter.format(new Date(location.getTime())) + "Z</time>\n");
                bufferedSink.writeUtf8("                <ele>" + location.getAltitude() + "</ele>\n");
                bufferedSink.writeUtf8("                <cmt>horizontalAccuracy: " + location.getAccuracy() + "</cmt>\n");
                bufferedSink.writeUtf8("            </trkpt>\n");
            }

            bufferedSink.writeUtf8("        </trkseg>\n");
            bufferedSink.writeUtf8("    </trk>\n");
            bufferedSink.writeUtf8("</gpx>");
        } finally {
            // Runs even when a write throws, so the file handle is released while the IOException
            // still reaches the caller.
            FileUtils.close(bufferedSink);
        }
    }

    /**
     * cancelListener must not be null: the negative button calls it, and a dialog cancel calls it
     * too, with which set to 0.
     */
    public static void showGpxDialog(final Activity activity, final DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gpx_dialog_title)
                .setMessage(R.string.gpx_dialog_message)
                .setPositiveButton(R.string.gpx_dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openEmailIntent(activity);
                    }
                })
                .setNegativeButton(R.string.gpx_dialog_negative, cancelListener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelListener.onClick(dialog, 0);
                    }
                }).show();
    }

    /**
     * Orders files by lastModified, newest first. Equal times compare as 0, and because
     * Collections.sort is stable those files keep their listing order.
     */
    private static class RecentFileComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            final long lhsModified = lhs.lastModified();
            final long rhsModified = rhs.lastModified();

            if (lhsModified < rhsModified) {
                return 1;
            } else if (lhsModified > rhsModified) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
