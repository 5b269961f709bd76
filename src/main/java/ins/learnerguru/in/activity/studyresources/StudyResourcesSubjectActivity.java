/*
 * Lists the subjects available for the current institute, department, grade and division
 * selections, each shown through StudyResourceSubjectAdapter. init applies the current selection
 * and sets up the toolbar. The subject request is made in onResume instead, so it is repeated
 * every time the screen returns to the foreground. The request is built from the global selections
 * in LGConstants, and setSubjectResponse either installs a new adapter for the returned subjects
 * or shows the failure panel.
 */
package ins.learnerguru.in.activity.studyresources;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.studyresource.StudyResourceSubjectAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetSubjectGrade;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_study_resource_subject)
public class StudyResourcesSubjectActivity extends BaseActivity {
    static final String TAG = StudyResourcesSubjectActivity.class.getCanonicalName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById
    TextView noContent;
    @ViewById
    RecyclerView subjectList;

    @ViewById
    RelativeLayout failure;

    @ViewById
    ImageView noContentImage;

    @ViewById
    LinearLayout selectedValue;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init(){
        LGSelectionUtils.setSelectedValue(this);

        lgAnalyticsTools.reportEvents(this, getString(R.string.live_room));
        setupToolbar();
    }


    // Carries no subject id, unlike the per-subject resource request. The four LGConstants
    // selections must already be set, or reading getId on a null one throws.
    private GetSubjectGrade getSubjectGrade(){
        GetSubjectGrade getSubjectGrade = new GetSubjectGrade();
        getSubjectGrade.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getSubjectGrade.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getSubjectGrade.setGrade_id(LGConstants.selectedGradeData.getId());
        getSubjectGrade.setDivision_id(LGConstants.selectedDivisionData.getId());
        getSubjectGrade.setStatus_id(EGeneralStatus.YES.getCode());
        return getSubjectGrade;
    }

    /**
     * setup toolbar
     */
    void setupToolbar() {
        // setSupportActionBar must come first so that getSupportActionBar returns this toolbar.
        // The action bar title is emptied so that only the separate title TextView, set to
        // "Subjects", is shown.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText("Subjects");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null response, null data and an empty list all show the failure panel with the no_subject
    // message. Otherwise the list is shown and the failure panel hidden, so exactly one of the two
    // is visible after each call.
    public void setSubjectResponse(SubjectGradeResponse subjectResponse) {
        if (subjectResponse != null && subjectResponse.getData() != null && !subjectResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            subjectList.setVisibility(View.VISIBLE);
            setSubjectAdapter(subjectResponse.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            subjectList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_subject), R.drawable.security_icon, this);
        }
    }


    // onResume requests subjects again on each resume, so this builds a new layout manager and
    // adapter for every response, replacing whatever list was shown. The parameter shadows the
    // field of the same name, hence the this. prefix.
    private void setSubjectAdapter(List<SubjectGrade> subjectList) {
        this.subjectList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.subjectList.setLayoutManager(manager);
        StudyResourceSubjectAdapter studyResourceSubjectAdapter = new StudyResourceSubjectAdapter(this, subjectList);
        this.subjectList.setAdapter(studyResourceSubjectAdapter);
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the selection is re-applied and the subject list is
        // fetched. onResume follows onCreate, so views are already bound when the request is made.
        // Returning to this screen from any other therefore refetches the list.
        super.onResume();
        LGSelectionUtils.setSelectedValue(this);
        CommonApiCalls.getSubjectGrade(getSubjectGrade(), this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, skipping the superclass handling.
        this.finish();
    }

    //anything visible on toolbar, then onClick listener goes here
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is logged to analytics and then behaves like back.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
