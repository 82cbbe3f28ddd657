package com.bratero.politicalframes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.bratero.politicalframes.Activities.DashboardActivity;
import com.bratero.politicalframes.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does, under Robolectric: the Application (AppControllerZ, from the
 * manifest), the lifecycle-process provider, the launcher SplashActivity, then the main looper
 * until the dashboard is up. Prints the activity on screen and saves a PNG of it. Run it with
 * {@code mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // On a device, providers start before any activity, so the lifecycle-process provider is
        // created before the splash.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class)
                .create("com.za.bannermaker.flexmaker.postermaker.lifecycle-process");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("On screen: " + splash.getLocalClassName());

        Intent next = null;
        // Polls at most 10 seconds of looper time, one second per step, and stops at the first
        // activity the splash starts.
        for (int second = 0; second < 10 && next == null; second++) {
            // idleFor advances the paused main-looper clock, so delayed posts run without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // Glide loads the list icons on its own threads.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("On screen: " + dashboard.getLocalClassName() + " (" + dashboard.getTitle() + ")");

        // NATIVE graphics mode makes draw produce real pixels, so the PNG shows the screen.
        View screen = dashboard.getWindow().getDecorView();
        // createBitmap throws if the decor view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist.
        File png = new File("target/start-app.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
