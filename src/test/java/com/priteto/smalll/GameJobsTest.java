/*
 * Robolectric tests drive the whole app through Play, as the launcher and the game's native code
 * would. Each test starts from a fresh launch with the account signed out and the log cleared.
 * Each test then checks two log tags: what reached the game under "PlatformSDK" and what reached
 * the SDK under "QuickSDK". Play.launch must run before Play.call, because call reads the splash
 * and game activities that launch stores in Play's static fields. The result codes the tests
 * expect are 1 for signed in, 2 for failed, 3 for cancelled, 0 for signed out and 4 for paid.
 */
package com.priteto.smalll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Order text with unquoted keys. The pay test expects order_id o1 to become both cpOrderID and
     * extrasParams, and price 6 to become amount 6.0. It also expects productName g6 to become
     * goodsID, and a goodsName of 彩钻, a value that appears nowhere in this text.
     */
    private static final String ORDER = "{server_id:1,server_name:s,role_name:ann,role_id:r1,role_level:3,bd_num:9,"
            + "partyName:p,create_time:7,price:6,order_id:o1,productName:g6,productDesc:d,callbackurl:u}";

    @Before
    public void startGameSignedOut() throws Exception {
        // User keeps the signed-in account in a singleton, so logging out here makes every test
        // start signed out. Clearing the log afterwards drops the launch and logout lines, so
        // game() returns only the test's own results.
        Play.launch();
        Play.call("logout");
        ShadowLog.clear();
    }

    /**
     * Gives the message of each line logged under "PlatformSDK", in order. An example is
     * "onSignInResult(1, uid-ann, ann-" followed by a random UUID and ")".
     */
    private static List<String> game() {
        return ShadowLog.getLogsForTag("PlatformSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * The whole list is turned into one string, so contains() can match text from any QuickSDK
     * line, whether from pay or from setGameRoleInfo.
     */
    private static String sdk() {
        return ShadowLog.getLogsForTag("QuickSDK").toString();
    }

    @Test
    public void launchEndsTheSplashInTheGame() {
        // launch idles for 3 s, which is longer than the splash's 1500 ms delay. So by now the
        // splash has stopped, finished itself and started AppActivity.
        assertTrue(Play.splash.isFinishing());
        assertTrue(Play.game.get() instanceof AppActivity);
    }

    @Test
    public void splashThatIsNotTheTaskRootOpensNoGame() {
        var splash = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup(), which runs the lifecycle, so that isTaskRoot() is false from the
        // splash's first callback onward.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        // Waits well past the splash delay. After that the test expects the splash to be finishing
        // and to have started no activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void gameStartInitialisesTheSdkAndPassesTheLifecycleOn() throws Exception {
        // This launch comes on top of the one in @Before, so the check for "初始化成功" looks at this
        // launch's own initialisation.
        Play.launch();
        assertTrue(ShadowLog.getLogsForTag("quick").toString().contains("初始化成功"));
        // Pausing and stopping drive AppActivity.onPause and onStop, which pass on to the wrapper.
        // The test expects the wrapper to log "-------onStop1" in response.
        Play.game.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("quick").toString().contains("-------onStop1"));
    }

    @Test
    public void signInReachesTheGame() {
        Play.call("login ann");
        assertEquals(1, game().size());
        // The token is the name plus a random UUID, so only its prefix "ann-" can be compared.
        assertTrue(game().get(0).startsWith("onSignInResult(1, uid-ann, ann-"));
    }

    @Test
    public void failedAndCancelledSignInReachTheGame() {
        // "login" with no name types an empty account, which User rejects with onFailed (code 2).
        // "login-cancel" then clicks the negative button, which gives onCancel (code 3). Both
        // results carry an empty uid and token.
        Play.call("login");
        Play.call("login-cancel");
        assertEquals(List.of("onSignInResult(2, , )", "onSignInResult(3, , )"), game());
    }

    @Test
    public void switchAccountReachesTheGameAsTheNewAccount() {
        Play.call("login ann");
        // A second sign-in while ann is still signed in goes through switchAccountNotifier. The
        // game is expected to see it as a new sign-in with code 1, at index 1 after ann's result.
        Play.call("login bob");
        assertTrue(game().get(1).startsWith("onSignInResult(1, uid-bob, bob-"));
    }

    @Test
    public void cancelLoginAndBackReportACancel() {
        // Neither call opens a dialog, yet each is expected to reach the game as code 3.
        Play.call("cancel");
        Play.call("back");
        assertEquals(List.of("onSignInResult(3, , )", "onSignInResult(3, , )"), game());
    }

    @Test
    public void signOutReachesTheGame() {
        Play.call("login ann");
        Play.call("logout");
        // Index 1, because index 0 holds the sign-in that came before.
        assertEquals("onSignOutResult(0)", game().get(1));
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdkAndUnpaidIsOnlyLogged() {
        // Payment logs the order and role, then answers onFailed. The game is expected to get
        // nothing for an unpaid order.
        Play.call("pay " + ORDER);
        assertTrue(sdk().contains("{cpOrderID=o1, goodsName=彩钻, count=1, amount=6.0, goodsID=g6, extrasParams=o1,"));
        assertTrue(sdk().contains("role {serverID=1, serverName=s, gameRoleName=ann, gameRoleID=r1,"));
        assertTrue(game().isEmpty());
    }

    @Test
    public void payWithAMissingKeyOrBadPriceSendsNothing() {
        // A missing callbackurl key, or a price that is not a number, must stop the order before
        // Payment.pay. So no "pay order" line may be logged.
        Play.call("pay " + ORDER.replace("callbackurl", "url"));
        Play.call("pay " + ORDER.replace("price:6", "price:six"));
        assertFalse(sdk().contains("pay order"));
    }

    @Implements(Payment.class)
    public static class PaidPayment {
        @Implementation
        protected void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) throws Exception {
            // payNotifier has package access in com.quicksdk, so this test reaches it by
            // reflection with setAccessible.
            Field notifier = QuickSDK.class.getDeclaredField("payNotifier");
            notifier.setAccessible(true);
            ((PayNotifier) notifier.get(QuickSDK.getInstance())).onSuccess("sdk-1", orderInfo.getCpOrderID(), "");
        }
    }

    @Test
    @Config(shadows = PaidPayment.class)
    public void paidReachesTheGame() {
        Play.call("pay " + ORDER);
        // Expects code 4 and an empty message.
        assertEquals(List.of("onPayResult(4, )"), game());
    }

    @Test
    public void roleReportMarksOnlyIsCreate1AsNewAndSplitsPairsAtTheFirstEquals() {
        // The pairs are split at their first '=', so roleName=a=b gives the name "a=b". zoneId is
        // expected to become serverID. serverName is expected to be null, because no pair gives
        // it.
        Play.call("role zoneId=1&roleName=a=b&isCreate=1");
        // Only isCreate=1 counts as a new role, so 0 must give isCreate=false.
        Play.call("role zoneId=2&isCreate=0");
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("QuickSDK");
        assertTrue(reports.get(0).msg.startsWith("setGameRoleInfo isCreate=true {serverID=1, serverName=null, gameRoleName=a=b,"));
        assertTrue(reports.get(1).msg.startsWith("setGameRoleInfo isCreate=false {serverID=2,"));
    }

    @Test
    public void exitConfirmedKillsTheProcessAndCancelledKeepsItRunning() {
        // The reply is clicked on the latest dialog. "取消" clicks the negative button and the
        // process is not killed; "确定" clicks the positive button and ShadowProcess records the
        // kill.
        Play.call("exit 取消");
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        Play.call("exit 确定");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
