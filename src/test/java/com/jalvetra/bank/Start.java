package com.jalvetra.bank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import backend.Store;

/**
 * The start: runs the backend replacement and the app from its launcher activity, then takes the steps given
 * in -Dsteps (separated by ';'), printing the screen after each and saving the last one as target/screen.png.
 * Steps: "type <view id> <text>", "tap <view id>", "tapText <text>", "longTap <text>", "action <view id>" (the
 * keyboard's search/next/done key), "back", "wait <seconds>", "pick <yyyy-MM-dd HH:mm>" (the open date and time
 * pickers), "grant <permission>", "tapMarker <text>" (a map marker), "typeSms <view id> <phone>" (the code last
 * texted to that phone), "photo <image file>" (answers the open camera or gallery request).
 * Run it with: mvn -q test -Dtest=Start -Dsteps="wait 1; tap dialog_commit"
 * The phone is a common one (360x640 dp, xxhdpi) and its clock shows the real time.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    /**
     * Counts of toasts and outside intents already printed, so each show() prints only what the
     * latest step added.
     */
    private int toastsShown;
    private int intentsShown;

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start(Backend.DEFAULT_PORT);
        // The device clock is set to the real time once, so the app shows the wall clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Device device = new Device();
        device.launch();
        show(device, "start");
        // With no -Dsteps only the start screen is printed.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            // At most three words, so text after the view id keeps its spaces: "type name Li Wei"
            // gives "Li Wei".
            String[] words = step.split("\\s+", 3);
            switch (words[0]) {
                case "type":
                    device.type(id(device, words[1]), words.length > 2 ? words[2] : "");
                    break;
                case "tap":
                    device.tap(id(device, words[1]));
                    break;
                case "tapText":
                    // Text is taken from the rest of the step, not from words, because it may hold
                    // spaces.
                    device.tapText(step.substring("tapText".length()).trim());
                    break;
                case "longTap":
                    device.longTapText(step.substring("longTap".length()).trim());
                    break;
                case "pick":
                    Calendar time = Calendar.getInstance();
                    // The date and the time are the second and third words, parsed in the default
                    // locale and time zone.
                    time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(words[1] + " " + words[2]));
                    device.pick(time);
                    break;
                case "grant":
                    // A bare name gets the platform prefix ("CAMERA" becomes
                    // "android.permission.CAMERA"); a name with a dot is used as given.
                    shadowOf(device.app()).grantPermissions(words[1].contains(".") ? words[1] : "android.permission." + words[1]);
                    break;
                case "tapMarker":
                    device.tapMarker(step.substring("tapMarker".length()).trim());
                    break;
                case "typeSms":
                    String phone = words[2];
                    // The code typed is the one stored in the authCodes record whose phone equals
                    // the third word.
                    device.type(id(device, words[1]), Store.str(backend.store.find("authCodes", c -> Store.str(c, "phone").equals(phone)), "code"));
                    break;
                case "photo":
                    // A relative path is resolved against the working directory.
                    device.photo(new File(step.substring("photo".length()).trim()).getAbsolutePath());
                    break;
                case "action":
                    device.action(id(device, words[1]));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    // Real time passes too, so background work such as a download goes on meanwhile.
                    long millis = (long) (Double.parseDouble(words[1]) * 1000);
                    Thread.sleep(millis);
                    // The device's clock moves by the same amount, so its scheduled tasks fall due
                    // as they would on a real phone.
                    device.waitFor(Duration.ofMillis(millis));
                    break;
                default:
                    // An unknown step ends the run, and no screenshot is saved.
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            show(device, step);
        }
        // The screenshot is taken only while some activity is on top.
        if (device.top() != null) {
            device.screenshot("target/screen.png");
            System.out.println("last screen saved as target/screen.png");
        }
    }

    private static int id(Device device, String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt id fails here with its name.
        int id = device.app().getResources().getIdentifier(name, "id", device.app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    /** Prints the screen, the toasts and the other apps' intents that the step brought up, and the map's markers. */
    private void show(Device device, String step) {
        System.out.println("== " + step + " -> " + device.describeTop());
        System.out.println("   " + device.texts());
        List<Toast> toasts = shadowOf(device.app()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("   toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
        for (; intentsShown < device.external.size(); intentsShown++) {
            Intent intent = device.external.get(intentsShown);
            // A permission request carries the asked names in this extra; any other intent is
            // printed as action, data and type.
            String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println(permissions != null ? "   asks for: " + String.join(", ", permissions)
                    : "   to another app: " + intent.getAction() + " " + intent.getDataString() + (intent.getType() == null ? "" : " " + intent.getType()));
        }
        if (!device.markers().isEmpty()) {
            System.out.println("   map markers: " + device.markers().values());
        }
    }
}
