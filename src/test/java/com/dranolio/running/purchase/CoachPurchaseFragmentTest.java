/*
 * Tests the coach subscription page of the training screen against the Backend rule's server and
 * OwnedPurchases, which sets what billing reports as bought. Before each test a logged-in account
 * posts coach settings without buying, so the coach tab opens on the purchase page. After each
 * test the owned set is cleared, because it is static and would otherwise carry a purchase into
 * the next test. Both tests open the page through purchasePage and tap the first product's buy
 * button. They then check the server's purchases and which fragment the training screen holds.
 */
package com.dranolio.running.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.purchase.util.OwnedPurchases;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.runningtool.navigation.CoachStartFragment;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoachPurchaseFragmentTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();
    private static final String EMAIL = "buyer@example.com";

    @Before
    public void coachSetUpButNotBought() throws Exception {
        // Coach settings but no claim: the account has a coach set up but no subscription, which
        // puts the purchase page on the coach tab.
        TestAccount.loggedIn(backend.server(), EMAIL).post("running/api/v2/users/me/coach/settings",
                "{\"fitness_level\":3,\"running_experience\":2,\"goal\":\"fitness\"}");
    }

    @After
    public void unpaidAgain() {
        // IabHelper.OWNED is static, so without this a purchase owned in one test would still be
        // owned in the next.
        OwnedPurchases.clear();
    }

    /** The billing stand-in ends the flow without a purchase: the general error shows, no claim is posted. */
    @Test
    public void buyingWithUnpaidBillingEndsWithoutAPurchase() {
        Activity training = purchasePage();
        // The page must list a one-month product, a twelve-month product and a total of 12.99 EUR.
        // The list is printed on failure to show what was visible.
        List<String> texts = AppDriver.visibleTexts(training);
        assertTrue(texts.toString(), texts.contains(training.getString(R.string.fl_and_run_single_month, 1)));
        assertTrue(texts.contains(training.getString(R.string.fl_and_run_months, 12)));
        assertTrue(texts.contains(training.getString(R.string.price_total, 12.99, "EUR")));

        firstBuyButton(training).performClick();
        driver.settle();
        // The latest dialog shown carries the generic network error message.
        TextView said = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(training.getString(R.string.fl_mob_run_common_alert_error_generic_network_error), said.getText().toString());
        assertEquals(0, backend.server().purchases().size());
        // Same instance: the screen stayed put rather than being relaunched, still on the purchase
        // page.
        assertTrue(driver.current() == training);
        assertTrue(page(training, CoachPurchaseFragment.class));
    }

    @Test
    public void anOwnedSubscriptionIsPostedAndTheCoachStartPageOpens() {
        Activity training = purchasePage();
        // Owning the one-month product makes billing report it as bought. The token is kept to
        // find it in the posted purchase.
        Purchase purchase = OwnedPurchases.own(Product.ONE_MONTH.productId);
        // The claim is granted before the tap, so the account has the coach once the purchase is
        // posted.
        backend.server().grantCoachClaim(EMAIL);
        firstBuyButton(training).performClick();
        Activity next = driver.settle();

        assertEquals(1, backend.server().purchases().size());
        assertTrue(backend.server().purchases().get(0).toString().contains(purchase.getToken()));
        // A new training screen instance on the coach tab, now holding the coach start page
        // instead of the purchase page.
        assertTrue(next instanceof TrainingActivity && next != training);
        assertEquals(TrainingActivity.TAB_COACH, ((ViewPager) next.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(page(next, CoachStartFragment.class));
    }

    private Activity purchasePage() {
        Activity training = driver.launchFromLauncher();
        assertTrue(training instanceof TrainingActivity);
        ((ViewPager) training.findViewById(R.id.viewpager)).setCurrentItem(TrainingActivity.TAB_COACH);
        driver.settle();
        assertTrue(page(training, CoachPurchaseFragment.class));
        return training;
    }

    private static android.view.View firstBuyButton(Activity training) {
        // Each product gets a child under buttonContainer holding its own purchaseButton. Child 0
        // is the first product listed.
        return ((ViewGroup) training.findViewById(R.id.buttonContainer)).getChildAt(0).findViewById(R.id.purchaseButton);
    }

    private static boolean page(Activity activity, Class<? extends Fragment> type) {
        // True when any fragment directly in the support fragment manager is of the given type.
        // Child fragments nested inside them are not searched.
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }
}
