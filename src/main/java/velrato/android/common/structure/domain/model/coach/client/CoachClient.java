/*
 * Immutable record of one client as seen by a coach: identifiers, name parts, picture, gender and
 * a pro flag, all fixed at construction and read through getters only.
 */
package velrato.android.common.structure.domain.model.coach.client;

import velrato.android.common.structure.data.Gender;

public class CoachClient {

    private final int memberId;
    private final int userId;
    private final String picture;
    private final String firstName;
    private final String lastName;
    private final Gender gender;
    private final boolean pro;

    /**
     * No argument is checked. CoachClientTable.toContentValues later calls getGender().getCode(),
     * so a client meant for storage needs a non-null gender.
     */
    public CoachClient(int memberId, int userId, String picture, String firstName, String lastName, Gender gender, boolean pro) {
        this.memberId = memberId;
        this.userId = userId;
        this.picture = picture;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.pro = pro;
    }

    public boolean isPro() {
        return pro;
    }

    public Gender getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPicture() {
        return picture;
    }

    public int getUserId() {
        return userId;
    }

    public int getMemberId() {
        return memberId;
    }
}
