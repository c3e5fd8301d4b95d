// Stand-in for com.hyphenate.EMError: the error codes the in-memory chat client answers with.
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_LOGIN = 201;
    public static final int FILE_NOT_FOUND = 401;
    public static final int FILE_INVALID = 402;
    public static final int MESSAGE_INVALID = 500;
}
