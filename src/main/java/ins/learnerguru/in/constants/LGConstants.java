package ins.learnerguru.in.constants;

import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.newpojo.response.CommonResponse.Department;
import ins.learnerguru.in.newpojo.response.CommonResponse.Division;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grade;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institute;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserProfile;

/**
 * The session that login and class selection leave, and the app's settings.
 */
public class LGConstants {

    /**
     * Base address of the API that RestTools.init() connects to.
     */
    public static String baseUrl = "https://portal.example/api/";

    public static UserProfile newActiveUser;

    public static Institute selectedInstituteData;
    public static Department selectedDepartmentData;
    public static Grade selectedGradeData;
    public static Division selectedDivisionData;

    /**
     * The screen in front, set when it resumes.
     */
    public static BaseActivity mBaseActivity;
}
