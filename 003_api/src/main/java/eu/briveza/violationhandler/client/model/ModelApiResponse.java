/*
 * Client-side copy of the hello answer, holding a code and a message read from JSON. toString
 * prints both, as in ModelApiResponse {code: 200, message: Hello World}.
 */
package eu.briveza.violationhandler.client.model;

public class ModelApiResponse {

    private Integer code;

    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ModelApiResponse {code: " + code + ", message: " + message + "}";
    }
}
