/*
 * Shows a list of fee receipts, one row per receipt, for the fees details screen. Each bind fills
 * in the fee title, a frequency-and-category label, the transaction id, the date and the paid
 * amount. It also wires the row's download button to open that receipt's PDF from a URL built from
 * the screen's user id and the transaction id. Two private lookups turn the numeric codes into
 * label text.
 */
package ins.learnerguru.in.adapters.feereceipt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EFeesCategory;
import ins.learnerguru.in.enums.EFeesFrequency;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

public class FeeReceiptAdapter extends RecyclerView.Adapter<FeeReceiptViewHolder> {

    private static final String TAG = FeeReceiptAdapter.class.getCanonicalName();

    private List<FeeReceipt> feeReceiptList;
    /**
     * Typed as the fees details screen, not a plain Activity, because the download URL reads its
     * users field.
     */
    private FeesDetailsActivity activity;

    public FeeReceiptAdapter(FeesDetailsActivity activity, List<FeeReceipt> feeReceiptList) {

        this.activity = activity;
        this.feeReceiptList = feeReceiptList;
    }

    @NonNull
    @Override
    public FeeReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feereceipt, parent, false);
        return new FeeReceiptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeReceiptViewHolder holder, int position) {

        // Any exception while binding, such as a null paid amount, is printed and swallowed. Views
        // already set keep their new values; the rest keep what the recycled row showed before.
        try {

            FeeReceipt feeReceiptItem = this.feeReceiptList.get(position);
            // The listener is attached first, so a recycled row never keeps another receipt's PDF.
            setClickListener(holder, feeReceiptItem);

            holder.feesTitle.setText(feeReceiptItem.getFeetype() == null ? "" : feeReceiptItem.getFeetype().getTitle());
            // With a fee type, the label is the frequency and the category joined by a dash; for
            // example, the yearly and general codes give "Yearly - General". Without a fee type,
            // the label is empty.
            holder.feesType.setText(feeReceiptItem.getFeetype() == null ? "" : getFrequencyText(feeReceiptItem.getFeetype().getFrequency_type()) + " - " + getCategoryText(feeReceiptItem.getFeetype().getCategory()));
            holder.transactionId.setText(feeReceiptItem.getTransaction_id());
            // Converts the server's yyyy-MM-dd text into the MMM dd,yyyy display pattern.
            holder.transactionDate.setText(LGDateUtils.getDateFormat(feeReceiptItem.getTransaction_date(), "yyyy-MM-dd", "MMM dd,yyyy"));
            // The amount is rounded to two digits and prefixed with the selected institute's
            // currency symbol and a space.
            holder.paidAmount.setText(LGConstants.selectedInstituteData.getCurrency_symbol()+" "+LGSupport.roundToTwoDigits(feeReceiptItem.getPaid_amount().floatValue()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(FeeReceiptViewHolder holder, FeeReceipt feeReceiptItem) {

        /*
         * open the receipt pdf
         * */
        holder.downloadBtn.setOnClickListener(v -> {
            // With no connection the tap stops here and no PDF is opened.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            // The user id is read when the button is tapped, while the transaction id is the one
            // captured when the row was bound.
            String url = "https://lms-portal.example/api/inslg/feereceipt/receiptpdf/"+String.valueOf(activity.users.getId())+"/"+feeReceiptItem.getTransaction_id();
            LGIntentUtils.viewPdf(url, activity);
        });
    }

    /**
     * Compares the code against four frequency codes in turn. Any other value, including an
     * unknown one, falls through to "Monthly".
     */
    private String getFrequencyText(int frequencyType) {

        if (EFeesFrequency.ONETIME.getCode() == frequencyType)
            return "One Time";
        if (EFeesFrequency.YEARLY.getCode() == frequencyType)
            return "Yearly";
        if (EFeesFrequency.EVERY_SIX_MONTHS.getCode() == frequencyType)
            return "Half Yearly";
        if (EFeesFrequency.EVERY_THREE_MONTHS.getCode() == frequencyType)
            return "quarterly";

        return "Monthly";
    }

    /**
     * The general code gives "General" and the course code gives "Grade". Every other code gives
     * the final label.
     */
    private String getCategoryText(int category) {

        if (EFeesCategory.GENERAL.getCode() == category)
            return "General";
        if (EFeesCategory.COURSE.getCode() == category)
            return "Grade";

        return "Speacial";
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return (this.feeReceiptList != null && !this.feeReceiptList.isEmpty()) ? this.feeReceiptList.size() : 0;
    }
}
