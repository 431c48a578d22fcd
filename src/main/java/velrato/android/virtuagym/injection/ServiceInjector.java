/*
 * Declares one injection method, for NeoHealthOneService, the only service type covered.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.NeoHealthOneService;

public interface ServiceInjector {
    void injectNeoHealthOneService(NeoHealthOneService neoHealthOneService);
}
