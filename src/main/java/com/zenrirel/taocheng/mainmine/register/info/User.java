/*
 * Adds nothing to CodeInfo; used as the reset response's payload type.
 */
package com.zenrirel.taocheng.mainmine.register.info;

public class User extends CodeInfo {
}
