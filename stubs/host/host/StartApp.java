// The start command's host (see README): boots the stand-in API server and the app's launcher AtvIntro in
// Robolectric, signs in -Dmember if given, launches with the -Dpush fields (k=v,k=v) as a push would, runs
// the ';'-separated -Dsteps and prints/saves every screen.
package host;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        app.print = true;
        String member = System.getProperty("member", "");
        if (!member.isEmpty()) app.signIn(member);
        Intent launch = null;
        String push = System.getProperty("push", "");
        if (!push.isEmpty()) {
            Bundle extras = new Bundle();
            for (String kv : push.split(",")) extras.putString(kv.split("=", 2)[0], kv.contains("=") ? kv.split("=", 2)[1] : "");
            launch = new Intent();
            launch.putExtra("push", extras);
        }
        app.launch(launch);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) app.step(step.trim());
        }
        app.server.stop();
    }
}
