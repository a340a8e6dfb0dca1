/*
 * Sets the window's status and navigation bar colors from two style objects, each chosen by
 * whether that bar is dark. It then picks a controller class by SDK level and passes each bar's
 * darkness to it inverted.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeImpl extends x83 {
    @Override
    public void b(gdb statusBarStyle, gdb navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        ixc.a(window, false);
        window.setStatusBarColor(statusBarStyle.a(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.a(navigationBarIsDark));
        y83.a(window);
        // Contrast enforcement on the navigation bar is on only when navigationBarStyle.c is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.c == 0);
        var insetsController = new ota(view);
        xzc controller;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 35 and up, 30 to 34, and below 30 each get their own controller class, all wrapping
        // the same window and ota.
        if (sdkInt >= 35) {
            controller = new wzc(window, insetsController);
        } else if (sdkInt >= 30) {
            controller = new tzc(window, insetsController);
        } else {
            controller = new nzc(window, insetsController);
        }

        // Both flags are passed inverted, so a dark bar passes false.
        controller.c(!statusBarIsDark);
        controller.b(!navigationBarIsDark);

    }
}
