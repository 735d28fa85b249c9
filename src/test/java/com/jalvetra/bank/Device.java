/*
 * Drives the app under Robolectric as a user would, keeping its own back stack of activity
 * controllers. Each step ends in settle, which runs the main looper, waits out the OkGo client's
 * HTTP calls, and turns what the app did into stack changes. Started services are created, started
 * activities are built on top with their parent and request code, and finished ones are torn down,
 * with each result handed to its parent and the screen below resumed. Views are looked up through
 * roots, which lists windows bottom to top, so dialogs and pop-ups are searched before the
 * activity beneath them.
 */
package com.jalvetra.bank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

/**
 * Plays the phone under Robolectric: keeps the activity stack (starting what the app starts, finishing and
 * returning results as Android would), runs started services, and lets the main looper and the app's pending
 * requests finish after each step. Steps are a user's: type into a view, tap a view, press back, wait.
 */
public final class Device {

    /**
     * One activity on the simulated back stack. parent and requestCode say where its result goes
     * when it finishes; parent is null when the activity was not started for a result.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen parent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Screen parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Bottom first, so the last entry is the top screen. Finished screens stay here until
     * closeFinished removes them.
     */
    private final List<Screen> stack = new ArrayList<>();
    /** Intents the app handed to other apps (dialer, contacts, browser). */
    public final List<Intent> external = new ArrayList<>();
    /**
     * The picker request that photo last answered, compared by identity so the same request is not
     * answered twice.
     */
    private PictureSelectionModel answeredRequest;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    public Device launch() {
        // The package's launcher intent, opened with no parent.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public Device start(Intent intent) {
        // Request code -1 means no result is sent anywhere when this screen finishes.
        open(intent, null, -1);
        settle();
        return this;
    }

