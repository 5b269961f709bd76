/*
 * Launches and wires FeesDetailsActivity. IntentBuilder_ puts the user and the receipts into an
 * intent under fixed keys, and onCreate reads them back into the inherited fields before any view
 * exists. setContentView then tells this activity's own notifier, which calls onViewChanged to
 * look up feeReceiptList and run init. The adapter is therefore built only once both the extras
 * and the list view are in place.
 */
package ins.learnerguru.in.activity.fees;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Launch this subclass, through intent(). It reads the extras, binds the views and runs init.
 */
public final class FeesDetailsActivity_
    extends FeesDetailsActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Each key is used by IntentBuilder_ to write an extra and by init_ to read it back, so
     * changing only one side leaves the field null.
     */
    public static final String USERS_EXTRA = "users";
    public static final String FEE_RECEIPTS_EXTRA = "feeReceipts";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ go to this activity's notifier; the previous notifier is
        // put back afterwards so that later registrations elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after the extras are read, because notifying the views runs init, which hands
        // feeReceipts to the adapter.
        setContentView(R.layout.activity_fees_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle extras_ = getIntent().getExtras();
        // Without extras, both fields stay null.
        if (extras_ != null) {
            users = (Users) extras_.getSerializable(USERS_EXTRA);
            feeReceipts = (ArrayList<FeeReceipt>) extras_.getSerializable(FEE_RECEIPTS_EXTRA);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call looks the views up again and reruns init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        feeReceiptList = hasViews.internalFindViewById(R.id.feeReceiptList);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FeesDetailsActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, FeesDetailsActivity_.class);
        }

        public FeesDetailsActivity_.IntentBuilder_ users(Users users) {
            return super.extra(USERS_EXTRA, users);
        }

        public FeesDetailsActivity_.IntentBuilder_ feeReceipts(ArrayList<FeeReceipt> feeReceipts) {
            return super.extra(FEE_RECEIPTS_EXTRA, feeReceipts);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity, the request code reaches that activity's result; from any other
            // context the start is plain and the request code is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
