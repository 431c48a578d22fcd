/*
 * Wraps a use case as an Observable of Long, so each subscription runs the use case's call method.
 */
package velrato.android.common.structure.domain.clean;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import rx.Observable;

public class CleanObservable extends Observable<Long> {

    public CleanObservable(BaseUseCase useCase) {
        super(useCase);
    }
}
