/*
 * Serializable value object for a trial user's token: a device id plus two Long time values, with
 * its own id left null by the three-argument constructor until setIdTrialToken is called.
 */
package cz.norsavo.memorix.domain.dto;

import java.io.Serializable;

/**
 * Token of a trial user
 */
public class TrialToken implements Serializable {

    /**
     * A boxed Long, so null can mean no id has been assigned yet.
     */
    private Long idTrialToken;  //id of the token
    private String deviceId;    //id of the trial user
    private Long timestamp;
    private Long lastDatabaseModification;

    @Override
    public String toString() {
        // String.valueOf turns a null deviceId into the text "null" instead of throwing, so an
        // incomplete token can still be printed.
        return String.valueOf(deviceId);
    }

    public TrialToken(){}

    /**
     * Sets only the three given values; the id stays null.
     */
    public TrialToken(String deviceId, Long timestamp, Long lastDatabaseModification) {
        this.deviceId = deviceId;
        this.timestamp = timestamp;
        this.lastDatabaseModification = lastDatabaseModification;
    }

    public Long getIdTrialToken() {
        return idTrialToken;
    }

    public void setIdTrialToken(Long idTrialToken) {
        this.idTrialToken = idTrialToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getLastDatabaseModification() {
        return lastDatabaseModification;
    }

    public void setLastDatabaseModification(Long lastDatabaseModification) {
        this.lastDatabaseModification = lastDatabaseModification;
    }
}
