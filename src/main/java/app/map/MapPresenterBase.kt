/*
 * Binds BasePresenter to the map view and data source types.
 */
package app.map

import app.mvp.BasePresenter

abstract class MapPresenterBase(view: MapLookupView, model: MapDataSource): BasePresenter<MapLookupView, MapDataSource>(view, model){



}
