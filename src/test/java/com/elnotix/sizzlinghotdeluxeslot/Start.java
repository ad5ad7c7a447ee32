/*
 * Starts the app the way a launcher would: it asks the package manager for the launch intent,
 * loads the activity class it names and runs that activity through setup. It then draws the
 * window's decor view into an ARGB bitmap and writes it out as a PNG. Native graphics mode is what
 * makes that drawing produce real pixels.
 */
package com.elnotix.sizzlinghotdeluxeslot;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, Robolectric as its host: mvn -B test -Dtest=Start. No test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        var launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        var screen = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws if the width or
        // height is zero.
        var bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (var out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(app.getClass().getSimpleName() + " opened " + launcher.getSimpleName() + ": target/screen.png");
    }
}
