/*
 * Starts the Launcher activity under Robolectric, drains the main looper, and prints the content
 * view's tree depth-first. Each view gets one line with its class, resource entry name, text and
 * whether it is hidden.
 */
package com.selnovan.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: starts BaseApplication and the Launcher the way the host does and prints
 * what the home screen shows. Surefire runs it only by name: mvn -B -q test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

    @Test
    public void start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Home screen of " + launcher.getString(R.string.appName) + ":");
        print(launcher.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Views without an id print no name, since getResourceEntryName needs a real id.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Anything not VISIBLE, whether INVISIBLE or GONE, is marked hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of the tree is indented two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
