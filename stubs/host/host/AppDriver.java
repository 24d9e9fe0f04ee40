// Stand-in for the device that hosts the app: under Robolectric it starts the stand-in API server, signs a
// member in as a login would, launches the launcher AtvIntro, follows every screen the app starts, runs a
// person's steps (tap, dialog button, list item, type, back, wait) and prints/saves each screen.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.atv.AtvIntro;
import com.solvira.mytrot_gain.frg.FrgBase;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.util.AdFullOrgManager;
import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.util.SPUtil;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import stubserver.ApiServer;

public class AppDriver {
    public final ApiServer server;
    /** Started activities, oldest first; the last is on top. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started that no screen of its own answers (store, share, web...). */
    public final List<Intent> opened = new ArrayList<>();
    public boolean print;
    private int shots;
    private Toast lastToast;
    private String lastShown;

    public AppDriver() {
        freshProcess();
        ShadowTaskActivity.affinityFinished = false;
        server = new ApiServer(0);
        server.start();
        System.setProperty("mytrot.api", "http://localhost:" + server.port() + "/");
    }

    /** Each run is a new process: the app's static state starts empty, as on a device. */
    private static void freshProcess() {
        for (Class<?> c : new Class<?>[] {CommonUtil.class, SPUtil.class, AdFullOrgManager.class, AtvBase.class, FrgBase.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    // A new process would run each static initializer again. Here every non-final
                    // static field of these classes is set to 0, 0L, false or null whatever its
                    // declared initial value, and final statics keep the values from the first
                    // load.
                    f.set(null, f.getType() == int.class ? (Object) 0 : f.getType() == long.class ? (Object) 0L
                            : f.getType() == boolean.class ? (Object) false : null);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Writes the member to prefs as a login does: number, encrypted number, login flag and member info. */
    public void signIn(String userNoEnc) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("mytrot.api") + "member/get_by_no").openConnection();
        con.setDoOutput(true);
        con.getOutputStream().write(("user_no=" + userNoEnc).getBytes(StandardCharsets.UTF_8));
        JsonObject member = new JsonParser().parse(new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        SPUtil sp = SPUtil.getInstance();
        android.content.Context app = RuntimeEnvironment.getApplication();
        sp.writeInt(app, "spu.pn.sys", "SPU_K_USER_NUMBER", member.get("no").getAsInt());
        sp.writeString(app, "spu.pn.sys", "SPU_K_USER_NO_ENC", userNoEnc);
        sp.writeBoolean(app, "spu.pn.sys", "SPU_K_IS_LOGIN", true);
        sp.setUserInfo(app, new JSONObject(member.toString()));
    }

    /**
     * Starts the launcher screen as the device does, with the extras of a push when given. Screens left
     * from an earlier launch are closed first (the process and its Application live on).
     */
    public Activity launch(Intent intent) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (i == stack.size() - 1) c.pause().stop();
            c.destroy();
        }
        stack.clear();
        // A device launcher starts the app with ACTION_MAIN and CATEGORY_LAUNCHER. This intent has
        // no category, and a push intent that is given is only redirected to AtvIntro.
        Intent start = intent != null ? intent : new Intent(Intent.ACTION_MAIN);
        start.setClass(RuntimeEnvironment.getApplication(), AtvIntro.class);
        stack.add(Robolectric.buildActivity(AtvIntro.class, start).setup());
        if (print) show();
        settle(12000);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity a = top();
        if (!cls.isInstance(a)) throw new AssertionError("on " + (a == null ? "no screen" : a.getClass().getSimpleName()) + ", not " + cls.getSimpleName());
        return (T) a;
    }

