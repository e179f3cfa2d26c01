// Stand-in for ChatMessageView (bassaer), which no registry here serves: the author of a chat message.
package com.github.bassaer.chatmessageview.model;

public interface IChatUser {
    String getId();

    String getName();
}
