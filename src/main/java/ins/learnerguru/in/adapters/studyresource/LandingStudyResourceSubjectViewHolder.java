/*
 * Caches the views of one landing subject card, found by id once at inflation so each bind can set
 * them without searching the layout again.
 */
package ins.learnerguru.in.adapters.studyresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class LandingStudyResourceSubjectViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the adapter in this package can read the fields directly. cardItem is the
     * view that takes taps.
     */
    TextView subjectName;
    ImageView userImg;
    TextView userIconText;
    CardView cardItem;

    public LandingStudyResourceSubjectViewHolder(View itemView) {
        super(itemView);
        subjectName = itemView.findViewById(R.id.subjectName);
        userImg = itemView.findViewById(R.id.userImg);
        userIconText = itemView.findViewById(R.id.userIconText);
        cardItem = itemView.findViewById(R.id.cardItem);
    }
}
