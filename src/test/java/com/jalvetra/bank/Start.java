package com.jalvetra.bank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import backend.Backend;

/**
 * The start: runs the backend replacement and the app from its launcher activity, then takes the steps given
 * in -Dsteps (separated by ';'), printing the screen after each and saving the last one as target/screen.png.
 * Steps: "type <view id> <text>", "tap <view id>", "tapText <text>", "action <view id>" (the keyboard's
 * search/next/done key), "back", "wait <seconds>".
 * Run it with: mvn -q test -Dtest=Start -Dsteps="wait 1; tap dialog_commit"
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
        Device device = new Device();
        device.launch();
        show(device, "start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] words = step.split("\\s+", 3);
            switch (words[0]) {
                case "type":
                    device.type(id(device, words[1]), words.length > 2 ? words[2] : "");
                    break;
                case "tap":
                    device.tap(id(device, words[1]));
                    break;
                case "tapText":
                    device.tapText(step.substring("tapText".length()).trim());
                    break;
                case "action":
                    device.action(id(device, words[1]));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.waitFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            show(device, step);
        }
        if (device.top() != null) {
            device.screenshot("target/screen.png");
            System.out.println("last screen saved as target/screen.png");
        }
    }

    private static int id(Device device, String name) {
        int id = device.app().getResources().getIdentifier(name, "id", device.app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    private static void show(Device device, String step) {
        System.out.println("== " + step + " -> " + device.describeTop());
        System.out.println("   " + device.texts());
    }
}
