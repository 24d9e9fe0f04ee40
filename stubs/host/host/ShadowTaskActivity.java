// Host part (the device's task): Robolectric's finishAffinity ends only the calling screen; this records the
// call so that AppDriver closes the whole task, as a device does. Registered in robolectric.properties.
package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowTaskActivity extends ShadowActivity {
    static boolean affinityFinished;

    @Implementation
    @Override
    protected void finishAffinity() {
        affinityFinished = true;
        super.finishAffinity();
    }
}
