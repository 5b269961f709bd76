/*
 * Holds the title, image and clickable container of one subject row, found by id once when the row
 * view is created.
 */
package ins.learnerguru.in.adapters.studyresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

public class StudyResourceSubjectViewHolder extends RecyclerView.ViewHolder {

    TextView subjectTitle;
    ImageView userImg;
    /**
     * The container of the whole row, which the adapter makes clickable.
     */
    LinearLayout subjectItem;

    public StudyResourceSubjectViewHolder(View itemView) {
        super(itemView);

        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        userImg = itemView.findViewById(R.id.userImg);
        subjectItem = itemView.findViewById(R.id.subjectItem);
    }
}
