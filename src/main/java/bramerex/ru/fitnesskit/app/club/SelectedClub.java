package bramerex.ru.fitnesskit.app.club;

import io.realm.RealmObject;

/** The one row that names the club the user has chosen. */
public class SelectedClub extends RealmObject {

    /**
     * On a managed object, setClub must run inside a Realm write transaction.
     */
    private Club club;

    public Club getClub() {
        return club;
    }

    public void setClub(Club club) {
        this.club = club;
    }
}
