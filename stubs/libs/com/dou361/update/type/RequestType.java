// Stand-in for the jjdxm update library (com.dou361.update), which no package registry serves.
// Written from this project's callers: how the check URL is asked.
package com.dou361.update.type;

public enum RequestType {
    /** The params go as an url-encoded form body. */
    post,
    /** The params go in the query string. */
    get
}
