package com.dranolio.running.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the app's activities under Robolectric as the system would: the activities that the app
 * starts are created on top, finished ones are destroyed, and the main looper runs the answers
 * that come back from the background threads. An activity started for a result hands its result
 * to the activity that started it when it finishes. The Facebook SDK's log-in screen, which can't
 * reach Facebook here, is left to the test (see login/FacebookLoginTest).
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For an activity started for a result: the activity that started it and the request code. */
    private final Map<Activity, ShadowActivity.IntentForResult> callers = new HashMap<>();
    private final Map<Activity, Activity> callerActivities = new HashMap<>();
    /** Starts that the app asked for and the driver has yet to follow, oldest first. */
    private final List<Intent> pending = new ArrayList<>();

    public Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity as the home screen's icon does. */
    public Activity launchFromLauncher() {
        Intent intent = application().getPackageManager()
                .getLaunchIntentForPackage(application().getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(application().getPackageName());
            intent.setComponent(application().getPackageManager().resolveActivity(intent, 0)
                    .activityInfo.getComponentName());
        }
        start(intent);
        return settle();
    }

    /** Starts an activity of the app with the given intent, on top of what is showing. */
    public Activity start(Intent intent) {
        return start(intent, null);
    }

    private Activity start(Intent intent, ComponentName callingActivity) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && indexOf(type) >= 0;
        Activity top = current();
        if (top != null && !top.isFinishing()) {
            top(stack).pause().stop();
        }
        if (clearTask || clearTop) {
            int keep = clearTask ? 0 : indexOf(type);
            while (stack.size() > keep) {
                ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
                if (gone.get() == top && top.isFinishing()) {
                    gone.pause().stop();
                }
                gone.destroy();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (callingActivity != null) {
            shadowOf(controller.get()).setCallingActivity(callingActivity);
        }
        stack.add(controller);
        controller.create();
        // As the system does, an activity that finishes in onCreate is neither started nor resumed.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
        return controller.get();
    }

    private int indexOf(Class<? extends Activity> type) {
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == type) {
                return i;
            }
        }
        return -1;
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity caller, Intent next) {
        ShadowActivity.IntentForResult forResult;
        while ((forResult = shadowOf(caller).getNextStartedActivityForResult()) != null) {
            if (forResult.requestCode >= 0 && forResult.intent.filterEquals(next)) {
                return forResult;
            }
        }
        return null;
    }

    private void deliverResult(Activity finished) {
        ShadowActivity.IntentForResult forResult = callers.remove(finished);
        Activity caller = callerActivities.remove(finished);
        if (forResult != null && !caller.isFinishing() && !caller.isDestroyed()) {
            ShadowActivity shadow = shadowOf(finished);
            shadowOf(caller).callOnActivityResult(forResult.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** Another app comes on top of the current activity: it is paused, saves its state and stops. */
    public Activity leaveForAnotherApp() {
        ActivityController<? extends Activity> top = top(stack);
        top.pause().saveInstanceState(new Bundle()).stop();
        return top.get();
    }

    /**
     * Another app comes on top of the current activity and the user then leaves it: the activity
     * is paused, saves its state and stops, then restarts and resumes.
     */
    public Activity returnFromAnotherApp() {
        leaveForAnotherApp();
        ActivityController<? extends Activity> top = top(stack);
        top.restart().resume().topActivityResumed(true);
        return top.get();
    }

    /** The device turns: the activity on top is made again from its saved state. */
    public Activity turn() {
        ActivityController<? extends Activity> top = top(stack);
        top.recreate();
        return top.get();
    }

    /** The activity on top, or null when none is left. */
    public Activity current() {
        return stack.isEmpty() ? null : top(stack).get();
    }

    /**
     * Lets the app run until nothing more happens for a while: runs the main looper, follows the
     * activities it starts and closes the ones it finishes.
     */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline) {
            boolean changed = step();
            long now = System.currentTimeMillis();
            if (changed || backgroundBusy()) {
                quietSince = now;
            } else if (now - quietSince > 700) {
                break;
            } else {
                sleep(20);
            }
        }
        return current();
    }

    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands the latest start first; the system follows them in the order asked.
        int end = pending.size();
        for (Intent intent; (intent = shadowOf(application()).getNextStartedActivity()) != null; ) {
            pending.add(end, intent);
        }
        Intent next = pending.isEmpty() ? null : pending.remove(0);
        if (next != null && next.getComponent() != null
                && application().getPackageName().equals(next.getComponent().getPackageName())
                && !next.getComponent().getClassName().startsWith("com.facebook.")) {
            Activity caller = current();
            ShadowActivity.IntentForResult forResult = caller == null ? null : nextForResult(caller, next);
            Activity started = start(next, forResult == null ? null : caller.getComponentName());
            if (forResult != null) {
                callers.put(started, forResult);
                callerActivities.put(started, caller);
            }
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    controller.pause();
                }
                controller.stop().destroy();
                stack.remove(i);
                deliverResult(controller.get());
                if (wasTop && !stack.isEmpty()) {
                    top(stack).restart().start().resume();
                }
                return true;
            }
        }
        return next != null;
    }

    /**
     * True while a thread of RxJava's schedulers or OkHttp runs (a request waiting for its answer
     * runs too); idle ones wait for work.
     */
    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp"))) {
                return true;
            }
        }
        return false;
    }

    /** The texts that the screen shows. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static ActivityController<? extends Activity> top(List<ActivityController<? extends Activity>> stack) {
        return stack.get(stack.size() - 1);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
