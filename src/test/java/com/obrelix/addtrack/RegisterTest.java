/*
 * Exercises RegisterActivity as opened from LoginActivity's register link, against StandInServer
 * reset before each test. open() waits for three company entries, fill() chooses company, branch,
 * department and gender through spinners and types the text fields, and submit() clicks sign-up
 * and then the confirmation dialog's positive button. The cases cover a registration followed by a
 * login and a repeated registration, the toasts and field errors for empty or mismatched input,
 * and the terms screen's text.
 */
package com.obrelix.addtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Registration from the login screen, its validation, and the terms screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        StandInServer.reset();
    }

    @Test
    public void registeredUserCanLogIn() {
        RegisterActivity form = open();
        fill(form, "9000000099", "secret", "secret");
        submit(form);
        // Success finishes the form and returns to LoginActivity.
        TestSupport.idleUntil(form::isFinishing, 10000);
        assertEquals("Register Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // The new account logs in as type User with the name typed in the form.
        HomePage home = TestSupport.login("9000000099", "secret");
        assertEquals("User", AppPreferences.getInstance().getString("type"));
        assertEquals("Asha Panda", ((TextView) home.findViewById(R.id.u_name)).getText().toString());

        RegisterActivity again = open();
        fill(again, "9000000099", "secret", "secret");
        submit(again);
        // Registering the same mobile again is refused with a toast; the form stays open and its
        // progress dialog is closed.
        TestSupport.idleUntil(() -> ShadowToast.showedToast("You are Already Registered, for Login Contact with HR"), 10000);
        assertTrue(!again.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void validationMessages() {
        RegisterActivity form = open();
        // With nothing filled, each spinner and the check box is reported by a toast.
        form.findViewById(R.id.sign_up).performClick();
        for (String t : new String[] {"Select Company", "Select Branch", "Select Department", "Select Gender",
                "Kindly accept Terms and Conditions"})
            assertTrue(t, ShadowToast.showedToast(t));
        // Text fields report through setError; errors() joins the non-null ones with spaces, so
        // the confirm field, having no error yet, adds nothing.
        assertEquals("Enter Name. Enter Mobile No. Enter WhatsApp No. Enter Email ID. Enter a valid Password",
                errors(form, R.id.emp_name, R.id.mobile_no, R.id.whatsapp_no, R.id.email_id, R.id.password, R.id.con_password));

        // The mobile is five digits long and the passwords differ; with the name now filled, only
        // the mobile and confirm fields keep errors.
        fill(form, "90000", "secret", "other");
        form.findViewById(R.id.sign_up).performClick();
        assertTrue(ShadowToast.showedToast("Password Don't match!"));
        assertEquals("Enter Mobile No. Password Don't match!", errors(form, R.id.emp_name, R.id.mobile_no, R.id.con_password));
        // Invalid input never reaches the confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void termsShowTheirText() {
        RegisterActivity form = open();
        form.findViewById(R.id.terms_privecy).performClick();
        // The terms link starts TermsAndPrivacyPolicy, which is built from that Intent.
        TermsAndPrivacyPolicy terms = Robolectric.buildActivity(TermsAndPrivacyPolicy.class, TestSupport.nextStarted()).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0);
        // The page layout is walked by index: the second child of the first child of the content
        // root.
        TextView text = (TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(1);
        assertEquals(terms.getString(R.string.terms_text), text.getText().toString());
        // isShown holds only when the view and all its parents are visible.
        assertTrue(text.isShown());
    }

    /** The registration screen as the login screen's "register" opens it, its companies loaded. */
    private static RegisterActivity open() {
        // Permissions and GPS are in place so LoginActivity stays on its form instead of
        // prompting.
        TestSupport.device();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, TestSupport.nextStarted()).setup().get();
        Spinner company = form.findViewById(R.id.company_name);
        // Three entries are expected once the companies have loaded.
        TestSupport.idleUntil(() -> company.getCount() == 3, 10000);
        return form;
    }

    /** Acme Field Services, Bhubaneswar, Service, Male, and the typed fields. */
    private static void fill(RegisterActivity form, String mobile, String password, String confirm) {
        pick(form.findViewById(R.id.company_name), "Acme Field Services");
        Spinner branch = form.findViewById(R.id.branch_name);
        // Choosing a company loads its branches; three entries are expected.
        TestSupport.idleUntil(() -> branch.getCount() == 3, 10000);
        pick(branch, "Bhubaneswar");
        pick(form.findViewById(R.id.department_name), "Service");
        pick(form.findViewById(R.id.gender), "Male");
        ((EditText) form.findViewById(R.id.emp_name)).setText("Asha Panda");
        ((EditText) form.findViewById(R.id.mobile_no)).setText(mobile);
        ((EditText) form.findViewById(R.id.whatsapp_no)).setText(mobile);
        ((EditText) form.findViewById(R.id.email_id)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.password)).setText(password);
        ((EditText) form.findViewById(R.id.con_password)).setText(confirm);
        ((CheckBox) form.findViewById(R.id.check_box)).setChecked(true);
    }

    /** Picks an item, then waits half a second as a user would (a company pick loads twice). */
    private static void pick(Spinner spinner, String item) {
        // Selects each position whose item equals the text; with no match the assertion below
        // fails.
        for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        // Idles for half a second, with 2 s as the limit, so listeners and the loads a selection
        // starts can run.
        long until = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until, 2000);
        assertEquals(item, spinner.getSelectedItem());
    }

    /** Sign up, then YES on "Do you want to Submit for Register?". */
    private static void submit(RegisterActivity form) {
        // Valid input makes sign-up show the confirmation dialog clicked next.
        form.findViewById(R.id.sign_up).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String errors(RegisterActivity form, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            CharSequence e = ((EditText) form.findViewById(id)).getError();
            // Fields without an error are skipped, so the result holds no empty entries.
            if (e != null) s.append(s.length() > 0 ? " " : "").append(e);
        }
        return s.toString();
    }
}
