/*
 * Dagger singleton component whose one provision method, getCotsService, is resolved through its
 * listed modules, including SimulatedCotsServiceModule.
 */
package com.stripe.cots.simulator;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {Object.class, Object.class, Object.class, SimulatedCotsServiceModule.class}
)
public interface SimulatedCotsComponent {
    Object getCotsService();
}
