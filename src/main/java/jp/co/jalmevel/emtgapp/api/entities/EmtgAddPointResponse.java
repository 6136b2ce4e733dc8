/*
 * Gson model of the point-add answer. returnCode stays a String, so callers compare it with the
 * string "1", not a number.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of new-app/v1/point/add; return code "1" means the point was added.
 */
public class EmtgAddPointResponse {
    @SerializedName("return_code")
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
