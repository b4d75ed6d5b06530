// Stand-in for the jjdxm update library (com.dou361.update), which no package registry serves.
// Written from this project's callers: the outcomes of UpdateHelper.check, on the main thread.
package com.dou361.update.listener;

public interface UpdateListener {
    /** The server offers no version newer than the installed one. */
    void noUpdate();

    /** The check failed: an HTTP status, or -1 for a network failure, -2 for an unreadable answer. */
    void onCheckError(int code, String errorMsg);

    /** The user closed the update dialog without updating. */
    void onUserCancel();
}
