/*
 * Maps one entry of a parent-and-student answer to its parent profile only.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserProfile;

public class ParentStudentData {

    private UserProfile parent;

    public UserProfile getParent() {
        return parent;
    }
}
