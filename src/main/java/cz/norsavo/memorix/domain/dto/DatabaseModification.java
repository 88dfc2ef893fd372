/*
 * Plain holder for a modification record's id and timestamp, both boxed Long values that stay null
 * until set. It is not a Realm object, so it is not stored in Realm as its own table.
 */
package cz.norsavo.memorix.domain.dto;

public class DatabaseModification {

    private Long idDatabaseModification;
    private Long timestamp;

    public Long getIdDatabaseModification() {
        return idDatabaseModification;
    }

    public void setIdDatabaseModification(Long idDatabaseModification) {
        this.idDatabaseModification = idDatabaseModification;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
