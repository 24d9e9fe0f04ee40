// The start command's host (see README): boots the stand-in API server and the app's launcher AtvIntro in
// Robolectric, signs in -Dmember if given, runs the ';'-separated -Dsteps and prints/saves every screen.
package host;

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
        app.launch(null);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) app.step(step.trim());
        }
        app.server.stop();
    }
}
