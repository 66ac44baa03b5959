/*
 * Walks the product-assembly screens as a logged-in user against StandInServer: picking a year and
 * purchase order on ProdAssembleListActivity, adding and deleting serial numbers on
 * ProdAssembleCenterActivity, scanning a code, and filling the return, product-info and
 * add-details forms. The static helpers build each step on the previous one: listWithPo101 logs in
 * and loads PO101's two product cards, product11 taps the first card's button, and center waits
 * until that product's serial SK-0001 shows and the progress dialog has closed. Replies are
 * awaited with TestSupport.idleUntil on the main looper, and the server is reset before each test
 * so serials confirmed in one case do not carry over.
 */
package com.obrelix.addtrack;

import static com.obrelix.addtrack.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** Product assembly: User Ravi Sahu (EMP003) logs in and taps the tile; the stand-in holds PO101 "26-27" (products 11 SK-0001 and 12). */
@RunWith(RobolectricTestRunner.class)
public class ProductAssemblyTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        StandInServer.reset();
    }

    /** Ravi logs in; the screen nothing in the app starts opens by its Intent (no extras). */
    static <T extends Activity> T byIntent(Class<T> screen) {
        // Logging in first gives the screen a signed-in user, since its Intent carries no extras.
        TestSupport.login("9000000003", "user123");
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Row i of a list as the RecyclerView lays it out. */
    static View row(RecyclerView list, int i) {
        // Measuring and laying out at 720 x 4000 px binds view holders for the rows that fit, so
        // findViewHolderForAdapterPosition has one for row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(Activity a, int list) {
        // Counts the adapter's items, not the rows laid out.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** Picks the entry showing the text from the last popup list opened. */
    static void pick(String option) {
        // Uses the latest ListPopupWindow the application recorded, so the popup must have been
        // opened just before.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).toString().contains(option)) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Ravi logs in, taps the product tile and picks PO101 of 2026-2027. */
    static ProdAssembleListActivity listWithPo101() {
        HomePage home = TestSupport.login("9000000003", "user123");
        // TestSupport.start fails unless the tile started exactly this screen.
        ProdAssembleListActivity list = TestSupport.start(ProdAssembleListActivity.class, TestSupport.tile(home, R.id.productLL));
        Dialog progress = ShadowDialog.getLatestDialog(); // of the current year's POs
        // Waiting for the first load to end keeps its reply from mixing with the chosen year's
        // list.
        TestSupport.idleUntil(() -> !progress.isShowing(), 10000);
        list.findViewById(R.id.yearRL).performClick();
        pick("2026-2027");
        // Exactly one PO, PO101, is expected for 2026-2027.
        TestSupport.idleUntil(() -> count(list, R.id.poidRV) == 1, 10000);
        ((SearchView) list.findViewById(R.id.simpleSearchView)).setQuery("101", false);
        row(list.findViewById(R.id.poidRV), 0).performClick();
        // Tapping the PO loads its product cards; two are expected.
        TestSupport.idleUntil(() -> count(list, R.id.productAssembleRV) == 2, 10000);
        return list;
    }

    static ProdAssembleCenterActivity center(Intent i) {
        ProdAssembleCenterActivity c = Robolectric.buildActivity(ProdAssembleCenterActivity.class, i).setup().get();
        // Ready once the serial field shows SK-0001 and the progress dialog is closed.
        TestSupport.idleUntil(() -> "SK-0001".equals(text(c, R.id.prodSerialNumTv)) && !c.getProgressDialog().isShowing(), 10000);
        return c;
    }

    /** The assembly centre of PO101's first product (11, SK-0001), from its card's button. */
    static Intent product11(ProdAssembleListActivity list) {
        // The card's button starts the centre for a result; the Intent is kept so the result can
        // later be handed back to the list.
        row(list.findViewById(R.id.productAssembleRV), 0).findViewById(R.id.prodAssembleBtn).performClick();
        return TestSupport.nextStartedForResult(list).intent;
    }

    static void add(ProdAssembleCenterActivity c, String serial) {
        c.getEditIdView().setText(serial);
        c.findViewById(R.id.addButton).performClick();
        // Waiting for the progress dialog to close makes the next add or check see this add's
        // outcome.
        TestSupport.idleUntil(() -> !c.getProgressDialog().isShowing(), 10000);
    }

    static String latestAlert() {
        // Reads the message view of the latest dialog, which must be a dialog that has one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void poListShowsProductCardsAndNoProjectAlert() {
        ProdAssembleListActivity list = listWithPo101();
        View po = row(list.findViewById(R.id.poidRV), 0);
        // The PO row shows its id and number side by side.
        assertEquals("PO101 PO/26-27/101", text(po, R.id.poId) + " " + text(po, R.id.poNo));
        assertEquals("2", text(list, R.id.productAssembleCounterTv));
        View card = row(list.findViewById(R.id.productAssembleRV), 0);
        assertEquals("Safety Kiosk / Sunrise Hospital", text(card, R.id.prodNameTv) + " / " + text(card, R.id.prodCustomerNameTv));

        list.findViewById(R.id.yearRL).performClick();
        pick("2025-2026"); // PO102 is Sunil's only
        // An AlertDialog, unlike the progress dialog, carries the no-project message.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        assertEquals("No project has been assigned to you.", latestAlert());
    }

    @Test
    public void assembleOneProductThenListReloads() {
        ProdAssembleListActivity list = listWithPo101();
        Intent started = product11(list);
        ProdAssembleCenterActivity c = center(started);
        assertEquals("Sunrise Hospital / Ravi Sahu", text(c, R.id.prodCustomerNameTv) + " / " + text(c, R.id.employeeNameTv));

        add(c, "CD-5001");
        add(c, "CC-5002");
        // Two valid serials of product 11 give two table rows.
        assertEquals(2, count(c, R.id.table_recycler_view));

        View first = row(c.findViewById(R.id.table_recycler_view), 0);
        assertEquals("CD-5001", text(first, R.id.modelNos));
        // Deleting asks for confirmation; the positive button sends the delete.
        first.findViewById(R.id.deleteImgView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> count(c, R.id.table_recycler_view) == 1, 10000);
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());

        // Confirming finishes the screen with RESULT_OK once the server has answered.
        c.findViewById(R.id.confirmButton).performClick();
        TestSupport.idleUntil(c::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        TextView counter = list.findViewById(R.id.productAssembleCounterTv);
        // Blanking the counter makes the wait below pass only after the list has redrawn it from a
        // new load.
        counter.setText("");
        // The result is handed back by hand, which makes the list reload its cards.
        shadowOf(list).receiveResult(started, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        TestSupport.idleUntil(() -> "2".equals(counter.getText().toString()), 10000);
    }

    @Test
    public void scannerReturnsCodeIntoSerialField() {
        ProdAssembleCenterActivity c = center(product11(listWithPo101()));
        c.findViewById(R.id.scannerView).performClick();
        Intent scan = TestSupport.nextStartedForResult(c).intent;
        // The scanner screen is opened with CAMERA already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The code the scanner returns is set through this property, and cleared in finally so a
        // failure leaves no value behind for later tests.
        System.setProperty("addtrack.scanner.text", "CP-5003");
        try {
            ScannerPageActivity s = Robolectric.buildActivity(ScannerPageActivity.class, scan).setup().get();
            TestSupport.idleUntil(s::isFinishing, 5000);
            // Hands the scanner's result to the centre, which puts the code into its serial field.
            shadowOf(c).receiveResult(scan, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        } finally {
            System.clearProperty("addtrack.scanner.text");
        }
        assertEquals("CP-5003", c.getEditIdView().getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void returnFormShowsServerMessage() {
        AppPreferences.getInstance().put("complain_id", "CMP1001"); // as the complaint list stores the one picked
        ReturnProductActivity r = byIntent(ReturnProductActivity.class);
        r.findViewById(R.id.submitBtn).performClick();
        // Submitting without a return type is refused with a toast.
        assertEquals("Please Select One Option From Return Type DropDown", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.returnRL).performClick();
        pick("RETURN");
        // Choosing RETURN disables the return serial field.
        assertFalse(r.findViewById(R.id.returnSerialNoEditText).isEnabled());
        ((TextView) r.findViewById(R.id.remarkEditText)).setText("Faulty on arrival");
        r.findViewById(R.id.submitBtn).performClick();
        TestSupport.idleUntil(r::isFinishing, 10000);
        assertEquals("RETURN saved", ShadowToast.getTextOfLatestToast());
        // The saved return is read from the server's state as its first entry since the reset.
        Map<String, Object> saved = ((List<Map<String, Object>>) StandInServer.state().get("returns")).get(0);
        assertEquals("EMP003 Faulty on arrival", saved.get("UserId") + " " + saved.get("Remarks"));
    }

    @Test
    public void productInfoYearPoSerialCardAndAdd() {
        ProductInfoActivity p = byIntent(ProductInfoActivity.class);
        Spinner year = p.findViewById(R.id.spinnerYear);
        // Selects the "26-27" entry by its label; the PO numbers then load asynchronously.
        for (int i = 0; i < year.getCount(); i++) if ("26-27".equals(year.getItemAtPosition(i))) year.setSelection(i);
        TestSupport.idleUntil(() -> p.getPoNumbers().contains("PO/26-27/101"), 10000);

        AutoCompleteTextView po = p.findViewById(R.id.autoCompletePoId);
        po.setText("PO/26-27/101");
        // The dropdown has to be showing for pick to find its popup.
        po.showDropDown();
        pick("PO/26-27/101");
        Spinner serial = p.findViewById(R.id.spinnerSerialNumber);
        // Three entries are expected in PO101's serial spinner; index 1 is SK-0001.
        TestSupport.idleUntil(() -> serial.getCount() == 3, 10000);
        serial.setSelection(1); // SK-0001
        // The customer field is matched with the trailing newline the screen gives it.
        TestSupport.idleUntil(() -> text(p, R.id.employeeNameTextView).equals("Sunrise Hospital\n"), 10000);
        assertEquals("Safety Kiosk", text(p, R.id.productNameTextView).trim());

        ((TextView) p.findViewById(R.id.editTextView)).setText("CD-5001");
        p.findViewById(R.id.addButton).performClick();
        TestSupport.idleUntil(() -> count(p, R.id.table_recycler_view) == 1, 10000);
        // CD-5001 adds one row named 32in Display.
        assertEquals("32in Display", text(row(p.findViewById(R.id.table_recycler_view), 0), R.id.product_name));
    }

    @Test
    public void addProductDetailsFormChecks() {
        AddProductDetailsActivity a = byIntent(AddProductDetailsActivity.class);
        ((Spinner) a.findViewById(R.id.spinnerReturnType)).setSelection(1); // REPLACE
        // Idling lets the spinner's selection listener run before the remark is typed.
        shadowOf(a.getMainLooper()).idle();
        ((TextView) a.findViewById(R.id.remarkTextView)).setText("Swap board");
        // Each submit reports the first missing item in this order, and the loop then supplies
        // that item before the next submit.
        String[] expected = {"please Select The CheckBox", "please Enter New Serial Number", "Please Select One Option From GoDown Type DropDown"};
        for (String toast : expected) {
            a.findViewById(R.id.submitButton).performClick();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            // The check-box message is answered by tapping the box and the serial message by
            // typing a new serial; the go-down message needs the spinner below.
            if (toast.startsWith("please Select")) a.findViewById(R.id.checkBox).performClick();
            else if (toast.startsWith("please Enter")) ((TextView) a.findViewById(R.id.returnSlNoEditTextView)).setText("CC-9000");
        }
        ((Spinner) a.findViewById(R.id.spinnerGoDown)).setSelection(1); // Repair
        shadowOf(a.getMainLooper()).idle();
        // Resetting toasts makes a count of 0 mean the final submit raised no validation message.
        ShadowToast.reset();
        a.findViewById(R.id.submitButton).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void serialRulesAddDeleteConfirm() {
        ProdAssembleListActivity list = listWithPo101();
        ProdAssembleCenterActivity c = center(product11(list));
        c.findViewById(R.id.confirmButton).performClick(); // nothing added: stays open
        TestSupport.idleUntil(() -> !c.getProgressDialog().isShowing(), 10000);
        assertFalse(c.isFinishing());
        add(c, "CD-6001"); // belongs to product 12
        add(c, "CD-5001");
        add(c, "CD-5001"); // already added
        // Only the first CD-5001 is kept; the other product's serial and the repeat are both
        // refused.
        assertEquals(1, count(c, R.id.table_recycler_view));
        assertEquals("Serial Number does not match, Please add a valid Serial Number", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.confirmButton).performClick();
        // Confirming with one serial closes the screen.
        TestSupport.idleUntil(c::isFinishing, 10000);

        ProdAssembleCenterActivity again = center(product11(list));
        // Reopening shows the confirmed serial loaded from the server.
        TestSupport.idleUntil(() -> count(again, R.id.table_recycler_view) == 1, 10000);
        // A confirmed row hides its delete icon as INVISIBLE, keeping its space.
        assertEquals(View.INVISIBLE, row(again.findViewById(R.id.table_recycler_view), 0).findViewById(R.id.deleteImgView).getVisibility());
        add(again, "CC-5002"); // product already confirmed
        assertEquals("Serial Number does not match, Please add a valid Serial Number", ShadowToast.getTextOfLatestToast());
        // The server's first serial record is marked confirmed.
        assertTrue(Boolean.TRUE.equals(((Map<?, ?>) ((List<?>) StandInServer.state().get("serials")).get(0)).get("IsProductConfirm")));
    }
}
