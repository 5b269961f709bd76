/*
 * Shows the study resources for one subject, split across three tabs: Image, Document and Audio.
 * init reads the SubjectGrade from the launching intent, sets up the toolbar, adds the tabs,
 * attaches a listener and then selects the first tab. Each selection or reselection turns the tab
 * position into a content type. It then sends a request built from the shared institute,
 * department, grade and division selections in LGConstants plus the subject.
 * setStudyResourceResponse then either fills the list with a fresh adapter or shows the failure
 * panel.
 */
package ins.learnerguru.in.activity.studyresources;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.studyresource.StudyResourceAdapter;
import ins.learnerguru.in.apicalls.StudyResourceApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetStudyResource;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyResource;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.StudyResourceResponse;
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
@EActivity(R.layout.activity_study_resource)
public class StudyResourcesActivity extends BaseActivity {
    static final String TAG = StudyResourcesActivity.class.getCanonicalName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById
    TextView noContent;

    @ViewById
    RecyclerView studyResourceList;

    @ViewById
    RelativeLayout failure;

    @ViewById
    ImageView noContentImage;

    @ViewById
    TabLayout tablayout;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    private SubjectGrade subjectGrade;

    @AfterViews
    public void init(){
        // Precondition: the launching intent must carry a SubjectGrade under the key
        // "SubjectGradeItem". If it is absent, subjectGrade stays null and building any request
        // fails at getSubject_id.
        subjectGrade = (SubjectGrade) getIntent().getSerializableExtra("SubjectGradeItem");

        lgAnalyticsTools.reportEvents(this, getString(R.string.live_room));
        setupToolbar();
        // Tabs are added before the listener is attached, so adding them sends no request. The
        // first tab added to an empty TabLayout becomes selected at that moment.
        creatingTabs();
        setTabSelectedListener();

        // Tab 0 is already selected, so select() here arrives as onTabReselected, which is why
        // that callback also loads. This call issues the first request, for images.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) tab.select();
    }

    // Tab order fixes the position mapping in setTabFunction: 0 Image, 1 Document, 2 Audio.
    // Reordering or inserting tabs here must be mirrored there.
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("Image"));
        tablayout.addTab(tablayout.newTab().setText("Document"));
        tablayout.addTab(tablayout.newTab().setText("Audio"));
    }

    private void setTabSelectedListener() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction();
            }

            // Nothing is done for the outgoing tab; the list keeps its content until
            // setStudyResourceResponse is next called.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab repeats the request for the same content type.
                setTabFunction();
            }
        });
    }

    // Maps the selected position to a content type code and starts the request with this activity.
    // The Document tab (position 1) asks for EContentType.PDF. A position outside 0..2, including
    // -1 when no tab is selected, falls through without a request.
    void setTabFunction(){
        switch (tablayout.getSelectedTabPosition()){
            case 0:
                StudyResourceApiCalls.getStudyResource(getStudyResource(EContentType.IMAGE.getCode()), this);
                break;
            case 1:
                StudyResourceApiCalls.getStudyResource(getStudyResource(EContentType.PDF.getCode()), this);
                break;
            case 2:
                StudyResourceApiCalls.getStudyResource(getStudyResource(EContentType.AUDIO.getCode()), this);
                break;
        }
    }

    // Builds a new request on every call from the global selections in LGConstants, so those
    // selected*Data objects must be set before any tab loads. Status is always EGeneralStatus.YES
    // and only the content type varies between tabs.
    private GetStudyResource getStudyResource(int contentTypeId){
        GetStudyResource getStudyResource = new GetStudyResource();
        getStudyResource.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getStudyResource.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getStudyResource.setGrade_id(LGConstants.selectedGradeData.getId());
        getStudyResource.setDivision_id(LGConstants.selectedDivisionData.getId());
        getStudyResource.setSubject_id(subjectGrade.getSubject_id());
        getStudyResource.setStatus_id(EGeneralStatus.YES.getCode());
        getStudyResource.setContent_type_id(contentTypeId);
        return getStudyResource;
    }

    /**
     * setup toolbar
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. The built-in title is blanked so that only the separate title TextView shows
        // text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText("Study Resource");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null response, null data or an empty list all take the failure branch. Each branch sets
    // both views, so the list and the failure panel are never visible together.
    public void setStudyResourceResponse(StudyResourceResponse studyResourceResponse) {
        if (studyResourceResponse != null && studyResourceResponse.getData() != null && !studyResourceResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            studyResourceList.setVisibility(View.VISIBLE);
            setStudyResourceAdapter(studyResourceResponse.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            studyResourceList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_study_resource), R.drawable.security_icon, this);
        }
    }

    // Installs a new layout manager and adapter on every response instead of updating the old
    // adapter, so one tab's results fully replace the previous tab's. The parameter shadows the
    // field of the same name, hence the this. prefix on the view.
    private void setStudyResourceAdapter(List<StudyResource> studyResourceList) {
        this.studyResourceList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.studyResourceList.setLayoutManager(manager);
        StudyResourceAdapter studyResourceAdapter = new StudyResourceAdapter(this, studyResourceList);
        this.studyResourceList.setAdapter(studyResourceAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so the superclass's back handling is
        // bypassed.
        this.finish();
    }

    //anything visible on toolbar, then onClick listener goes here
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow (android.R.id.home) is reported to analytics and then
                // closes the screen the same way back does.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
