/*
 * Subtype of ApiException that passes its code and message straight to the parent constructor.
 */
package io.swagger.api;

public class NotFoundException extends ApiException {
    private int code;
    public NotFoundException (int code, String msg) {
        super(code, msg);
        this.code = code;
    }
}
