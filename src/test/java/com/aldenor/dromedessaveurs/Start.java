package com.aldenor.dromedessaveurs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches MainActivity under Robolectric as Android would, with the
 * stand-in servers running, prints the toolbar title and the texts on the screen, and saves the screen
 * as target/start.png. Not part of the test run: `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppRun.launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Toolbar title: " + ((TextView) activity.findViewById(R.id.bar_title)).getText());
        System.out.println("On screen: " + AppRun.texts(root));
        // The bitmap takes the decor view's laid-out size, so launch must have laid out the
        // window: a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect. FileOutputStream does not
            // create the target directory, so it must already exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved: " + out.getAbsolutePath());
    }
}
