/*
 * Serializable wrapper around a single premium flag. The no-argument constructor leaves the flag
 * false, and toString renders it as "true" or "false".
 */
package cz.norsavo.memorix.domain.dto;

import java.io.Serializable;

public class ForcePremium implements Serializable {

    @Override
    public String toString() {
        return String.valueOf(getForcePremium());
    }

    private boolean forcePremium;


    public ForcePremium(){}

    public ForcePremium(boolean forcePremium) {
        this.forcePremium = forcePremium;
    }

    public boolean getForcePremium() {
        return forcePremium;
    }

    public void setForcePremium(boolean forcePremium) {
        this.forcePremium = forcePremium;
    }
}