    public Activity top() {
        // Null when the stack is empty, as after close.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Fails with the name of whatever is on top instead of returning the wrong type.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found " + describeTop());
        }
        return (T) top;
    }

    public String describeTop() {
        return top() == null ? "no activity" : top().getClass().getSimpleName();
    }

    /** Finishes every screen on the stack (top first) and lets them close. */
    public void close() {
        // Only marks each screen as finishing. settle's closeFinished then tears the screens down
        // top first and hands each result to its parent; it resumes none, because every screen
        // below is finishing too.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).controller.get().finish();
        }
        settle();
    }

    /** Runs due main-looper work, waits for the app's requests, opens started activities and services. */
    public Device settle() {
        // At most 200 rounds. A round that finds no work and leaves the looper idle ends the loop;
        // an app that keeps producing work fails the test instead of hanging it.
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = waitForRequests();
            // Idles again because finished HTTP calls post their callbacks to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // |= on booleans does not short-circuit, so services, activities and finished screens
            // are all handled in every round.
            busy |= drainServices();
            busy |= drainActivities();
            busy |= closeFinished();
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                return this;
            }
        }
        throw new AssertionError("the app did not settle");
    }

    /** Lets time pass (delayed work, count-downs), then settles. */
    public Device waitFor(Duration duration) {
        // Advances the paused looper's clock by the duration, running the delayed tasks that fall
        // due within it, such as count-down ticks.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        return settle();
    }

    public Device type(int id, String text) {
        EditText edit = (EditText) find(id);
        // Takes focus first, so focus listeners run as they would for a user before the text
        // changes; setText then replaces the whole content. An id that is not an EditText fails
        // with ClassCastException.
        edit.requestFocus();
        edit.setText(text);
        return settle();
    }

    public Device tap(int id) {
        View view = find(id);
        // performClick returns false when the view has no click listener, and that is reported
        // rather than ignored.
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a tap on " + name(id));
        }
        return settle();
    }

    /** Taps the view showing exactly this text (buttons of dialogs and pop-ups have no id of the app's). */
    public Device tapText(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + describeTop() + ": " + texts());
        }
        // Climbs to the first clickable ancestor, because the matched view is often a plain label
        // inside a clickable row or button.
        while (!view.isClickable() && view.getParent() instanceof View) {
            // Checked before climbing, so the row is the list's direct child; its click goes
            // through the list's item click listener rather than the row.
            if (view.getParent() instanceof AdapterView) {
                // a row of a list (e.g. a pop-up menu): the list reports the item click
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        // If no ancestor is clickable, the root is clicked and the result is not checked.
        view.performClick();
        return settle();
    }

    /** Long-presses the view showing exactly this text (or the row holding it). */
    public Device longTapText(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + describeTop() + ": " + texts());
        }
        // The same climb as in tapText, without the list-row branch.
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        return settle();
    }

    /** Turns the open date and time pickers (the topmost window's) to this moment. */
    public Device pick(Calendar time) {
        // Only the topmost window is searched, which is the picker dialog when one is open; the
        // first DatePicker and the first TimePicker found depth-first are used.
        View root = roots().get(roots().size() - 1);
        DatePicker date = find(root, DatePicker.class);
        TimePicker clock = find(root, TimePicker.class);
        if (date == null && clock == null) {
            throw new AssertionError("no date or time picker is open on " + describeTop());
        }
        if (date != null) {
            // Calendar months are 0-based, as updateDate expects, so the month passes through
            // unchanged.
            date.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        }
        if (clock != null) {
            clock.setHour(time.get(Calendar.HOUR_OF_DAY));
            clock.setMinute(time.get(Calendar.MINUTE));
        }
        return settle();
    }

    /** Answers the app's open camera or gallery request with this picture, as the device's picker does. */
    public Device photo(String path) {
        PictureSelectionModel request = PictureSelector.getLastRequest();
        // No request, or the one already answered, means the app has not opened the camera or
        // gallery since the last photo.
        if (request == null || request == answeredRequest) {
            throw new AssertionError("no camera or gallery request is open on " + describeTop());
        }
        answeredRequest = request;
        // Delivers RESULT_OK with the single path to the top activity, under the request's own
        // code.
        shadowOf(top()).callOnActivityResult(request.getRequestCode(), Activity.RESULT_OK,
                PictureSelector.createResultIntent(Collections.singletonList(path)));
        return settle();
    }

    /**
     * The markers of the map on the top screen, each with the texts its icon shows: the texts of the view that the
     * icon was drawn from (the view given to the map SDK whose drawing is the icon).
     */
    public Map<Marker, List<String>> markers() {
        Map<Marker, List<String>> markers = new LinkedHashMap<>();
        // Only the top activity's window is searched; with no map there, the result is empty.
        MapView map = top() == null ? null : find(top().getWindow().getDecorView(), MapView.class);
        if (map == null) {
            return markers;
        }
        // The views handed to the map SDK to draw icons from, in the order they were handed over.
        List<View> views = BitmapDescriptorFactory.getViews();
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Marker) {
                Bitmap icon = ((Marker) overlay).getIcon().getBitmap();
                List<String> texts = new ArrayList<>();
                // Searched newest first, and the first match ends the search; a marker without an
                // icon bitmap skips the search.
                for (int i = views.size() - 1; i >= 0 && icon != null; i--) {
                    View view = views.get(i);
                    // Size is a cheap filter: only same-size views are redrawn into a fresh bitmap
                    // and compared pixel by pixel with sameAs.
                    if (view.getWidth() == icon.getWidth() && view.getHeight() == icon.getHeight()) {
                        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), icon.getConfig());
                        view.draw(new Canvas(drawn));
                        if (drawn.sameAs(icon)) {
                            collect(view, texts);
                            break;
                        }
                    }
                }
                // Every marker gets an entry, with an empty list when no view matches;
                // LinkedHashMap keeps the overlays' order.
                markers.put((Marker) overlay, texts);
            }
        }
        return markers;
    }

    /** Taps the map marker whose icon shows this text. */
    public Device tapMarker(String text) {
        // Taps the first marker, in overlay order, whose texts include this exact string.
        for (Map.Entry<Marker, List<String>> marker : markers().entrySet()) {
            if (marker.getValue().contains(text)) {
                find(top().getWindow().getDecorView(), MapView.class).getMap().clickMarker(marker.getKey());
                return settle();
            }
        }
        // markers() is rebuilt here so the failure message lists every marker's texts.
        throw new AssertionError("no map marker shows \"" + text + "\" on " + describeTop() + ": " + markers().values());
    }

    /**
     * Depth-first pre-order search that ignores visibility; returns the first view of the type, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the imeOptions action key of an edit box (search, next, done). */
    public Device action(int id) {
        EditText edit = (EditText) find(id);
        // Masks off the flag bits so only the action remains: actionSearch combined with
        // flagNoExtractUi still sends IME_ACTION_SEARCH to the editor listener.
        edit.onEditorAction(edit.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    public Device back() {
        List<View> roots = roots();
        View topRoot = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        // A topmost window that is not the top activity's own decor view is a dialog or pop-up, so
        // the key goes to it as a down and up pair, as a hardware key arrives.
        if (topRoot != null && top() != null && topRoot != top().getWindow().getDecorView()) {
            topRoot.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topRoot.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            // With no window above it, the activity handles back itself.
            top().onBackPressed();
        }
        return settle();
    }

    /**
     * The view with this id in the topmost window that holds one (dialogs and pop-ups before the activity); a shown
     * one before one on a hidden page (the main screen keeps its tabs' pages, hidden, in one window).
     */
    public View find(int id) {
        // Windows are tried from the top down. Within one, a visible match wins over findViewById,
        // which also returns views on hidden pages.
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findShown(roots.get(i), id);
            if (view == null) {
                view = roots.get(i).findViewById(id);
            }
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view " + name(id) + " on " + describeTop());
    }

    private static View findShown(View view, int id) {
        // A non-visible view hides its whole subtree, so a GONE or INVISIBLE parent prunes its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View findText(String text) {
        // Returns null rather than failing, so callers can report what is shown instead.
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, ignoring spans, and the match must be exact: a
        // trailing space or line break prevents it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every visible text of the topmost window, in layout order. */
    public List<String> texts() {
        // Only the topmost window; the list is empty when no window is shown.
        List<String> texts = new ArrayList<>();
        List<View> roots = roots();
        if (!roots.isEmpty()) {
            collect(roots.get(roots.size() - 1), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty edit box contributes its hint instead, and a missing hint adds nothing.
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The windows on screen, bottom first: each activity's window, then its dialogs and pop-ups as they opened. */
    public List<View> roots() {
        // Robolectric's window manager shadow records every window added; only attached, visible
        // ones count.
        WindowManagerImpl windowManager = (WindowManagerImpl) app().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(windowManager);
        List<View> shown = new ArrayList<>();
        for (View view : shadow.getViews()) {
            if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
                shown.add(view);
            }
        }
        // Screens bottom to top: each activity's decor view first, then its dialogs and pop-ups in
        // the order the shadow lists them. A window whose context leads to an activity no longer
        // on the stack is left out.
        List<View> roots = new ArrayList<>();
        for (Screen screen : stack) {
            Activity activity = screen.controller.get();
            for (View view : shown) {
                if (view == activity.getWindow().peekDecorView()) {
                    roots.add(view);
                }
            }
            for (View view : shown) {
                if (view != activity.getWindow().peekDecorView() && owner(view.getContext()) == activity) {
                    roots.add(view);
                }
            }
        }
        // Windows with no activity in their context chain are added last, so lookups treat them as
        // topmost.
        for (View view : shown) {
            // A finished activity's windows are gone with it, as Android removes a leaked window.
            if (!roots.contains(view) && owner(view.getContext()) == null) {
                roots.add(view);
            }
        }
        return roots;
    }

    private static Activity owner(Context context) {
        // Unwraps ContextWrapper layers, such as a dialog's theme wrapper, until an Activity
        // appears. Activity is itself a ContextWrapper, so each layer is checked before
        // unwrapping; a chain ending in a plain Context gives null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Draws the topmost window into a PNG file. */
    public void screenshot(String file) throws IOException {
        List<View> roots = roots();
        View root = roots.get(roots.size() - 1);
        // At least 1×1, as createBitmap rejects zero sizes; PNG is lossless, so the quality
        // argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public String name(int id) {
        try {
            // The entry name, such as login_btn, makes failures readable; an id that is not a
            // resource throws Resources.NotFoundException, so the number is shown instead.
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    private boolean waitForRequests() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        boolean busy = false;
        long deadline = System.currentTimeMillis() + 20000;
        // Polls the OkHttp dispatcher every 5 ms until no call is queued or running, failing after
        // 20 s; the return value says whether anything was pending.
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            busy = true;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("a request did not finish");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports busy, so settle runs another round.
                Thread.currentThread().interrupt();
                return true;
            }
        }
        return busy;
    }

    @SuppressWarnings("unchecked")
    private boolean drainServices() {
        ShadowApplication application = shadowOf(app());
        boolean busy = false;
        Intent intent;
        // Each started service gets a fresh instance built from its component class, created and
        // then given one start command with flags 0 and start id 1.
        while ((intent = application.getNextStartedService()) != null) {
            busy = true;
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return busy;
    }

    private boolean drainActivities() {
        ShadowApplication application = shadowOf(app());
        boolean busy = false;
        ShadowActivity.IntentForResult started;
        while ((started = application.getNextStartedActivityForResult()) != null) {
            busy = true;
            // Read inside the loop, so when several activities start in one round, each becomes
            // the parent of the next.
            Screen parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            open(started.intent, parent, started.requestCode);
        }
        return busy;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Screen parent, int requestCode) {
        // An implicit intent is resolved through the package manager. Intents that resolve to
        // nothing, to another package, or to a class not on the classpath go to external instead
        // of the stack.
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(app().getPackageName())) {
                external.add(intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            external.add(intent);
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK finishes every screen; they stay below the new one until closeFinished
        // removes them.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen screen : stack) {
                screen.controller.get().finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP finishes screens from the top down through the first instance of the
            // target class, including it, so a new instance replaces that one. Without such an
            // instance, every screen is finished.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).controller.get();
                activity.finish();
                if (activity.getClass() == type) {
                    break;
                }
            }
        }
        // The parent is paused before the new activity is set up and stopped after, as Android
        // orders it; a finishing parent is left to closeFinished.
        if (parent != null && !parent.controller.get().isFinishing()) {
            parent.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The parent is kept only for a request code of zero or more, so plain starts send no
        // result back.
        Screen screen = new Screen(controller, requestCode >= 0 ? parent : null, requestCode);
        stack.add(screen);
        // setup takes the activity through create, start, postCreate and resume, and makes its
        // window visible.
        controller.setup();
        if (parent != null && !parent.controller.get().isFinishing()) {
            parent.controller.stop();
        }
    }

    private boolean closeFinished() {
        boolean busy = false;
        // Top down, so the indexes of screens not yet visited stay valid after each removal.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            busy = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            screen.controller.pause().stop().destroy();
            // The result goes to the parent only while the parent is still on the stack, even if
            // it is finishing too; it uses the code and intent the activity set through setResult.
            if (screen.parent != null && stack.contains(screen.parent)) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(screen.parent.controller.get()).callOnActivityResult(screen.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            // Only removing the top screen uncovers another. The new top is restarted and resumed
            // after it received the result, as Android delivers onActivityResult before onResume.
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
        }
        return busy;
    }
}
