/*
 * Lists study resources as cards, each with an icon chosen by content type and the resource title.
 * Tapping a card opens the resource's content URL in a browser once a connection check passes. The
 * icons are local drawables loaded through Glide, tied to the hosting activity.
 */
package ins.learnerguru.in.adapters.studyresource;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyResource;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class StudyResourceAdapter extends RecyclerView.Adapter<StudyResourceViewHolder> {

    private static final String TAG = StudyResourceAdapter.class.getCanonicalName();

    private List<StudyResource> studyResourceList;
    private Activity activity;

    public StudyResourceAdapter(Activity activity, List<StudyResource> studyResourceList) {

        this.activity = activity;
        this.studyResourceList = studyResourceList;
    }

    @NonNull
    @Override
    public StudyResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_study_resources, parent, false);
        return new StudyResourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyResourceViewHolder holder, int position) {

        try {

            StudyResource studyResourceItem = this.studyResourceList.get(position);

            String subjectTitle = studyResourceItem.getTitle();

            // Chooses the icon by content type code: image gives the gallery icon, PDF the PDF
            // icon and audio the music icon. Any other code keeps the no-image drawable.
            int subjectImage = R.drawable.no_image;
            if(studyResourceItem.getContent_type_id()== EContentType.IMAGE.getCode())
                subjectImage = R.drawable.ic_gallery;

            else if(studyResourceItem.getContent_type_id()== EContentType.PDF.getCode())
                subjectImage = R.drawable.pdf_icon;

            else if(studyResourceItem.getContent_type_id()== EContentType.AUDIO.getCode())
                subjectImage = R.drawable.ic_music;

            // The same drawable serves as both placeholder and loaded image, so the slot shows the
            // right icon even before Glide finishes.
            Glide.with(activity).load(subjectImage).apply(RequestOptions.placeholderOf(subjectImage)).into(holder.subjectImage);
            holder.subjectTitle.setText(LGValidationUtils.checkNullEmpty(subjectTitle));

            // Reached only if none of the steps above threw.
            setClickListener(holder, studyResourceItem);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(StudyResourceViewHolder holder, StudyResource studyResourceItem) {

        holder.studyResourceItem.setOnClickListener(v -> {

            if (!LGTools.checkInternetStatus()) {
                return;
            }

            // Opens the content URL of the item bound to this row when the listener was set.
            LGIntentUtils.openUrlInBrowser(activity, studyResourceItem.getContent_url());
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (this.studyResourceList != null && !this.studyResourceList.isEmpty()) ? this.studyResourceList.size() : 0;
    }
}
