/*
 * Lists study resource subjects by name and image. Tapping a row opens the study resources screen
 * with the bound subject-grade item under the "SubjectGradeItem" extra. The subject is read
 * directly, so an item without one throws inside the bind and is caught there.
 */
package ins.learnerguru.in.adapters.studyresource;

import android.app.Activity;
import android.content.Intent;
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

public class StudyResourceSubjectAdapter extends RecyclerView.Adapter<StudyResourceSubjectViewHolder> {

    private static final String TAG = StudyResourceSubjectAdapter.class.getCanonicalName();

    private List<SubjectGrade> subjectsList;
    private Activity activity;

    public StudyResourceSubjectAdapter(Activity activity, List<SubjectGrade> subjectsList) {

        this.activity = activity;
        this.subjectsList = subjectsList;
    }

    @NonNull
    @Override
    public StudyResourceSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_study_resource_subjects, parent, false);
        return new StudyResourceSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyResourceSubjectViewHolder holder, int position) {

        // If the subject is null, the name lookup throws. The exception is printed and the row
        // keeps the text and image it showed before.
        try {

            SubjectGrade subjectGradeItem = this.subjectsList.get(position);

            String subjectTitle = subjectGradeItem.getSubjects().getName();

            BaseActivity.setImageFromUrl(subjectGradeItem.getSubjects().getImage(),holder.userImg);

            holder.subjectTitle.setText(subjectTitle);

            setClickListener(holder, subjectGradeItem);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(StudyResourceSubjectViewHolder holder, SubjectGrade subjectGradeItem) {

        holder.subjectItem.setOnClickListener(v -> {

            // Taps while offline do nothing.
            if(!LGTools.checkInternetStatus()){
                return;
            }

            Intent studyResourceIntent = new Intent(activity, StudyResourcesActivity_.class);
            // Same extra key as the landing subject adapter, so both adapters open the study
            // resources screen the same way.
            studyResourceIntent.putExtra("SubjectGradeItem",subjectGradeItem);
            activity.startActivity(studyResourceIntent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (this.subjectsList != null && !this.subjectsList.isEmpty()) ? this.subjectsList.size() : 0;
    }
}
