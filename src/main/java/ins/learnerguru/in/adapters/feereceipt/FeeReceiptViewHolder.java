/*
 * Looks up each row's views once, when the holder is created, so binding a recycled row reuses
 * them instead of searching the layout again.
 */
package ins.learnerguru.in.adapters.feereceipt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

/**
 * Holds the views of one adapter_feereceipt row; downloadBtn receives the tap that opens the
 * receipt PDF.
 */
public class FeeReceiptViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private so that code in this package can fill them; a lookup for an
     * id missing from the row layout leaves its field null.
     */
    TextView feesTitle;
    TextView feesType;
    TextView transactionId;
    TextView transactionDate;
    TextView paidAmount;
    View downloadBtn;

    public FeeReceiptViewHolder(View itemView) {
        super(itemView);

        feesTitle = itemView.findViewById(R.id.feesTitle);
        feesType = itemView.findViewById(R.id.feesType);
        transactionId = itemView.findViewById(R.id.transactionId);
        transactionDate = itemView.findViewById(R.id.transactionDate);
        paidAmount = itemView.findViewById(R.id.paidAmount);
        downloadBtn = itemView.findViewById(R.id.downloadBtn);
    }
}