    /** The newest dialog still open over the top screen. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == top())) return d;
        }
        return null;
    }

    /** Runs the main looper for virtualMs of app time, waiting for each HTTP reply, following new screens. */
    public void settle(long virtualMs) {
        OkHttpClient http = (OkHttpClient) APIClient.getClient().callFactory();
        // App time moves in 50 ms steps of the paused main looper. Between steps the driver waits
        // in real time while OkHttp calls run, so on the app's clock every reply arrives within
        // one step, unlike on a device.
        for (long t = 0; t <= virtualMs; t += 50) {
            try {
                do {
                    Thread.sleep(2);
                    shadowOf(Looper.getMainLooper()).idle();
                } while (http.dispatcher().runningCallsCount() > 0);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            follow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        follow();
        if (print) show();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = null;
            try {
                if (next.getComponent() != null) cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
            if (cls == null) {
                opened.add(next);
                if (print) System.out.println("-> opened outside the app: " + next);
                continue;
            }
            // The screen under a new one is always paused and stopped here, where a device leaves
            // it started beneath a translucent or dialog-themed screen.
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, next).setup());
            if (print) show();
        }
        if (ShadowTaskActivity.affinityFinished) {
            ShadowTaskActivity.affinityFinished = false;
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        }
        boolean topGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                if (i == stack.size() - 1) { c.pause().stop(); topGone = true; }
                c.destroy();
                stack.remove(i);
            }
        }
        if (topGone && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
    }

    /** One step as a person takes it: tap:ID|TEXT[@N], button:N|TEXT, item:N, type:ID=TEXT, scroll:N, back, wait:MS. */
    public void step(String step) {
        if (print) System.out.println("# " + step);
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        switch (kv[0]) {
            case "tap": {
                String[] at = arg.split("@");
                List<View> found = new ArrayList<>();
                collect(root, id(at[0]), found);
                if (found.isEmpty() && d != null) collect(top().getWindow().getDecorView(), id(at[0]), found);
                if (found.isEmpty()) collectText(root, at[0], found);
                if (found.isEmpty()) throw new AssertionError("no view " + arg + " on " + describe());
                found.get(at.length > 1 ? Integer.parseInt(at[1]) : 0).performClick();
                break;
            }
            case "button": {
                List<View> buttons = new ArrayList<>();
                collectButtons(root, buttons);
                View b = null;
                if (arg.matches("\\d+")) b = buttons.get(Integer.parseInt(arg));
                else for (View v : buttons) if (((TextView) v).getText().toString().equals(arg)) b = v;
                if (b == null) throw new AssertionError("no button " + arg + " on " + describe());
                b.performClick();
                break;
            }
            case "item": {
                ListView list = firstList(root);
                int n = Integer.parseInt(arg);
                // The click passes a row view that the adapter builds fresh, not the row on
                // screen.
                list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
                break;
            }
            case "type": {
                String[] it = arg.split("=", 2);
                List<View> found = new ArrayList<>();
                collect(root, id(it[0]), found);
                ((EditText) found.get(0)).setText(it.length > 1 ? it[1] : "");
                break;
            }
            case "scroll":
                firstList(root).setSelection(Integer.parseInt(arg));
                break;
            case "back":
                if (d != null) d.onBackPressed(); else top().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(arg));
                return;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle(2000);
    }

    public void steps(String... steps) {
        for (String s : steps) step(s);
    }

    private int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "android");
        return id;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static void collectText(View v, String text, List<View> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), text, out);
    }

    private static void collectButtons(View v, List<View> out) {
        if (v instanceof Button && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectButtons(((ViewGroup) v).getChildAt(i), out);
    }

    private static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = firstList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        addTexts(v, out);
        return out;
    }

    private static void addTexts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) addTexts(((ViewGroup) v).getChildAt(i), out);
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("screen ").append(a == null ? "(none: app closed)" : a.getClass().getSimpleName());
        if (a != null) sb.append("\n  texts: ").append(String.join(" | ", texts(a.getWindow().getDecorView())));
        Dialog d = dialog();
        if (d != null) sb.append("\n  dialog: ").append(String.join(" | ", texts(d.getWindow().getDecorView())));
        if (ShadowToast.getLatestToast() != lastToast) sb.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        return sb.toString();
    }

    /** Prints the current screen, when it changed, and writes its picture to target/screens/. */
    public void show() {
        String now = describe();
        if (now.equals(lastShown)) return;
        System.out.println(now);
        lastToast = ShadowToast.getLatestToast();
        lastShown = describe();
        Activity a = top();
        if (a == null) return;
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate(Math.max(0, (bmp.getWidth() - dv.getWidth()) / 2f), Math.max(0, (bmp.getHeight() - dv.getHeight()) / 2f));
            dv.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, String.format("%02d_%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("  picture: " + f.getPath());
    }
}
