/*
 * Concrete location presenter that builds its own repository and adds no behaviour.
 */
package data.location

class LocationPresenterImpl(v: LocationView) : LocationPresenter(v, LocationRepositoryImpl())
