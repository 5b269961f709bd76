package ins.learnerguru.in.activity.fees;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.feereceipt.FeeReceiptAdapter;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Lists the fee receipts of one user. The opening screen hands in the user and the receipts as
 * extras.
 */
@EActivity(R.layout.activity_fees_details)
public class FeesDetailsActivity extends BaseActivity {

    @ViewById
    RecyclerView feeReceiptList;

    // The receipts' PDF address is built from this user's id.
    @Extra
    public Users users;

    @Extra
    ArrayList<FeeReceipt> feeReceipts;

    @AfterViews
    public void init() {
        feeReceiptList.setLayoutManager(new LinearLayoutManager(this));
        feeReceiptList.setAdapter(new FeeReceiptAdapter(this, feeReceipts));
    }
}
