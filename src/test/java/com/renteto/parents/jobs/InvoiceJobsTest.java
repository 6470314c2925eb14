/*
 * Tests the invoice screens reached from the signed-in main screen: asking for an invoice for
 * picked courses, and resending a seeded record. myInvoices opens the invoice list with a
 * phone-number string, and tap clicks a view and then opens whatever that screen started. The ask
 * flow checks the empty-courses toast, picks courses, passes their result back to the asking
 * screen by hand, types a title and confirms the dialog. It then counts the invoices the backend
 * holds.
 */
package com.renteto.parents.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renteto.parents.AppTest;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoices, from the "my invoices" entry of the mine page (as its template twins open
 * it): ask for one with courses picked, the records, a record's detail and sending it again.
 */
public class InvoiceJobsTest extends AppTest {

    private static Activity myInvoices() throws Exception {
        Activity main = signIn();
        MyInvoicesActivity.startFrom(main, "400-000-0000");
        return open(main);
    }

    /**
     * Idles between the click and open so work the click posts has run before the started screen
     * is built.
     */
    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle(500);
        return open(from);
    }

    /**
     * Clicks the labelled button of the most recent dialog, then idles long enough for the request
     * it sends to finish.
     */
    private static void confirm(String button) throws Exception {
        click(latestDialog().getWindow().getDecorView(), button);
        idle(1500);
    }

    @Test
    public void invoiceIsAskedForThePickedCourses() throws Exception {
        Activity ask = tap(myInvoices(), R.id.invoice);
        assertTrue(texts(ask), texts(ask).contains("王小宝"));
        ask.findViewById(R.id.invoiceOk).performClick();
        idle(300);
        // Submitting before any course is picked is refused with a toast.
        assertEquals(ask.getString(R.string.toast_empty_invoice_courses), ShadowToast.getTextOfLatestToast());

        Activity courses = tap(ask, R.id.courseSelector);
        assertTrue(texts(courses), texts(courses).contains("中国舞启蒙班"));
        ((RecyclerView) courses.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        idle(300);
        // The total reads 2880.00 after the first row is tapped, and toggling select-all twice
        // must restore the same figure.
        assertEquals("合计：¥2880.00", ((TextView) courses.findViewById(R.id.totalSelectedCoins)).getText().toString());
        // the select-all box, checked now that every course is picked, clears them and picks them again
        courses.findViewById(R.id.all).performClick();
        assertEquals("合计：¥0.00", ((TextView) courses.findViewById(R.id.totalSelectedCoins)).getText().toString());
        courses.findViewById(R.id.all).performClick();
        assertEquals("合计：¥2880.00", ((TextView) courses.findViewById(R.id.totalSelectedCoins)).getText().toString());
        courses.findViewById(R.id.invoiceCoursesOk).performClick();
        idle(300);
        assertTrue(courses.isFinishing());
        // The courses screen was started by ask, so its own intent serves as the request being
        // answered.
        Shadows.shadowOf(ask).receiveResult(courses.getIntent(),
                Shadows.shadowOf(courses).getResultCode(), Shadows.shadowOf(courses).getResultIntent());
        idle(300);

        // the title is typed in
        TextView header = (TextView) ask.findViewById(R.id.invoiceHeader);
        // The title field must accept typed text.
        assertTrue(header.onCheckIsTextEditor());
        header.setText("北京小星星文化有限公司");
        // Splitting on the invoice_id key gives one piece more than there are records. Only the
        // difference is used, so the new invoice must raise the count by exactly one.
        int before = backend.table("invoices").split("\"invoice_id\"").length;
        ask.findViewById(R.id.invoiceOk).performClick();
        idle(300);
        confirm(ask.getString(R.string.text_button_sure));
        Activity success = open(ask);
        // The success screen is checked by class name alone.
        assertEquals("InvoiceSuccessActivity", success.getClass().getSimpleName());
        assertEquals(before + 1, backend.table("invoices").split("\"invoice_id\"").length);
        assertTrue(backend.table("invoices").contains("北京小星星文化有限公司"));
    }

    @Test
    public void recordOpensItsDetailAndIsSentAgain() throws Exception {
        Activity records = tap(myInvoices(), R.id.invoiceRecords);
        assertTrue(texts(records), texts(records).contains("¥2350.00"));
        // the seeded record (the other test's new invoice may be listed first: the backend is the class's)
        RecyclerView list = (RecyclerView) records.findViewById(R.id.swipe_target);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every listed row whose text contains the seeded amount is clicked.
            if (texts(list.getChildAt(i)).contains("¥2350.00")) list.getChildAt(i).performClick();
        }
        idle(500);
        Activity detail = open(records);
        assertTrue(texts(detail), texts(detail).contains("王芳"));

        Activity again = tap(detail, R.id.resendInvoice);
        TextView email = (TextView) again.findViewById(R.id.email);
        email.setText("fang@");
        again.findViewById(R.id.reInvoiceOk).performClick();
        idle(300);
        // An address with nothing after the at sign is rejected with the format toast.
        assertEquals(again.getString(R.string.toast_error_format_email), ShadowToast.getTextOfLatestToast());

        email.setText("fang@example.com");
        again.findViewById(R.id.reInvoiceOk).performClick();
        idle(300);
        confirm(again.getString(R.string.text_button_sure));
        // After confirmation the corrected address is stored with the invoices.
        assertTrue(backend.table("invoices"), backend.table("invoices").contains("fang@example.com"));
    }
}
