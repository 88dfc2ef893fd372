/*
 * Contract for the single web site call, which yields a ForcePremium result.
 */
package cz.norsavo.memorix.interactor;

import cz.norsavo.memorix.domain.dto.ForcePremium;

import rx.Observable;

public interface ICZApiInteractor {

    Observable<ForcePremium> getForcePremium();
}
