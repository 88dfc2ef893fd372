package cz.norsavo.memorix.domain.dto;

/**
 * Token bound to a device
 */
public class Token {

    private Long idToken;   //id of the token
    private String deviceId;    //id of the device which the token belongs to
    private String tokenName;

    @Override
    public String toString() {
        // This shows only the id, and an unset id prints as "null".
        return String.valueOf(idToken);
    }
}
