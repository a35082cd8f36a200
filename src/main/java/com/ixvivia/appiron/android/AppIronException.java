package com.ixvivia.appiron.android;

/**
 * AppIron 관련 예외 Class
 *
 */
public class AppIronException extends Exception {


    /**
     * @return AppIronException의 에러 메세지
     */
    @Override
    public String getMessage() {
        return String.format("AppIronException Occurred: [%d][%s]", 0, null);
    }

}
