/*
 * The README's start command, no test: it runs the app under Robolectric as the launcher would, then
 * does the game's part, the calls in the file named by -Dcalls (one a line), and prints every log line.
 */
package com.priteto.smalll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.widget.EditText;

import com.priteto.smalll.CGame.CGamesdkWrapper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * The launcher activity, set by launch. The tests check that it has finished.
     */
    static Activity splash;
    /**
     * The controller of the activity that the splash started. It is used for back presses and for
     * driving lifecycle steps.
     */
    static ActivityController<? extends Activity> game;

    @Test
    public void play() throws Exception {
        // Every log line is printed as soon as it is logged, not only when a test reads it.
        ShadowLog.stream = System.out;
        launch();
        String calls = System.getProperty("calls");
        // Without -Dcalls, running this class only launches the app and stops.
        if (calls == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(calls))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The line is trimmed, so trailing spaces cannot change the command word or the typed
            // text.
            call(line.trim());
            // A confirmed exit kills the process, so any calls after it would run in a dead app.
            // The loop stops at that point.
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("-- the process was killed");
                return;
            }
        }
    }

    /** The launcher's part: opens the launcher activity, lets its splash end, opens what it started. */
    static void launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // open uses setup(), which runs create, start and resume.
        splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // 3 s covers the splash's 1500 ms delay, so onSplashStop has run and has started the game
        // activity.
        idle(Duration.ofSeconds(3));
        // If the splash started nothing, getNextStartedActivity gives null and open fails with a
        // NullPointerException.
        game = open(shadowOf(splash).getNextStartedActivity());
        // Runs the answers that are already posted, such as the SDK's init result, before any call
        // is made.
        idle(Duration.ZERO);
    }

    /** The game's part: one call, as the game's native code makes it. */
    static void call(String line) {
        CGamesdkWrapper sdk = CGamesdkWrapper.getInstance();
        // The limit of 2 keeps everything after the first space whole. For example, "pay {...}"
        // keeps the order text intact, and "login" alone gives rest "", which types an empty name.
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "login":
                sdk.OnLogin();
                answer(DialogInterface.BUTTON_POSITIVE, rest);
                break;
            case "login-cancel":
                sdk.OnLogin();
                // A null text leaves the account field untouched.
                answer(DialogInterface.BUTTON_NEGATIVE, null);
                break;
            case "logout":
                sdk.OnLogout();
                break;
            case "pay":
                sdk.Pay(rest);
                break;
            case "role":
                sdk.subMitGameInfo(rest);
                break;
            case "cancel":
                sdk.CancelLogin();
                break;
            case "back":
                // The back press goes through the activity, so AppActivity.onBackPressed is what
                // passes it to the wrapper.
                game.get().onBackPressed();
                break;
            case "exit":
                sdk.ExitGame();
                // Only exactly "确定" clicks the positive button. Anything else, including no word
                // at all, clicks the negative button.
                answer("确定".equals(rest) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE, null);
                break;
            default:
                Log.w("Play", "unknown call: " + line);
        }
        // The SDK classes answer by posting to the main looper, so this idle delivers their
        // results before call returns. Without it, the tests' assertions would see nothing.
        idle(Duration.ZERO);
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // The component of the intent names the activity class. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // The intent is passed to the controller, so getIntent() in the activity returns it.
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }

    /** Types text into the latest dialog's field, if given, and clicks one of its buttons. */
    private static void answer(int button, String text) {
        // Idling first makes sure that a dialog shown from work posted to the main looper exists
        // before the latest dialog is looked up.
        idle(Duration.ZERO);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        // performClick runs the button's listener at once. For example, the positive button of the
        // login dialog calls signIn.
        dialog.getButton(button).performClick();
    }

    private static void idle(Duration time) {
        // A duration of zero runs only the tasks that are due now. A longer duration also advances
        // the clock, so delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
