/*
 * Joins the names of the four session selections in LGConstants with " | " and shows them in the
 * given screen's text view.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.constants.LGConstants;

public class LGSelectionUtils {

    /**
     * Shows the selected institute, department, grade and division in the screen's selectedValue bar.
     */
    public static void setSelectedValue(Activity activity) {
        TextView selectedValueText = activity.findViewById(R.id.selectedValueText);
        // All four selections must be set first, since a null one throws NullPointerException;
        // names A, B, C and D show as "A | B | C | D".
        selectedValueText.setText(LGConstants.selectedInstituteData.getName() + " | " + LGConstants.selectedDepartmentData.getName()
                + " | " + LGConstants.selectedGradeData.getName() + " | " + LGConstants.selectedDivisionData.getName());
    }
}
