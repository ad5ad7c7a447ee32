/*
 * Drives the Menu activity under Robolectric against the app's Analytics application, checking
 * what each button writes to the "game_result" preferences, which activity it starts and when it
 * finishes. Every test begins with open, which zeroes the ad count and seeds the saved credits
 * before the activity is built, so the menu starts from a known state. Exit timing is checked by
 * advancing the main looper step by step.
 */
package com.elnotix.sizzlinghotdeluxeslot;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.elnotix.sizzlinghotdeluxeslot.Analytics.TrackerType;
import com.startapp.android.publish.StartAppAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Analytics app = (Analytics) RuntimeEnvironment.getApplication();
    android.content.SharedPreferences prefs = app.getSharedPreferences("game_result", 0);

    ActivityController<Menu> open(int savedCredits) {
        // The count is a static field, so it is zeroed here so that each test counts only the ads
        // its own activity shows.
        StartAppAd.shown = 0;
        // commit writes synchronously, so the credits are stored before setup runs the menu's
        // create and resume.
        prefs.edit().putInt("credits", savedCredits).commit();
        return Robolectric.buildActivity(Menu.class).setup();
    }

    void assertSavedAndStartedGame(Menu menu, int credits) {
        assertEquals(credits, prefs.getInt("credits", 0));
        // getNextStartedActivity gives the intent the menu queued; elsewhere a null result shows
        // nothing was started.
        assertEquals(Game.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void openingSendsOneScreenViewAndWithoutCreditsContinueDoesNothing() {
        Menu menu = open(0).get();
        var hits = app.getTracker(TrackerType.GLOBAL_TRACKER).hits;
        assertEquals(1, hits.size());
        assertEquals("screenview", hits.get(0).get("&t"));
        assertNull(menu.continueButton.getBackground());
        menu.continueButton.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void continueSavesCreditsAndStartsGame() {
        Menu menu = open(120).get();
        assertNotNull(menu.continueBackground.getBackground());
        assertNotNull(menu.continueButton.getBackground());
        // With the file cleared, a click that re-read preferences would find 0, so saving 120
        // shows the menu kept the credits it loaded at startup.
        prefs.edit().clear().commit();
        menu.continueButton.performClick();
        assertSavedAndStartedGame(menu, 120);
    }

    @Test
    public void newGameSavesFiveHundredAndStartsGame() {
        Menu menu = open(120).get();
        menu.newGameButton.performClick();
        assertSavedAndStartedGame(menu, 500);
    }

    @Test
    public void exitSavesShowsAdThenFinishesAndLocksInput() {
        Menu menu = open(120).get();
        prefs.edit().clear().commit();
        menu.exitButton.performClick();
        // This press comes after Exit, so saving 500 or starting the game here would show input
        // was not locked.
        menu.newGameButton.performClick();
        assertEquals(120, prefs.getInt("credits", 0));
        assertNull(shadowOf(menu).getNextStartedActivity());
        // At 299 ms no ad has shown yet and at 300 ms exactly one has, so the ad is delayed by 300
        // ms. Finishing follows 200 ms later, 500 ms after the press.
        idleMainLooper(299, MILLISECONDS);
        assertEquals(0, StartAppAd.shown);
        idleMainLooper(1, MILLISECONDS);
        assertEquals(1, StartAppAd.shown);
        assertFalse(menu.isFinishing());
        idleMainLooper(200, MILLISECONDS);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void leavingWithoutPressFinishesWithAdAndAfterPressWithout() {
        // Pausing without any press finishes the menu at once, and the ad still follows on the 300
        // ms delay.
        assertTrue(open(0).pause().get().isFinishing());
        idleMainLooper(300, MILLISECONDS);
        assertEquals(1, StartAppAd.shown);
        // The second open resets the count, so 0 here means no ad at all once a button was
        // pressed.
        var pressed = open(0);
        pressed.get().newGameButton.performClick();
        pressed.pause();
        idleMainLooper(300, MILLISECONDS);
        assertEquals(0, StartAppAd.shown);
    }

    @Test
    public void backDoesNothing() {
        Menu menu = open(0).get();
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void getTrackerMakesOneTrackerForEachType() {
        // Asking twice for the same type gives the same instance, while another type gives a
        // different one.
        assertSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.GLOBAL_TRACKER));
    }
}
