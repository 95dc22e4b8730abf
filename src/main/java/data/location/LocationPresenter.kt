/*
 * Presenter base typed to the location view and repository, with no members.
 */
package data.location

import app.mvp.BasePresenter

abstract class LocationPresenter(v: LocationView, m: LocationRepository) :
    BasePresenter<LocationView, LocationRepository>(v, m)
