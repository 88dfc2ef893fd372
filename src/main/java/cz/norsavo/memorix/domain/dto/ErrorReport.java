package cz.norsavo.memorix.domain.dto;

/**
 * Error report sent by the user
 */
public class ErrorReport {

    private String name;    //name of the user who reports
    private String message; //text of the report
    private String id;  //id of the question or test the report is about

    public ErrorReport(String name, String message, String id) {
        this.name = name;
        this.message = message;
        this.id = id;
    }
}
