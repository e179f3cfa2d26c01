/*
 * Fields are public and mutable: messageTapped flips isRead in place, so every holder of this
 * instance sees the change.
 */
package bramerex.ru.fitnesskit.modules.messages.presenter;

public class MessageData {
    public int id;
    public String title;
    public String description;
    public String date;
    public boolean isRead;
    public boolean isDeleted;

    public MessageData(int id, String title, String description, String date, boolean isRead, boolean isDeleted) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
    }
}
