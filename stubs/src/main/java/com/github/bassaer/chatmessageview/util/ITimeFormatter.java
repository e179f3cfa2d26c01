// Stand-in for ChatMessageView (bassaer), which no registry here serves: turns a message's send time into the text of its date cell.
package com.github.bassaer.chatmessageview.util;

import java.util.Calendar;

public interface ITimeFormatter {
    String getFormattedTimeText(Calendar createdAt);
}
