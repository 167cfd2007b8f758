/*
 * A single test that finds the launcher class through the package manager instead of naming it,
 * starts it through Robolectric's full lifecycle, and then renders its decor view into a bitmap.
 * NATIVE graphics mode is what makes draw produce real pixels and not an empty image.
 */
package com.garbelor.greenshoots;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README: mvn -q test -Dtest=StartApp): boots the manifest's
 * Application, starts the activity that the manifest marks MAIN/LAUNCHER, prints the title that
 * the screen shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Returns null when the manifest has no launcher activity, and the next line would then
        // throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent makes getIntent() inside the screen return it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs what was posted to the main looper, such as fragment transactions, before any view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The launcher layout must contain wld_text_task, or title is null and the print throws.
        TextView title = activity.findViewById(R.id.wld_text_task);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + launcher.getName());
        System.out.println("Title: " + title.getText());

        View window = activity.getWindow().getDecorView();
        // Measures the decor view at exactly 1080 by 1920 pixels and lays it out at that size, so
        // draw has bounds that match the bitmap.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
