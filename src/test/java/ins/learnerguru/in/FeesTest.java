/*
 * Opens the fee receipt screen with receipts built from JSON and reads back what each row shows.
 * The tests check the labels, the date and amount formatting, and the PDF intent that the download
 * button starts. Through AppHost, each test first gets a fresh stub server and session.
 */
package ins.learnerguru.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.adapters.feereceipt.FeeReceiptAdapter;
import ins.learnerguru.in.adapters.feereceipt.FeeReceiptViewHolder;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeesTest extends AppHost {

    /**
     * The TypeToken keeps the element type that erasure would lose, so Gson builds FeeReceipt
     * objects rather than maps.
     */
    private static ArrayList<FeeReceipt> receipts(String json) {
        return GSON.fromJson(json, new TypeToken<ArrayList<FeeReceipt>>() {}.getType());
    }

    /**
     * Values are pasted in unescaped, so they must not contain quotes; the amount goes in bare, as
     * a JSON number for the Double field.
     */
    private static String receipt(String title, int frequency, int category, String id, String date, String amount) {
        return "{\"feetype\": {\"title\": \"" + title + "\", \"frequency_type\": " + frequency + ", \"category\": " + category
                + "}, \"transaction_id\": \"" + id + "\", \"transaction_date\": \"" + date + "\", \"paid_amount\": " + amount + "}";
    }

    /**
     * The intent comes from the same builder the app uses, so the extras travel under the keys the
     * activity reads. setup takes the activity through create, start, resume and visible, and the
     * wait runs the main looper until the list has laid out a row.
     */
    private static FeesDetailsActivity_ open(ArrayList<FeeReceipt> receipts) throws InterruptedException {
        Users users = GSON.fromJson("{\"id\": 7}", Users.class);
        Intent intent = FeesDetailsActivity_.intent(RuntimeEnvironment.getApplication()).users(users).feeReceipts(receipts).get();
        FeesDetailsActivity_ activity = Robolectric.buildActivity(FeesDetailsActivity_.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.feeReceiptList);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /**
     * The order matches the expected lists: title, type label, transaction id, date and amount.
     */
    private static List<String> row(View row) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.feesTitle, R.id.feesType, R.id.transactionId, R.id.transactionDate, R.id.paidAmount}) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsReceiptsAndOpensTheirPdfUnlessOffline() throws Exception {
        FeesDetailsActivity_ activity = open(receipts("[" + receipt("Tuition fee", 2, 1, "TXN1001", "2024-03-05", "1500")
                + ", " + receipt("Lab fee", 1, 2, "TXN1002", "2024-11-20", "250.5") + "]"));
        RecyclerView list = activity.findViewById(R.id.feeReceiptList);

        // Frequency 2 with category 1 reads "Yearly - General", the year-month-day date is
        // rewritten with a month abbreviation, and 1500 gains two decimals.
        assertEquals(Arrays.asList("Tuition fee", "Yearly - General", "TXN1001", "Mar 05,2024", "₹ 1500.00"), row(list.getChildAt(0)));
        assertEquals(Arrays.asList("Lab fee", "One Time - Grade", "TXN1002", "Nov 20,2024", "₹ 250.50"), row(list.getChildAt(1)));

        View download = list.getChildAt(1).findViewById(R.id.downloadBtn);
        download.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The PDF address ends with the user id 7 from open, followed by the tapped row's
        // transaction id.
        assertEquals("https://lms-portal.example/api/inslg/feereceipt/receiptpdf/7/TXN1002", started.getDataString());
        assertEquals("application/pdf", started.getType());

        disconnect();
        download.performClick();
        // Once offline, the same tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void labelsFallBackAndAmountsRoundToTwoDigits() throws Exception {
        ArrayList<FeeReceipt> receipts = receipts("[" + receipt("Bus fee", 3, 1, "T1", "2024-01-31", "99.999")
                + ", " + receipt("Exam fee", 4, 2, "T2", "31/01/2024", "10.004")
                + ", " + receipt("Trip fee", 9, 7, "T3", "2024-12-01", "0") + "]");
        FeesDetailsActivity_ activity = open(receipts);
        RecyclerView list = activity.findViewById(R.id.feeReceiptList);
        FeeReceiptAdapter adapter = (FeeReceiptAdapter) list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder, so all three items are checked whether
            // or not the list laid them out as children.
            FeeReceiptViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(row(holder.itemView));
        }

        // 99.999 rounds half up to 100.00 and 10.004 rounds to 10.00. The date that does not parse
        // as year-month-day is shown unchanged. Frequency 9 and category 7, outside the listed
        // codes, get the fallback labels.
        assertEquals(Arrays.asList(
                Arrays.asList("Bus fee", "Half Yearly - General", "T1", "Jan 31,2024", "₹ 100.00"),
                Arrays.asList("Exam fee", "quarterly - Grade", "T2", "31/01/2024", "₹ 10.00"),
                Arrays.asList("Trip fee", "Monthly - Speacial", "T3", "Dec 01,2024", "₹ 0.00")), rows);
    }
}
