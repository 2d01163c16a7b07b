/*
 * Checked exception that carries an integer status code alongside its message.
 */
package io.swagger.api;

public class ApiException extends Exception{
    private int code;
    public ApiException (int code, String msg) {
        super(msg);
        this.code = code;
    }
}
