// Stand-in for ChatMessageView (bassaer), which no registry here serves: a chat message (author, text, side, send time, date cell) made by Message.Builder.
package com.github.bassaer.chatmessageview.model;

import com.github.bassaer.chatmessageview.util.ITimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Message {

    private IChatUser user;
    private String text = "";
    private boolean right, dateCell, iconVisible = true;
    private Calendar sendTime = Calendar.getInstance();
    private ITimeFormatter dateFormatter = time -> DateFormat.getDateInstance().format(time.getTime());

    public IChatUser getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public boolean isRight() {
        return right;
    }

    public boolean isDateCell() {
        return dateCell;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public Calendar getSendTime() {
        return sendTime;
    }

    /** Text of the date cell shown above the message. */
    public String getDateSeparateText() {
        return dateFormatter.getFormattedTimeText(sendTime);
    }

    /** Time shown beside the bubble. */
    public String getTimeText() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(sendTime.getTime());
    }

    public static class Builder {
        private final Message message = new Message();

        public Builder setUser(IChatUser user) {
            message.user = user;
            return this;
        }

        public Builder setText(String text) {
            message.text = text;
            return this;
        }

        public Builder setRight(boolean right) {
            message.right = right;
            return this;
        }

        public Builder setDateCell(boolean dateCell) {
            message.dateCell = dateCell;
            return this;
        }

        public Builder hideIcon(boolean hide) {
            message.iconVisible = !hide;
            return this;
        }

        public Builder setSendTime(Calendar sendTime) {
            message.sendTime = sendTime;
            return this;
        }

        public Builder setDateFormatter(ITimeFormatter dateFormatter) {
            message.dateFormatter = dateFormatter;
            return this;
        }

        public Message build() {
            return message;
        }
    }
}
