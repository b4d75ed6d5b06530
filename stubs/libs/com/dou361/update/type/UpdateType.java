// Stand-in for the jjdxm update library (com.dou361.update), which no package registry serves.
// Written from this project's callers: the one kind of check they ask for.
package com.dou361.update.type;

public enum UpdateType {
    /** A check the user asked for: every outcome is reported to the listener. */
    checkupdate
}
