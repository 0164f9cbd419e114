// Stand-in for RongCloud IMLib (io.rong.imlib.model.Conversation): only the conversation types the app names.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE,
        APP_PUBLIC_SERVICE
    }
}
