/*
 * Shows subject-and-grade cards on a landing screen, each with the subject name followed by the
 * grade name and the subject's image. Tapping a card opens the study resources screen for that
 * item, passed in the intent under the "SubjectGradeItem" key. The same key is used by the other
 * subject adapter in this package.
 */
package ins.learnerguru.in.adapters.studyresource;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.studyresources.StudyResourcesActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.util.List;

public class LandingStudyResourceSubjectAdapter extends RecyclerView.Adapter<LandingStudyResourceSubjectViewHolder> {

    private static final String TAG = LandingStudyResourceSubjectAdapter.class.getCanonicalName();

    private List<SubjectGrade> subjectGradeList;
    private Activity activity;

    public LandingStudyResourceSubjectAdapter(Activity activity, List<SubjectGrade> subjectGradeList) {
        this.activity = activity;
        this.subjectGradeList = subjectGradeList;
    }

    @NonNull
    @Override
    public LandingStudyResourceSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_landing_subjects, parent, false);
        return new LandingStudyResourceSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingStudyResourceSubjectViewHolder holder, int position) {
        // Binding errors are printed and swallowed, leaving the row partly filled.
        try {
            SubjectGrade subjectGradeItem = subjectGradeList.get(position);
            setClickListener(holder, subjectGradeItem);
            // A missing subject or grade becomes an empty string, but the joining space is always
            // added. An item with no subject and a grade named "Grade 5" therefore shows " Grade
            // 5".
            String title = (subjectGradeItem.getSubjects() == null || subjectGradeItem.getSubjects().getName().isEmpty()) ? "" : subjectGradeItem.getSubjects().getName();
            title += " ";
            title += (subjectGradeItem.getGrade() == null || subjectGradeItem.getGrade().getName().isEmpty()) ? "" : subjectGradeItem.getGrade().getName();
            // Without a subject the URL is null. It is logged and still handed to the image loader
            // rather than being skipped.
            String url = subjectGradeItem.getSubjects() == null ? null : subjectGradeItem.getSubjects().getImage();
            holder.subjectName.setText(title);
            Log.d(TAG,String.valueOf(url));
            BaseActivity.setImageFromUrl(url, holder.userImg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(LandingStudyResourceSubjectViewHolder holder, SubjectGrade subjectGradeItem) {

        holder.cardItem.setOnClickListener(v -> {

            // Taps while offline do nothing.
            if (!LGTools.checkInternetStatus()) {
                return;
            }

            Intent studyResourceIntent = new Intent(activity, StudyResourcesActivity_.class);
            // The whole SubjectGrade is sent as an extra, so it has to be Serializable or
            // Parcelable.
            studyResourceIntent.putExtra("SubjectGradeItem", subjectGradeItem);
            activity.startActivity(studyResourceIntent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (this.subjectGradeList != null && !this.subjectGradeList.isEmpty()) ? this.subjectGradeList.size() : 0;
    }
}
