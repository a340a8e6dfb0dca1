package ru.syredex.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build links src/main/res into the APK that Robolectric reads, keeping the code's numeric ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesBuildTest {
    @Test
    public void namedAndNumericResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        assertEquals("app_name", app.getString(R.string.app_name));
        // WelcomeFragment inflates 2131558620 and AddTaxDocsPresenter reads 2131952401 by value
        assertEquals("layout", resources.getResourceTypeName(2131558620));
        assertEquals("string", resources.getResourceTypeName(2131952401));
    }
}
