/*
 * Holds the icon, title and card of one study resource row, found by id once per inflated view and
 * reused on every bind.
 */
package ins.learnerguru.in.adapters.studyresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class StudyResourceViewHolder extends RecyclerView.ViewHolder {

    ImageView subjectImage;
    TextView subjectTitle;
    /**
     * The card is the tap target that opens the resource's URL.
     */
    CardView studyResourceItem;

    public StudyResourceViewHolder(View itemView) {
        super(itemView);

        subjectImage = itemView.findViewById(R.id.subjectImage);
        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        studyResourceItem = itemView.findViewById(R.id.studyResourceItem);
    }
}
