package com.valnodor.healthinsurance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

/**
 * The app's start, as its host runs it (README: "Start the app"): the stand-in server runs,
 * SplashActivity starts as the launcher does and the app routes itself. Each screen it reaches
 * has its texts printed and a screenshot saved under target/start/ (with the dialogs shown over it). Taps, given as
 * -Dtaps="Skip,...", are made on the texts in turn, as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws IOException {
        File out = new File("target/start");
        out.mkdirs();
        Activity activity = launchApp();
        settle();
        int screen = 1;
        show(activity, out, screen);
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            tap(activity, tap.trim());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
            show(activity, out, ++screen);
        }
    }

    private static void show(Activity activity, File out, int screen) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        List<View> dialogs = roots(activity);
        dialogs.remove(root);
        for (View dialog : dialogs) {
            collect(dialog, texts);
        }
        String header = "== Screen " + screen + ": " + activity.getClass().getSimpleName();
        System.out.println(header);
        System.out.print(texts);
        try (PrintStream file = new PrintStream(new FileOutputStream(new File(out, "screen" + screen + ".txt")))) {
            file.println(header);
            file.print(texts);
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // dialogs are windows of their own over the activity's, centred as the device shows them
        for (View dialog : dialogs) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen" + screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
