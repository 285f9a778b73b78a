/*
 * Runs the app under Robolectric with native graphics, against a StubServer on a port it picks,
 * and then follows a chain of up to four activities. For each activity it runs the looper
 * alongside real time, so server answers and delayed work land. It then prints the visible view
 * tree and writes screenshots. Finally it polls for up to eight seconds for a newly started
 * activity, whose intent becomes the next screen. The server is stopped in a finally block
 * whatever happens.
 */
package com.welsabex.ddmhreader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the server stand-in, opens the manifest's launcher activity (or the one
 * named by -Dlaunch.activity, signed in as -Dlaunch.uid when given), prints its view tree with
 * texts and saves target/screen-N.png, plus target/dialog-N.png for a dialog showing over it. An
 * activity it starts is opened next in the same way (at most 4 screens); target/screen.png is the
 * last screen. -Dlaunch.consent=true starts with the privacy consent already given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the server choose a free port. The "server.url" property must be set before
        // any activity opens, so that requests go to this server.
        StubServer server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort());
        try {
            // Boolean.getBoolean reads a system property and is true only when the property is
            // "true".
            if (Boolean.getBoolean("launch.consent")) {
                ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "IsShowAccessPermission", false);
            }
            String name = System.getProperty("launch.activity", "");
            if (name.isEmpty()) {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                List<ResolveInfo> infos = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
                // Takes the first activity that resolves for the launcher intent; if none
                // resolves, the get fails.
                name = infos.get(0).activityInfo.name;
            }
            // -Dlaunch.uid=<user id of the server data>: sign in through the sign-in stand-in first
            String uid = System.getProperty("launch.uid", "");
            if (!uid.isEmpty()) {
                // Signs in before the first screen opens, so that screen sees the signed-in user.
                SignIn.as(uid);
            }
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            for (int n = 1; n <= 4 && intent != null; n++) {
                // The next intent must name a component, whose class must be an Activity, or
                // asSubclass throws.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                run(2000);
                System.out.println("Activity: " + activity.getClass().getName());
                View decor = activity.getWindow().getDecorView();
                print(decor, "");
                save(decor, "target/screen-" + n + ".png");
                // Overwritten on every screen, so it ends up holding the last one.
                save(decor, "target/screen.png");
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The latest dialog can come from an earlier screen, so only one still showing is
                // printed and saved.
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("Dialog:");
                    print(dialog.getWindow().getDecorView(), "  ");
                    save(dialog.getWindow().getDecorView(), "target/dialog-" + n + ".png");
                }
                // an activity started now or within the next seconds (a splash counting down) is opened next
                intent = null;
                // Polls 80 times at 100 ms intervals, stopping at the first started intent.
                for (int waited = 0; waited < 8000 && intent == null; waited += 100) {
                    intent = shadowOf(activity).getNextStartedActivity();
                    if (intent == null) {
                        run(100);
                    }
                }
                if (intent != null) {
                    System.out.println("Started " + intent.getComponent().getClassName());
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the main looper's clock and the real clock run together, so that server answers arrive
     * and delayed work (countdowns) runs.
     */
    private static void run(long millis) throws InterruptedException {
        // Steps in 50 ms slices, so run(2000) makes 40 looper advances, each paired with a real
        // sleep.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void save(View view, String path) throws Exception {
        // Width and height are raised to at least 1, because a zero-size bitmap cannot be created
        // for a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Gives the id's name as declared in resources, for example "#top_title_tv".
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made at run time
            }
        }
        // Only non-empty texts are appended, in quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
