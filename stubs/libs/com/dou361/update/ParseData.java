// Stand-in for the jjdxm update library (com.dou361.update), which no package registry serves.
// Written from this project's callers: turns the check URL's answer into an Update.
package com.dou361.update;

import com.dou361.update.bean.Update;

public abstract class ParseData {
    public abstract Update parse(String httpResponse);
}
