package com.aldenor.dromedessaveurs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenor.dromedessaveurs.datamanagers.CityProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.FavoriteManager;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.datamanagers.PromenadeManager;
import com.aldenor.dromedessaveurs.datamanagers.SelectionProvider;
import com.aldenor.dromedessaveurs.network.APIDAE;
import com.aldenor.dromedessaveurs.network.MapTasks;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import org.json.JSONArray;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import stubs.servers.StubServers;

/**
 * Starts the app as a user does on a phone with a Play Store and a GPS fix: the stand-in servers run,
 * MainActivity is launched, the Play services offer is declined so that the platform GPS answers, and
 * the first full list call is awaited. Used by the tests and by {@link Start}.
 */
public final class AppRun {
    /** The position that the simulated GPS gives, among the stand-in API's objects. */
    public static final double LAT = 44.728, LNG = 5.022;

    private AppRun() {
    }

    /**
     * Runs the tasks already queued on the paused main looper without moving its clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for answers that come from other threads. */
    public static void await(Callable<Boolean> condition) {
        // Gives up after 20 s, checking every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
                // Idling after each sleep runs the callbacks that other threads posted to the main
                // looper.
                idle();
            }
        } catch (Exception e) {
            // Only Exceptions arrive here; the timeout's AssertionError is an Error and passes
            // through unwrapped.
            throw new AssertionError(e);
        }
    }

    public static MainActivity launch() {
        return launch(true);
    }

    /** @param withFix whether the device gives a GPS fix. */
    public static MainActivity launch(boolean withFix) {
        // This must come before the activity is built, so that the activity meets fresh
        // singletons.
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted even when withFix is false.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PackageInfo store = new PackageInfo();
        // Installing a package with this name makes the device look as if it had the store.
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        if (withFix) {
            // The positive button of every shown alert is tapped; cancelling the activity this
            // starts is the decline.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
            }
            idle();
            // This is null if the tap started no activity for result, and the next line then
            // throws.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            idle();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(LAT);
            fix.setLongitude(LNG);
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(fix);
            idle();
        }
        // Waits for the list with or without a fix, and fails after 20 s if it stays empty.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !ObjectProvider.getInstance(activity).linkedOjectArray.isEmpty();
            }
        });
        return activity;
    }

    /**
     * Robolectric keeps static fields from one test to the next: the app's singletons are set back to
     * what a new process has (a new instance, or null for the lazily made ones).
     */
    public static void newProcess() {
        StubServers.start(); // before APIDAE is loaded: it reads its address once
        // false sets the field back to null so it is made on first use; true builds a new instance
        // now.
        reset(APIDAE.class, "instance", false);
        reset(DataProvider.class, "ourInstance", false);
        reset(ObjectProvider.class, "ourInstance", false);
        reset(MapTasks.class, "instance", false);
        reset(CityProvider.class, "ourInstance", true);
        reset(SelectionProvider.class, "ourInstance", true);
        reset(DataTunnel.class, "ourInstance", true);
        reset(FavoriteManager.class, "instance", true);
        reset(PromenadeManager.class, "instance", true);
    }

    /**
     * The field must be static and not final; an eager type needs a no-argument constructor, which
     * may be private.
     */
    private static void reset(Class<?> type, String name, boolean eager) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            Object value = null;
            if (eager) {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                value = c.newInstance();
            }
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree; empty texts are left out.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Waits for the loading spinners to be gone: the answer that each waits for is in. */
    public static void awaitSpinnersGone() {
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // Any other shown dialog counts as a spinner; AlertDialogs are never waited
                    // for.
                    if (!(d instanceof AlertDialog) && d.isShowing()) return false;
                }
                return true;
            }
        });
        settle();
    }

    /** Lets the main looper's clock run on, for taps that wait for a possible double tap. */
    public static void settle() {
        // 400 ms is past the 300 ms double-tap timeout, so a pending single tap is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** A finger put down and lifted at (x, y) of the view, as the touch screen delivers it. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        // The finger lifts 50 ms after it goes down, well under the long-press timeout, so the
        // touch reads as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        settle();
    }

    /** A tap on the middle of the list's row for that adapter position (the row must be on screen). */
    public static void tapRow(RecyclerView list, int position) {
        // This is null for a row that is not laid out, and the next line then throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // A third of the way across keeps the tap away from the list's right edge, where the index
        // bar takes touches.
        touch(list, row.getLeft() + row.getWidth() / 3f, (row.getTop() + row.getBottom()) / 2f);
    }

    /** The screen on display in MainActivity's content frame. */
    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Waits for the screen of that class to be on display. */
    public static <T extends Fragment> T awaitScreen(final MainActivity activity, final Class<T> type) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The fragment must also have made its view; being the top fragment is not enough.
                return type.isInstance(top(activity)) && top(activity).getView() != null;
            }
        });
        settle();
        return type.cast(top(activity));
    }

    public static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.bar_title)).getText().toString();
    }

    /** The ids of the objects that the app's own selections.json lists under those selection ids. */
    public static TreeSet<String> objectsOf(Collection<String> selectionIds) throws Exception {
        // The path is relative to the working directory, which must be the app module's folder.
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File("src/main/assets/selections.json").toPath()), "UTF-8"));
        TreeSet<String> ids = new TreeSet<>();
        for (int i = 0; i < all.length(); i++) {
            // Ids that the file lacks add nothing, and duplicates collapse in the sorted set.
            if (!selectionIds.contains(all.getJSONObject(i).getString("id"))) continue;
            JSONArray objects = all.getJSONObject(i).getJSONArray("objetsTouristiques");
            for (int j = 0; j < objects.length(); j++) ids.add(objects.getJSONObject(j).getString("id"));
        }
        return ids;
    }
}
