package com.dalsadex.okwin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.server.Backend;
import com.dalsadex.okwin.ui.login.StartActivity;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: a phone for the app under Robolectric. It starts the backend stand-in on a free
 * loopback port, points Constant.BASE_URL at it, starts the launcher activity as the system would
 * (MyApplication is already created by Robolectric), then takes commands from standard input, one
 * a line: screen, click, type, swipe, tap, date, pick, back, wait, start, push, shot, quit. It does the device's
 * part only: the activity stack, results from pickers, broadcasts, the clock and the screen.
 * Tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    public static void main(String[] args) {
        int failures = JUnitCore.runClasses(Phone.class).getFailureCount();
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        boot();
        System.out.println(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                exec(line);
            } catch (Exception e) {
                System.out.println("[phone] " + e);
            }
            System.out.println(screen());
        }
        close();
    }

    public Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private ShadowActivity.IntentForResult pending;
    /** What the app asked of the system (calls, installs, other apps), in order. */
    public final List<Intent> asked = new ArrayList<>();

    /** Starts the backend stand-in and the app's launcher activity. */
    public Phone boot() throws Exception {
        backend = Backend.start();
        // Frames come only as the phone moves the clock (settle's steps, a finger's moves), so no time
        // passes while requests are out, an activity's start included.
        ShadowChoreographer.setPaused(true);
        Scheduler io = counting(Schedulers.io());
        REQUESTS.set(0);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Constant.BASE_URL = backend.baseUrl();
        // A new process: FileProvider's static path cache would keep an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        launch(new Intent(app, StartActivity.class));
        settle(1000);
        return this;
    }

    /** Quits the app (its activities close, as the system does) and stops the backend. */
    public void close() {
        quit();
        backend.stop();
    }

    /** Quits the app and starts its process again from its launcher; the backend keeps running. */
    public void restart() throws Exception {
        quit();
        RuntimeEnvironment.getApplication().onCreate();
        launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        settle(1000);
    }

    private void quit() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (i == stack.size()) {
                c.pause();
            }
            c.stop().destroy();
        }
    }

    /** Runs one command line. */
    public void exec(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen":
                break;
            case "click":
                String[] target = line.substring(6).trim().split("\\s+(?=\\d+$)");
                View view = find(target[0], target.length > 1 ? Integer.parseInt(target[1]) : 1);
                while (!view.isClickable() && view.getParent() instanceof View
                        && !(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                if (!view.isEnabled()) {
                    System.out.println("[phone] " + target[0] + " is disabled");
                    return;
                }
                view.performClick();
                break;
            case "swipe":
            case "tap":
                String[] t = line.split("\\s+");
                boolean tap = w[0].equals("tap");
                int at = t.length - (tap ? 2 : 1);
                View touched = find(t[1], at > 2 ? Integer.parseInt(t[2]) : 1);
                if (tap) {
                    touch(touched, Float.parseFloat(t[at]), Float.parseFloat(t[at + 1]), 0, 0);
                } else {
                    int dx = t[at].equals("left") ? -1 : t[at].equals("right") ? 1 : 0;
                    int dy = t[at].equals("up") ? -1 : t[at].equals("down") ? 1 : 0;
                    touch(touched, 50 - 45 * dx, 50 - 45 * dy, 90 * dx, 90 * dy);
                }
                break;
            case "date":
                String[] ymd = w[1].split("-");
                DatePicker picker = first(dialog().getWindow().getDecorView(), DatePicker.class);
                picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                break;
            case "type":
                ((EditText) find(w[1], 1)).setText(w.length > 2 ? w[2] : "");
                break;
            case "pick":
                pick(new File(w[1]));
                break;
            case "back":
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    window().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                settle((long) (Double.parseDouble(w[1]) * 1000));
                return;
            case "start":
                Intent intent = extras(new Intent(), line.substring(5).trim().split("\\s+"), 1);
                intent.setClassName(RuntimeEnvironment.getApplication(), line.substring(5).trim().split("\\s+")[0]);
                launch(intent);
                break;
            case "push":
                RuntimeEnvironment.getApplication().sendBroadcast(extras(new Intent(), line.substring(4).trim().split("\\s+"), 0));
                break;
            case "shot":
                View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                System.out.println("[phone] unknown command " + w[0]);
        }
        settle(1000);
    }

    /** A finger on the view's part on the screen: down at (x%, y%) of it, moved by (dx%, dy%) of its size, then up. */
    private void touch(View view, float x, float y, float dx, float dy) {
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) {
            throw new IllegalArgumentException(idName(view) + " is off the screen");
        }
        float fromX = seen.left + seen.width() * x / 100;
        float fromY = seen.top + seen.height() * y / 100;
        long down = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float done = Math.min(i, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    fromX + seen.width() * dx / 100 * done, fromY + seen.height() * dy / 100 * done, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(dx == 0 && dy == 0 ? 2 : 10));
        }
    }

    /** The first view of that type in the tree, or null. */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Intent extras from key=value words; "action=x" sets the action. */
    private static Intent extras(Intent intent, String[] words, int from) {
        for (int i = from; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq > 0) {
                String key = words[i].substring(0, eq);
                String value = words[i].substring(eq + 1);
                if (key.equals("action")) {
                    intent.setAction(value);
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }

    /** Answers the picker, camera or chooser the app started for a result with this file. */
    private void pick(File file) throws Exception {
        if (pending == null) {
            throw new IllegalStateException("nothing waits for a picked file");
        }
        Intent request = pending.intent;
        Intent data = new Intent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (InputStream in = Files.newInputStream(file.toPath());
                 OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
        } else {
            data.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        int code = pending.requestCode;
        pending = null;
        shadowOf(top()).callOnActivityResult(code, Activity.RESULT_OK, data);
    }

    /** Starts an activity of the app on top of the stack, as the system would. */
    private void launch(Intent intent) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Lets time pass in 20 ms steps: runs the main looper and the views' scroll animations (which run
     * on drawing), hands on started activities, drops finished ones. After each step it waits, within
     * a bound, until the app's requests have been answered and their results run on the main looper,
     * so a slow machine sees the same screens as a fast one.
     */
    public void settle(long millis) throws InterruptedException {
        long bound = System.currentTimeMillis() + millis + 20000;
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            step();
            while ((REQUESTS.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < bound) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
                step();
            }
        }
    }

    private void step() {
        if (top() != null) {
            computeScroll(top().getWindow().getDecorView());
        }
        if (dialog() != null) {
            computeScroll(dialog().getWindow().getDecorView());
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                launch(next);
            } else {
                asked.add(next);
                System.out.println("[phone] the app asks the system for: " + next);
            }
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                System.out.println("[phone] no such service: " + service);
            }
        }
        for (ActivityController<? extends Activity> c : stack) {
            ShadowActivity.IntentForResult forResult = shadowOf(c.get()).getNextStartedActivityForResult();
            if (forResult != null && forResult.intent.getComponent() == null) {
                pending = forResult;
            }
        }
        boolean droppedTop = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                if (i == stack.size()) {
                    c.pause();
                    droppedTop = true;
                }
                c.stop().destroy();
            }
        }
        if (droppedTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Tasks given to RxJava's io scheduler (the app's requests) that haven't run yet. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    /** The io scheduler, counting its tasks from when they are given until they have run or are dropped. */
    private static Scheduler counting(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                Set<AtomicBoolean> pending = ConcurrentHashMap.newKeySet();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        AtomicBoolean done = new AtomicBoolean(worker.isDisposed());
                        if (!done.get()) {
                            REQUESTS.incrementAndGet();
                            pending.add(done);
                        }
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                finish(done);
                            }
                        }, delay, unit);
                    }

                    private void finish(AtomicBoolean done) {
                        if (done.compareAndSet(false, true)) {
                            REQUESTS.decrementAndGet();
                        }
                        pending.remove(done);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        pending.forEach(this::finish);
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    /** The resumed activity. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The newest showing dialog of the resumed activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && owner(shown.get(i).getContext())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A showing popup window (a drop-down list) of the resumed activity, or null. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) ? popup : null;
    }

    /** The root view of the window on top: a showing popup's, else the dialog's, else the resumed activity's. */
    private View window() {
        return popup() != null ? popup().getContentView().getRootView()
                : dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Whether a window of this context shows: the resumed activity's, or one of no activity. */
    private boolean owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    /** The n-th visible view whose id name, text or description is the given one, in the window on top. */
    public View find(String name, int n) {
        List<View> found = new ArrayList<>();
        collect(window(), name, found);
        if (found.size() < n) {
            throw new IllegalArgumentException("no view " + name + (n > 1 ? " " + n : ""));
        }
        return found.get(n - 1);
    }

    private static void collect(View view, String name, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (name.equals(idName(view)) || name.equals(text(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), name, found);
            }
        }
    }

    /** What a view shows: its text, a WebView's page (its url, or the title and text of its data), or its description. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            String data = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
            if (data == null) {
                return String.valueOf(web.getLastLoadedUrl());
            }
            Matcher title = Pattern.compile("(?is)<title>(.*?)</title>").matcher(data);
            return (title.find() ? title.group(1).trim() + ": " : "")
                    + Html.fromHtml(data.replaceAll("(?is)<(head|style|script)\\b.*?</\\1>", ""), Html.FROM_HTML_MODE_LEGACY).toString().trim();
        }
        return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The resumed activity, its visible views (a showing popup's and dialog's first) and the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(top() == null ? "(no activity)" : top().getClass().getName()).append('\n');
        if (popup() != null) {
            out.append("-- popup\n");
            print(popup().getContentView(), 0, out);
        }
        if (dialog() != null) {
            out.append("-- dialog\n");
            print(dialog().getWindow().getDecorView(), 0, out);
            out.append("-- activity\n");
        }
        if (top() != null) {
            print(top().getWindow().getDecorView(), 0, out);
        }
        out.append("toast: ").append(ShadowToast.getTextOfLatestToast());
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = text(view);
        if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
            text = "(" + ((EditText) view).getHint() + ")";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(Math.min(depth, 12))).append(id.isEmpty() ? "-" : id).append("  ")
                    .append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append("  \"").append(text.replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
