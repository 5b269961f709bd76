/*
 * Each nested type is a plain holder filled from JSON by field name, with getters and no setters,
 * so values come only from deserialization; a missing field leaves null or zero. Types that travel
 * in intent extras implement Serializable, and so does every type they hold, which is why
 * Subjects, Grade and FeeType do as well. Named supplies the id and name shared by the four
 * selection kinds.
 */
package ins.learnerguru.in.newpojo.response;

import java.io.Serializable;

/**
 * The objects of the server's answers, with the server's field names.
 */
public class CommonResponse {

    /**
     * A subject taught in a grade. It travels between screens as the "SubjectGradeItem" extra.
     */
    public static class SubjectGrade implements Serializable {
        private int subject_id;
        private Subjects subjects;
        private Grade grade;

        public int getSubject_id() {
            return subject_id;
        }

        public Subjects getSubjects() {
            return subjects;
        }

        public Grade getGrade() {
            return grade;
        }
    }

    public static class Subjects implements Serializable {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * The shape of the selections: institute, department, grade and division.
     */
    public static class Named implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Grade, Department and Division add nothing to Named; as separate types, each session
     * selection sits in its own typed field of LGConstants.
     */
    public static class Grade extends Named {
    }

    public static class Department extends Named {
    }

    public static class Division extends Named {
    }

    public static class Institute extends Named {
        /**
         * Only institutes carry a currency symbol.
         */
        private String currency_symbol;

        public String getCurrency_symbol() {
            return currency_symbol;
        }
    }

    /**
     * Unlike the types around it, this one is not Serializable, so as it stands it cannot be put
     * in an extra.
     */
    public static class StudyResource {
        private String title;
        private int content_type_id;
        private String content_url;

        public String getTitle() {
            return title;
        }

        public int getContent_type_id() {
            return content_type_id;
        }

        public String getContent_url() {
            return content_url;
        }
    }

    /**
     * A logged-in user: the active user, or a student's parent.
     */
    public static class UserProfile {
        private int user_id;
        private int user_type_id;
        /**
         * Null when the answer has no users object.
         */
        private Users users;

        public int getUser_id() {
            return user_id;
        }

        public int getUser_type_id() {
            return user_type_id;
        }

        public Users getUsers() {
            return users;
        }
    }

    /**
     * Serializable because FeesDetailsActivity receives it as the users extra.
     */
    public static class Users implements Serializable {
        private int id;
        private String android_authentication_code;

        public int getId() {
            return id;
        }

        public String getAndroid_authentication_code() {
            return android_authentication_code;
        }
    }

    public static class FeeReceipt implements Serializable {
        private FeeType feetype;
        private String transaction_id;
        private String transaction_date;
        /**
         * A Double, so a missing amount is null rather than 0, unlike the int fields.
         */
        private Double paid_amount;

        public FeeType getFeetype() {
            return feetype;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public Double getPaid_amount() {
            return paid_amount;
        }
    }

    public static class FeeType implements Serializable {
        private String title;
        /**
         * Any int can arrive here, including codes that EFeesFrequency and EFeesCategory do not
         * list; the tests use 9 and 7.
         */
        private int frequency_type;
        private int category;

        public String getTitle() {
            return title;
        }

        public int getFrequency_type() {
            return frequency_type;
        }

        public int getCategory() {
            return category;
        }
    }
}
